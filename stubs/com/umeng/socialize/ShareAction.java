/* Stand-in for Umeng share's ShareAction (com.umeng.socialize). No share platform is reachable here, so a
 * share never happens: share() reports onError for the chosen platform, and open() (the share board, with no
 * platform to offer) reports onCancel; both on the main thread after the call returns. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMWeb media;
    private SHARE_MEDIA[] displayList;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        report(() -> callback.onError(p, new Throwable("no " + p + " client is available to share with")));
    }

    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA p = platform;
        report(() -> callback.onCancel(p));
    }

    private void report(Runnable r) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
