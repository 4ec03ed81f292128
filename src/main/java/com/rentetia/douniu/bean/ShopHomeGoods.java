/*
 * Data holder for one shop item: two link URLs, a target, good and subscribe types, and a count,
 * all kept as strings.
 */
package com.rentetia.douniu.bean;

public class ShopHomeGoods {

    public String sgd_title;
    public String sgd_describe;
    public String ahr_url_1;
    public String ahr_url_2;
    public String ahr_target;
    public String sg_good_type;
    public String sg_subscribe_type;
    public String count;
}
