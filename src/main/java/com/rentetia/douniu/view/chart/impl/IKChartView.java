package com.rentetia.douniu.view.chart.impl;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What a chart offers the draws (IChartDraw) of its lower (child) area: the points, the y of a value
 * on the child scale, a line between two values, and value text.
 */
public interface IKChartView {

    Object getItem(int position);

    /** Screen y of value on the child area's scale. */
    float getChildY(float value);

    /** A line from (startX, startValue) to (stopX, stopValue), values on the child scale. */
    void drawChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue);

    String formatValue(float value);
}
