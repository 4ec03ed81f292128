/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): the result callback that carries a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
