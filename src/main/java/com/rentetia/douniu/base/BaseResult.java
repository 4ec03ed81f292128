package com.rentetia.douniu.base;

/**
 * Status block ("result") of the older replies: code is "10" on success, info is the server's
 * message. Both are Strings, so compare code with equals.
 */
public class BaseResult {
    public String code;
    public String info;
}
