/*
 * Result holder adding a userSig string to the base result fields.
 */
package com.rentetia.bean.login;

import com.rentetia.bean.base.BaseInfoOfResult;

public class IMUserSigBean extends BaseInfoOfResult {
    /**
     * 腾讯IM需要的 userSig 数据
     */

    public String userSig;
}
