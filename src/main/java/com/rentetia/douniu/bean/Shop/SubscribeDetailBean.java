/*
 * Holds a ResultBean status, a set of flat string detail fields and a mylist of NiuCelueList
 * entries; there is no logic.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.bean.MissionInfoResponse;

import java.util.List;

public class SubscribeDetailBean {
    public MissionInfoResponse.ResultBean result;
    public String poster_img_url;
    public String sg_good_name;
    public String sgd_statement;
    public String sgd_describe;
    public String sgd_source;
    public String content_url;
    public String sgc_invented_count;
    public String sgd_risk;
    public String sgi_img_url;
    public String sgv_play_count;
    public String scd_title;
    public String sgv_video_time;
    public String create_time;
    public String sgd_name;
    public String scd_describe;
    public String scd_context;

    /**
     * Declared as List, so any List implementation may be assigned; it is null until set.
     */
    public List<NiuCelueList> mylist;

    /**
     * Non-static inner class, so new instances need an enclosing SubscribeDetailBean; every field,
     * contentcount included, is a String.
     */
    public class NiuCelueList {
        public String nc_id;
        public String contentcount;
        public String nc_con_type;
        public String ncd_small_img;
        public String nc_author;
        public String create_time;
        public String ncd_name;
        public String nc_pro_type;
    }
}
