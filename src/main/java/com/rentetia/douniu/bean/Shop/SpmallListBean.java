/*
 * Holds a page count plus a list of SpMallGoodsListBean and a list of SpMallLunBoListBean, on top
 * of BaseInfoOfResult. Unlike the other shop beans its fields are private and reached only through
 * getters and setters, which store and return values exactly as given, with no checks or copies.
 * Both nested classes are static, so they can be created without an enclosing SpmallListBean.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * 商城列表
 */
public class SpmallListBean extends BaseInfoOfResult {


    /**
     * An int, so it reads 0 until setPageTotal is called; ShopGoodsInfoBean keeps its page total
     * as a String.
     */
    private int pageTotal;
    /**
     * Both lists stay null until their setters run, so callers reading them must handle null.
     */
    private ArrayList<SpMallGoodsListBean> spMallGoodsList;
    private ArrayList<SpMallLunBoListBean> spMallLunBoList;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public ArrayList<SpMallGoodsListBean> getSpMallGoodsList() {
        return spMallGoodsList;
    }

    /**
     * Stores the given reference; later changes the caller makes to that list show up here too,
     * and null is accepted.
     */
    public void setSpMallGoodsList(ArrayList<SpMallGoodsListBean> spMallGoodsList) {
        this.spMallGoodsList = spMallGoodsList;
    }

    public ArrayList<SpMallLunBoListBean> getSpMallLunBoList() {
        return spMallLunBoList;
    }

    public void setSpMallLunBoList(ArrayList<SpMallLunBoListBean> spMallLunBoList) {
        this.spMallLunBoList = spMallLunBoList;
    }

    /**
     * One entry of spMallLunBoList; boughtCount is its only int field, defaulting to 0, while the
     * other eight are strings that start null.
     */
    public static class SpMallLunBoListBean {

        /**
         * An int here, whereas ShopLunBoBean.bought_count is a String.
         */
        private int boughtCount;
        private String fkTarget;
        private String lunBoType;
        private String lunBoTypeName;
        private String sgGoodType;
        private String sgSubscribeType;
        private String srdImgUrl;
        private String srdType;
        private String srdText;

        /**
         * Returns 0 when the count was never set.
         */
        public int getBoughtCount() {
            return boughtCount;
        }

        public void setBoughtCount(int boughtCount) {
            this.boughtCount = boughtCount;
        }

        public String getFkTarget() {
            return fkTarget;
        }

        public void setFkTarget(String fkTarget) {
            this.fkTarget = fkTarget;
        }

        public String getLunBoType() {
            return lunBoType;
        }

        public void setLunBoType(String lunBoType) {
            this.lunBoType = lunBoType;
        }

        public String getLunBoTypeName() {
            return lunBoTypeName;
        }

        public void setLunBoTypeName(String lunBoTypeName) {
            this.lunBoTypeName = lunBoTypeName;
        }

        public String getSgGoodType() {
            return sgGoodType;
        }

        public void setSgGoodType(String sgGoodType) {
            this.sgGoodType = sgGoodType;
        }

        public String getSgSubscribeType() {
            return sgSubscribeType;
        }

        public void setSgSubscribeType(String sgSubscribeType) {
            this.sgSubscribeType = sgSubscribeType;
        }

        public String getSrdImgUrl() {
            return srdImgUrl;
        }

        public void setSrdImgUrl(String srdImgUrl) {
            this.srdImgUrl = srdImgUrl;
        }

        public String getSrdType() {
            return srdType;
        }

        public void setSrdType(String srdType) {
            this.srdType = srdType;
        }

        public String getSrdText() {
            return srdText;
        }

        public void setSrdText(String srdText) {
            this.srdText = srdText;
        }
    }

    /**
     * One entry of spMallGoodsList; count and goodId are ints defaulting to 0, and every other
     * field is a string.
     */
    public static class SpMallGoodsListBean {

        private int count;
        /**
         * goodId is an int here, while AllCommodity and the other beans hold good_id or goodId as
         * a String, so comparisons across them need a conversion.
         */
        private int goodId;
        private String sgGoodName;
        private String sgGoodType;
        /**
         * Its accessors are getSgSubcribeType and setSgSubcribeType, matching this field name
         * rather than the sgSubscribeType used in SpMallLunBoListBean.
         */
        private String sgSubcribeType;
        private String sgdDescribe;
        private String sgdIsShowCount;
        private String sgdSource;
        private String sgiImgText;
        private String sgiImgUrl;
        private String sgiPosition;


        /**
         * These accessors come first here but behave like the rest: they return or store the
         * string as it is, null included.
         */
        public String getSgiPosition() {
            return sgiPosition;
        }

        public void setSgiPosition(String sgiPosition) {
            this.sgiPosition = sgiPosition;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns 0 until setGoodId runs.
         */
        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getSgGoodName() {
            return sgGoodName;
        }

        public void setSgGoodName(String sgGoodName) {
            this.sgGoodName = sgGoodName;
        }

        public String getSgGoodType() {
            return sgGoodType;
        }

        public void setSgGoodType(String sgGoodType) {
            this.sgGoodType = sgGoodType;
        }

        public String getSgSubcribeType() {
            return sgSubcribeType;
        }

        public void setSgSubcribeType(String sgSubcribeType) {
            this.sgSubcribeType = sgSubcribeType;
        }

        public String getSgdDescribe() {
            return sgdDescribe;
        }

        public void setSgdDescribe(String sgdDescribe) {
            this.sgdDescribe = sgdDescribe;
        }

        public String getSgdIsShowCount() {
            return sgdIsShowCount;
        }

        public void setSgdIsShowCount(String sgdIsShowCount) {
            this.sgdIsShowCount = sgdIsShowCount;
        }

        public String getSgdSource() {
            return sgdSource;
        }

        public void setSgdSource(String sgdSource) {
            this.sgdSource = sgdSource;
        }

        public String getSgiImgText() {
            return sgiImgText;
        }

        public void setSgiImgText(String sgiImgText) {
            this.sgiImgText = sgiImgText;
        }

        public String getSgiImgUrl() {
            return sgiImgUrl;
        }

        public void setSgiImgUrl(String sgiImgUrl) {
            this.sgiImgUrl = sgiImgUrl;
        }
    }
}
