/*
 * Draws a candle chart with MA5/MA10/MA20 lines in a main area and, when one is chosen and not
 * hidden, one indicator draw in a lower area, re-laid out on every onDraw from the view size, the
 * tab strip and a text row height. Horizontal placement rests on mScrollX: xOf puts the last point
 * at the right edge and each earlier point one mPointWidth further left, and indexOfX inverts that
 * for touches. onScrolled clamps the scroll and calls the static listener on reaching an edge,
 * while onDataChanged re-clamps after new data. Each frame finds the visible points, then
 * computeRanges sets the value scales that getMainY and getChildY share with the child draw. The
 * inner tab strip writes mChildIndex and mChildHidden on the outer view.
 */
package com.rentetia.douniu.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetia.douniu.view.chart.draw.BaseDraw;
import com.rentetia.douniu.view.chart.impl.IChartDraw;
import com.rentetia.douniu.view.chart.impl.IKChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart. The upper (main) area shows the candles with their MA5/MA10/MA20 lines, the dates
 * under it; the lower (child) area shows one indicator draw, picked on the tab strip at the bottom
 * (getmKChartTabView) among those added with addChildDraw. The newest point is at the right; a
 * drag scrolls back in time, a long press shows the figures of the point under the finger.
 */
public class KChartView extends BaseKChart implements IKChartView {

    /** Told when a drag reaches the oldest point (leftSide) or the newest (rightSide). */
    public interface MyStockListener {
        void leftSide();

        void rightSide();
    }

    /**
     * Static, so one listener serves every KChartView instance and the last one set replaces any
     * earlier one.
     */
    private static MyStockListener sStockListener;

