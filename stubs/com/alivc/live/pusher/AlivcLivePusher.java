/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePusher), which isn't served (and
 * captures and encodes natively). It goes through the SDK's states -- preview, pushing, paused, stopped -- and
 * tells the app's listeners on the main thread, but captures, encodes and streams nothing. Calls made in the
 * wrong state are ignored. */
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private enum State { IDLE, INITIALIZED, PREVIEWED, PUSHED, PAUSED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private AlivcLivePushConfig config;
    private String pushUrl;
    private boolean mute;
    private int captureVolume = 50;
    private boolean beautyOn;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;

    private void info(final InfoCall call) {
        final AlivcLivePushInfoListener l = infoListener;
        if (l != null) {
            handler.post(() -> call.on(l));
        }
    }

    private interface InfoCall {
        void on(AlivcLivePushInfoListener l);
    }

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
        state = State.INITIALIZED;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void startPreview(SurfaceView surfaceView) {
        // The SDK throws IllegalStateException for a call in the wrong state.
        if (state != State.INITIALIZED) {
            return;
        }
        state = State.PREVIEWED;
        info(l -> {
            l.onPreviewStarted(this);
            l.onFirstFramePreviewed(this);
        });
    }

    public void stopPreview() {
        if (state == State.PREVIEWED) {
            state = State.INITIALIZED;
            info(l -> l.onPreviewStoped(this));
        }
    }

    public void startPushAysnc(String url) {
        if (state != State.PREVIEWED) {
            return;
        }
        pushUrl = url;
        state = State.PUSHED;
        info(l -> {
            l.onPushStarted(this);
            l.onFirstAVFramePushed(this);
        });
    }

    public void pause() {
        if (state == State.PUSHED) {
            state = State.PAUSED;
            info(l -> l.onPushPauesed(this));
        }
    }

    public void resume() {
        if (state == State.PAUSED) {
            state = State.PUSHED;
            info(l -> l.onPushResumed(this));
        }
    }

    public void resumeAsync() {
        resume();
    }

    public void stopPush() {
        if (state == State.PUSHED || state == State.PAUSED) {
            state = State.PREVIEWED;
            info(l -> l.onPushStoped(this));
        }
    }

    public void restartPush() {
        if (state == State.PUSHED || state == State.PAUSED) {
            state = State.PUSHED;
            info(l -> l.onPushRestarted(this));
        }
    }

    public void reconnectPushAsync(String url) {
        if (state != State.PUSHED && state != State.PAUSED) {
            return;
        }
        pushUrl = url;
        final AlivcLivePushNetworkListener l = networkListener;
        if (l != null) {
            // Reports a reconnect started and succeeded at once, with no network use, where the
            // SDK reports the outcome of a real reconnect.
            handler.post(() -> {
                l.onReconnectStart(this);
                l.onReconnectSucceed(this);
            });
        }
    }

    /** True while pushing, paused or not. */
    public boolean isPushing() {
        return state == State.PUSHED || state == State.PAUSED;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    /**
     * Does nothing here, while the SDK switches between the front and back cameras.
     */
    public void switchCamera() {
    }

    public void destroy() {
        state = State.IDLE;
        infoListener = null;
        errorListener = null;
        networkListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
