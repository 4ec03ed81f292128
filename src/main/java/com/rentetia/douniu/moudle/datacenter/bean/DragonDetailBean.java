/*
 * Holds one stock's ranking-list detail response. Header strings describe the stock and its
 * totals, dateList supplies selectable date and weekday labels, and details holds per-entry
 * breakdowns. Each breakdown pairs a buying-department list with a selling-department list of the
 * same field shape. Money values are Strings, so sums or comparisons need parsing. Each amount
 * carries a separate colour code string.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 龙虎榜详情
 */
public class DragonDetailBean extends BaseInfoOfResult {

    public String declare;
    public String stockName;
    public String stockCode;
    public String currentDate;
    /**
     * Paired with netBuyingColor just below; both are Strings.
     */
    public String netBuying;
    public String netBuyingColor;
    public String dealMoney;
    public String securityId;
    /**
     * A label list separate from details; nothing here ties a DateListBean to a DetailsBean by
     * index.
     */
    public ArrayList<DateListBean> dateList;
    /**
     * May be empty; the field's plural name and the List type do not guarantee at least one entry.
     */
    public ArrayList<DetailsBean> details;

    /**
     * One selectable day: date holds a yyyy-MM-dd string and week holds the weekday label.
     */
    public static class DateListBean {
        /**
         * date : 2020-04-07
         * week : 周二
         */

        public String date;
        public String week;
    }

    /**
     * One breakdown: the buy-side and sell-side department lists plus totals for each side.
     */
    public static class DetailsBean {
        /**
         * reasonList : []
         * buyDeptList : [{"deptName":"广发证券股份有限公司惠州市大道东视光路证券营业部","buyMoney":"8573.11","buyMoneyColor":"1","sellMoney":"7575.26","sellMoneyColor":"1","netBuying":"997.85","netBuyingColor":"2"},{"deptName":"太平洋证券股份有限公司北京菜市口南大街证券营业部","buyMoney":"12365.97","buyMoneyColor":"1","sellMoney":"0.00","sellMoneyColor":"0","netBuying":"12365.97","netBuyingColor":"1"},{"deptName":"天风证券股份有限公司柳州工农路证券营业部","buyMoney":"9699.03","buyMoneyColor":"1","sellMoney":"353.91","sellMoneyColor":"1","netBuying":"9345.12","netBuyingColor":"1"},{"deptName":"东方证券股份有限公司上海浦东新区民生路证券营业部","buyMoney":"9269.32","buyMoneyColor":"1","sellMoney":"7474.95","sellMoneyColor":"1","netBuying":"1794.37","netBuyingColor":"1"},{"deptName":"华泰证券股份有限公司北京安定门大街证券营业部","buyMoney":"9123.35","buyMoneyColor":"1","sellMoney":"0.00","sellMoneyColor":"0","netBuying":"9123.35","netBuyingColor":"1"}]
         * sellDeptList : [{"deptName":"东方证券股份有限公司上海浦东新区民生路证券营业部","buyMoney":"9269.32","buyMoneyColor":"1","sellMoney":"7474.95","sellMoneyColor":"1","netBuying":"-1794.37","netBuyingColor":"1"},{"deptName":"申万宏源证券有限公司大连中山路证券营业部","buyMoney":"1186.39","buyMoneyColor":"1","sellMoney":"10364.12","sellMoneyColor":"1","netBuying":"-9177.74","netBuyingColor":"2"},{"deptName":"广发证券股份有限公司惠州市大道东视光路证券营业部","buyMoney":"8573.11","buyMoneyColor":"1","sellMoney":"7575.26","sellMoneyColor":"1","netBuying":"-997.85","netBuyingColor":"2"},{"deptName":"中原证券股份有限公司广州先烈中路证券营业部","buyMoney":"7008.70","buyMoneyColor":"1","sellMoney":"0.00","sellMoneyColor":"0","netBuying":"-7008.70","netBuyingColor":"2"},{"deptName":"天风证券股份有限公司柳州工农路证券营业部","buyMoney":"9699.03","buyMoneyColor":"1","sellMoney":"353.91","sellMoneyColor":"1","netBuying":"-9345.12","netBuyingColor":"2"}]
         * totalBuying :
         * totalSelling :
         */

        public String totalBuying;
        public String totalSelling;
        /**
         * Declared as List<?>, so its element type is unknown here; the sample is empty, and any
         * element must be cast before use.
         */
        public List<?> reasonList;
        public List<BuyDeptListBean> buyDeptList;
        /**
         * The sample sell entries repeat some buy-side departments with netBuying negated, so a
         * department can appear in both lists.
         */
        public List<SellDeptListBean> sellDeptList;

        /**
         * Same seven fields as SellDeptListBean but a separate type, so code that formats both
         * lists needs two paths or a mapping.
         */
        public static class BuyDeptListBean {
            /**
             * deptName : 广发证券股份有限公司惠州市大道东视光路证券营业部
             * buyMoney : 8573.11
             * buyMoneyColor : 1
             * sellMoney : 7575.26
             * sellMoneyColor : 1
             * netBuying : 997.85
             * netBuyingColor : 2
             */

            public String deptName;
            public String buyMoney;
            public String buyMoneyColor;
            public String sellMoney;
            public String sellMoneyColor;
            /**
             * In the first sample entry, buyMoney 8573.11 minus sellMoney 7575.26 gives this
             * value, 997.85. It arrives as a string and is not computed here.
             */
            public String netBuying;
            public String netBuyingColor;
        }

        /**
         * Mirrors BuyDeptListBean field for field; in the samples, netBuying here carries a minus
         * sign.
         */
        public static class SellDeptListBean {
            /**
             * deptName : 东方证券股份有限公司上海浦东新区民生路证券营业部
             * buyMoney : 9269.32
             * buyMoneyColor : 1
             * sellMoney : 7474.95
             * sellMoneyColor : 1
             * netBuying : -1794.37
             * netBuyingColor : 1
             */

            public String deptName;
            public String buyMoney;
            public String buyMoneyColor;
            public String sellMoney;
            public String sellMoneyColor;
            public String netBuying;
            public String netBuyingColor;
        }
    }
}
