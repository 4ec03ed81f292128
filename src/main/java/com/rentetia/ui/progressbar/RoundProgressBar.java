/*
 * Draws a ring progress bar: a grey full circle, a red arc starting at the top and sweeping
 * clockwise in proportion to progress/max, and centred text from getText. setProgress and
 * setTextStyleValue store their values and invalidate, so onDraw repaints.
 */
package com.rentetia.ui.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：环上画出进度，中间按 TextStyleValue 显示百分比或 "进度/总数"
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;
    private int textStyleValue = TextStyleValue.TEXT_STYLE_PERCENTAGE;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int max) {
        // Clamping max to at least 1 keeps getText and the sweep angle from dividing by zero.
        // setProgress(150, 0) gives max 1, progress 1 and "100%".
        this.max = max <= 0 ? 1 : max;
        this.progress = Math.max(0, Math.min(progress, this.max));
        invalidate();
    }

    public void setTextStyleValue(int textStyleValue) {
        this.textStyleValue = textStyleValue;
        invalidate();
    }

    /** 中间显示的文字 */
    public String getText() {
        // Integer division truncates: progress 1 of max 3 shows "33%", or "1/3" in fraction style.
        return textStyleValue == TextStyleValue.TEXT_STYLE_FRACTION
                ? progress + "/" + max : (progress * 100 / max) + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 240 x 200 view the stroke is 20 and the radius is 100 - 20 = 80. The stroke is
        // centred on the path, so it reaches 90 and stays inside the shorter side.
        float stroke = Math.max(4, getWidth() / 12f);
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#E31D1A"));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // -90 degrees is 12 o'clock. Progress 25 of 100 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        // The shared paint must go back to FILL here, or the text would be drawn as outlines at
        // the ring's stroke width.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
        // The text size is half the radius, and the baseline sits r/6 below the centre so the
        // glyphs land near the middle.
        canvas.drawText(getText(), cx, cy + r / 6, paint);
    }
}
