/*
 * Global boolean flags that any code can read or write. They stay false until set.
 */
package com.rentetia.douniu.utils;

/**
 * 通用变量
 */

public class CommonVariables {


    public static boolean buyGoldPoll;
    public static boolean buyGoldPoll_Short;
    public static boolean buyGoldPoll_Middle;
    public static boolean buySecret;
    public static boolean buyCanKao;

}
