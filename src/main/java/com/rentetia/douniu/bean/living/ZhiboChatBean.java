/*
 * Flat chat entry; type is an int that defaults to 0, and every other field is a String that
 * defaults to null.
 */
package com.rentetia.douniu.bean.living;

public class ZhiboChatBean {
    public String ub_id;
    public String chatContent;
    public String info;
    public String nickName;
    public int type;
    public String imgUrl;
    public String info_rgb;
    public String stress_rgb;
    public String user_rgb;
    public String gift_name;
}
