/*
 * Holds the history list of expired purchased sellers; each entry is an inner-class record of
 * string fields covering goods and subscribe types, image, names, ids and serverTime.
 */
package com.rentetia.douniu.bean.MyServer;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 查找已购卖方历史过期数据
 */
public class MyServerExpireList extends BaseInfoOfResult {

    public List<UnServer> serverList;

    public class UnServer {

        public String sgGoodType;
        public String uvnImg;
        public String uvType;
        public String uvNameId;
        public String sgSubscribeType;
        public String serverTime;
        public String name;
        public String uvSxId;
        public String sxUbId;
        public String udNickname;
        public String udPhotoFileid;
        public String uvnName;

    }
}
