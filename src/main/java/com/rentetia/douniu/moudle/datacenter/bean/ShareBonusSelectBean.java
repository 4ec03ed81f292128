/*
 * Holds the option lists for a filter dialog: report periods and stock markets. Each option is an
 * id and name pair of Strings.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @Description 框
 */
public class ShareBonusSelectBean extends BaseInfoOfResult {
    /**
     * 报告期
     */
    public List<SeasonListBean> seasonList;
    /**
     * 股票市场
     */
    public List<StockClassifyListBean> stockClassifyList;

    /**
     * One market option; name is shown and id is sent back as the selection.
     */
    public static class StockClassifyListBean {
        /**
         * id : 1780
         * name : 北交所
         */

        public String id;
        public String name;
    }

    /**
     * One report-period option, with the same id and name shape as StockClassifyListBean but a
     * separate type.
     */
    public static class SeasonListBean {
        /**
         * id : 0
         * name : 全部
         */

        public String id;
        /**
         * Label shown in the picker; selection logic should key on id, not this text.
         */
        public String name;
    }
}
