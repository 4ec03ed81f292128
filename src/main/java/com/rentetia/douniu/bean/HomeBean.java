/*
 * Holds the home-page response in two layouts: top-level snake_case fields (banner_text_list,
 * banner_img_list, newicon, model_list and action settings) and a camelCase HomeDataBean under
 * data, whose modelList, iconManageList and banner lists carry the same kinds of content. The data
 * path nests HomeDataBean, then ModelList, then InfoBean; model_list nests HomeModel, then
 * ModelInfo. All nested classes are non-static inner classes, so an InfoBean exists only inside a
 * ModelList, inside a HomeDataBean, inside a HomeBean. Nearly every value is a String; the int and
 * double fields read 0 when absent.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    /**
     * code, message and result each report status, and nothing in this class reconciles them, so a
     * caller chooses which one it checks.
     */
    public String code;
    public String message;
    public String open;
    public String user_sig;
    public String message_count;
    public HomeDataBean data;
    public BaseResult result;
    /**
     * Both banner lists share one element type, so text and image banners differ only by which
     * list holds them.
     */
    public ArrayList<LunBoListInfo> banner_text_list;
    public ArrayList<LunBoListInfo> banner_img_list;
    /**
     * Entries are HomeIconBean, whose ic_jump stays 0, meaning no jump, when absent.
     */
    public ArrayList<HomeIconBean> newicon;
    public ArrayList<HomeModel> model_list;
    public String is_show_stockValue;
    public String action_share_url;
    public String action_is_show;
    public String action_url;

    /**
     * Camel-case counterpart of the top-level fields; for example userSig and messageCount sit
     * beside user_sig and message_count.
     */
    public class HomeDataBean {
        public String businessCode;
        public String businessMessage;
        public String isVoice;
        public String isHidden;
        public String voiceName;
        public String messageCount;

        public String userSig;
        public String homePageImg;
        public String iconImg;
        public List<ModelList> modelList;
        public List<IconManageList> iconManageList;
        /**
         * Image and text banners share BannerList, as the top-level lists share one type.
         */
        public List<BannerList> bannerImgList;
        public List<BannerList> bannerTextList;

        /**
         * One home-page section: modelType and modelName label it, info holds its items, and
         * needRefresh and refreshUrl arrive as text.
         */
        public class ModelList {
            public String modelName;
            public String modelType;
            public String needRefresh;
            public String refreshUrl;
            public List<InfoBean> info;

            /**
             * Holds the fields of every kind of section item, from articles and advisors to sector
             * quotes and promotions, so fields unrelated to a given item may be null.
             * HomePlateIndexBean also uses this type for its info list.
             */
            public class InfoBean {
                public String newsType;
                public String sxListImg;

                public String ccFrom;
                public String ccFee;
                public String ccId;
                public String ccImgType;
                public String ccImg1;
                public String ccImg2;
                public String ccImg3;
                public String ccUbId;

                public String udNickName;
                public String nickName;
                public String udUbId;
                public String udSxMemo;
                public String udPhotoFileid;

                public String ncConType;
                public String ncProType;
                public String mfBySy;

                public String sgGoodType;       /** 产品类型 1：黄金、2：原油、3：数字、4：牛币印章、5：国际版勋章 */
                public String sgSubscribeType;       /** 购买类型 1：是下单购买，2：是优惠码购买 */


                public String niubi;
                public String yuan;
                public String hasBuy;

                public String ccDiffTime;
                public String buyCount;
                public String ccTitle;
                public String ccTitleColor;
                public String blockCode;
                public String blockName;
                public String isAttention;
                public String ccViewCount;

                public String leadingStockName;

                public String leadingSecurityId;
                public String symbol;
                /**
                 * The only double here; an absent value reads 0.0, while blcokAvgRate beside it
                 * keeps the text form.
                 */
                public double blcokAvgRateSort;
                public String blcokAvgRate;
                public String blcokAvgRateColor;
                public String dyCount;
                public String tradePrice;
                public String riseNum;
                public String fallNum;
                /**
                 * Separate from the enclosing ModelList's modelType; each is read on its own.
                 */
                public String modelType;
                public String increase;
                public String fontColor;
                public String changeValue;
                public String leadingStockRateColor;
                public String leadingStockRate;
                public String colorType;

                public String gradeImg;
                public String authId;
                public String djfType;
                public String actionIsShow;
                public String actionUrl;
                public String actionShareUrl;
                public String actionImgUrl;

                public String securityID;//证券代码
                public String sxDesignation;

            }
        }

        public class IconManageList {
            public String icId;
            public String icName;
            public String icPos;
            public String icPicture;
            public String icType;
            public String skipUrl;
            /**
             * An int, so a missing value reads 0.
             */
            public int icJump;
            public String icIsDelete;
        }

        /**
         * One banner entry; bfUrl and bfurl are distinct fields, so a value written into one is
         * not seen through the other.
         */
        public class BannerList {
            public String id;
            public String type;
            public String title;
            public String context;
            public String url;
            public String bfUrl;
            public String ubId;
            public String image;
            public String from;
            public String fee;
            public String status;
            public String bfurl;
            public String auth;
            public String spcId;
            public String lvrType;
            public String lvrLiveType;

            public String ncConType;
            public String ncProType;
            public String sgGoodType;
            public String sgSubscribeType;
        }
    }

    /**
     * A section in the snake_case layout: model_type and model_name label it and info holds
     * ModelInfo items.
     */
    public class HomeModel {
        public String model_type;
        public String model_name;
        public ArrayList<ModelInfo> info;
    }

    /**
     * Flat set of item fields for every section in the snake_case layout, such as rooms, videos,
     * articles and live events; news_type is the only int and reads 0 when absent.
     */
    public class ModelInfo {
        public String ud_ub_id;
        public String lvr_room_id;
        public String lvr_name;
        public String lvr_info;
        public String lvr_status;
        public String lvr_live_start_time;
        public String lvrv_fee;
        public String lvr_img_small_url;
        public String video_url;
        public String lvr_type;
        public int news_type;
        public String grade_img;
        public String dy_count;
        public String mf_bysy;
        public String is_attention;
        public String sx_list_img;
        public String sx_designation;
        public String zt_ub_id;
        public String lvr_live_last_time;
        public String lvr_id;
        public String cc_img1;
        public String cc_title;
        public String cc_title_color;
        public String cc_description;
        public String cc_diff_time;
        public String cc_view_count;
        public String ud_photo_fileid;
        public String zt_fileid;
        public String has_buy;
        public String yuan;
        public String ud_nickname;
        public String ud_sx_memo;
        public String cc_ub_id;
        public String cc_from;
        public String cc_fee;
        public String buy_count;
        public String cc_id;
        public String hot_num;
        public String ud_memo;
        public String lvr_live_type;
        public String lvr_is_free;
        public String lvrb_end_time;
        public String bf_datetime;
        public String bf_status;
        public String nickname;
        public String headImg;
        public String type;
        public String auth_id;
        public String cc_img_type;

        public String font_color;
        public String action_is_show;
        public String action_url;
        public String action_share_url;
        public String action_img_url;

        public String cc_img2;
        public String cc_img3;
        /**
         * 有视频的直播间视频的id
         */
        public String zt_id;
        /**
         * 房间点击量
         */
        public String zt_clicks;

        public String nc_pro_type;
        public String nc_con_type;

        public String sg_good_type;
        public String sg_subscribe_type;

    }
}
