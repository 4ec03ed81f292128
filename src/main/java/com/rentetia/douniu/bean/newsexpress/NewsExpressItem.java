package com.rentetia.douniu.bean.newsexpress;

/**
 * Describe:新闻资讯返回item数据
 */
public class NewsExpressItem {
    public String id;  // - string 标识id
    public String color;  // - string 标识颜色
    public String i;  // - int 未知
    public String link;  // - string 标识连接
    public String desc;  // - string 内容
    public String title;  // - long 标识标题
    /**
     * time and dateline are declared as Strings; parse them before any time arithmetic.
     */
    public String time;  // - long 获取时间
    public String dateline;  // - long 未知-
}
