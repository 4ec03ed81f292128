package com.rentetia.douniu.activity.customermanager.contact;

import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A customer in the picker (ContactLabelActivity): who it is, whether it is checked, and the name
 * it is listed and indexed by (city, set to the user name).
 */
public class ContactBean extends BaseIndexPinyinBean {

    public int userId;
    public String userName;
    public String photo;
    public String remark;
    public String level;
    public boolean checked;
    private String city;

    public String getCity() {
        return city;
    }

    public ContactBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
