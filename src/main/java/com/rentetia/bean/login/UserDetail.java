/*
 * Plain holder of eight String user detail fields, all prefixed ud_ and null until assigned.
 */
package com.rentetia.bean.login;

//用户详细信息
public class UserDetail {
    public String ud_borth;
    public String ud_nickname;
    public String ud_addr;
    public String ud_is_inviter;
    public String ud_invest_preference;
    public String ud_memo;
    public String ud_sex;
    public String ud_photo_fileid;
}
