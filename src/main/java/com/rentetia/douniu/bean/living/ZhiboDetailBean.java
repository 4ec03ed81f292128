/*
 * Holds a token, a BaseResult and one DetailInfo whose fields are all snake_case Strings;
 * ZhiboDetailBeanNew carries many of the same values in camelCase.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.douniu.base.BaseResult;

public class ZhiboDetailBean {

    public String token;
    public BaseResult result;
    public DetailInfo info;

    /**
     * Non-static inner class, so a DetailInfo needs an enclosing ZhiboDetailBean; flags such as
     * is_buy and is_ban are text, not booleans.
     */
    public class DetailInfo{

        public String lvr_room_id;
        public String lvr_is_danmu;
        public String lvr_live_type;
        public String lvr_info;
        public String lvr_img_large_url;
        public String lvr_name;
        public String lvr_ub_id;
        public String hot_num;
        public String lvrf_id;
        public String ud_memo;
        public String ud_photo_fileid;
        public String is_buy;
        public String lvr_is_free;
        public String niubi;
        public String role;
        public String lvr_id;
        public String lvr_live_last_time;
        public String ud_nickname;
        public String lvrb_id;
        public String lvr_status;
        public String lvr_live_start_time;
        public String lvrv_fee;
        public String lvp_pull_url;
        public String is_ban;
        public String yuan;
    }
}
