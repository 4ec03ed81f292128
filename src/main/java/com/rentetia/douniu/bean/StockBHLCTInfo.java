package com.rentetia.douniu.bean;

import java.util.ArrayList;

/**
 * K-line points with the energy-inertia line. Unlike StockYCWWInfo the values are numbers, so
 * StockUtils copies them into KLineEntity without parsing.
 */
public class StockBHLCTInfo {
    public ArrayList<Info> data;

    public static class Info {
        public String date;
        public float open;
        public float close;
        public float high;
        public float low;
        public float volume;
        public float change;
        public int kColor;
        public float energyInertia;
    }
}
