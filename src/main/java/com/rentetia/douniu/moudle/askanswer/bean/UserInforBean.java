package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Head and name of the other side of a video call.
 */
public class UserInforBean extends BaseInfoOfResult {

    public String usPhotoFileid;
    public String usNickName;
}
