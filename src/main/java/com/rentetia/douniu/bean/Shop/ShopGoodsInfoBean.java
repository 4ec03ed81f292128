/*
 * Extends BaseInfoOfResult with one Detail, a single Imgs object, an isAgree string, a pageTotal
 * string and a list of ContentDetail entries, all null until assigned. The three nested types are
 * non-static inner classes, so each instance created with new needs an enclosing
 * ShopGoodsInfoBean.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 商品详情信息
 */
public class ShopGoodsInfoBean extends BaseInfoOfResult {

    public Detail detail;
    /**
     * Unlike ShopGoodDetail.imgs, this holds one image url and text pair, not a list.
     */
    public Imgs imgs;
    public String isAgree;
    /**
     * pageTotal is a String here, while ShopGoodsSubscribeBean and SpmallListBean keep it as an
     * int.
     */
    public String pageTotal;
    public List<ContentDetail> contentDetails;

    public class Detail {
        public String hasEnd;
        public String sgStatus;
        public String sgdSource;
        public String sgSubscribeType;
        public String sgdTitle;
        public String sgGoodType;
        public String hasBuy;
        public String sgdContext;
        public String sgdDescribe;
        public String buttonText;
        public String goodId;
        public String goodPayType;
        public String createTime;
        public String sgIsFee;
        public String sgIsDelete;
        public String sgdStatement;
        /**
         * yuan is a double and goodPriceNiubi, niubi and goodPrice are ints, so each reads 0 until
         * set; hasBuy and hasEnd stay Strings.
         */
        public double yuan;
        public String sgdName;
        public int goodPriceNiubi;
        public int niubi;
        public String boughtCount;
        public String sgdId;
        public String rebuyDialogText;
        public String priceDays;
        public String sgdIsShowCount;
        public String sgdRisk;
        public int goodPrice;
    }

    public class Imgs {
        public String sgiImgUrl;
        public String sgiImgText;
    }

    /**
     * Every field, id included, is a String, so counts such as sgcInventedCount need parsing
     * before any arithmetic.
     */
    public class ContentDetail {
        public String svcMonths;
        public String createTime;
        public String sgvRealCount;
        public String contentId;
        public String goodId;
        public String sgiImgUrl;
        public String scdContext;
        public String scdTitle;
        public String contentUrl;
        public String svcId;
        public String fee;
        public String auName;
        public String sgiImgText;
        public String sxName;
        public String id;
        public String needBuy;
        public String sgvVideoTime;
        public String sgcStart;
        public String scdDescribe;
        public String sgcEnd;
        public String sgcInventedCount;
        public String svcContext;
    }
}
