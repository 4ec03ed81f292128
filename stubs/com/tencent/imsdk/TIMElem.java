/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): base of message elements. */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
