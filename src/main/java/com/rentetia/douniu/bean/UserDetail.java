/*
 * A plain holder of eight ud_-prefixed profile strings, with no base class or status fields.
 */
package com.rentetia.douniu.bean;

public class UserDetail {
    public String ud_nickname;
    public String ud_memo;
    public String ud_sex;
    public String ud_borth;
    public String ud_invest_preference;
    public String ud_addr;
    public String ud_photo_fileid;
    public String ud_is_inviter;
}
