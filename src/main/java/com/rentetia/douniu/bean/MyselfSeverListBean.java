/*
 * List result that holds a BaseResult status and an ArrayList of SeverList entries.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class MyselfSeverListBean {

    public BaseResult result;
    public ArrayList<SeverList> server_list;

    /**
     * Declared as a non-static inner class, so every instance keeps a reference to an enclosing
     * MyselfSeverListBean; all of its fields are strings.
     */
    public class SeverList {

        public String uv_name_id;
        public String uv_sx_id;
        public String name;
        public String uv_type;
        public String ud_nickname;
        public String sx_ub_id;
        public String ud_photo_fileid;
        public String uvn_img;
        public String sg_good_type;
        public String sg_subscribe_type;
        public String server_time;
    }
}
