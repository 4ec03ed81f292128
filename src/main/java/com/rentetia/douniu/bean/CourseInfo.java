/*
 * Holds one course or article entry as public Strings, from ids, dates, titles, fees, counts and
 * links to the flags is_video, has_dy, has_buy and has_gz, so numbers and flags need parsing.
 */
package com.rentetia.douniu.bean;

public class CourseInfo {

    public String cc_id;
    public String auth_ub_id;
    public String cc_datetime;
    public String cc_fielid;
    public String cc_title;
    public String cc_description;
    public String cc_from;
    public String cc_fee;
    public String cc_count;
    public String buy_count;
    public String status;
    public String html_url;
    public String ud_nickname;
    public String dy_count;
    public String url;
    public String url2;
    public String is_video;
    public String img;
    public String has_dy;
    public String has_buy;
    public String has_gz;
}
