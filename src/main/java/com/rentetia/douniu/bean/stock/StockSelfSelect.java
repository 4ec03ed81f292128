/*
 * Self-selected list with a BaseResult and color_mode. Each SelectData holds code, SecurityID,
 * Symbol, prices, volume, traded value, change, Increase and State as strings. SelectData is a
 * different type from StockSearch.SelectSearch despite their overlapping fields.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockSelfSelect  {
    public ArrayList<SelectData> data;
    public BaseResult result;
    public String color_mode;

    public class SelectData {
        public String code;
        public String SecurityID; //SZ002474 中文股票
        public String Symbol; //榕基软件 名字
        public String HighPrice;
        public String LowPrice;
        public String TotalValueTraded; //成交额
        public String TradePrice; //14.57 最新价
        public String TradeVolume;
        public String change;
        public String Increase;
        public String State;
    }
}
