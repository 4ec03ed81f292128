/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): a vendor push token handed to IM
 * (TIMManager.setOfflinePushToken). */
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public long getBussid() {
        return bussid;
    }

    public String getToken() {
        return token;
    }
}
