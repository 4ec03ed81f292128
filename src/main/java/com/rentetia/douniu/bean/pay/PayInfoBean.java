/*
 * Describes what can be bought and how: a list of Fee options, PayProtocol entries with a name and
 * URL, GoodsPrice entries and several display texts. Fee holds num, lvrfFee and niubi as ints,
 * while GoodsPrice keeps every amount as a String. Callers must therefore parse GoodsPrice values
 * before doing any arithmetic on them.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class PayInfoBean extends BaseInfoOfResult {

    public List<Fee> fees;
    public String goodsName;
    public String priceType;
    public List<PayProtocol> protocolList;
    public String remindMsg; //名师推荐文案
    public String text; //底部友情提示文案

    public List<GoodsPrice> goodsPriceList; //这个是增加礼品之后的接口字段
    public String dfNiubi;
    public String udRealname; //真实姓名
    public class Fee {
        public String chargeModeName;
        public String promptFee;
        public String unit;
        public String leftPromptText;
        public String chargeModeKey;
        public String goodsType;
        public int num;
        public int lvrfFee;
        public String lvrvId;
        /**
         * Starts false for each new Fee; nothing shown here sets it to true.
         */
        public boolean defaultSelect = false;

        public int niubi;

    }

    public class PayProtocol {
        public String proName;
        public String proUrl;
    }



    /**
     * Every field is a String, including the niubi, discountNiubi, yuan and days amounts.
     */
    public class  GoodsPrice {
        public String feeId;
        public String niubi;
        public String discountNiubi;
        public String yuan;
        public String days;
        public String giftName;
        public String giftUrl;
        public String giftType;
        /**
         * A String, not a boolean, so its flag value can only be compared as text.
         */
        public String isUsePromoCode;
    }
}
