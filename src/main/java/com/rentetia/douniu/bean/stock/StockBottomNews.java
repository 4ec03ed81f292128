package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

/**
 * Wraps a BaseResult and one StockBottomNewsData.
 */
public class StockBottomNews {
    public BaseResult result;
    public StockBottomNewsData data;
}
