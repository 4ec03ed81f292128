/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): conversation types. */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