    /**
     * Parallel to mChildDraws: the name at index i belongs to the draw at index i, and both lists
     * are only added to or cleared together.
     */
    private final List<String> mChildNames = new ArrayList<>();
    private final List<IChartDraw> mChildDraws = new ArrayList<>();
    /**
     * May point past the end of mChildDraws; childDraw() checks the size before using it.
     */
    private int mChildIndex;
    private boolean mChildHidden;
    private KChartTabView mKChartTabView;
    private String mTitle = "";
    /**
     * Spacing between point centres, px; candle bodies and child-draw candles take 70% of it.
     */
    private float mPointWidth;
    /** How far the chart is dragged back from the newest point, px; negative up to the over-scroll range. */
    private float mScrollX;
    private float mOverScrollRange;
    /**
     * -1 while held at the oldest point, 1 while held at the over-scroll limit, 0 otherwise; kept
     * so each arrival at an edge calls the listener once.
     */
    private int mEdge;
    private final Paint mRisePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] mMaPaints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG),
            new Paint(Paint.ANTI_ALIAS_FLAG)};
    private final RectF mMainRect = new RectF();
    private final RectF mChildRect = new RectF();
    /**
     * Value ranges of the visible points, rebuilt by computeRanges at every onDraw before any y is
     * computed.
     */
    private float mMainMax, mMainMin, mChildMax, mChildMin;

    public KChartView(Context context) {
        super(context);
        setUp(context);
    }

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    private void setUp(Context context) {
        mPointWidth = dp(8);
        mRisePaint.setColor(BaseDraw.RISE_COLOR);
        mFallPaint.setColor(BaseDraw.FALL_COLOR);
        int[] maColors = {Color.parseColor("#f5a623"), Color.parseColor("#2f7ddb"), Color.parseColor("#b04fd6")};
        for (int i = 0; i < mMaPaints.length; i++) {
            mMaPaints[i].setColor(maColors[i]);
            mMaPaints[i].setStrokeWidth(dp(1));
            mMaPaints[i].setTextSize(10 * mDensity);
        }
        // The strip starts GONE, so onDraw reserves no room for it until addTab makes it visible.
        mKChartTabView = new KChartTabView(context);
        mKChartTabView.setVisibility(GONE);
        addView(mKChartTabView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) dp(28), Gravity.BOTTOM));
    }

    public static void setStockListener(MyStockListener listener) {
        sStockListener = listener;
    }

    /** Adds an indicator draw for the lower area; its tab is the one at the same place in addTab's list. */
    public void addChildDraw(String name, IChartDraw childDraw) {
        mChildNames.add(name);
        mChildDraws.add(childDraw);
        invalidate();
    }

    public void removeAllChildDraw() {
        mChildNames.clear();
        mChildDraws.clear();
        // Reset so that draws added later start from the first one.
        mChildIndex = 0;
        invalidate();
    }

    /** Shows the indicator draw at index in the lower area. */
    public void setChildDraw(int index) {
        if (index >= 0 && index < mChildDraws.size()) {
            mChildIndex = index;
            mChildHidden = false;
            mKChartTabView.showSelection();
            invalidate();
        }
    }

    /** The name the shown indicator was added under, or null when none is shown. */
    public String getChildDrawName() {
        return childDraw() == null ? null : mChildNames.get(mChildIndex);
    }

    public KChartTabView getmKChartTabView() {
        return mKChartTabView;
    }

    /**
     * Names the chart from the stock screen's extras ("StockName") and the period: 1 day, 2 week,
     * 3 month K-lines.
     */
    public void setIndex(Bundle extras, int index) {
        String name = extras != null ? extras.getString("StockName") : null;
        // An index outside 1..3 adds no period text; trim drops the separating space when only the
        // name is left.
        String period = index == 1 ? "日K" : index == 2 ? "周K" : index == 3 ? "月K" : "";
        mTitle = ((name != null ? name + " " : "") + period).trim();
        invalidate();
    }

    /** Room left empty to the right of the newest point when dragged past it, px. */
    public void setOverScrollRange(float overScrollRange) {
        mOverScrollRange = overScrollRange;
    }

    private IChartDraw childDraw() {
        // Null when the lower area is hidden or no draw sits at mChildIndex, for example before
        // any addChildDraw.
        return mChildHidden || mChildIndex >= mChildDraws.size() ? null : mChildDraws.get(mChildIndex);
    }

    private KLineEntity point(int position) {
        return (KLineEntity) getItem(position);
    }

    private float xOf(int position) {
        // Example: right = 400, width 8, 100 points, scroll 0: point 99 is at 396 and point 98 at
        // 388; a positive scroll moves every point right and brings older ones into view.
        return mMainRect.right - mPointWidth / 2 - (getCount() - 1 - position) * mPointWidth + mScrollX;
    }

    private boolean visible(int position) {
        float x = xOf(position);
        // One point width of margin each side, so edge candles and the line segments reaching them
        // are still drawn and then clipped.
        return x >= mMainRect.left - mPointWidth && x <= mMainRect.right + mPointWidth;
    }

    private float maxScroll() {
        // Example: 100 points of 8 px in a 400 px area give 800 - 400 = 400; when all points fit,
        // the result is 0 and the chart cannot be dragged back.
        return Math.max(0, getCount() * mPointWidth - mMainRect.width());
    }

    @Override
    protected int indexOfX(float x) {
        // Solves xOf for the position and rounds to the nearest point. With the numbers above, x =
        // 390 gives 99 - (400 - 4 - 390) / 8 = 98.25, so point 98; results outside the series are
        // clamped to its ends.
        int index = Math.round(getCount() - 1 - (mMainRect.right - mPointWidth / 2 + mScrollX - x) / mPointWidth);
        return Math.max(0, Math.min(getCount() - 1, index));
    }

    @Override
    protected void onScrolled(float distanceX) {
        // A positive distanceX (finger moving left) lowers mScrollX toward the newest point; the
        // result stays within [-mOverScrollRange, maxScroll()].
        float scroll = Math.max(-mOverScrollRange, Math.min(maxScroll(), mScrollX - distanceX));
        // -1 when pinned at maxScroll while dragging right (oldest point reached), 1 when pinned
        // at the over-scroll limit while dragging left.
        int edge = scroll >= maxScroll() && distanceX < 0 ? -1 : scroll <= -mOverScrollRange && distanceX > 0 ? 1 : 0;
        // Only a change of edge calls the listener, so dragging on against a limit does not repeat
        // the call; leaving an edge calls nothing.
        if (edge != mEdge && sStockListener != null) {
            if (edge < 0) {
                sStockListener.leftSide();
            } else if (edge > 0) {
                sStockListener.rightSide();
            }
        }
        mEdge = edge;
        // Redraws only when the clamped scroll actually moved.
        if (scroll != mScrollX) {
            mScrollX = scroll;
            invalidate();
        }
    }

    @Override
    protected void onDataChanged() {
        // Keeps mScrollX as an offset from the newest point, so a count change re-bounds it
        // against the new maxScroll without any other shift.
        mScrollX = Math.max(-mOverScrollRange, Math.min(maxScroll(), mScrollX));
    }

    @Override
    public float getChildY(float value) {
        // Linear map with mChildMin at the bottom and mChildMax at the top; pad always leaves max
        // above min, so the division has a positive range.
        return mChildRect.bottom - (value - mChildMin) / (mChildMax - mChildMin) * mChildRect.height();
    }

    private float getMainY(float value) {
        return mMainRect.bottom - (value - mMainMin) / (mMainMax - mMainMin) * mMainRect.height();
    }

    @Override
    public void drawChildLine(Canvas canvas, Paint paint, float startX, float startValue, float stopX, float stopValue) {
        // Lets child draws plot their lines in lower-area coordinates through this view.
        canvas.drawLine(startX, getChildY(startValue), stopX, getChildY(stopValue), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IChartDraw child = childDraw();
        float row = textRowHeight();
        // The tab strip's height is taken off only while it is visible.
        float bottom = getHeight() - getPaddingBottom()
                - (mKChartTabView.getVisibility() == VISIBLE ? mKChartTabView.getLayoutParams().height : 0);
        float top = getPaddingTop();
        // Text rows reserved: the legend row above the main area and the date row under it, plus a
        // legend row for the child area when one is shown.
        float chart = bottom - top - row * (child != null ? 3 : 2);
        // A view too small for the rows draws nothing beyond super.onDraw.
        if (chart <= 0) {
            return;
        }
        // Example: 300 px of chart gives 195 px main and the remaining 105 px to the child area.
        float mainHeight = child != null ? chart * 0.65f : chart;
        mMainRect.set(getPaddingLeft(), top + row, getWidth() - getPaddingRight(), top + row + mainHeight);
        mChildRect.set(mMainRect.left, mMainRect.bottom + row * 2, mMainRect.right, bottom);
        // Grids are drawn before the empty check, so an empty chart still shows its frame with the
        // no-data text.
        drawGrid(canvas, mMainRect, mGridRows, mGridColumns);
        if (child != null) {
            drawGrid(canvas, mChildRect, 1, mGridColumns);
        }
        int count = getCount();
        if (count == 0) {
            drawNoData(canvas);
            return;
        }
        // Starts inverted; if no point is visible, start stays above end and the frame ends after
        // the grid.
        int start = count - 1;
        int end = 0;
        for (int i = 0; i < count; i++) {
            if (visible(i)) {
                start = Math.min(start, i);
                end = Math.max(end, i);
            }
        }
        if (start > end) {
            return;
        }
        computeRanges(start, end, child);
        for (BaseDraw draw : baseDraws()) {
            // Only BaseDraw children get a width; 0.7 of the spacing matches the candle body drawn
            // in drawCandle.
            draw.setCandleWidth(mPointWidth * 0.7f);
        }
        // The legends follow the long-pressed point, otherwise the newest visible one.
        int shown = mSelectedIndex >= 0 ? mSelectedIndex : end;

        int save = canvas.save();
        // Clipping cuts the half-visible candles at the area's edges.
        canvas.clipRect(mMainRect);
        for (int i = start; i <= end; i++) {
            drawCandle(canvas, i);
        }
        canvas.restoreToCount(save);
        drawMainTexts(canvas, start, end, shown, top, row);

        if (child != null) {
            save = canvas.save();
            canvas.clipRect(mChildRect);
            for (int i = start; i <= end; i++) {
                // The first point is paired with itself, so draws always get a previous point and
                // its x.
                int last = Math.max(i - 1, 0);
                child.drawTranslated(point(last), point(i), xOf(last), xOf(i), canvas, this, i);
            }
            canvas.restoreToCount(save);
            // The child legend sits on the second text row below the main area, under the dates.
            child.drawText(canvas, this, shown, mChildRect.left + dp(2), baseline(mMainRect.bottom + row));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // mTextPaint is shared, so its alignment is put back to LEFT after each right-aligned
            // text.
            canvas.drawText(formatValue(mChildMax), mChildRect.right - dp(2), mChildRect.top - dp(2), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (mSelectedIndex >= 0) {
            float x = xOf(mSelectedIndex);
            // Crosshair: a vertical line through both areas and a horizontal one at the point's
            // Close.
            canvas.drawLine(x, mMainRect.top, x, child != null ? mChildRect.bottom : mMainRect.bottom, mSelectedPaint);
            float y = getMainY(point(mSelectedIndex).Close);
            canvas.drawLine(mMainRect.left, y, mMainRect.right, y, mSelectedPaint);
        }
    }

    private List<BaseDraw> baseDraws() {
        List<BaseDraw> draws = new ArrayList<>();
        for (IChartDraw draw : mChildDraws) {
            if (draw instanceof BaseDraw) {
                draws.add((BaseDraw) draw);
            }
        }
        return draws;
    }

    @SuppressWarnings("unchecked")
    private void computeRanges(int start, int end, IChartDraw child) {
        mMainMax = -Float.MAX_VALUE;
        mMainMin = Float.MAX_VALUE;
        mChildMax = -Float.MAX_VALUE;
        mChildMin = Float.MAX_VALUE;
        for (int i = start; i <= end; i++) {
            KLineEntity p = point(i);
            // With a child draw present, the main range comes from its getMaxPrice/getMinPrice
            // instead of the candle High/Low.
            mMainMax = Math.max(mMainMax, child != null ? child.getMaxPrice(p) : p.High);
            mMainMin = Math.min(mMainMin, child != null ? child.getMinPrice(p) : p.Low);
            for (float ma : new float[]{p.MA5Price, p.MA10Price, p.MA20Price}) {
                // A zero average is treated as not known and left out of the range, as drawMaLine
                // also does.
                if (ma != 0) {
                    mMainMax = Math.max(mMainMax, ma);
                    mMainMin = Math.min(mMainMin, ma);
                }
            }
            if (child != null) {
                mChildMax = Math.max(mChildMax, child.getMaxValue(p));
                mChildMin = Math.min(mChildMin, child.getMinValue(p));
            }
        }
        // Padding leaves headroom so the top and bottom candles do not touch the area's edges.
        float[] main = pad(mMainMin, mMainMax);
        mMainMin = main[0];
        mMainMax = main[1];
        if (child != null) {
            float[] range = pad(mChildMin, mChildMax);
            mChildMin = range[0];
            mChildMax = range[1];
        }
    }

    /** Widens [min, max] by 5% each way; an empty range becomes +-1% of its value (or +-1). */
    private static float[] pad(float min, float max) {
        float range = max - min;
        if (range <= 0) {
            // Examples: min 10, max 20 gives 9.5..20.5; min = max = 50 gives 49.5..50.5; both 0
            // give -1..1.
            range = max != 0 ? Math.abs(max) * 0.02f : 2;
            return new float[]{min - range / 2, max + range / 2};
        }
        return new float[]{min - range * 0.05f, max + range * 0.05f};
    }

    private void drawCandle(Canvas canvas, int i) {
        KLineEntity p = point(i);
        float x = xOf(i);
        // An unchanged close counts as a rise.
        Paint paint = p.Close >= p.Open ? mRisePaint : mFallPaint;
        float body = mPointWidth * 0.35f;
        float top = getMainY(Math.max(p.Open, p.Close));
        // The body is at least 1 px tall, so a candle with Open equal to Close stays visible.
        float bottom = Math.max(getMainY(Math.min(p.Open, p.Close)), top + 1);
        canvas.drawRect(x - body, top, x + body, bottom, paint);
        // The wick is a 1 dp wide rectangle from High down to Low.
        canvas.drawRect(x - dp(0.5f), getMainY(p.High), x + dp(0.5f), getMainY(p.Low), paint);
        // MA segments join this point to the previous one; the first point has none.
        if (i > 0) {
            KLineEntity last = point(i - 1);
            float lastX = xOf(i - 1);
            drawMaLine(canvas, lastX, last.MA5Price, x, p.MA5Price, mMaPaints[0]);
            drawMaLine(canvas, lastX, last.MA10Price, x, p.MA10Price, mMaPaints[1]);
            drawMaLine(canvas, lastX, last.MA20Price, x, p.MA20Price, mMaPaints[2]);
        }
    }

    /** Draws one moving-average segment; a zero value means the average is not known yet. */
    private void drawMaLine(Canvas canvas, float startX, float startValue, float stopX, float stopValue, Paint paint) {
        if (startValue != 0 && stopValue != 0) {
            canvas.drawLine(startX, getMainY(startValue), stopX, getMainY(stopValue), paint);
        }
    }

    /** The legend over the main area, its top and bottom values, and the dates under it. */
    private void drawMainTexts(Canvas canvas, int start, int end, int shown, float top, float row) {
        KLineEntity p = point(shown);
        float x = mMainRect.left + dp(2);
        float y = baseline(top);
        if (!mTitle.isEmpty()) {
            canvas.drawText(mTitle, x, y, mTextPaint);
            // Two spaces of gap after the title before the MA figures.
            x += mTextPaint.measureText(mTitle + "  ");
        }
        String[] texts = {"MA5:" + formatValue(p.MA5Price), "MA10:" + formatValue(p.MA10Price), "MA20:" + formatValue(p.MA20Price)};
        for (int i = 0; i < texts.length; i++) {
            canvas.drawText(texts[i], x, y, mMaPaints[i]);
            x += mMaPaints[i].measureText(texts[i] + " ");
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting ascent puts the max value's baseline just below the area top; subtracting
        // descent keeps the min value above its bottom.
        canvas.drawText(formatValue(mMainMax), mMainRect.left + dp(2), mMainRect.top - fm.ascent, mTextPaint);
        canvas.drawText(formatValue(mMainMin), mMainRect.left + dp(2), mMainRect.bottom - fm.descent, mTextPaint);

        float dateY = baseline(mMainRect.bottom);
        if (mSelectedIndex >= 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String date = formatDate(mSelectedIndex);
            float half = mTextPaint.measureText(date) / 2;
            // The date is centred under the selected point but kept inside the area.
            float cx = Math.max(mMainRect.left + half, Math.min(mMainRect.right - half, xOf(mSelectedIndex)));
            canvas.drawText(date, cx, dateY, mTextPaint);
        } else {
            // Without a selection, the first and last visible dates are drawn at the two ends.
            canvas.drawText(formatDate(start), mMainRect.left, dateY, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(formatDate(end), mMainRect.right, dateY, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The strip of indicator tabs under the chart: a title, then one tab per indicator; a tap on a
     * tab shows that indicator, a tap on the title hides or shows the lower area.
     */
    public class KChartTabView extends LinearLayout {
        private TextView mTitleView;
        private final List<TextView> mTabs = new ArrayList<>();

        public KChartTabView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        /**
         * Replaces the tabs: title first, then names, the i-th name showing the i-th added draw.
         * With hidden true the lower area starts hidden.
         */
        public void addTab(String title, boolean hidden, List<String> names) {
            // Each call rebuilds the strip from scratch; the tab helper adds every view as it is
            // made, so the title comes first.
            removeAllViews();
            mTabs.clear();
            mTitleView = tab(title);
            mTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding makes childDraw() null, so onDraw gives the whole height back to the
                    // main area.
                    mChildHidden = !mChildHidden;
                    showSelection();
                    KChartView.this.invalidate();
                }
            });
            for (int i = 0; i < names.size(); i++) {
                // A final copy for the listener, since the loop variable changes.
                final int index = i;
                TextView tab = tab(names.get(i));
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setChildDraw(index);
                    }
                });
                mTabs.add(tab);
            }
            mChildHidden = hidden;
            // Falls back to the first draw when the kept index is past the end; childDraw() still
            // guards an empty list.
            if (mChildIndex >= mChildDraws.size()) {
                mChildIndex = 0;
            }
            // Once visible, the strip's height is taken off the chart in onDraw.
            setVisibility(VISIBLE);
            showSelection();
            KChartView.this.invalidate();
        }

        private TextView tab(String text) {
            TextView tab = new TextView(getContext());
            tab.setText(text);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) dp(10), 0, (int) dp(10), 0);
            addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return tab;
        }

        void showSelection() {
            // Nothing to colour before addTab has built the views.
            if (mTitleView == null) {
                return;
            }
            // The title is highlighted while the lower area is hidden; a tab is highlighted only
            // when its draw is shown.
            mTitleView.setTextColor(mChildHidden ? BaseDraw.RISE_COLOR : TEXT_COLOR);
            for (int i = 0; i < mTabs.size(); i++) {
                mTabs.get(i).setTextColor(!mChildHidden && i == mChildIndex ? BaseDraw.RISE_COLOR : TEXT_COLOR);
            }
        }
    }
}
