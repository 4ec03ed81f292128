/*
 * Draws each BOLL step as the point's candle plus three segments from the previous point to the
 * current one. It also gives the child scale its range and the legend its texts.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * BOLL(20,2): the candles with the UP, MB and DN lines around them.
 */
public class BOLLDraw extends BaseDraw<KLineEntity> {

    public BOLLDraw(Context context) {
        super(context);
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // The candle goes first so the three bands lie on top of it.
        drawChildCandle(view, canvas, curX, curPoint.getOpenPrice(), curPoint.getHighPrice(), curPoint.getLowPrice(), curPoint.getClosePrice());
        view.drawChildLine(canvas, line1Paint, lastX, lastPoint.getUp(), curX, curPoint.getUp());
        view.drawChildLine(canvas, line2Paint, lastX, lastPoint.getMb(), curX, curPoint.getMb());
        view.drawChildLine(canvas, line3Paint, lastX, lastPoint.getDn(), curX, curPoint.getDn());
    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        KLineEntity point = (KLineEntity) view.getItem(position);
        // The title shares the MB colour, and UP, MB and DN use the same paints as their lines.
        drawTexts(canvas, x, y, new String[]{"BOLL(20,2)", "UP:" + view.formatValue(point.getUp()),
                        "MB:" + view.formatValue(point.getMb()), "DN:" + view.formatValue(point.getDn())},
                new Paint[]{line2Paint, line1Paint, line2Paint, line3Paint});
    }

    @Override
    public float getMaxValue(KLineEntity point) {
        // The candle's high and low count together with the bands, so neither the candle nor a
        // band is clipped by the child scale.
        return Math.max(point.getUp(), point.getHighPrice());
    }

    @Override
    public float getMinValue(KLineEntity point) {
        return Math.min(point.getDn(), point.getLowPrice());
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        // Only the candle's own range, without the bands.
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }
}
