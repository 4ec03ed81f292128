/*
 * Custom tag list with a BaseResult. Each Tags entry has security id and name strings, plus
 * is_default, is_move and si_id as ints.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class StockCustomTag {
    public BaseResult result;
    public ArrayList<Tags> tags;

    public class Tags {
        public String security_id;
        public String security_name;
        public int is_default;
        public int is_move;
        public int si_id;
    }

}
