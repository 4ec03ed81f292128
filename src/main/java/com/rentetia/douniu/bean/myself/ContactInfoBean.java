/*
 * Holds contact entries; each entry's type says whether its url carries phone numbers or an email
 * address.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @description 联系我们 客服电话和邮箱
 */
public class ContactInfoBean extends BaseInfoOfResult {

    public List<ContactUSInfo> infos;
    public class ContactUSInfo{
        public String name;
        public String type; //3客服电话 ，6客服邮箱
        /**
         * For phone entries, split on commas to get each separate number.
         */
        public String url; //电话时以逗号分隔
    }



}
