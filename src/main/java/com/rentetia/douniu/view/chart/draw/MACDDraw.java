/*
 * Draws MACD per point: the current point's bar, then DIF and DEA segments from the previous
 * point. It also gives the child scale its range and the legend its texts.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * MACD(12,26,9): the MACD bars about zero (red above, green below) with the DIF and DEA lines.
 */
public class MACDDraw extends BaseDraw<KLineEntity> {

    public MACDDraw(Context context) {
        super(context);
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // A MACD of exactly 0 counts as red; drawChildBar still draws it at least 1px tall.
        drawChildBar(view, canvas, curX, curPoint.getMacd(), curPoint.getMacd() >= 0 ? redPaint : greenPaint);
        view.drawChildLine(canvas, line1Paint, lastX, lastPoint.getDif(), curX, curPoint.getDif());
        view.drawChildLine(canvas, line2Paint, lastX, lastPoint.getDea(), curX, curPoint.getDea());
    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        KLineEntity point = (KLineEntity) view.getItem(position);
        // The MACD value in the legend takes the same red or green as its bar.
        drawTexts(canvas, x, y, new String[]{"MACD(12,26,9)", "DIF:" + view.formatValue(point.getDif()),
                        "DEA:" + view.formatValue(point.getDea()), "MACD:" + view.formatValue(point.getMacd())},
                new Paint[]{line3Paint, line1Paint, line2Paint, point.getMacd() >= 0 ? redPaint : greenPaint});
    }

    @Override
    public float getMaxValue(KLineEntity point) {
        // The bar and both lines all count toward the range, so the scale covers each of them.
        return Math.max(point.getMacd(), Math.max(point.getDif(), point.getDea()));
    }

    @Override
    public float getMinValue(KLineEntity point) {
        return Math.min(point.getMacd(), Math.min(point.getDif(), point.getDea()));
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        // The price bounds come from the candle, not from the MACD values.
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }
}
