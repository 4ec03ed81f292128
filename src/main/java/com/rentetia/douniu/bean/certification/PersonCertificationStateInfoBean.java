/*
 * Personal certification details already on record: real name, ID number, document name, status,
 * description and both card image links, all as plain strings.
 */
package com.rentetia.douniu.bean.certification;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * 请求个人用户已认证的证件认证信息返回Bean
 */
public class PersonCertificationStateInfoBean extends BaseInfoOfResult {
/*
    返回数据
    desc:认证信息
    realName:真实姓名
    cardNum:身份证号
    cardName:证件名称
    frontPicUrl:身份证正面UFS缓存链接*/

    public String realName;
    public String cardNum;
    public String cardName;
    public String authStatus;
    public String desc;
    public String frontPicUrl;
    public String backPicUrl;



}
