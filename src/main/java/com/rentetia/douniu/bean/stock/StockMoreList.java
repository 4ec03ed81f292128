/*
 * Holds a BaseResult, two DinZhi lists (data and sz_result) and color_mode.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

/**
 * 首页品股推荐业务 其他个股bean
 */
public class StockMoreList {

    public BaseResult result;
    public ArrayList<DinZhi> data;
    public ArrayList<DinZhi> sz_result;
    public String color_mode;
}
