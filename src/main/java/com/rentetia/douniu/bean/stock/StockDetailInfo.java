/*
 * Full quote for one security, held entirely as strings: identity, latest, high, low, previous
 * close and open prices, five buy and five sell levels, volume, traded value, change, percentage,
 * turnover and limit prices. Nothing here converts these values, so callers must parse each string
 * before comparing or computing.
 */
package com.rentetia.douniu.bean.stock;

/**
 * 首页品股推荐业务 返回码 bean
 */
public class StockDetailInfo {

    public String code;
    public String SecurityID; //SZ002474 中文股票
    public String TradePrice; //14.57 最新价
    public String Symbol; //榕基软件 中文名字
    public String HighPrice; //最高价
    public String LowPrice; //最低价
    public String PreClosePx;//昨收
    public String OpenPrice; //开盘价
    /**
     * Levels 1 to 5 each repeat the pattern BuyPrice, SellPrice, BuyVolume, SellVolume. There is
     * no array, so code that walks the levels must name all twenty fields.
     */
    public String BuyPrice1;
    public String SellPrice1;
    public String BuyVolume1;
    public String SellVolume1;
    public String BuyPrice2;
    public String SellPrice2;
    public String BuyVolume2;
    public String SellVolume2;
    public String BuyPrice3;
    public String SellPrice3;
    public String BuyVolume3;
    public String SellVolume3;
    public String BuyPrice4;
    public String SellPrice4;
    public String BuyVolume4;
    public String SellVolume4;
    public String BuyPrice5;
    public String SellPrice5;
    public String BuyVolume5;
    public String SellVolume5;

    public String TradeVolume;
    public String TotalValueTraded;//成交额
    public String Timestamp;
    public String shangzhang;//涨停
    public String xiadie;//跌停
    public String pingyin;//股票拼音用来比较股票(把股票的拼音按顺序排列成字符串）
    public String pingpan;//是否平盘
    public String change; //涨跌额
    public String Increase;//涨跌百分比
    public String turnoverRate;//换手率
    public String totalMarketValue;//总市值
    public String priceUpperLimit;//最高涨停价
    public String priceLowerLimit;//最高跌停价


}
