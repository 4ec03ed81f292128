package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.impl.IChartDraw;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * What the draws of a chart's lower area share: the candle widths (set by the chart as it
 * scales), the rise (red) and fall (green) paints, three line paints, the paints and band widths
 * r1 (widest) to r6 the 优财五维 bands use, and the buy/sell marker bitmaps.
 */
public abstract class BaseDraw<T> implements IChartDraw<T> {

    public static final int RISE_COLOR = Color.parseColor("#ed131a");
    public static final int FALL_COLOR = Color.parseColor("#1aa034");

    protected final Context mContext;
    protected final float mDensity;
    protected float mCandleWidth;
    protected float mCandleLineWidth;
    protected float r1, r2, r3, r4, r5, r6;

    protected final Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint line1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint line2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint line3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint bjOpenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint bjClosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint sjOpenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint sjClosePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Bitmap redBitmap;
    protected final Bitmap greenBitmap;

    public BaseDraw(Context context) {
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
        redPaint.setColor(RISE_COLOR);
        greenPaint.setColor(FALL_COLOR);
        line1Paint.setColor(Color.parseColor("#f5a623"));
        line2Paint.setColor(Color.parseColor("#2f7ddb"));
        line3Paint.setColor(Color.parseColor("#b04fd6"));
        for (Paint paint : new Paint[]{redPaint, greenPaint, line1Paint, line2Paint, line3Paint}) {
            paint.setTextSize(10 * mDensity);
            paint.setStrokeWidth(mDensity);
        }
        setCandleWidth(6 * mDensity);
        redBitmap = marker(RISE_COLOR, "买");
        greenBitmap = marker(FALL_COLOR, "卖");
    }

    /** Set by the chart before drawing: the body width of a candle; the wick is 1dp. */
    public void setCandleWidth(float candleWidth) {
        mCandleWidth = candleWidth;
        mCandleLineWidth = Math.max(1, mDensity);
        r1 = candleWidth / 2;
        r2 = r1 * 5 / 6;
        r3 = r1 * 4 / 6;
        r4 = r1 * 3 / 6;
        r5 = r1 * 2 / 6;
        r6 = r1 / 6;
    }

    /** A candle on the child scale: body from open to close, wick from high to low. */
    protected void drawChildCandle(IKChartView view, Canvas canvas, float x, float open, float high, float low, float close) {
        Paint paint = close >= open ? redPaint : greenPaint;
        float top = view.getChildY(Math.max(open, close));
        float bottom = Math.max(view.getChildY(Math.min(open, close)), top + 1);
        canvas.drawRect(x - mCandleWidth / 2, top, x + mCandleWidth / 2, bottom, paint);
        canvas.drawRect(x - mCandleLineWidth / 2, view.getChildY(high), x + mCandleLineWidth / 2, view.getChildY(low), paint);
    }

    /** A bar from the zero line to value, red above zero and green below. */
    protected void drawChildBar(IKChartView view, Canvas canvas, float x, float value, Paint paint) {
        float zero = view.getChildY(0);
        float y = view.getChildY(value);
        float top = Math.min(zero, y);
        canvas.drawRect(x - mCandleWidth / 2, top, x + mCandleWidth / 2, Math.max(Math.max(zero, y), top + 1), paint);
    }

    /** Draws the legend texts one after another from x, each in its paint. */
    protected void drawTexts(Canvas canvas, float x, float y, String[] texts, Paint[] paints) {
        for (int i = 0; i < texts.length; i++) {
            canvas.drawText(texts[i], x, y, paints[i]);
            x += paints[i].measureText(texts[i] + " ");
        }
    }

    private Bitmap marker(int color, String text) {
        int size = Math.round(16 * mDensity);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return bitmap;
    }
}
