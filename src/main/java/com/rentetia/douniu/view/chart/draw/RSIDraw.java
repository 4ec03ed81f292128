/*
 * Draws the three RSI values as line segments from the previous point to the current one. It also
 * gives the child scale its range and the legend its texts.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * RSI over 6, 12 and 24 periods (DataHelper.RSI_PERIODS): three lines.
 */
public class RSIDraw extends BaseDraw<KLineEntity> {

    public RSIDraw(Context context) {
        super(context);
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // getRsi1, getRsi2 and getRsi3 appear in the legend as RSI6, RSI12 and RSI24, each drawn
        // with the same paint as its entry.
        view.drawChildLine(canvas, line1Paint, lastX, lastPoint.getRsi1(), curX, curPoint.getRsi1());
        view.drawChildLine(canvas, line2Paint, lastX, lastPoint.getRsi2(), curX, curPoint.getRsi2());
        view.drawChildLine(canvas, line3Paint, lastX, lastPoint.getRsi3(), curX, curPoint.getRsi3());
    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        KLineEntity point = (KLineEntity) view.getItem(position);
        // There is no title, since each entry names its own period.
        drawTexts(canvas, x, y, new String[]{"RSI6:" + view.formatValue(point.getRsi1()),
                        "RSI12:" + view.formatValue(point.getRsi2()), "RSI24:" + view.formatValue(point.getRsi3())},
                new Paint[]{line1Paint, line2Paint, line3Paint});
    }

    @Override
    public float getMaxValue(KLineEntity point) {
        // All three values count toward the range, so no line is clipped.
        return Math.max(point.getRsi1(), Math.max(point.getRsi2(), point.getRsi3()));
    }

    @Override
    public float getMinValue(KLineEntity point) {
        return Math.min(point.getRsi1(), Math.min(point.getRsi2(), point.getRsi3()));
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        // The price bounds come from the candle, not from the RSI values.
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }
}
