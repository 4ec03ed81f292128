/*
 * Draws one chart series: a segment between two points, a text legend, and value ranges.
 */
package com.rentetia.douniu.view.chart.impl;

import android.graphics.Canvas;

public interface IChartDraw<T> {

    void drawText( Canvas canvas,  IKChartView view, int position, float x, float y);

    float getMaxValue( T point);

    float getMinValue( T point);

    float getMaxPrice(T point);

    float getMinPrice(T point);

    void drawTranslated(T lastPoint, T curPoint, float lastX, float curX,
                        Canvas canvas, IKChartView view, int position);
}
