/*
 * Each onDraw first splits the view into a price rectangle and a volume rectangle. computeRanges
 * then sets the base and a symmetric scale. One pass over the points builds the price and average
 * paths and draws each volume bar, and the texts and the long-press crosshair come last. xOf, yOf,
 * indexOfX and percent read the rectangles and mBase, mMin and mMax that onDraw stores, so they
 * hold only after a draw with data.
 */
package com.rentetia.douniu.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.rentetia.douniu.view.chart.draw.BaseDraw;
import com.rentetia.douniu.view.chart.draw.VolDraw;

/**
 * Time-share (分时) chart of one trading day: the price line and the average-price line over the
 * 241 minutes from 09:30 to 15:00, on a scale centred on the previous close (dashed), with the
 * minute volumes below. The prices at the top, middle and bottom are on the left; showButton picks
 * the extra marks: BUTTON_PERCENT the change in % on the right, BUTTON_TIME the session times.
 * A long press shows the figures of the minute under the finger.
 */
public class MTrendView extends BaseKChart {

    public static final int BUTTON_PERCENT = 1;
    public static final int BUTTON_TIME = 2;
    /**
     * The x scale always has at least this many slots, so a partial day fills the chart from the
     * left and leaves the later minutes empty.
     */
    private static final int MINUTES = 241;

    private int mButtons = BUTTON_PERCENT | BUTTON_TIME;
    private final RectF mMainRect = new RectF();
    private final RectF mVolRect = new RectF();
    private final Paint mPricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAveragePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRisePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Written by computeRanges on each draw with data; mMax and mMin are always mBase plus and
     * minus the same distance.
     */
    private float mBase, mMax, mMin, mVolMax;

    public MTrendView(Context context) {
        super(context);
        setUp();
    }

    public MTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public MTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        mPricePaint.setColor(Color.parseColor("#2f7ddb"));
        mAveragePaint.setColor(Color.parseColor("#f5a623"));
        mBasePaint.setColor(TEXT_COLOR);
        mBasePaint.setPathEffect(new DashPathEffect(new float[]{dp(3), dp(3)}, 0));
        // These three need the stroke style because the price and average are drawn as Paths,
        // which would otherwise be filled.
        for (Paint paint : new Paint[]{mPricePaint, mAveragePaint, mBasePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
        }
        mRisePaint.setColor(BaseDraw.RISE_COLOR);
        mFallPaint.setColor(BaseDraw.FALL_COLOR);
        // The rise and fall paints keep the fill style, since they paint both the volume bars and
        // the coloured price labels.
        for (Paint paint : new Paint[]{mRisePaint, mFallPaint}) {
            paint.setTextSize(10 * mDensity);
        }
    }

    /** Which extra marks to show: BUTTON_PERCENT, BUTTON_TIME, both (3) or none (0). */
    public void showButton(int buttons) {
        mButtons = buttons;
        invalidate();
    }

    private KLineEntity point(int position) {
        return (KLineEntity) getItem(position);
    }

    private float slotWidth() {
        // Example: a 482px wide chart gives 482 / 241 = 2px per minute, with point 0 at left + 1;
        // beyond 241 points the slots shrink to fit them all.
        return mMainRect.width() / Math.max(MINUTES, getCount());
    }

    private float xOf(int position) {
        return mMainRect.left + slotWidth() * (position + 0.5f);
    }

    private float yOf(float price) {
        // Linear map from [mMin, mMax] to bottom..top; computeRanges always leaves mMax above
        // mMin, so this never divides by zero.
        return mMainRect.bottom - (price - mMin) / (mMax - mMin) * mMainRect.height();
    }

