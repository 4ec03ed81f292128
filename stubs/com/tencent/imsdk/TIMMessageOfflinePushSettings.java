/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): per-message offline push settings; the app reads
 * the ext bytes the sender attached. */
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private byte[] ext;

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() {
        return ext;
    }
}
