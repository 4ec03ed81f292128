/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): turns chart values
 * (x, y) into px on the view and back, for one y axis. Updated by the chart on every draw. */
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1, yMin, yRange = 1;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1 : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1 : deltaY;
        this.inverted = inverted;
    }

    /** Values (x0, y0, x1, y1, ...) to px, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / xRange * mViewPortHandler.contentWidth();
            float f = (pts[i + 1] - yMin) / yRange * mViewPortHandler.contentHeight();
            pts[i + 1] = inverted ? mViewPortHandler.contentTop() + f : mViewPortHandler.contentBottom() - f;
        }
    }

    /** Px (x0, y0, ...) to values, in place. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = xMin + (pixels[i] - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * xRange;
            float f = inverted ? pixels[i + 1] - mViewPortHandler.contentTop()
                    : mViewPortHandler.contentBottom() - pixels[i + 1];
            pixels[i + 1] = yMin + f / mViewPortHandler.contentHeight() * yRange;
        }
    }
}
