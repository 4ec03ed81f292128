package com.rentetia.douniu.view.chart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.rentetia.douniu.view.chart.formatter.ValueFormatter;
import com.rentetia.douniu.view.chart.impl.IAdapter;
import com.rentetia.douniu.view.chart.impl.IDateTimeFormatter;
import com.rentetia.douniu.view.chart.impl.IValueFormatter;

import java.util.Date;

/**
 * What the K-line chart and the time-share chart share: the adapter (redrawn when it changes),
 * the date and value formatters, the grid, the paints, and the touch handling: a tap is a click,
 * a horizontal drag scrolls (onScrolled), a long press selects the point under the finger
 * (mSelectedIndex, shown with a cross) until the finger is lifted.
 */
public abstract class BaseKChart extends FrameLayout {

    protected static final int TEXT_COLOR = Color.parseColor("#8a8a8a");

    protected IAdapter mAdapter;
    protected IDateTimeFormatter mDateTimeFormatter;
    protected final IValueFormatter mValueFormatter = new ValueFormatter();
    protected int mGridRows = 4;
    protected int mGridColumns = 4;
    protected float mDensity;
    protected final Paint mGridPaint = new Paint();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The point picked by a long press, -1 when none. */
    protected int mSelectedIndex = -1;
    private boolean mLongPress;
    private GestureDetector mDetector;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mSelectedIndex = -1;
            onDataChanged();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public BaseKChart(Context context) {
        super(context);
        init(context);
    }

    public BaseKChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseKChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
        mGridPaint.setColor(Color.parseColor("#33888888"));
        mGridPaint.setStrokeWidth(1);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextSize(10 * mDensity);
        mSelectedPaint.setColor(Color.parseColor("#888888"));
        mSelectedPaint.setStrokeWidth(1);
        mSelectedPaint.setTextSize(10 * mDensity);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLongPress = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                select(e.getX());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mLongPress) {
                    select(e2.getX());
                } else if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    onScrolled(distanceX);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (mLongPress && action == MotionEvent.ACTION_MOVE) {
            select(event.getX());
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLongPress = false;
            if (mSelectedIndex >= 0) {
                mSelectedIndex = -1;
                invalidate();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    public void setAdapter(IAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mObserver.onChanged();
    }

    public IAdapter getAdapter() {
        return mAdapter;
    }

    public void setDateTimeFormatter(IDateTimeFormatter dateTimeFormatter) {
        mDateTimeFormatter = dateTimeFormatter;
        invalidate();
    }

    /** Horizontal grid lines split the chart into this many rows (0: no grid lines). */
    public void setGridRows(int gridRows) {
        mGridRows = gridRows;
        invalidate();
    }

    /** Vertical grid lines split the chart into this many columns (0: no grid lines). */
    public void setGridColumns(int gridColumns) {
        mGridColumns = gridColumns;
        invalidate();
    }

    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public String formatValue(float value) {
        return mValueFormatter.format(value);
    }

    /** The point's date through the date formatter, or its own date text. */
    protected String formatDate(int position) {
        Date date = mAdapter.getDate(position);
        if (date != null && mDateTimeFormatter != null) {
            return mDateTimeFormatter.format(date);
        }
        Object item = getItem(position);
        return item instanceof KLineEntity && ((KLineEntity) item).Date != null ? ((KLineEntity) item).Date : "";
    }

    protected float dp(float dp) {
        return dp * mDensity;
    }

    /** Height of one row of text, with a little room. */
    protected float textRowHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent + dp(4);
    }

    /** Baseline that centres text in the row from top to top + textRowHeight(). */
    protected float baseline(float top) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return top + textRowHeight() / 2 - (fm.ascent + fm.descent) / 2;
    }

    protected void drawGrid(Canvas canvas, RectF rect, int rows, int columns) {
        for (int i = 0; rows > 0 && i <= rows; i++) {
            float y = rect.top + rect.height() * i / rows;
            canvas.drawLine(rect.left, y, rect.right, y, mGridPaint);
        }
        for (int i = 0; columns > 0 && i <= columns; i++) {
            float x = rect.left + rect.width() * i / columns;
            canvas.drawLine(x, rect.top, x, rect.bottom, mGridPaint);
        }
    }

    protected void drawNoData(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void select(float x) {
        int index = getCount() == 0 ? -1 : indexOfX(x);
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            invalidate();
        }
    }

    /** The point drawn at x (clamped to the points there are). */
    protected abstract int indexOfX(float x);

    /** A drag by distanceX px (positive: the finger moved left). Nothing by default. */
    protected void onScrolled(float distanceX) {
    }

    /** The adapter's points changed. */
    protected void onDataChanged() {
    }
}
