/*
 * Holds a BaseResult, a list of ZhangFu rows and color_mode.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockZDC {
    public BaseResult result;
    public ArrayList<ZhangFu> data;
    public String color_mode;
}
