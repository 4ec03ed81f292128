/*
 * Describes expired purchased services for one seller: the seller's identity and image fields,
 * then a list of service entries, each with an id, name, expiry time, type and jump value.
 */
package com.rentetia.douniu.bean.MyServer;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 查询已购卖方过期详情
 */
public class MyServerExpireInfo extends BaseInfoOfResult {

    public String lvrId;//主播id
    public String udNickname;
    public String uvnImg;
    public String lvrType;
    public String udPhotoFileid;
    public String sxId;
    public List<UnServerInfo> serverInfoList;

    public class UnServerInfo {

        public String djfId;              //服务内容ID
        public String serverName;         //服务名称
        public String serverTime;         //服务到期时间
        public String djfType;            //服务列表类型
        public String jump;
    }
}
