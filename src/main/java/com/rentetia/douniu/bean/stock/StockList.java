/*
 * Response holding a list of DinZhi quotes, a single DinZhi info, a BaseResult, ZhangFu asc_desc
 * entries, FenShi points, and color_mode and flag strings.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockList {
    public ArrayList<DinZhi> data;
    public DinZhi info;
    public BaseResult result;
    public ArrayList<ZhangFu> asc_desc;
    public ArrayList<FenShi> data_fenshi;
    public String color_mode;
    public String flag;
}
