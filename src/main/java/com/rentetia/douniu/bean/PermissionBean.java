/*
 * Data for one permission entry; logoUrl is an int rather than a string, and check is a boolean.
 */
package com.rentetia.douniu.bean;

public class PermissionBean {
    public int logoUrl;
    public String title;
    public String content;
    public boolean check;
}
