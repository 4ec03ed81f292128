/*
 * Holds a closed flag or a status string; each constructor sets one field and leaves the other at
 * its default.
 */
package com.rentetia.douniu.base;

public class LiveStatus {
    public boolean isColsure;//视频关闭标志位

    public LiveStatus(boolean isColsure) {
        this.isColsure = isColsure;
    }

    public String liveStatus;

    public LiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }
}
