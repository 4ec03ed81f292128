package com.rentetia.douniu.bean.stock;

public class StockBottomDataDetail {

    public Rofile company_rofile;
    public Relative publish_relative;//最近发行

    /**
     * Mixed-case names such as zSName and DMi are kept as spelt; every value is a String.
     */
    public class Rofile {
        public String CName;//股票中文名
        public String zSName;//证监会行业分类
        public String aCode;//股票代码
        public String hCode;//股票同花顺代码
        public String DMi;//董秘
        public String hSName;//股票同花顺行业
        public String gManager;//董事长
        public String title;
        public String oName;// 机构名称
        public String oAddress;// 股票公司办公地点
        public String rAddress;// 股票公司注册地点
        public String president;// 法人代表
        public String email;// 联系方式 - 电子邮箱
        public String fTime;// 注册费用
        public String lPerson;// 注册人
        public String phone;// 联系方式 - 公司电话
        public String cWebsite;// 联系方式 - 公司网址
        public String mBusiness;// 主营业务
        public String rCapital;//注册资金：
        public String area;// 所属地域
        public String industry;// 所属行业
    }

    public class Relative {
        public String title;
        public String count;
        public String totalMoney; //总融资 总发行
        public String time; //首次开盘日期
        public String price; //首次开盘价
        /**
         * getRate is a plain field despite its getter-like name.
         */
        public String getRate; //涨幅
        public String pE; //市盈率
    }
}
