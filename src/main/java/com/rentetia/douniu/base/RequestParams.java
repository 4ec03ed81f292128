/*
 * Holds a single shared integer constant for request parameters.
 */
package com.rentetia.douniu.base;

public class RequestParams {
    public static final int AUTYPE = 1;

}
