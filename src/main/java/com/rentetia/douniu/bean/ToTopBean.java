package com.rentetia.douniu.bean;

/**
 * Holds one String flag, which stays null unless it is set.
 */
public class ToTopBean {

    public String flag;
}
