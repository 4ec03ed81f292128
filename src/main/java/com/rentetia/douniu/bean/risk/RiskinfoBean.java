/*
 * Risk check result with string flags isAttestationId, isTest and type, plus a tips text and
 * misMatchUrl. Because these are strings, the 1/2 codes on type are compared as text.
 */
package com.rentetia.douniu.bean.risk;

import com.rentetia.bean.base.BaseInfoOfResult;

public class RiskinfoBean extends BaseInfoOfResult {

    /**
     * isAttestationId : 1
     * isTest : 2
     * tips : 此账户为****账户，属于用户****，进行投顾合作后此账户的交易数据将被抓取进行盈亏及牛人等级计算等。
     * type : 2
     */

    public String isAttestationId;//用户投资评级状态
    public String isTest;
    public String tips;
    public String type;//1用户风险不匹配,2用户风险匹配
    public String misMatchUrl; //风险不匹配跳转方式
}
