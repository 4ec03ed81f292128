/*
 * Wraps a contact-details response: result carries code and other status strings plus a data list
 * of ContactInfo entries, each a name, type and url.
 */
package com.rentetia.douniu.bean;

import java.util.List;

/**
 * @ Description :获取客户联系方式
 */

public class Contact {
    // 返回结果
    public Result result;

    public class Result {
        public String code;
        public String sv;
        public String sid;
        public String index;
        public String info;

        public List<ContactInfo> data;
    }

    public class ContactInfo {
        public String name;
        public String type;
        public String url;
    }
}
