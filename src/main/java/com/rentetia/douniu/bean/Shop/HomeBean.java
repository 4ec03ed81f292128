/*
 * Groups a ResultBean status with four ShopLunBoBean lists and one AllCommodity list; it has no
 * logic, and each list stays null until assigned.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.bean.MissionInfoResponse;

import java.util.ArrayList;

public class HomeBean {

    public MissionInfoResponse.ResultBean result;

    public ArrayList<ShopLunBoBean> lunbo_tupian;
    public ArrayList<ShopLunBoBean> lunbo_wenzi;
    public ArrayList<ShopLunBoBean> hot;
    public ArrayList<ShopLunBoBean> popular_recommend;
    public ArrayList<AllCommodity> all_goods;
}
