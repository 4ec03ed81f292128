/*
 * Holds a total count as text, a BaseResult and a list of NewsListResult items.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.douniu.base.BaseResult;

import java.util.List;

public class LivingZhiBoListBean {

    public String total;
    public BaseResult result;
    public List<NewsListResult> news_list;

    /**
     * Non-static inner class, so each item needs an enclosing LivingZhiBoListBean; zt_clicks is a
     * String and needs parsing for arithmetic.
     */
    public class NewsListResult{

        public String status;
        public String ud_nickname;
        public String zt_name;
        public String ud_ub_id;
        public String zt_start;
        public String headImg;
        public String zt_clicks;
        public String zt_id;
        public String zt_is_free;
        public String zt_is_buy;
    }
}
