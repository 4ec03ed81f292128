/*
 * Adds to BaseInfoOfResult a list of PriceInfo, a static nested class whose fee is kept as a
 * String.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiBoPriceBeanNew extends BaseInfoOfResult {
    public ArrayList<PriceInfo> info;

    public static class PriceInfo{

        public String lvrfId;
        public String lvrfFee;
        public String lvrfImg;
    }
}
