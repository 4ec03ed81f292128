/*
 * Plain data holder whose fields are all strings, including the ids, the names and zt_clicks, so
 * the click count must be parsed before any numeric use.
 */
package com.rentetia.douniu.bean;

public class ResearchInfo {

    public String ud_nickname;
    public String ud_ub_id;
    public String ud_memo;
    public String zt_ub_id;
    public String zt_id;
    public String zt_name;
    public String mg_code;
    public String mg_id;
    public String mg_name;
    public String mb_name;
    public String name;
    public String header;
    public String zt_clicks;
}
