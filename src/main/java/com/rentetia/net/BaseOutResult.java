package com.rentetia.net;

// json返回中的业务码 code, message 以及 data
public class BaseOutResult<T> {
    /**
     * Business code read from the JSON "code" field. data is null when the reply carries no
     * "data".
     */
    public int code;
    public String message;
    public T data;
}
