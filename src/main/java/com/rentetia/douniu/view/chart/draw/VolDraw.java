/*
 * Draws each volume step as a bar from zero, plus MA5 and MA10 segments from the previous point.
 * rises picks the bar and legend colour. formatVolume shortens the numbers for this legend and for
 * other callers such as MTrendView.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * Volume bars with their MA5 and MA10 lines. With withMainChart(true) a bar takes the colour of
 * the candle above it (close against open); otherwise it is red when the close rose on the day
 * before.
 */
public class VolDraw extends BaseDraw<KLineEntity> {

    /**
     * False until withMainChart(true) is called.
     */
    private boolean isMainChart;

    public VolDraw(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can follow the constructor in one expression.
     */
    public VolDraw withMainChart(boolean isMainChart) {
        this.isMainChart = isMainChart;
        return this;
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // The bar is drawn first, then the averages over it.
        drawChildBar(view, canvas, curX, curPoint.getVolume(), rises(curPoint) ? redPaint : greenPaint);
        view.drawChildLine(canvas, line1Paint, lastX, lastPoint.getMA5Vol(), curX, curPoint.getMA5Vol());
        view.drawChildLine(canvas, line2Paint, lastX, lastPoint.getMA10Vol(), curX, curPoint.getMA10Vol());
    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        KLineEntity point = (KLineEntity) view.getItem(position);
        drawTexts(canvas, x, y, new String[]{"VOL:" + formatVolume(point.getVolume()),
                        "MA5:" + formatVolume(point.getMA5Vol()), "MA10:" + formatVolume(point.getMA10Vol())},
                new Paint[]{rises(point) ? redPaint : greenPaint, line1Paint, line2Paint});
    }

    private boolean rises(KLineEntity point) {
        // When the bars are not tied to the main chart, the point's getRate() flag decides the
        // colour as it stands.
        return isMainChart ? point.getClosePrice() >= point.getOpenPrice() : point.getRate();
    }

    /** e.g. 1234 -> "1234", 56780 -> "5.68万", 312000000 -> "3.12亿". */
    public static String formatVolume(float volume) {
        // The thresholds use the absolute value, so negative volumes shrink the same way. Example:
        // 56780 is under 1e8 but at least 1e4, so 56780 / 1e4 = 5.678 prints as 5.68万.
        if (Math.abs(volume) >= 1e8f) {
            return String.format("%.2f亿", volume / 1e8f);
        }
        if (Math.abs(volume) >= 1e4f) {
            return String.format("%.2f万", volume / 1e4f);
        }
        // Below 10000 the volume is only rounded to a whole number, e.g. 1234.4 gives 1234.
        return String.valueOf(Math.round(volume));
    }

    @Override
    public float getMaxValue(KLineEntity point) {
        // The MA lines count too, so an average above the highest bar still fits.
        return Math.max(point.getVolume(), Math.max(point.getMA5Vol(), point.getMA10Vol()));
    }

    /** Bars stand on zero. */
    @Override
    public float getMinValue(KLineEntity point) {
        return 0;
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }
}
