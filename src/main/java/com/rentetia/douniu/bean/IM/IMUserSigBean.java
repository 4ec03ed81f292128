/*
 * Carries a single userSig string beside the inherited result fields.
 */
package com.rentetia.douniu.bean.IM;

import com.rentetia.bean.base.BaseInfoOfResult;

public class IMUserSigBean extends BaseInfoOfResult {
    public String userSig;
}
