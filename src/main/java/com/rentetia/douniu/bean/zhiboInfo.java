/*
 * A plain holder of fourteen string fields covering title, time, description, poster, fee, status,
 * counts and two URL fields, with no base class or methods.
 */
package com.rentetia.douniu.bean;

public class zhiboInfo {
    public String cc_fielid;
    public String cc_title;
    public String cc_datetime;
    public String cc_description;
    public String bf_poster_pic;
    public String cc_fee;
    public String cc_status;
    public String has_buy;
    public String cc_count;
    public String live_status;
    public String cc_from;
    public String url;
    public String html_url;
    public String live_msg;
}
