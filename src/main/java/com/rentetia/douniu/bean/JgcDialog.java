/*
 * Plain data holder for a dialog's content, with every field, including the id and type values,
 * kept as a string.
 */
package com.rentetia.douniu.bean;

public class JgcDialog {
    public String img_url;
    public String type;
    public String title;
    public String text;
    public String id;
    public String dje_web_url;
    public String dje_type;
    public String fk_djf_id;
}
