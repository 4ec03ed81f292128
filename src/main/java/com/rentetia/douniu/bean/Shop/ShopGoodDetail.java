/*
 * Holds one goods detail record as flat fields, plus imgs and content lists of ShopImageGoodDetail
 * and ShopGoodDetailContent; it carries no logic.
 */
package com.rentetia.douniu.bean.Shop;

import java.util.ArrayList;

public class ShopGoodDetail {
    public String rebuy_dialog_text;
    public String bought_count;
    public String button_test;
    public String create_time;
    public String modify_time;
    public String sgd_statement;
    public String sgd_describe;
    public String good_id;
    public String sg_status;
    /**
     * has_buy, id and has_end are ints, so they read 0 until set, whereas the String fields start
     * null.
     */
    public int has_buy;
    public int id;
    public String is_agree;
    public int has_end;
    /**
     * good_price and yuan are doubles and good_price_niubi and niubi are ints, each defaulting to
     * 0.
     */
    public double good_price;
    public int good_price_niubi;
    public int niubi;
    public double yuan;
    public String sgd_name;
    public String price_days;
    public String good_pay_type;
    public String sgd_context;
    public String sg_subscribe_type;
    public String sgd_risk;
    public String sg_isfee;
    public String sgd_source;
    public String sg_good_type;
    public String sg_good_name;
    public String sg_isdelete;
    public ArrayList<ShopImageGoodDetail> imgs;
    public ArrayList<ShopGoodDetailContent> content;
}
