/*
 * Adds nullable real and virtual audience counts to the base result fields.
 */
package com.rentetia.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

//查看直播间观众人数
public class AudienceNumBean extends BaseInfoOfResult {
    public Integer realNum;//真人数
    public Integer popularNum;//虚拟人数
}
