/*
 * Holds a list of per-date market rows and its own BaseResult status, rather than inheriting
 * result fields like most beans here. Each row keeps open, high, low, close, change, volume and
 * trade price values as strings, so callers must parse them before doing any arithmetic. A null or
 * blank value reaches callers unchanged.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockYCWWInfo {
    /**
     * It is declared as ArrayList rather than List, and with no initializer it stays null until
     * something assigns it.
     */
    public ArrayList<Info> data;
    public BaseResult result;

    /**
     * This is a non-static inner class, so constructing a row needs an enclosing StockYCWWInfo
     * instance.
     */
    public class Info {
        public String BJ;
        public String M1;
        public String SJ;
        public String buyIn;
        public String change;
        public String close;
        public String date;
        public String double_hold_money;
        public String greenLine;
        public String high;
        public String kColor;
        public String low;
        public String open;
        public String sellOut;
        public String single_hold_gp;
        public String tomory_trade_price;
        public String trade_price;
        public String volume;

        /**
         * Each getter returns its field as is, and each setter overwrites it with no validation,
         * so an empty or null string is stored and returned unchanged.
         */
        public String getBJ() {
            return BJ;
        }

        public void setBJ(String BJ) {
            this.BJ = BJ;
        }

        public String getM1() {
            return M1;
        }

        public void setM1(String m1) {
            M1 = m1;
        }

        public String getSJ() {
            return SJ;
        }

        public void setSJ(String SJ) {
            this.SJ = SJ;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Accessor names keep the field's underscores, as in getDouble_hold_money, instead of
         * switching to camel case.
         */
        public String getDouble_hold_money() {
            return double_hold_money;
        }

        public void setDouble_hold_money(String double_hold_money) {
            this.double_hold_money = double_hold_money;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        /**
         * It is named getkColor rather than getKColor, so the accessor keeps the field's lowercase
         * k.
         */
        public String getkColor() {
            return kColor;
        }

        public void setkColor(String kColor) {
            this.kColor = kColor;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getSingle_hold_gp() {
            return single_hold_gp;
        }

        public void setSingle_hold_gp(String single_hold_gp) {
            this.single_hold_gp = single_hold_gp;
        }

        public String getTomory_trade_price() {
            return tomory_trade_price;
        }

        public void setTomory_trade_price(String tomory_trade_price) {
            this.tomory_trade_price = tomory_trade_price;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }
    }
}
