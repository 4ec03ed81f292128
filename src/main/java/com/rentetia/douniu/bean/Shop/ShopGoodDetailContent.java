/*
 * Holds one content item of the kind listed in ShopGoodDetail.content; every field is a String
 * except id, an int that reads 0 until set.
 */
package com.rentetia.douniu.bean.Shop;

public class ShopGoodDetailContent {
    public String sgv_play_count;
    public String sgi_img_url;
    public int id;
    public String scd_describe;
    public String sgc_invented_count;
    public String content_url;
    public String content_id;
    public String sgv_video_time;
    public String sgi_img_text;
    public String create_time;
    public String sgd_source;
    public String good_id;
    public String scd_context;
    public String au_name;
    public String scd_title;
}
