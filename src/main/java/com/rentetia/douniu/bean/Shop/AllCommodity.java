/*
 * Holds one goods entry as public string fields with no logic; HomeBean keeps a list of these in
 * all_goods.
 */
package com.rentetia.douniu.bean.Shop;

public class AllCommodity {
    public String good_id;
    public String sg_good_name;
    public String sg_good_type;
    public String sg_subscribe_type;
    public String sgi_img_text;
    public String sgi_img_url;
    public String sgd_describe;
    public String sgd_is_show_count;
    public String sgd_source;
    public String count;
    public String sgi_position;
}
