/* Stand-in for Sophix hot-fix's SophixManager (com.taobao.sophix), a cloud patch service that can't be reached
 * here: the settings are kept, and asking for a new patch reports through the listener, on the main thread,
 * that there is none (code 6) and nothing was loaded. */
package com.taobao.sophix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** The SDK's "no new patch" code. */
    private static final int CODE_REQ_NOUPDATE = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private Context context;
    private String appVersion;
    private boolean debug;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** No patch has ever been downloaded, so there is nothing to load at start. */
    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
        final PatchLoadStatusListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0));
        }
    }
}
