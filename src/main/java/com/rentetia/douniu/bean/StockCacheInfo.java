package com.rentetia.douniu.bean;

/**
 * One k-line point of KLineData.data. Every value is a String, so callers parse the prices and
 * the volume themselves.
 */
public class StockCacheInfo {
    public String date;
    public String open;
    public String close;
    public String high;
    public String low;
    public String volume;
}
