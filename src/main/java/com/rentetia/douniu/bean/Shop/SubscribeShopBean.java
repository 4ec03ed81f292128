/*
 * Holds a ResultBean status and a list of SubscribeShopDetail records, each with flat fields plus
 * lists of image pairs and content entries. All nested types are non-static inner classes, so a
 * SubscribeShopImgs or SubscribeShopcontent needs a SubscribeShopDetail, which in turn needs a
 * SubscribeShopBean, as its enclosing instance.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.bean.MissionInfoResponse;

import java.util.ArrayList;

public class SubscribeShopBean {

    public MissionInfoResponse.ResultBean result;
    public ArrayList<SubscribeShopDetail> detail;

    public class SubscribeShopDetail {
        public String rebuy_dialog_text;
        public String sg_isfee;
        public String bought_count;
        public String price_days;
        public String sg_status;
        public String button_test;
        public String create_time;
        public String sg_isdelete;
        public String sgd_statement;
        public String sgd_describe;
        public String good_id;
        /**
         * has_buy, has_end and niubi are ints defaulting to 0, while good_price, good_price_niubi
         * and yuan are Strings here, unlike ShopGoodDetail where they are numeric.
         */
        public int has_buy;
        public String id;
        public int has_end;
        public String good_price;
        public String good_price_niubi;
        public int niubi;
        public String yuan;
        public String sgd_name;
        public String sgd_context;
        public String good_pay_type;
        public String sg_subscribe_type;
        public String sgd_risk;
        public String sg_good_type;
        public String sgd_source;
        public String sg_good_name;

        public ArrayList<SubscribeShopImgs> imgs;
        public ArrayList<SubscribeShopcontent> content;

        public class SubscribeShopImgs {
            public String sgi_img_url;
            public String sgi_img_text;
        }

        /**
         * Every field, counts and ids included, is a String.
         */
        public class SubscribeShopcontent {
            public String sgc_end;
            public String sgc_start;
            public String sgc_real_count;
            public String content_id;
            public String scd_context;
            public String content_url;
            public String id;
            public String sgc_invented_count;
            public String scd_describe;
            public String create_time;
            public String scd_title;
            public String au_name;
        }
    }
}
