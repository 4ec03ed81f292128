package com.rentetia.douniu.bean.goldpool;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ProfitRankBean extends BaseInfoOfResult{

    /**
     * title : string
     * type : string
     * infoList : [{"date":"string","analystName":"string","avgIncome":"string","codeName":"string","photoField":"string","jgcId":"string","totalIncome":"string","jgcName":"string","sxUbId":"string","succRate":"string","operateNum":"string","sjzj":"string"}]
     * success : true
     * errorMessage : string
     */

    public String title;
    public String type;
    public List<InfoListBean> infoList;

    /**
     * This class is static nested, so entries can be created without a ProfitRankBean. Rates and
     * incomes such as succRate and avgIncome are Strings and must be parsed before sorting or
     * comparing them as numbers.
     */
    public static class InfoListBean {
        /**
         * date : string
         * analystName : string
         * avgIncome : string
         * codeName : string
         * photoField : string
         * jgcId : string
         * totalIncome : string
         * jgcName : string
         * sxUbId : string
         * succRate : string
         * operateNum : string
         * sjzj : string
         */

        public String date;
        public String analystName;
        public String avgIncome;
        public String codeName;
        public String photoField;
        public String jgcId;
        public String totalIncome;
        public String jgcName;
        public String sxUbId;
        public String succRate;
        public String operateNum;
        public String sjzj;
    }
}
