/*
 * Has the same shape as the expired-detail bean, applied to services still held: seller fields
 * plus a list of service entries with id, name, time, type and jump, all strings.
 */
package com.rentetia.douniu.bean.MyServer;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 查询已购卖方详情
 */
public class MyServerInfo extends BaseInfoOfResult {

    public String lvrId;               //主播id
    public String udNickname;
    public String uvnImg;
    public String lvrType;
    public String udPhotoFileid;
    public String sxId;
    public List<ServerInfo> serverInfoList;

    public class ServerInfo {

        public String djfId;
        public String serverName;
        public String serverTime;
        public String djfType;
        public String jump;

    }
}
