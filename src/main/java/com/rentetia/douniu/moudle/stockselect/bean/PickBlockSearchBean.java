/*
 * Holds a search result on top of the shared result base: an untyped list plus entries with an int
 * id and four string fields.
 */
package com.rentetia.douniu.moudle.stockselect.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class PickBlockSearchBean extends BaseInfoOfResult{
    public List<?> firstCharList;
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String sbCode;
        public String sbFirstChar;
        public String sbName;
        public String sptcDfId;
    }
}
