package com.rentetia.douniu.view.chart.EntityImpl;

/**
 * 蜡烛基础数据接口
 */
public interface CandleImpl {

    String getGreenLine();//绿线

    float getBJ();

    float getSingleHoldStock();//持有股数

    float getEnergyInertia();//能量惯性

    float getSJ();

    float getTomoryTradePrice();//次日价格

    float getM1();

    float getBuyIn();//买入

    float getSellOut();//卖出

    float getDoubleHoldMoney();//双持钱

    float getTradePrice();//当日价格

    /**
     * Open, high, low and close match MINImpl's signatures, so a KLineImpl implements each getter
     * once and it serves both interfaces.
     */
    float getOpenPrice();//开

    float getHighPrice();//高

    float getLowPrice();//低

    float getClosePrice();//收

    float getMA5Price();//5

    float getMA10Price();//10

    float getMA20Price();//20

    float getChange();//涨跌幅

}
