/*
 * Detail response bundling a BaseResult, a StockDetailInfo quote, FenShi points in allGupiao, and
 * color_mode, stock_type and isSelected strings.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockDetail {
    public BaseResult result;
    public StockDetailInfo info;
    public ArrayList<FenShi> allGupiao;
    public String color_mode;
    public String stock_type;
    public String isSelected; //0选中,1未选中

}
