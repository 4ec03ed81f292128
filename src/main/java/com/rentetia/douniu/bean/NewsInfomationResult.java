/*
 * Plain data holder for a news article: title, description, source, date, body, author fields and
 * a context_url, with counts also stored as strings.
 */
package com.rentetia.douniu.bean;

public class NewsInfomationResult {

    public String cc_title;
    public String cc_description;
    public String cc_from;
    public String cc_datetime;
    public String cc_context;
    public String cc_fielid;
    public String cc_auth;
    public String cc_agr;
    public String cc_count;
    public String ud_ub_id;
    public String ud_nickname;
    public String ud_photo_fileid;
    public String context_url;
}
