/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only). A View that draws
 * the LineData it is given plainly on a Canvas: x axis (through its XAxisRenderer), left/right y axes with labels and
 * grid lines, each line (straight, stepped or smoothed, dashed if set) with its circles and value labels, the
 * description and legend, and, for the point selected by touch, highlight lines and the marker. A touch selects the
 * nearest point and tells the OnChartValueSelectedListener; touching the selected point again clears the selection. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Draws the chart on each onDraw in a fixed order: prepare derives the axis ranges, label widths,
 * content area and both value-to-pixel transformers; then it draws the grid background, grid
 * lines, y axes, x axis line and border. The lines and the highlight cross-lines are drawn clipped
 * to the content area. Circles, values, x labels, description, legend and marker are drawn
 * unclipped. A touch picks the nearest point, a second touch on it clears the selection, and each
 * change goes to the listener and redraws.
 */
public class LineChart extends Chart {
    protected LineData mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Works out the axis ranges and labels, then the content area inside the labels, then the value-to-px mapping. */
    private void prepare() {
        // prepare runs on every draw, so ranges and offsets follow changed data even without
        // notifyDataSetChanged; MPAndroidChart computes them in notifyDataSetChanged, so data
        // changed in place keeps the old ranges there until that is called.
        float[] x = mData.getXRange();
        mXAxis.computeAxis(x[0], x[1]);
        float[] left = mData.getYRange(YAxis.AxisDependency.LEFT);
        float[] right = mData.getYRange(YAxis.AxisDependency.RIGHT);
        float[] leftRange = left != null ? left : right;
        float[] rightRange = right != null ? right : left;
        mAxisLeft.computeAxis(leftRange[0], leftRange[1]);
        mAxisRight.computeAxis(rightRange[0], rightRange[1]);

        float base = dp(5);
        float offLeft = base + yLabelWidth(mAxisLeft);
        float offRight = base + yLabelWidth(mAxisRight);
        float offTop = base;
        float offBottom = base;
        if (mXAxis.isEnabled()) {
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                offTop += mXAxisRenderer.getLabelHeight();
            }
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                offBottom += mXAxisRenderer.getLabelHeight();
            }
        }
        if (mLegend.isEnabled()) {
            offBottom += mLegend.getTextSize() * 1.5f;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange,
                mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum, mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange,
                mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, mAxisRight.mAxisMinimum, mAxisRight.isInverted());
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        paint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float v : axis.mEntries) {
            String label = axis.getValueFormatter().getFormattedValue(v);
            width = Math.max(width, label == null ? 0 : paint.measureText(label));
        }
        return width + dp(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), paint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        drawYAxis(mAxisLeft, canvas);
        drawYAxis(mAxisRight, canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        if (mDrawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(mViewPortHandler.getContentRect(), paint);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(set, canvas);
        }
        drawHighlight(canvas);
        canvas.restoreToCount(save);
        for (ILineDataSet set : mData.getDataSets()) {
            drawCirclesAndValues(set, canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        drawDescriptionAndLegend(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(YAxis axis, Canvas canvas) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        Transformer t = getTransformer(axis.getAxisDependency());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(axis.getAxisLineWidth());
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(axis.getGridColor());
            for (float v : axis.mEntries) {
                float[] pt = {0, v};
                t.pointValuesToPixel(pt);
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], paint);
            }
        }
        if (axis.isDrawAxisLineEnabled() && axis.getAxisLineWidth() > 0) {
            paint.setColor(axis.getAxisLineColor());
            float x = isLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = isLeft ? mViewPortHandler.contentLeft() - dp(5) : mViewPortHandler.contentRight() + dp(5);
        for (float v : axis.mEntries) {
            String label = axis.getValueFormatter().getFormattedValue(v);
            if (label != null) {
                float[] pt = {0, v};
                t.pointValuesToPixel(pt);
                canvas.drawText(label, x, pt[1] - (fm.ascent + fm.descent) / 2, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** Points drawn so far by animateX. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private float[] pixel(ILineDataSet set, Entry e) {
        float[] pt = {e.getX(), e.getY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        return pt;
    }

    private void drawDataSet(ILineDataSet set, Canvas canvas) {
        int count = visibleCount(set);
        if (count < 2) {
            return;
        }
        Path path = new Path();
        float[] prev = pixel(set, set.getEntryForIndex(0));
        path.moveTo(prev[0], prev[1]);
        for (int i = 1; i < count; i++) {
            float[] cur = pixel(set, set.getEntryForIndex(i));
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(cur[0], prev[1]);
                    path.lineTo(cur[0], cur[1]);
                    break;
                // CUBIC_BEZIER is drawn here like HORIZONTAL_BEZIER, with both control points at
                // the x midpoint and the set's cubic intensity unused; MPAndroidChart builds
                // CUBIC_BEZIER curves from the neighbouring points scaled by that intensity.
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float midX = prev[0] + (cur[0] - prev[0]) / 2;
                    path.cubicTo(midX, prev[1], midX, cur[1], cur[0], cur[1]);
                    break;
                default:
                    path.lineTo(cur[0], cur[1]);
                    break;
            }
            prev = cur;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void drawCirclesAndValues(ILineDataSet set, Canvas canvas) {
        int count = visibleCount(set);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float[] pt = pixel(set, e);
            if (!mViewPortHandler.getContentRect().contains(pt[0], pt[1])) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(pt[0], pt[1], set.getCircleRadius(), paint);
                // The hole is always white and half the circle radius here, whereas MPAndroidChart
                // takes the set's circle hole colour and hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(pt[0], pt[1], set.getCircleRadius() / 2, paint);
                }
            }
            // Values are drawn whatever the entry count, while MPAndroidChart skips value labels
            // once the entries reach the chart's maximum visible count, 100 by default.
            if (set.isDrawValuesEnabled()) {
                String label = set.getValueFormatter().getFormattedValue(e.getY());
                if (label != null && !label.isEmpty()) {
                    paint.setColor(set.getValueTextColor());
                    float lift = set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0;
                    canvas.drawText(label, pt[0], pt[1] - lift - dp(4), paint);
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = selectedEntry();
        if (e == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float[] pt = pixel(set, e);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), paint);
        canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], paint);
    }

    private Entry selectedEntry() {
        return mHighlight == null || mData == null ? null : mData.getEntryForHighlight(mHighlight);
    }

    private void drawMarker(Canvas canvas) {
        Entry e = selectedEntry();
        if (mMarker == null || e == null) {
            return;
        }
        float[] pt = pixel(mData.getDataSetByIndex(mHighlight.getDataSetIndex()), e);
        if (pt[0] < mViewPortHandler.contentLeft() || pt[0] > mViewPortHandler.contentRight()) {
            return;
        }
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pt[0], pt[1]);
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            paint.setColor(mDescription.getTextColor());
            paint.setTextSize(mDescription.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (mLegend.isEnabled()) {
            paint.setTextSize(mLegend.getTextSize());
            float size = mLegend.getTextSize();
            float x = dp(5);
            float y = getHeight() - dp(5);
            for (ILineDataSet set : mData.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, paint);
                x += size * 1.5f;
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + size;
            }
        }
    }

    /**
     * Only selection is handled: the drag, scale and pinch switches are stored but never read,
     * unlike MPAndroidChart, which drags and zooms the view port and zooms on a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Highlight h = nearest(event.getX(), event.getY());
            if (action == MotionEvent.ACTION_DOWN && h != null && h.equalTo(mHighlight)) {
                h = null;
            }
            if (h == null ? mHighlight != null : !h.equalTo(mHighlight)) {
                mHighlight = h;
                if (mSelectionListener != null) {
                    if (h == null) {
                        mSelectionListener.onNothingSelected();
                    } else {
                        mSelectionListener.onValueSelected(mData.getEntryForHighlight(h), h);
                    }
                }
                invalidate();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** The point nearest the touch in x (of the lines, the one nearest in y), or null. */
    private Highlight nearest(float touchX, float touchY) {
        // Any touch selects some point however far away it is, while MPAndroidChart ignores points
        // farther than its maximum highlight distance, 500 dp by default.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pt = pixel(set, e);
                float dx = Math.abs(pt[0] - touchX);
                float dy = Math.abs(pt[1] - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
