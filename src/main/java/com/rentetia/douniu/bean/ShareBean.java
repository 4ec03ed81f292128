/*
 * Share data extending BaseInfoOfResult, with url, title, source, time and author strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ShareBean extends BaseInfoOfResult {

    public String url;
    public String title;
    public String from;
    public String time;
    public String auth;

    /**
     * Builds a readable dump of all five fields, each wrapped in single quotes; through string
     * concatenation a null field prints as null.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", from='" + from + '\'' +
                ", time='" + time + '\'' +
                ", auth='" + auth + '\'' +
                '}';
    }
}
