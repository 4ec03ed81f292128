/*
 * One article comment, holding the record id, creation time, text, and the commenter's avatar link
 * and nickname, all as strings.
 */
package com.rentetia.douniu.bean.headline;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * 文章评论列表BEAN
 */
public class HeadLineCommentBean extends BaseInfoOfResult {
/*
    ccpId:评论所在表Id标识
    ccpTime:创建时间
    ccpInfo:当前发送的文本内容
    udPhotoFileid:用户头像链接
    udNickName:用户名称*/

    public String ccpId;
    public String ccpTime;
    public String ccpInfo;
    public String udPhotoFileid;
    public String udNickName;



}
