package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

/**
 * Wraps a BaseResult and one StockBottomDataDetail.
 */
public class StockBottomData {
    public BaseResult result;
    public StockBottomDataDetail data;
}
