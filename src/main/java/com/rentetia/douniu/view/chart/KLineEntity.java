package com.rentetia.douniu.view.chart;

import com.rentetia.douniu.view.chart.EntityImpl.KLineImpl;

/**
 * One point of a chart: a K-line candle (Open/High/Low/Close/Volume on Date) or, with isMinDraw, one
 * minute of the time-share line. StockUtils fills the raw fields; DataHelper fills the indicator
 * fields (MA, MACD, KDJ, RSI, BOLL, volume MA) that the draws read through the getters.
 */
public class KLineEntity implements KLineImpl {

    // raw data, filled by StockUtils
    public String Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;
    public float change;
    public int kColor;

    // time-share (分时) data
    public boolean isMinDraw;
    public float avPrice;
    public float lastPrice;
    public float lastClosePrice;

    // 优财五维 / 背离 data from the server
    public float BJ;
    public float SJ;
    public float doubleHoldMoney;
    public float singleHoldStock;
    public float tradePrice;
    public float tomoryTradePrice;
    public float M1;
    public float buyIn;
    public float sellOut;
    public String greenLine;
    public float energyInertia;

    // computed by DataHelper
    public float MA5Price;
    public float MA10Price;
    public float MA20Price;
    public float dif;
    public float dea;
    public float macd;
    public float k;
    public float d;
    public float j;
    public float rsi1;
    public float rsi2;
    public float rsi3;
    public float up;
    public float mb;
    public float dn;
    public float MA5Volume;
    public float MA10Volume;
    public float MA20Volume;
    /** Close minus the previous point's Close (minus Open for the first point). */
    public float closeDif;

    @Override
    public String getGreenLine() {
        return greenLine;
    }

    @Override
    public float getBJ() {
        return BJ;
    }

    @Override
    public float getSingleHoldStock() {
        return singleHoldStock;
    }

    @Override
    public float getEnergyInertia() {
        return energyInertia;
    }

    @Override
    public float getSJ() {
        return SJ;
    }

    @Override
    public float getTomoryTradePrice() {
        return tomoryTradePrice;
    }

    @Override
    public float getM1() {
        return M1;
    }

    @Override
    public float getBuyIn() {
        return buyIn;
    }

    @Override
    public float getSellOut() {
        return sellOut;
    }

    @Override
    public float getDoubleHoldMoney() {
        return doubleHoldMoney;
    }

    @Override
    public float getTradePrice() {
        return tradePrice;
    }

    @Override
    public float getOpenPrice() {
        return Open;
    }

    @Override
    public float getHighPrice() {
        return High;
    }

    @Override
    public float getLowPrice() {
        return Low;
    }

    @Override
    public float getClosePrice() {
        return Close;
    }

    @Override
    public float getMA5Price() {
        return MA5Price;
    }

    @Override
    public float getMA10Price() {
        return MA10Price;
    }

    @Override
    public float getMA20Price() {
        return MA20Price;
    }

    @Override
    public float getChange() {
        return change;
    }

    @Override
    public float getUp() {
        return up;
    }

    @Override
    public float getMb() {
        return mb;
    }

    @Override
    public float getDn() {
        return dn;
    }

    @Override
    public float getDif() {
        return dif;
    }

    @Override
    public float getDea() {
        return dea;
    }

    @Override
    public float getMacd() {
        return macd;
    }

    @Override
    public float getK() {
        return k;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getJ() {
        return j;
    }

    @Override
    public float getRsi1() {
        return rsi1;
    }

    @Override
    public float getRsi2() {
        return rsi2;
    }

    @Override
    public float getRsi3() {
        return rsi3;
    }

    @Override
    public float getVolume() {
        return Volume;
    }

    @Override
    public float getMA5Vol() {
        return MA5Volume;
    }

    @Override
    public float getMA10Vol() {
        return MA10Volume;
    }

    @Override
    public float getMA20Vol() {
        return MA20Volume;
    }

    @Override
    public float getCloseDif() {
        return closeDif;
    }

    /** True when the point closed up on the one before it (or, for the first point, on its open). */
    @Override
    public boolean getRate() {
        return closeDif >= 0;
    }

    @Override
    public float getAVPrice() {
        return avPrice;
    }

    @Override
    public float getLastClosePrice() {
        return lastClosePrice;
    }

    @Override
    public float getLastPrice() {
        return lastPrice;
    }

    @Override
    public String getTime() {
        return Date;
    }
}
