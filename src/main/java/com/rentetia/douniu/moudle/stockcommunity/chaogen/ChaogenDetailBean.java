/*
 * Parsed response of the detail request, filled by BaseInternetRequestNew.postSign and read by the
 * detail activity, its adapters and chart. Numbers and flags arrive as strings and are shown as
 * received. getStatus maps the sold-out flag and the user-bought flag to the 1 to 4 codes used by
 * the screen and bottom bar.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ChaogenDetailBean extends BaseInfoOfResult {

    public String id;
    public String name;
    public String totalFund;//资产
    public String availableFund;//可用
    public String createTime;
    public String totalProfitRate;
    public String dayProfitRate;
    public String weekProfitRate;
    public String monthProfitRate;
    /**
     * Read only by getStatus, which accepts exactly "0" or "1".
     */
    public String buyStatus;//是否售罄（1 已售罄）
    public String effectTime;//到期时间
    /**
     * Passed to the agreement dialog on the first response.
     */
    public String isAgree;//是否阅读协议

    //----逻辑处理字段----
    public String userBuyStatus;//用户是否已购买（1 已购）

    public int pageTotal;

    public List<ChartDataBean> account7Day;//7日图表数据
    public List<ChartDataBean> account30Day;//一月图表数据
    public List<ChartDataBean> account90Day;//90天图表数据
    public List<ChartDataBean> hs30030Day;//300图表数据（一个月）
    public List<ChartDataBean> hs3007Day;//300图表数据（7天）
    public List<ChartDataBean> hs30090Day;//300图表数据（90）
    public List<ChartDataBean> accountAllDay;//所有图表数据
    public List<ChartDataBean> hs300AllDay;//所有图表数据


    /**
     * Tag texts for the flow layout, copied into the activity's mVals on each load.
     */
    public List<String> parts;
    /**
     * Rows for CcAdapter. A null or empty list makes the activity hide the holdings recycler for
     * purchased statuses.
     */
    public List<ChaogenStorageItem> storageList;
    /**
     * Rows for TcAdapter, handled the same way as storageList for visibility.
     */
    public List<DealListItem> dealList;
    public List<DealListItem> list;



    public static class ChartDataBean {
        public String time;
        public String rate;
    }

    public static class DealListItem {

        public String dealPrice;
        public String stockName;
        public String dealType;
        public String dealAmount;
        public String dealTime;
        public String dealTotalPrice;
        public String operationReason;

    }

    public static class ChaogenStorageItem {

        public String stockName;
        public String stockCode;
        public String availableAmount;
        public String amount;
        public String price;
        public String profitRate;
        public String costPrice;
        public String profit;
        public String storagePercent;
    }

    //状态 1 未购 2 未购已售罄 3 已购 4 已购已售罄，0 其他

    public int getStatus() {
        //返回当前状态
        if("0".equals(userBuyStatus) && "0".equals(buyStatus)) {//未购
            // Matching uses equals on the string literals, so null fields never throw. For
            // example, userBuyStatus "1" with buyStatus "0" falls through to the third branch and
            // returns 3.
            return 1;
        } else if("0".equals(userBuyStatus) && "1".equals(buyStatus)) {//未购已售罄
            return 2;
        } else if("1".equals(userBuyStatus) && "0".equals(buyStatus)) {//已购
            return 3;
        } else if("1".equals(userBuyStatus) && "1".equals(buyStatus)) {//已购已售罄
            return 4;
        }
        // Any other pair falls through to 0, such as a null flag or a value other than "0" or "1".
        // The activity and the bottom bar then show no section and no button.
        return 0;
    }

}
