/*
 * Video player view that draws scrolling bullet comments (danmaku) over JCVideoPlayerStandard
 * playback. setUp fills the title, count and time labels from its varargs and hands off to the
 * superclass. It then builds the danmaku engine in initDanMu and lays out the controls for the
 * current screen mode. sendTextMessage downloads an avatar on a worker thread, builds a styled
 * line with createSpannable and adds it to danmakuView. BackgroundCacheStuffer then paints a
 * bubble behind each danmaku whose tag is a DanmakuTag. mDanMuContext is created only in
 * initDanMu, so setUp must run before sendTextMessage.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentetia.douniu.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.util.IOUtils;

public class DanmuJCPlayer extends JCVideoPlayerStandard {

    /**
     * Danmaku configuration built by initDanMu. sendTextMessage takes its danmaku factory from
     * here, so this is null until setUp has run.
     */
    private DanmakuContext mDanMuContext;
    private AcFunDanmakuParser mParser;
    /**
     * One stuffer instance is kept for the view's lifetime and is registered again on every
     * initDanMu call.
     */
    private BackgroundCacheStuffer mBackgroundCacheStuffer = new BackgroundCacheStuffer();
    /**
     * Taken from the fifth setUp vararg. The full-screen and back button handlers call it, so
     * setUp must have received that vararg before those buttons are tapped.
     */
    public OnFullScreenListener mOnFullScreenListener;

    public DanmuJCPlayer(Context context) {
        super(context);
    }

    public DanmuJCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every setUp, so each call builds a fresh DanmakuContext and parser and prepares
     * danmakuView again.
     */
    private void initDanMu() {
        //弹幕参数
        mDanMuContext = DanmakuContext.create();
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();

        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 设置最大显示行数
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Overlap prevention is switched on for right-to-left scrolling and top-fixed danmaku
        // only; other types keep the library default.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanMuContext.setDanmakuStyle(0, 1.0f)
                .setDuplicateMergingEnabled(false) // 是否启用合并重复弹幕
                .setScrollSpeedFactor(1.0f) //滚动速度
                .setScaleTextSize(1f) //设置字体大小缩放倍数
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setCacheStuffer(mBackgroundCacheStuffer, null) // 绘制背景使用BackgroundCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair); //设置防弹幕重叠，null为允许重叠

        // Drawing does not begin at prepare(). It begins when the prepared() callback calls
        // start(); the other callbacks are left empty.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {
            }
        });
        mParser = new AcFunDanmakuParser();
        danmakuView.prepare(mParser, mDanMuContext);//准备弹幕，准备完成后开始播放
        danmakuView.enableDanmakuDrawingCache(true); //是否开启弹幕绘图缓存，可提升弹幕绘制效率
    }

    public interface OnFullScreenListener {
        void isFullScreen(Boolean isFullScreen);
        void onFullScreen(DanmuJCPlayer jCvideoplayerDanmu);
    }

    /**
     * When objects is non-empty it must hold at least five entries: 0 title, 1 count and 2 time
     * (each shown through toString), and 4 an OnFullScreenListener. Index 3 is not read here.
     */
    @Override
    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Boolean showBackBtn,
                      Boolean autoPlay, Object... objects) {
        if (objects.length != 0) {
            titleTextView.setText(objects[0].toString());        //直播标题
            tv_count.setText(objects[1].toString());            //点击量
            tv_time.setText(objects[2].toString());              //直播时间
            mOnFullScreenListener = (OnFullScreenListener) objects[4];
        }
        // initDanMu and the screen-mode layout below run after the superclass setup, so the mode
        // branches see whatever currentScreen holds once it returns.
        super.setUp(urlMap, defaultUrlMapIndex, screen, showBackBtn, autoPlay, objects);
        initDanMu();
        // 2: 全屏  0/1: 普通或列表  3: 小窗
        if (currentScreen == 2) {

            // In full-screen mode, this player instance is handed to the listener each time setUp
            // runs.
            mOnFullScreenListener.onFullScreen(this);
            fullscreenButton.setImageResource(R.drawable.jc_shrink);
            backButton.setVisibility(View.VISIBLE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
            batteryTimeLayout.setVisibility(View.VISIBLE);
            ivsendgift.setVisibility(View.VISIBLE);

            // The clarity label appears only when urlMap holds more than one source; its text is
            // the key at currentUrlMapIndex.
            if (urlMap.size() == 1) {
                clarity.setVisibility(View.GONE);
            } else {
                clarity.setText(JCUtils.getKeyFromLinkedMap(urlMap, currentUrlMapIndex));
                clarity.setVisibility(View.VISIBLE);
            }
            changeStartButtonSize((int) getResources().getDimension(R.dimen.jc_start_button_w_h_fullscreen));
        } else if (currentScreen == 1 || currentScreen == 0) {
            fullscreenButton.setImageResource(R.drawable.jc_enlarge);
            if (showBackBtn) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
            tinyBackImageView.setVisibility(View.INVISIBLE);
            ivsendgift.setVisibility(View.GONE);
            changeStartButtonSize((int) getResources().getDimension(R.dimen.jc_start_button_w_h_normal));
            batteryTimeLayout.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        } else if (currentScreen == 3) {
            tinyBackImageView.setVisibility(View.VISIBLE);
            // Tiny-window mode hides all seven control groups and keeps only the tiny back icon
            // visible.
            setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);
            batteryTimeLayout.setVisibility(View.GONE);
            clarity.setVisibility(View.GONE);
        }
        setSystemTimeAndBattery();
        // The click listener is replaced on each setUp. From full screen (2) it calls backPress
        // and reports false; from any other mode it calls startWindowFullscreen and reports true.
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentScreen == 2) {
                    //quit fullscreen

                    backPress();
                    mOnFullScreenListener.isFullScreen(false);
                } else {

                    startWindowFullscreen();
                    mOnFullScreenListener.isFullScreen(true);
                }
            }
        });

        // The back button reports false to the listener after backPress, whatever the current
        // mode.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPress();
                mOnFullScreenListener.isFullScreen(false);
            }
        });

    }

    /**
     * Empty override: calls to this method start no timer in this player.
     */
    @Override
    public void startDismissControlViewTimer() {

    }

    public void showDanmu() {
        danmakuView.show();
    }

    public void hideDanmu() {
        danmakuView.hide();
    }

    //发弹幕
    public void sendTextMessage(boolean islive, String drawableUrl, String usercolor, String nickName, String danmuInfo) {
        // Download and decoding run off the UI thread. Any failure inside the try is caught and
        // the danmaku is dropped without notice: a bad URL, the 5 s connect timeout or an
        // unparsable colour. An image that will not decode only leaves out the avatar.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The danmaku is created before the network call, from the context built in
                // initDanMu.
                BaseDanmaku danmu = mDanMuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                // Starts as null so the finally block has a value to pass when the connection
                // fails before a stream is opened.
                InputStream ins = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(drawableUrl).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    ins = conn.getInputStream();
                    // Drawable.createFromStream returns null when the bytes do not decode, which
                    // the null check below handles.
                    Drawable DRDrawable = Drawable.createFromStream(ins, "b");
                    DanmakuTag tag = new DanmakuTag();
                    // The tag carries the bubble resource id to
                    // BackgroundCacheStuffer.drawBackground, which paints it behind this danmaku.
                    tag.bitmapResId = R.drawable.live_sendgift_bg; // 气泡背景
                    danmu.setTag(tag);
                    if (DRDrawable != null) {
                        // ImageSpan sizes the avatar from these bounds, so it renders as an 80×80
                        // pixel square in the line.
                        DRDrawable.setBounds(0, 0, 80, 80);
                    }
                    danmu.padding = 5;
                    danmu.text = createSpannable(DRDrawable, nickName, danmuInfo, usercolor);  // 直接设置text所有负责布局的地方都需要进行修改
                    danmu.priority = 1;
                    danmu.isLive = islive;
                    // Scheduled 1200 ms ahead of the view's clock: at a current time of 10000 ms
                    // the danmaku is due at 11200 ms.
                    danmu.setTime(danmakuView.getCurrentTime() + 1200);
                    danmu.textSize = 30f;
                    danmu.textColor = Color.parseColor(usercolor);
                    // A colour value of 0 is fully transparent, so the shadow adds nothing
                    // visible.
                    danmu.textShadowColor = 0;
                    danmakuView.addDanmaku(danmu);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.closeQuietly(ins);
                }
            }
        }).start();
    }

    /**
     * Builds "  name  message". For name "Al" and message "hi" this gives "  Al  hi", length 8.
     * The colour span covers 0–4, the size spans cover 0–8, and the ImageSpan replaces index 0,
     * the first leading space, with the avatar (a null avatar leaves the space).
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String name, String message, String color) {
        String text = "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.append("  " + name);
        // The colour span is set before the message is appended, so its end covers only the
        // leading spaces and the name.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("  " + message);
        spannableStringBuilder.setSpan(new VerticalCenterSpan(30f), 0, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(30), 0, spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (drawable != null) {
            spannableStringBuilder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * ReplacementSpan that measures and draws its text at a fixed size and centres it vertically
     * in the line rather than leaving it on the baseline.
     */
    private class VerticalCenterSpan extends ReplacementSpan {

        /**
         * Used directly as the paint's text size in pixels.
         */
        private float fontSizePx;

        private VerticalCenterSpan(float sp) {
            this.fontSizePx = sp;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width comes from a copy of the paint at fontSizePx. fm is left untouched, so the
            // span does not change the line's height.
            CharSequence tempText = text.subSequence(start, end);
            return (int) getCustomTextPaint(paint).measureText(tempText.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            CharSequence tempText = text.subSequence(start, end);
            Paint p = getCustomTextPaint(paint);
            Paint.FontMetricsInt fm = p.getFontMetricsInt();
            // Shifts the baseline by the gap between the text centre and the line centre, in
            // integer maths. With top 0, bottom 40, y 30, ascent -28 and descent 7, the text
            // centre is (60+7-28)/2=19 and the line centre is (0+40)/2=20, so the text is drawn at
            // baseline 31.
            canvas.drawText(tempText.toString(), x, y - ((y + y + fm.descent + fm.ascent) / 2
                    - (top + bottom) / 2), p);
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Drawing on a copy keeps the caller's paint unchanged while the size is overridden.
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            return paint;
        }
    }

    /**
     * Cache stuffer that adds a bubble background and drops the text outline; initDanMu registers
     * it.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);

        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            // Only danmaku tagged with a DanmakuTag, as sendTextMessage sets, get a background;
            // others are drawn without one.
            Object object = danmaku.tag;
            if (object instanceof DanmakuTag) {
                DanmakuTag tag = (DanmakuTag) object;
                // The drawable is loaded on every call and stretched from (0,0) to the danmaku's
                // paintWidth × paintHeight, so a 240×48 danmaku gets a 240×48 bubble.
                Drawable drawable = ContextCompat.getDrawable(getContext(), tag.bitmapResId);
                float height = danmaku.paintHeight;
                float width = danmaku.paintWidth;
                drawable.setBounds(new Rect(0, 0, (int) width, (int) height));
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Holds the drawable resource id that sendTextMessage attaches and drawBackground reads.
     */
    private static class DanmakuTag {
        public int bitmapResId;
    }
}
