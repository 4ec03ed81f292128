/* Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass.MediaInfo): what the player knows of the
 * media: the source's title; no media is read, so no duration or tracks. */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final String title;

    public MediaInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return 0;
    }

    public List<TrackInfo> getTrackInfos() {
        return new ArrayList<>();
    }
}
