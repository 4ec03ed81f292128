/*
 * Lists purchased sellers still in force; the entries match the expired-list entries except that
 * they carry accountId instead of udNickname, and every field is a string.
 */
package com.rentetia.douniu.bean.MyServer;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 查找已购有效卖方数据
 */
public class MyServerValidList extends BaseInfoOfResult {

    public List<Server> serverList;

    public class Server {

        public String sgGoodType;
        public String uvnImg;
        public String uvType;
        public String uvNameId;
        public String sgSubscribeType;
        public String serverTime;
        public String name;
        public String uvSxId;
        public String sxUbId;
        public String udPhotoFileid;
        public String uvnName;
        public String accountId;

    }
}
