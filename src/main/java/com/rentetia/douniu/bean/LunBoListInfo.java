/*
 * Plain data holder for one list item; every field, including the status, fee and type codes, is
 * kept as a string rather than parsed to a number.
 */
package com.rentetia.douniu.bean;

public class LunBoListInfo {

    public String ub_id;
    public String spc_id;
    public String from;
    public String nc_con_type;
    public String title;
    public String context;
    public String nc_pro_type;
    public String image;
    public String bf_url;
    public String status;
    public String lvr_type;
    public String lvr_live_type;
    public String url;
    public String fee;
    public String type;
}
