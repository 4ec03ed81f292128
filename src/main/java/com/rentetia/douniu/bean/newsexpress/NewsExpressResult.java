/*
 * Holds a news-flash response: an error code, a message and a list of NewsExpressItem entries.
 */
package com.rentetia.douniu.bean.newsexpress;

import java.util.List;

/**
 * Describe:财经快讯返回数据输出实体类
 */
public class NewsExpressResult {
    public String msg;
    public String c;
    public String d;
    public int error;// 0
    public List<NewsExpressItem> item;
}
