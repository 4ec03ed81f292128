/*
 * Adds sfSend and a list of GiftRank to BaseInfoOfResult; GiftRank is non-static and keeps rank
 * and totals as Strings.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiboRankBeanNew extends BaseInfoOfResult {

    public String sfSend;
    public ArrayList<GiftRank> giftRank;

    public class GiftRank{

        public String rank;
        public String niubi;
        public String udNickname;
        public String ubId;
        public String yuan;
        public String totalPrice;
    }
}
