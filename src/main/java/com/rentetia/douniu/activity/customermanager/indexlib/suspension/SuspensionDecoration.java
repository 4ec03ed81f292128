/*
 * Draws group headers for a RecyclerView whose rows come from a list of ISuspensionInterface
 * items. getItemOffsets reserves mTitleHeight above every row that starts a group, and onDraw
 * paints a title bar with that group's tag into the gap. onDrawOver then paints the first visible
 * row's tag pinned at the top padding, above the rows, and slides it up as the next group's title
 * arrives. All three read mDatas through tag(), so the list given here or through setmDatas must
 * be indexed the same way as the adapter's positions.
 */
package com.rentetia.douniu.activity.customermanager.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Group titles for a list whose rows carry a suspension tag (e.g. the index letter): a title bar
 * above the first row of each group, and the current group's title held at the top of the list,
 * pushed up by the next group's title as it arrives.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read on every layout and draw pass; position i here must describe adapter position i, or
     * titles land on the wrong rows.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final float mTextLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // 24dp converted to pixels and truncated, e.g. density 2.75 gives 66 px; the same height
        // is used for the offset, the bar and the push-up test.
        mTitleHeight = (int) (24 * density);
        mTextLeft = 12 * density;
        mPaint.setColor(Color.parseColor("#f2f2f2"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Returns null for a null list, an out-of-range position (including the -1 RecyclerView
     * reports for a view with no adapter position) or a row with isShowSuspension false, so such
     * rows never get a title.
     */
    private String tag(int position) {
        return mDatas != null && position >= 0 && position < mDatas.size() && mDatas.get(position).isShowSuspension()
                ? mDatas.get(position).getSuspensionTag() : null;
    }

    /**
     * A row starts a group when it has a tag and is row 0 or its tag differs from the previous
     * row's; tags A, A, B give group starts at 0 and 2, and a row after a hidden row also starts
     * one because the previous tag is null.
     */
    private boolean isGroupStart(int position) {
        String tag = tag(position);
        return tag != null && (position == 0 || !tag.equals(tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, isGroupStart(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                // Places the bar in the gap getItemOffsets reserved, measuring from the outer edge
                // of the child's top margin.
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin - mTitleHeight;
                drawTitle(c, parent, top, tag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so the pinned bar covers the rows
        // scrolling beneath it.
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tag(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // When the row after the first visible one starts a new group and the first row's bottom
        // has risen above the pinned bar's bottom, the bar follows that bottom; with paddingTop 0,
        // height 66 and bottom 40, top becomes -26 so the incoming title pushes it off.
        if (isGroupStart(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Vertically centres the text: ascent is negative, so subtracting half of ascent+descent
        // from the bar's middle gives the baseline, e.g. top 0, height 66, ascent -40, descent 10
        // gives 33 + 15 = 48.
        c.drawText(tag, parent.getPaddingLeft() + mTextLeft, top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
