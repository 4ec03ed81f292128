/*
 * A plain holder of nine snake-case strings, with no base class, status fields or methods.
 */
package com.rentetia.douniu.bean;

public class advisorDetailInfo {
    public String ud_nickname;
    public String mf_bysy;
    public String ud_memo;
    public String df_fee;
    public String type;
    public String has_dy;
    public String zt_fileid;
    public String dy_count;
    public String ud_ub_id;
}
