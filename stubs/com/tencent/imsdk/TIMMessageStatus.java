/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): message states used by the in-process IM. */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
