/*
 * Recharge page data: a recommendation text, myWallet and customerService strings, and
 * iosGoldRewardList. Each GoldReward in that list pairs ids with niubi and money amounts, all held
 * as strings.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class RechargeListInfoBean extends BaseInfoOfResult {

    public String recommendText;
    public String myWallet;
    public String customerService;
    public List<GoldReward> iosGoldRewardList;

    public class GoldReward {
        public String grId;
        public String grProductId;
        public String niubi;
        public String grMoney;
        public String grRewardOnlineNiubi;
        public String niubiStyleInfo;

    }


}
