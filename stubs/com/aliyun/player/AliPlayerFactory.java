/* Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayerFactory), which isn't served (and decodes
 * natively). The player made here goes through the SDK's states with the app's listeners on the main thread but
 * reads and renders nothing: prepare reports prepared (or an error without a URL), start plays, pause pauses, and
 * since there is no media to play, a recorded clip completes right after it starts; a live stream (rtmp, artc,
 * .flv or .m3u8) plays until stopped. */
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static class StandInPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private UrlSource source;
        private SurfaceHolder display;
        private boolean autoPlay;
        private boolean mute;
        private int state = idle;
        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnStateChangedListener onStateChanged;

        private void moveTo(final int newState) {
            state = newState;
            final OnStateChangedListener l = onStateChanged;
            if (l != null) {
                handler.post(() -> l.onStateChanged(newState));
            }
        }

        private boolean isLive() {
            String uri = source.getUri().toLowerCase();
            return uri.startsWith("rtmp") || uri.startsWith("artc") || uri.contains(".flv") || uri.contains(".m3u8");
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            moveTo(initalized);
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            display = holder;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            if (source == null || TextUtils.isEmpty(source.getUri())) {
                moveTo(error);
                final OnErrorListener l = onError;
                if (l != null) {
                    handler.post(() -> l.onError(new ErrorInfo(-1, "no play URL was set")));
                }
                return;
            }
            moveTo(prepared);
            handler.post(() -> {
                if (onPrepared != null) {
                    onPrepared.onPrepared();
                }
                if (autoPlay && state == prepared) {
                    start();
                }
            });
        }

        @Override
        public void start() {
            if (state != prepared && state != paused && state != completion) {
                return;
            }
            moveTo(started);
            if (!isLive()) {
                handler.post(() -> {
                    if (state == started) {
                        moveTo(completion);
                        if (onCompletion != null) {
                            onCompletion.onCompletion();
                        }
                    }
                });
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                moveTo(paused);
            }
        }

        @Override
        public void stop() {
            if (state != idle && state != stopped) {
                moveTo(stopped);
            }
        }

        @Override
        public void release() {
            state = idle;
            onPrepared = null;
            onCompletion = null;
            onError = null;
            onStateChanged = null;
            handler.removeCallbacksAndMessages(null);
        }

        /**
         * Does nothing here, while the SDK seeks to the position in milliseconds.
         */
        @Override
        public void seekTo(long position) {
        }

        /**
         * Always 0 here, while the SDK gives the media's duration in milliseconds.
         */
        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return source == null || state < prepared ? null : new MediaInfo(source.getTitle());
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPrepared = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletion = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onError = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            onStateChanged = listener;
        }
    }
}
