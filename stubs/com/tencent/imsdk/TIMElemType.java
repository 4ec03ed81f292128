/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): message element types (those the app switches on,
 * plus Custom). */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Video, Custom
}
