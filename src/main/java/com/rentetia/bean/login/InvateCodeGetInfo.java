/*
 * Result holder adding reward, tip and page URL strings to the base result fields.
 */
package com.rentetia.bean.login;

import com.rentetia.bean.base.BaseInfoOfResult;

public class InvateCodeGetInfo extends BaseInfoOfResult {

    public String rewardNb;//奖励信息
    public String tipInfo;//提示信息
    public String frameInfo;//活体校验h5页面url
}
