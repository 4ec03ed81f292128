/*
 * Float price and volume getters plus a time string; several signatures match CandleImpl and
 * VoLImpl, so one KLineImpl method serves both.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

/**
 * 分时基础数据接口
 */
public interface MINImpl {

    float getOpenPrice();

    float getHighPrice();

    float getLowPrice();

    float getClosePrice();

    float getVolume();

    float getAVPrice();

    float getLastClosePrice();

    float getLastPrice();

    String getTime();
}
