package com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.bean;

import com.rentetia.douniu.activity.customermanager.indexlib.suspension.ISuspensionInterface;

import java.io.Serializable;

/**
 * A row of an index-bar list. getTarget names the text the row is indexed by; the index bar's
 * helper fills the pinyin key (initials of that text) and the index letter (A-Z, or # for the
 * rest), which is also the row's group title in the suspension decoration.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface, Serializable {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text to index by, e.g. a name; may be null. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public boolean isShowSuspension() {
        return baseIndexTag != null;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
