/*
 * Adds three String fields to BaseInfoOfResult, with flags kept as text.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhiboPushNew extends BaseInfoOfResult{

    public String isLive;
    public String lvpPushUrl;
    public String needForce;
}
