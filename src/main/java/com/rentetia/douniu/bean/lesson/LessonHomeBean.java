/*
 * Plain data holder with public mutable fields and no logic: a token, a BaseResult and several
 * lists, two of whose element types are nested here. Both recent_list and history_list use
 * RecentlyList, so they share one element shape while each has its own title string. bull_list
 * holds HotList items and lunbo_list holds LunBoListInfo items.
 */
package com.rentetia.douniu.bean.lesson;

import com.rentetia.douniu.base.BaseResult;
import com.rentetia.douniu.bean.LunBoListInfo;

import java.util.ArrayList;

public class LessonHomeBean {

    public String token;
    public BaseResult result;
    public ArrayList<LunBoListInfo> lunbo_list;
    public String recent_list_title;
    public ArrayList<RecentlyList> recent_list;
    public String history_list_title;
    public ArrayList<RecentlyList> history_list;
    public ArrayList<HotList> bull_list;


    /**
     * Non-static inner class, so each HotList keeps a reference to an enclosing LessonHomeBean,
     * and code outside must create it through an instance, as in outer.new HotList().
     */
    public class HotList{

        /**
         * These are the only fields with initial values: unless assigned, they read as the text
         * "0", while every other field here starts as null.
         */
        public String bf_count="0";
        public String dianzan="0";

        public String bf_id;
        public String lvr_room_id;
        public String lvr_id;
        public String lvr_img_small_url;
        public String lvr_name;
        public String img;
        public String is_buy;
        public String lvr_info;
        public String yuan;
        public String lvrb_end_time;
        public String niubi;
        public String hot_num;
        public String lvr_type;
        public String lvr_live_type;
        public String lvr_status;
        public String lvr_live_start_time;
        public String lvr_live_last_time;
        public String video_type;
        public String has_buy;
        public String lvr_is_free;
        public String lvrv_fee;
        public String ud_nickname;

        public  String bf_duration;
        public  String bf_fee;
        public  String bf_title;
        public  String bf_ub_id;
        public  String bf_status;
        public  String bf_datetime;
        public  String bf_from;
        public  String bf_url;
        public  String bf_video_url;
        public  String bf_android_url;
        public  String bf_headimg;
        public  String bf_description;


    }

    /**
     * Also non-static; all its fields are Strings that start as null, so counts such as play_count
     * and buy_count need parsing before arithmetic.
     */
    public class RecentlyList{
        public String cc_id;
        public String cc_fielid;
        public String cc_auth;
        public String cc_fee;
        public String cc_datetime;
        public String cc_duration;
        public String cc_status;
        public String cc_title;
        public String nc_con_type;
        public String nc_pro_type;
        public String fee;
        public String has_buy;
        public String create_time;
        public String img;
        public String url;
        public String niubi;
        public String ncd_name;
        public String ncd_big_img;
        public String nc_author;
        public String yuan;
        public String play_count;
        public String buy_count;
        public String dianzan;
        public String androidurl;
        public String has_end;
        public String nc_id;
        public String video_type;
    }
}
