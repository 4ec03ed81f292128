/*
 * Adds fourteen String fields to BaseInfoOfResult, using camelCase names where ShopGoodDetail and
 * ShopGoodDetailContent use underscores; each field is null until assigned.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * 类描述：商店商品详情数据
 *
 */
public class ShopGoodsDetailBean extends BaseInfoOfResult {
    public String sgdSource;
    public String sgcInventedCount;
    public String sgiImgUrl;
    public String sgdRisk;
    public String sgGoodName;
    public String sgvVideoTime;
    public String sgdStatement;
    public String sgdDescribe;
    public String sgvPlayCount;
    public String contentUrl;
    public String scdTitle;
    public String createTime;
    public String scdContext;
    public String scdDescribe;
}
