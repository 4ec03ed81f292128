/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): draws the x axis
 * (labels, grid lines, axis line) of a LineChart. Subclasses may override drawLabel to draw a label differently. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();
    /** Gap between the content and the labels, in px. */
    protected final float mLabelOffset;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        // A fixed 4 dp gap; the library instead places the labels using the axis's own y offset.
        mLabelOffset = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4,
                android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    /** Height a row of labels needs, gap included. */
    public float getLabelHeight() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent + mLabelOffset;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
            boolean inside = position == XAxis.XAxisPosition.TOP_INSIDE;
            drawLabels(c, mViewPortHandler.contentTop() + (inside ? mLabelOffset : -mLabelOffset),
                    new MPPointF(0.5f, inside ? 0f : 1f));
        }
        if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
            boolean inside = position == XAxis.XAxisPosition.BOTTOM_INSIDE;
            drawLabels(c, mViewPortHandler.contentBottom() + (inside ? -mLabelOffset : mLabelOffset),
                    new MPPointF(0.5f, inside ? 1f : 0f));
        }
    }

    /** Draws every label at its x, pos being the y of the anchor. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        // Every entry gets a label, always drawn at angle 0; the library skips labels outside the
        // content's x bounds and applies the axis's label rotation.
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float[] pt = {entries[i], 0};
            mTrans.pointValuesToPixel(pt);
            float x = pt[0];
            String label = mXAxis.getValueFormatter().getFormattedValue(entries[i]);
            if (label == null) {
                continue;
            }
            if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == entries.length - 1)) {
                float width = mAxisLabelPaint.measureText(label);
                x = Math.max(x, width * anchor.x);
                x = Math.min(x, mViewPortHandler.getChartWidth() - width * (1 - anchor.x));
            }
            drawLabel(c, label, x, pos, anchor, 0f);
        }
    }

    /** Draws one label; anchor (0..1, 0..1) is the point of the label's box placed at (x, y). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float top = y - anchor.y * (fm.descent - fm.ascent);
        int save = c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, x - anchor.x * width, top - fm.ascent, mAxisLabelPaint);
        c.restoreToCount(save);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        // Grid lines take the axis line width here, while the library uses the axis's grid line
        // width.
        mGridPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        for (float value : mXAxis.mEntries) {
            float[] pt = {value, 0};
            mTrans.pointValuesToPixel(pt);
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        XAxis.XAxisPosition position = mXAxis.getPosition();
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
            c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
            c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