    @Override
    protected int indexOfX(float x) {
        // The inverse of xOf; the clamp puts a touch outside the chart on the first or last point,
        // and gives 0 when there are no points.
        int index = (int) ((x - mMainRect.left) / slotWidth());
        return Math.max(0, Math.min(getCount() - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = textRowHeight();
        float timeRow = (mButtons & BUTTON_TIME) != 0 ? row : 0;
        float top = getPaddingTop();
        // Height left for the two areas after the legend row, the row above the volumes and the
        // optional time row. Example: 400px high, no padding, 20px rows, times shown: 400 - 40 -
        // 20 = 340.
        float chart = getHeight() - getPaddingBottom() - top - row * 2 - timeRow;
        if (chart <= 0) {
            return;
        }
        // The price area takes 70% of that below the legend row, 20 to 258 in the example.
        mMainRect.set(getPaddingLeft(), top + row, getWidth() - getPaddingRight(), top + row + chart * 0.7f);
        // The volume area starts a time row and a legend row lower and takes the rest: 298 to 400
        // in the example, the other 30%.
        mVolRect.set(mMainRect.left, mMainRect.bottom + timeRow + row, mMainRect.right, getHeight() - getPaddingBottom());
        drawGrid(canvas, mMainRect, mGridRows, mGridColumns);
        drawGrid(canvas, mVolRect, mGridRows > 0 ? 1 : 0, mGridColumns);
        int count = getCount();
        // Grids are drawn even with no data, but computeRanges must not run then because it reads
        // point 0.
        if (count == 0) {
            drawNoData(canvas);
            return;
        }
        computeRanges(count);
        float baseY = yOf(mBase);
        canvas.drawLine(mMainRect.left, baseY, mMainRect.right, baseY, mBasePaint);

        Path price = new Path();
        Path average = new Path();
        for (int i = 0; i < count; i++) {
            KLineEntity p = point(i);
            float x = xOf(i);
            if (i == 0) {
                price.moveTo(x, yOf(p.Close));
                average.moveTo(x, yOf(p.avPrice));
            } else {
                price.lineTo(x, yOf(p.Close));
                average.lineTo(x, yOf(p.avPrice));
            }
            // A bar is red when its close is not below the previous minute's close; the first
            // minute is compared with mBase.
            float last = i == 0 ? mBase : point(i - 1).Close;
            // With no volume all day, bars collapse onto the bottom line instead of dividing by
            // zero.
            float barTop = mVolMax > 0 ? mVolRect.bottom - p.Volume / mVolMax * mVolRect.height() : mVolRect.bottom;
            // Bars fill 70% of a slot but are at least 1px wide.
            float half = Math.max(slotWidth() * 0.35f, 0.5f);
            canvas.drawRect(x - half, barTop, x + half, mVolRect.bottom, p.Close >= last ? mRisePaint : mFallPaint);
        }
        canvas.drawPath(price, mPricePaint);
        canvas.drawPath(average, mAveragePaint);
        drawTexts(canvas, count, top, row);

        if (mSelectedIndex >= 0) {
            float x = xOf(mSelectedIndex);
            canvas.drawLine(x, mMainRect.top, x, mVolRect.bottom, mSelectedPaint);
            float y = yOf(point(mSelectedIndex).Close);
            canvas.drawLine(mMainRect.left, y, mMainRect.right, y, mSelectedPaint);
        }
    }

    /** The scale is symmetric about the previous close, wide enough for every price of the day. */
    private void computeRanges(int count) {
        KLineEntity first = point(0);
        // When the previous close is 0, the first minute's close serves as the base.
        mBase = first.lastClosePrice != 0 ? first.lastClosePrice : first.Close;
        float diff = 0;
        mVolMax = 0;
        for (int i = 0; i < count; i++) {
            KLineEntity p = point(i);
            for (float price : new float[]{p.High, p.Low, p.Close, p.avPrice}) {
                // A zero price is skipped as missing, so it cannot stretch the scale down to 0.
                if (price != 0) {
                    diff = Math.max(diff, Math.abs(price - mBase));
                }
            }
            mVolMax = Math.max(mVolMax, p.Volume);
        }
        // A flat day, or one with no prices, gets 1% of the base (or 1 with a zero base), so the
        // scale never has zero height.
        if (diff == 0) {
            diff = mBase != 0 ? Math.abs(mBase) * 0.01f : 1;
        }
        // Example: base 10.00 with high 10.30 and low 9.80 gives diff 0.30, so the scale runs 9.70
        // to 10.30.
        mMax = mBase + diff;
        mMin = mBase - diff;
    }

    private void drawTexts(Canvas canvas, int count, float top, float row) {
        // The legend follows the selected minute, otherwise the last one.
        KLineEntity p = point(mSelectedIndex >= 0 ? mSelectedIndex : count - 1);
        String legend = formatDate(mSelectedIndex >= 0 ? mSelectedIndex : count - 1) + " 价格:" + formatValue(p.Close)
                + " 均价:" + formatValue(p.avPrice) + " 涨跌:" + percent(p.Close);
        canvas.drawText(legend, mMainRect.left + dp(2), baseline(top), mTextPaint);
        canvas.drawText("成交量:" + VolDraw.formatVolume(p.Volume), mVolRect.left + dp(2), baseline(mVolRect.top - row), mTextPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // These baselines keep the top label under the top edge, centre the middle one on the base
        // line, and keep the bottom label above the bottom edge.
        float[] ys = {mMainRect.top - fm.ascent, (mMainRect.top + mMainRect.bottom) / 2 - (fm.ascent + fm.descent) / 2,
                mMainRect.bottom - fm.descent};
        float[] prices = {mMax, mBase, mMin};
        Paint[] paints = {mRisePaint, mTextPaint, mFallPaint};
        for (int i = 0; i < 3; i++) {
            canvas.drawText(formatValue(prices[i]), mMainRect.left + dp(2), ys[i], paints[i]);
            if ((mButtons & BUTTON_PERCENT) != 0) {
                // The alignment is put back to LEFT afterwards because the same paints draw the
                // left labels and the legend.
                paints[i].setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(percent(prices[i]), mMainRect.right - dp(2), ys[i], paints[i]);
                paints[i].setTextAlign(Paint.Align.LEFT);
            }
        }
        if ((mButtons & BUTTON_TIME) != 0) {
            float y = baseline(mMainRect.bottom);
            canvas.drawText("09:30", mMainRect.left, y, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("11:30/13:00", mMainRect.centerX(), y, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("15:00", mMainRect.right, y, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** Change of price from the previous close, e.g. "+1.25%". */
    private String percent(float price) {
        // A zero base gives no change, so a flat 0.00% is shown.
        if (mBase == 0) {
            return "0.00%";
        }
        float rate = (price - mBase) / mBase * 100;
        // Only positive rates get a '+'; negatives carry their own '-', and zero has no sign.
        // Example: base 10 and price 10.125 give 0.125 / 10 * 100 = 1.25.
        return (rate > 0 ? "+" : "") + formatValue(rate) + "%";
    }
}
