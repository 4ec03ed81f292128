/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): SDK configuration, which here only holds the app id. */
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
