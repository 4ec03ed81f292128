/*
 * Base class for callbacks that take a reply of type T or an error; getResponse either parses JSON
 * into T with Gson or returns an object unchanged.
 */
package com.rentetia.douniu.internet;

import com.google.gson.Gson;

public abstract class ParseListener<T> {
    private Gson gson=new Gson();
    public abstract void onResponse(T response);
    public abstract String onError(Exception e);
    public T getResponse(String response,Class<T> bean){
        T res= gson.fromJson(response, bean);
        return res;
    }
    public T getResponse(T object){
        return object;
    }
}
