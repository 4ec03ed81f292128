/*
 * Adds three String fields to BaseInfoOfResult, each null until assigned.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhiboCheckLiveNew extends BaseInfoOfResult {

    public String lvrId;
    public String lvrStatus;
    public String lvrLiveType;
}
