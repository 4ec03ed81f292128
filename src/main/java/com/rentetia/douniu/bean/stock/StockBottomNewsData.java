/*
 * Holds news and notice lists. StockNoticeList and StockNewsList declare the same four fields but
 * are separate types, so neither list can hold the other's items.
 */
package com.rentetia.douniu.bean.stock;

import java.util.ArrayList;

public class StockBottomNewsData {
    public ArrayList<StockNewsList> newsList;
    public ArrayList<StockNoticeList> noticeList;

    public class StockNoticeList {
        public String article_id;
        public String title;
        public String time;
        public String url;
    }

    public class StockNewsList {
        public String article_id;
        public String title;
        public String time;
        public String url;
    }
}
