/*
 * Holds one parsed reply of the home and list endpoints: banners, account cards and the page
 * count, next to the success flag and error message. The business code that the activities check
 * is not declared here, so it comes from BaseInfoOfResult.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

class StockCommunityHomeBean extends BaseInfoOfResult {

    public List<StockCommunityHomeBean.BannerListBean> bannerList;
    public List<StockCommunityHomeBean.ChaogenListBean> chaogenList;
    /**
     * Total number of pages; both activities stop requesting once their page number exceeds it.
     */
    public int pageTotal;
    public boolean success;
    public String errorMessage;


    public static class BannerListBean {
        public String bannerId;
        public String bannerUrl;
    }

    public static class ChaogenListBean {
        public String accountId;
        public String buyStatus;
        public String coverUrl;
        public String discountValue;
        public String maxDrawdownRate;
        public String monthProfit;
        public String name;
        public String showStatus;
        public String successRate;
        public String totalProfit;
        public String value;
    }
}
