package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @ Description: 查询修改房间号
 */

public class ChangeLiveNew extends BaseInfoOfResult {
    /**
     * 房间ID
     */
    public String lvrId;
    /**
     * 房间名称
     */
    public String lvrName;
    /**
     * 房主的用户名
     */
    public String udNickname;
    /**
     * 房主的头像
     */
    public String udPhotoFileid;
    /**
     * 图片URL
     */
    public String lvrImgSmallUrl;

}
