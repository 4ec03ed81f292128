/* Stand-in for TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit.base): IM account events, empty by default. */
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
