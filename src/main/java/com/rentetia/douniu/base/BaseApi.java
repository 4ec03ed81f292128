/*
 * Holds two relative endpoint paths as string constants for request code.
 */
package com.rentetia.douniu.base;

public class BaseApi {

    public static final String Index_Index_Chart =     "exponteApp/zxtlist";
    public static final String Index_Index_Stock_List =     "exponteApp/zsdetail";


}
