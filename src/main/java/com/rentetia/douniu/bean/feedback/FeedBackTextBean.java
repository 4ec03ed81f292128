/*
 * Feedback screen response with a contact phone and its caption, two text blocks, and VIP entries
 * that each hold a nickname, service id, photo file id and type.
 */
package com.rentetia.douniu.bean.feedback;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 断网通道信息列表BEAN
 */
public class FeedBackTextBean extends BaseInfoOfResult {
    public String phone;
    public String phoneText;
    public String text1;
    public String text2;

    public List<VipInfoList>vipInfoList;

      public class VipInfoList{
          public String udNickname;
          public String sxId;
          public String udPhotoFileid;
          public String sxType;
      }

}
