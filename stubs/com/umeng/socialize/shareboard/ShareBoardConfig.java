/* Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize.shareboard). */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean indicatorVisibility = true;

    /**
     * The flag is only stored and nothing reads it, so it changes no share board here.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
        return this;
    }
}
