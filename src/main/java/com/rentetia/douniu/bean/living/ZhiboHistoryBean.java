/*
 * Holds a BaseResult and a list of HistoryInfo, a static nested class of snake_case String fields
 * plus two initialised fields.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class ZhiboHistoryBean {

    public BaseResult result;
    public ArrayList<HistoryInfo> info;

    public static class HistoryInfo{

        public String creator;
        public String lvrr_reason;
        public String lvrr_is_delete;
        public String fk_lvr_id;
        public String is_play;
        public String lvrr_title;
        public String lvrr_diff_time;
        public String create_time;
        public String lvrr_id;
        public String lvrr_disapper_time;
        public String lvrr_start_time;
        public String lvrr_end_time;
        public String lvrr_is_apply;
        public String lvrr_type;
        public String lvrr_video;
        public String modify_time;
        public String lvrr_video_type;
        public String modifier;
        public String lvrr_small_img;
        public String hot_num;
        public String ud_memo;
        public String ud_nickname;

        /**
         * The only fields here with initial values. isSelected is a boxed Boolean, so if it is
         * ever assigned null, unboxing it in a condition throws NullPointerException.
         */
        public int status = 0;
        public Boolean isSelected = false;
    }
}
