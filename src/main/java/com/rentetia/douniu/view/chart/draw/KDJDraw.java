/*
 * Draws KDJ one step at a time, with a K, D and J segment from the previous point to the current
 * one. It also reports the range and legend texts for the child area.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * KDJ(9,3,3): the K, D and J lines.
 */
public class KDJDraw extends BaseDraw<KLineEntity> {

    public KDJDraw(Context context) {
        super(context);
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // Paints 1, 2 and 3 go to K, D and J, matching the colours of the legend entries.
        view.drawChildLine(canvas, line1Paint, lastX, lastPoint.getK(), curX, curPoint.getK());
        view.drawChildLine(canvas, line2Paint, lastX, lastPoint.getD(), curX, curPoint.getD());
        view.drawChildLine(canvas, line3Paint, lastX, lastPoint.getJ(), curX, curPoint.getJ());
    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        KLineEntity point = (KLineEntity) view.getItem(position);
        // The title is painted in the J colour.
        drawTexts(canvas, x, y, new String[]{"KDJ(9,3,3)", "K:" + view.formatValue(point.getK()),
                        "D:" + view.formatValue(point.getD()), "J:" + view.formatValue(point.getJ())},
                new Paint[]{line3Paint, line1Paint, line2Paint, line3Paint});
    }

    @Override
    public float getMaxValue(KLineEntity point) {
        // Taking all three values keeps every line inside the scale.
        return Math.max(point.getK(), Math.max(point.getD(), point.getJ()));
    }

    @Override
    public float getMinValue(KLineEntity point) {
        return Math.min(point.getK(), Math.min(point.getD(), point.getJ()));
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        // The price bounds are the candle's high and low, apart from the K, D and J values.
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }
}
