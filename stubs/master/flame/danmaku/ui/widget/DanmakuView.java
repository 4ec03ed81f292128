/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served. A View that shows danmaku over what lies
 * under it: each danmaku (from the parser, or added with addDanmaku, also from other threads) comes on screen at its time
 * on the view's clock, scrolls from right to left (or stays at the top / bottom) on a free line within the context's line
 * limits, and is dropped when it expires. Danmaku that find no free line where overlapping is prevented are dropped, unless
 * their priority is above 0. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    /** How long a danmaku stays on screen, in ms (scrolling ones: times the context's scrollSpeedFactor). */
    private static final long DURATION = 3800;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** Waiting or on screen, in order of adding. */
    private final List<Item> items = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private volatile boolean started;
    private boolean danmakuVisible = true;
    private boolean drawingCache;
    /** SystemClock.uptimeMillis() at clock 0. */
    private volatile long startUptime;
    private float lineHeight;

    private static final class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        boolean shown;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (started) {
                invalidate();
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the settings and the parser's danmaku, then calls back prepared(). */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        synchronized (items) {
            items.clear();
            if (parser != null) {
                parser.setConfig(config).setTimer(timer);
                List<BaseDanmaku> parsed = parser.getDanmakus();
                if (parsed != null) {
                    for (BaseDanmaku d : parsed) {
                        items.add(new Item(d));
                    }
                }
            }
        }
        prepared = true;
        mainHandler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    /** Draw each danmaku into a bitmap once instead of every frame; this stand-in always draws directly. */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    /** Starts the clock from 0. */
    public void start() {
        if (!prepared) {
            return;
        }
        startUptime = SystemClock.uptimeMillis();
        started = true;
        postInvalidateOnAnimation();
    }

    /** Shows the danmaku again after hide(); the clock runs on meanwhile. */
    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    /** Hides the danmaku; they keep moving and expiring unseen. */
    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** Carries on drawing, e.g. when the screen comes back. */
    public void resume() {
        if (started) {
            postInvalidateOnAnimation();
        }
    }

    public void release() {
        started = false;
        prepared = false;
        callback = null;
        synchronized (items) {
            items.clear();
        }
        removeCallbacks(frame);
        invalidate();
    }

    /** The view's clock in ms: 0 until start(). */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    /** May be called from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        synchronized (items) {
            if (config != null && config.duplicateMergingEnabled && danmaku.text != null) {
                for (Item item : items) {
                    if (item.danmaku.text != null && item.danmaku.text.toString().equals(danmaku.text.toString())) {
                        return;
                    }
                }
            }
            items.add(new Item(danmaku));
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        DrawHandler.Callback cb = callback;
        if (cb != null) {
            cb.updateTimer(timer);
        }
        List<BaseDanmaku> shownNow = new ArrayList<>();
        boolean finished = false;
        boolean waiting;
        synchronized (items) {
            boolean hadItems = !items.isEmpty();
            for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
                Item item = it.next();
                BaseDanmaku d = item.danmaku;
                if (d.getTime() > now) {
                    continue;
                }
                if (!d.isMeasured()) {
                    config.mCacheStuffer.measure(d, paintFor(d), false);
                    lineHeight = Math.max(lineHeight, d.paintHeight);
                }
                long elapsed = now - d.getTime();
                boolean scrolls = isScrolling(d);
                long duration = scrolls ? (long) (DURATION * config.scrollSpeedFactor) : DURATION;
                if (elapsed > duration || (item.line < 0 && !placeOnLine(item, now))) {
                    it.remove();
                    if (config.mCacheStufferProxy != null) {
                        config.mCacheStufferProxy.releaseResource(d);
                    }
                    continue;
                }
                float x = scrolls ? getWidth() - (getWidth() + d.paintWidth) * elapsed / duration
                        : (getWidth() - d.paintWidth) / 2;
                float y = d.getType() == BaseDanmaku.TYPE_FIX_BOTTOM
                        ? getHeight() - (item.line + 1) * lineHeight : item.line * lineHeight;
                if (!item.shown) {
                    item.shown = true;
                    shownNow.add(d);
                    if (config.mCacheStufferProxy != null) {
                        config.mCacheStufferProxy.prepareDrawing(d, false);
                    }
                }
                if (danmakuVisible) {
                    config.mCacheStuffer.drawDanmaku(d, canvas, x, y, paintFor(d), config);
                }
            }
            waiting = !items.isEmpty();
            finished = hadItems && !waiting;
        }
        if (cb != null) {
            for (BaseDanmaku d : shownNow) {
                cb.danmakuShown(d);
            }
            if (finished) {
                cb.drawingFinished();
            }
        }
        if (waiting) {
            postOnAnimation(frame);
        }
    }

    private boolean isScrolling(BaseDanmaku d) {
        return d.getType() != BaseDanmaku.TYPE_FIX_TOP && d.getType() != BaseDanmaku.TYPE_FIX_BOTTOM;
    }

    private TextPaint paintFor(BaseDanmaku d) {
        paint.setTextSize((d.textSize > 0 ? d.textSize : paint.getTextSize()) * config.scaleTextSize);
        paint.setColor(d.textColor);
        if (config.danmakuStyle == DanmakuContext.DANMAKU_STYLE_SHADOW && d.textShadowColor != 0) {
            paint.setShadowLayer(Math.max(config.danmakuStyleValue, 1), 0, 0, d.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }
        return paint;
    }

    /**
     * Gives the danmaku the first line it fits on: within the type's line limit and the view's height, and, where the
     * type may not overlap, clear of the danmaku of its type already there. False if it must be dropped.
     */
    private boolean placeOnLine(Item item, long now) {
        BaseDanmaku d = item.danmaku;
        Integer limit = config.maxLines.get(d.getType());
        int lines = lineHeight > 0 ? Math.max(1, (int) (getHeight() / lineHeight)) : 1;
        if (limit != null && limit > 0) {
            lines = Math.min(lines, limit);
        }
        boolean noOverlap = Boolean.TRUE.equals(config.preventOverlapping.get(d.getType()));
        for (int line = 0; line < lines; line++) {
            if (!noOverlap || lineIsFree(line, d, now)) {
                item.line = line;
                return true;
            }
        }
        if (d.priority > 0) {
            item.line = 0;
            return true;
        }
        return false;
    }

    /** A scrolling line is free once its last danmaku has fully come in; a fixed line once it is empty. */
    private boolean lineIsFree(int line, BaseDanmaku d, long now) {
        for (Item other : items) {
            BaseDanmaku o = other.danmaku;
            if (other.line != line || o == d || o.getType() != d.getType()) {
                continue;
            }
            if (!isScrolling(o)) {
                return false;
            }
            long duration = (long) (DURATION * config.scrollSpeedFactor);
            float right = getWidth() - (getWidth() + o.paintWidth) * (now - o.getTime()) / duration + o.paintWidth;
            if (right > getWidth()) {
                return false;
            }
        }
        return true;
    }
}
