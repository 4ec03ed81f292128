/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): the unread count reported when going to the
 * background (TIMManager.doBackground). */
package com.tencent.imsdk;

public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }

    public int getC2cUnread() {
        return c2cUnread;
    }
}
