/*
 * Holds a nested reply in which an outer code and message wrap a ZibenData. ZibenData groups
 * valuation info, basic company fields, a quote snapshot and purchase flags. The class has no
 * logic, and every field is public and mutable, so the code that fills an instance and the code
 * that reads it share its state directly. The nested classes are inner (non-static) classes, so
 * each instance needs an enclosing instance of the class around it.
 */
package com.rentetia.douniu.bean.stock;

public class ZibenDetailBean {

    public String code;
    public String message;
    public ZibenData data;
    /**
     * Carries its own code and message besides the outer pair, and nothing here keeps the two
     * pairs in step.
     */
    public class ZibenData {

        public String code;
        public String message;
        public StockInfo stockInfo;
        public StockBasic stockBasic;
        public ZiBenStockDetailInfo stockDetailInfo;
        /**
         * fee, isFree, hasBuy and money are all Strings, so callers compare text rather than
         * booleans or numbers, and an unset field is null, not false or zero.
         */
        public String fee;
        public String isFree;
        public String hasBuy;
        public String starUrl;
        public String money;

        public class StockInfo {
            /**
             * sviId : 13
             * sviCode : SV000205
             * starUrl : SV000001_5H1H300_5H2H300_5H3H300_4H4N300_3H5N330_5H6N300_4H7N380_3H8N367_3H9H295_5H10N310
             * stockValue : 117.38
             * stockValueRate : 24
             * sviTheme : 一带一路者为王
             * bubbleValue : 97.38
             * driverBlack : 50
             * driverRed : 146
             * sviItem1 : 公司是一带一路战略反复提及的核心企业。
             * sviItem2 : 2017年略下滑，但公司历史最佳，摊薄EPS=2.38。
             * sviItem3 : 1年后公司有世贸大楼、恒达建材、锐翔城项目问世，29年中后期新疆C港口建成，公司海外收入有望增厚。
             * sviItem4 : 公司与哈药集团合作是国资国企改革的首批改革案例。
             * sviComment : 建议投资者在200元以下投资锁仓，高于200元逐渐减仓。
             */

            public String sviId;
            public String sviCode;
            /**
             * Values such as stockValue (117.38 in the sample) are Strings, so any arithmetic must
             * parse them first and handle null.
             */
            public String stockValue;//总指值
            /**
             * This field is an int, unlike its String neighbours, so a missing value reads as 0
             * and cannot be told apart from a real rate of 0. The sample above gives 24.
             */
            public int stockValueRate;//指值增长率
            public String sviTheme;//最新主题
            public String bubbleValue;//泡沫估值
            /**
             * driverBlack and driverRed are ints too, with 50 and 146 in the sample, and absent
             * values also come out as 0.
             */
            public int driverBlack;//黑色动因
            public int driverRed;//红色动因
            public String sviItem1;//商业模式
            public String sviItem2;//财务分析
            public String sviItem3;//企业成长性
            public String sviItem4;//管理层评价
            public String sviInvestLevel;//投资建议
            public String sviComment;//投资评论
        }

        public class StockBasic {

            public String cName;
            public String oName;
            public String hSName;
            public String fTime;
            public String dMi;
            public String mBusiness;
            public String hCode;
            public String aCode;
            public String industry;
            public String area;
            public String rCapital;
            public String president;
            public String gManager;
            public String zSName;
            public String email;
            public String phone;
            public String rAddress;
            public String oAddress;
            public String lPerson;
            public String cWebsite;
        }

        /**
         * The quote fields are all Strings. In the sample, tradeVolume and totalValueTraded carry
         * unit text after the number, so they are display text rather than plain numbers.
         */
        public class ZiBenStockDetailInfo {
            /**
             * price : 23.45
             * sviCode : SV000205
             * openPrice : 22.05
             * openPriceColor : 1
             * highPrice : 24.2
             * highPriceColor : 1
             * lowPrice : 22.03
             * lowPriceColor : 1
             * preClosePx : 21.17
             * increase : 2.26
             * change : 0.48
             * tradeVolume : 16.09万手
             * totalValueTraded : 38.29亿元
             * type : 主板
             * stockColor : 5
             */

            public String price;
            public String sviCode;
            public String openPrice;
            /**
             * Each price has a matching ...Color String (1 in the sample, and 5 for stockColor),
             * and nothing in this class gives those values a meaning.
             */
            public String openPriceColor;
            public String highPrice;
            public String highPriceColor;
            public String lowPrice;
            public String lowPriceColor;
            public String preClosePx;
            public String increase;
            public String change;
            public String tradeVolume;
            public String totalValueTraded;
            public String type;
            public String stockColor;
        }
    }
}
