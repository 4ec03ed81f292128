/*
 * Pairs a BaseResult with the my_subscribe list of ShopSubcribe entries, all string fields; it
 * extends NewsInternetRequest.T and adds no behaviour.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.base.BaseResult;
import com.rentetia.douniu.internet.NewsInternetRequest;

import java.util.ArrayList;

public class MySubscribeBean extends NewsInternetRequest.T {

    public BaseResult result;

    public ArrayList<ShopSubcribe> my_subscribe;

    /**
     * Non-static inner class, so creating one with new needs an enclosing MySubscribeBean
     * instance; sgc_invented_count is kept as a String, not a number.
     */
    public class ShopSubcribe {
        public String good_id;
        public String sg_good_name;
        public String sg_subscribe_type;
        public String sg_good_type;
        public String create_time;
        public String sgi_img_url;
        public String sgd_describe;
        public String sgi_img_text;
        public String modify_time;
        public String sgd_context;
        public String sgc_invented_count;
    }
}
