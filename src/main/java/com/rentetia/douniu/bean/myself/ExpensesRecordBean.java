/*
 * Holds one page of spending records. SingleExpensesRecordInfo puts fields from payment, order and
 * purchase records in one class, so a single list can hold every kind of entry. Amounts such as
 * pmoFee, niubi and yuan are strings, so parse them before adding them up.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ExpensesRecordBean extends BaseInfoOfResult {

    public int pageTotal;// 总页数
    public List<SingleExpensesRecordInfo> expensesRecordList;

    /**
     * Every field is a String, including amounts, ids and times, so convert before comparing or
     * calculating; for example, the text "9" sorts after "10".
     */
    public class SingleExpensesRecordInfo {
        public String pmoTime;
        public String pmoInfo;
        public String pmoFee;


        public String pmoId;
        public String pmoSm;//结果


        public String sorRealNiubi;
        public String sorRealPrice;
        public String sorOrderno;
        public String sorType;
        public String id;
        public String createTime;
        public String goodsId;
        /**
         , 1:购买直播系列课34 购买投资棋课 41购买知识
         */
        public String type;

        public String pmoOrder;//单号

        /** 购买商品类型 0权至24小时 1精投期权 2疯狂搏涨停 3高股息策略 4他的参与率

         */
        public String sgSubscribeType;

        /** 购买说明

         */
        public String sgdSource;

        /** 购买商品的名称 期权至尊24小时

         */
        public String sgGoodName;

        public String typeName;
        public String niubi;
        public String yuan;

        public String djfUbId;
        public String dyCount;
        public String sxUbId;
        public String udNickName;


    }
}
