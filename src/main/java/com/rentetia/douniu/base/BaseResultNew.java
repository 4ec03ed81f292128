/*
 * Generic response holder: a code, a message and a typed data payload.
 */
package com.rentetia.douniu.base;

public class BaseResultNew<T> {
    public String code;
    public T data;
    public String message;
}
