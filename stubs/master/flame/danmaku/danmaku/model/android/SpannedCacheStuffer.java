/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: measures and draws danmaku text, spans
 * (colours, sizes, images) included, on one line with danmaku.padding around it. drawDanmaku moves the canvas to the
 * danmaku, so drawBackground / drawStroke / drawText get coordinates inside it ((0, 0) is its top left corner). */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setIncludePad(false).build();
        danmaku.obj = layout;
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint,
                            DanmakuContext context) {
        int save = canvas.save();
        canvas.translate(left, top);
        drawBackground(danmaku, canvas, 0, 0);
        if (context.danmakuStyle == DanmakuContext.DANMAKU_STYLE_STROKEN && danmaku.obj instanceof StaticLayout) {
            Paint stroke = new Paint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(context.danmakuStyleValue);
            stroke.setColor(danmaku.textShadowColor);
            StaticLayout layout = (StaticLayout) danmaku.obj;
            drawStroke(danmaku, String.valueOf(danmaku.text), canvas, danmaku.padding,
                    danmaku.padding + layout.getLineBaseline(0), stroke);
        }
        drawText(danmaku, canvas, danmaku.padding, danmaku.padding);
        canvas.restoreToCount(save);
    }

    /** Nothing by default; (left, top) is the danmaku's corner, its size paintWidth x paintHeight. */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /** Outlines the text (DANMAKU_STYLE_STROKEN); top is the baseline. */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    public void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        if (danmaku.obj instanceof StaticLayout) {
            canvas.translate(left, top);
            ((StaticLayout) danmaku.obj).draw(canvas);
            canvas.translate(-left, -top);
        }
    }
}
