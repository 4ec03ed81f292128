/*
 * Detail result that combines one ShouXiInfo header, a list of SeverInfo entries and a BaseResult
 * status.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class MyselfSeverDetailBean {

    public ShouXiInfo sx_info;
    public ArrayList<SeverInfo> server_info;
    public BaseResult result;

    /**
     * A static nested class, so it can be created without an outer instance; sx_id is numeric
     * while the other ids are strings.
     */
    public static class ShouXiInfo {
        public int sx_id;
        public String ud_nickname;
        public String lvr_type;
        public String lvr_id;
        public String ud_photo_fileid;
        public String uvn_img;
    }

    /**
     * jump is an int flag, while djf_type and djf_id stay strings.
     */
    public static class SeverInfo{
        public String server_name;
        public String server_time;
        public String djf_type;
        public String djf_id;
        public String uv_end_time;
        public int jump;
    }
}
