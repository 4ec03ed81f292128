/*
 * Carries a success flag plus title, total and rewardNiuBi strings beside the inherited result
 * fields.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZixunAddRecordBean extends BaseInfoOfResult {

    public boolean success;
    public String title;
    public String total;
    public String rewardNiuBi;

}
