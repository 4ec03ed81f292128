package com.rentetia.douniu.bean.Shop;

/**
 * Each field starts as an empty string, so an instance built with new holds no null field.
 */
public class ShopLunBoBean {
    /**
     * 字段名称	字段类型	注释
     * srd_img_url	String	轮播图url
     * srd_text	String	轮播文字
     * fk_target	String	商品ID、用户ID或Url
     * srd_type	String	1.商品 2.URL 3.鸟友圈 4.个人用户主页
     */
    public String srd_img_url = "";
    public String srd_text = "";
    public String srd_type = ""; //1.商品 2.URL 3.鸟友圈 4.个人用户主页
    public String sg_subscribe_type = "";
    public String sg_good_type = "";
    public String fk_target = "";
    public String bought_count = "";//购买人数
}
