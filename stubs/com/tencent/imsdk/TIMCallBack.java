/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), whose served aar needs its native library: the plain result callback. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
