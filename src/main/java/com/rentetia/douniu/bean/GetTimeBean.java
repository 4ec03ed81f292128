/*
 * Holds a code, a data string and a message, all text.
 */
package com.rentetia.douniu.bean;

public class GetTimeBean {

    public String code;
    public String data;
    public String message;
}
