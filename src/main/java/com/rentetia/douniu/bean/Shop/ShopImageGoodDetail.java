/*
 * Holds one image record of the kind listed in ShopGoodDetail.imgs; creater_id, id, fk_id and
 * sgi_img_sort are ints defaulting to 0, the rest strings.
 */
package com.rentetia.douniu.bean.Shop;

public class ShopImageGoodDetail {
    public String sgi_img_text;
    public int creater_id;
    public String modifier_id;
    public int id;
    public String sgi_type;
    public String sgi_size_type;
    public String sgi_img_url;
    public String sgi_status;
    public int fk_id;
    public int sgi_img_sort;
    public String modify_time;
    public String create_time;
    public String sgi_isdelete;
}
