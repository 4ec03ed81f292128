package com.rentetia.douniu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote table: a header row over a vertical list, whose right-hand columns scroll sideways together
 * while the left column (name/code) stays put.
 * <p>
 * The header is built here: a left title (with an optional label under it) and one cell per
 * right column, each a LinearLayout holding the title TextView (child 0) and a sort arrow
 * ImageView, hidden until asked for. Widths come from setRightTitleWidthList. In the rows, the
 * row layout's direct children that start right of the left width are the scrolling part; they
 * are shifted by the sideways offset and clipped where they would cover the left column.
 */
public class HRecyclerView extends LinearLayout {
    private static final int DEFAULT_COLUMN_WIDTH_DP = 80;
    private static final int HEADER_HEIGHT_DP = 40;
    private static final int HEADER_TEXT_COLOR = Color.parseColor("#8f8e94");

    private final LinearLayout headLayoutReal;
    private final LinearLayout leftTitleLayout;
    private final TextView tvLeftTitle;
    private final TextView tvLeftLabel;
    private final LinearLayout headLayout;
    private final List<ImageView> sortIcons = new ArrayList<>();
    private final RecyclerView recyclerView;

    private int[] leftWidths = new int[0];
    private int[] rightWidths = new int[0];
    private int textSizeSp = 14;
    /** Sideways scroll of the right columns in pixels, from 0 to getMaxOffset(). */
    private int offset;
    private HMoveLengthListener moveListener;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    private final View.OnLayoutChangeListener rowLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            applyOffsetToRow(v);
        }
    };

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);

        headLayoutReal = new LinearLayout(context);
        headLayoutReal.setOrientation(HORIZONTAL);
        addView(headLayoutReal, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(HEADER_HEIGHT_DP)));

        leftTitleLayout = new LinearLayout(context);
        leftTitleLayout.setOrientation(VERTICAL);
        leftTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftTitleLayout.setPadding(dp(10), 0, 0, 0);
        tvLeftTitle = createHeaderText(context);
        tvLeftLabel = createHeaderText(context);
        tvLeftLabel.setVisibility(GONE);
        leftTitleLayout.addView(tvLeftTitle);
        leftTitleLayout.addView(tvLeftLabel);
        headLayoutReal.addView(leftTitleLayout, new LayoutParams(dp(DEFAULT_COLUMN_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));

        headLayout = new LinearLayout(context);
        headLayout.setOrientation(HORIZONTAL);
        headLayoutReal.addView(headLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.removeOnLayoutChangeListener(rowLayoutListener);
                view.addOnLayoutChangeListener(rowLayoutListener);
                applyOffsetToRow(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Widths in pixels: leftWidths are the fixed left column(s), rightWidths one per scrolling
     * column. A column without a width gets 80 dp.
     */
    public void setRightTitleWidthList(int[] leftWidths, int[] rightWidths) {
        this.leftWidths = leftWidths == null ? new int[0] : leftWidths;
        this.rightWidths = rightWidths == null ? new int[0] : rightWidths;
        leftTitleLayout.getLayoutParams().width = getLeftWidth();
        for (int i = 0; i < headLayout.getChildCount(); i++) {
            headLayout.getChildAt(i).getLayoutParams().width = getRightWidth(i);
        }
        headLayoutReal.requestLayout();
        setOffset(offset);
    }

    public void setHeaderListData(String leftTitle, String[] rightTitles) {
        setHeaderListData(leftTitle, null, rightTitles);
    }

    /**
     * Rebuilds the header: the left title, a label under it (hidden when empty) and one column
     * per right title. The sort arrows start hidden.
     */
    public void setHeaderListData(String leftTitle, String leftLabel, String[] rightTitles) {
        tvLeftTitle.setText(leftTitle);
        setLeftTitleLabel(leftLabel);
        headLayout.removeAllViews();
        sortIcons.clear();
        if (rightTitles == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0; i < rightTitles.length; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(HORIZONTAL);
            column.setGravity(Gravity.CENTER);
            TextView title = createHeaderText(context);
            title.setText(rightTitles[i]);
            column.addView(title);
            ImageView icon = new ImageView(context);
            icon.setVisibility(GONE);
            LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconParams.leftMargin = dp(2);
            column.addView(icon, iconParams);
            sortIcons.add(icon);
            headLayout.addView(column, new LayoutParams(getRightWidth(i), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setOffset(offset);
    }

    /**
     * The small line under the left title, e.g. a row count; empty hides it.
     */
    public void setLeftTitleLabel(String label) {
        tvLeftLabel.setText(label);
        tvLeftLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    /**
     * Header text size in sp, for the titles there are and those built later.
     */
    public void setTextSize(int sp) {
        textSizeSp = sp;
        tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        for (int i = 0; i < headLayout.getChildCount(); i++) {
            View title = ((ViewGroup) headLayout.getChildAt(i)).getChildAt(0);
            ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /**
     * The row of right column cells (scrolling part of the header), one child per column.
     */
    public LinearLayout getHeadLayout() {
        return headLayout;
    }

    /**
     * The whole header row, left title included.
     */
    public LinearLayout getHeadLayoutReal() {
        return headLayoutReal;
    }

    /**
     * Sort arrow of one column, shown; the other columns' arrows are hidden.
     */
    public ImageView getIv(int index) {
        for (int i = 0; i < sortIcons.size(); i++) {
            sortIcons.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        return sortIcons.get(index);
    }

    /**
     * Sort arrow of one column, shown, leaving the other arrows as they are.
     */
    public ImageView getIvIndependent(int index) {
        ImageView icon = sortIcons.get(index);
        icon.setVisibility(VISIBLE);
        return icon;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setMoveListenter(HMoveLengthListener listener) {
        this.moveListener = listener;
    }

    /**
     * Scrolls the right columns sideways to x; scrollTo(0, 0) shows the first columns again. The
     * list's vertical position is not touched.
     */
    @Override
    public void scrollTo(int x, int y) {
        scroller.forceFinished(true);
        setOffset(x);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch(false);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                if (dragging) {
                    float x = ev.getX();
                    setOffset(offset + Math.round(lastX - x));
                    lastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
                endTouch(dragging);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                setOffset(offset);
            }
        });
    }

    private void startTouch(MotionEvent ev) {
        scroller.forceFinished(true);
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        dragging = false;
    }

    /**
     * A drag becomes sideways once it is past the touch slop and more horizontal than vertical;
     * from then on the parents (pull-to-refresh, the list) keep out of it.
     */
    private void checkStartDrag(MotionEvent ev) {
        if (dragging) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch(boolean fling) {
        if (fling && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int velocity = (int) velocityTracker.getXVelocity();
            if (Math.abs(velocity) > minFlingVelocity) {
                scroller.fling(offset, 0, -velocity, 0, 0, getMaxOffset(), 0, 0);
                postInvalidateOnAnimation();
            }
        }
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void setOffset(int newOffset) {
        int clamped = Math.max(0, Math.min(newOffset, getMaxOffset()));
        headLayout.scrollTo(clamped, 0);
        if (clamped == offset) {
            return;
        }
        offset = clamped;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            applyOffsetToRow(recyclerView.getChildAt(i));
        }
        if (moveListener != null) {
            moveListener.onMoveLength(offset);
        }
    }

    /**
     * How far the right columns can move: their total width less the room the header gives them.
     */
    private int getMaxOffset() {
        int total = 0;
        for (int i = 0; i < headLayout.getChildCount(); i++) {
            total += getRightWidth(i);
        }
        int visible = headLayout.getWidth() > 0 ? headLayout.getWidth() : getWidth() - getLeftWidth();
        return Math.max(0, total - visible);
    }

    /**
     * Shifts the row's right-hand children by the offset and clips each where it would pass over
     * the fixed left part.
     */
    private void applyOffsetToRow(View row) {
        if (!(row instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) row;
        int leftWidth = getLeftWidth();
        int rightStart = Integer.MAX_VALUE;
        for (int i = 0; i < group.getChildCount(); i++) {
            int childLeft = group.getChildAt(i).getLeft();
            if (childLeft >= leftWidth) {
                rightStart = Math.min(rightStart, childLeft);
            }
        }
        if (rightStart == Integer.MAX_VALUE) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getLeft() < rightStart) {
                continue;
            }
            child.setTranslationX(-offset);
            int hidden = rightStart - child.getLeft() + offset;
            if (hidden <= 0) {
                child.setClipBounds(null);
            } else {
                child.setClipBounds(new Rect(Math.min(hidden, child.getWidth()), 0, child.getWidth(), child.getHeight()));
            }
        }
    }

    private int getLeftWidth() {
        if (leftWidths.length == 0) {
            return dp(DEFAULT_COLUMN_WIDTH_DP);
        }
        int sum = 0;
        for (int width : leftWidths) {
            sum += width;
        }
        return sum;
    }

    private int getRightWidth(int index) {
        return index < rightWidths.length ? rightWidths[index] : dp(DEFAULT_COLUMN_WIDTH_DP);
    }

    private TextView createHeaderText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(HEADER_TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setSingleLine(true);
        return textView;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Told the sideways offset of the right columns, in pixels, each time it changes.
     */
    public interface HMoveLengthListener {
        void onMoveLength(int dis);
    }
}
