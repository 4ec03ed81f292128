/*
 * Adds a divider in two steps that must agree with each other. First, getItemOffsets reserves
 * mDividerHeight pixels below or to the right of each item. Then onDraw fills that reserved gap
 * with mPaint for each child that is currently attached. Both steps skip the same items, namely
 * the last adapter position and any view that has no position, so no line is drawn where no space
 * was reserved.
 */
package com.rentetia.douniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid divider between the items of a list. The orientation is the divider line's:
 * LinearLayoutManager.HORIZONTAL draws a horizontal line under each item (for vertical lists),
 * VERTICAL a vertical line on each item's right. The last item gets none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A 1 px light grey line.
     */
    public RecycleViewDivider(Context context, int orientation) {
        // The default thickness is in pixels, not dp, so the line stays 1 px wide on every screen
        // density.
        this(context, orientation, 1, Color.parseColor("#FFE5E5E5"));
    }

    /**
     * @param dividerHeight thickness in pixels
     * @param dividerColor  colour as an ARGB int
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any other value fails here at construction, so neither method below needs to handle a
        // third orientation.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be LinearLayoutManager.VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views that are being removed. For example, with 5 items positions 0
        // to 3 get the gap and position 4 gets none.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The last position comes from state's item count, the same value getItemOffsets uses, so
        // drawing stays in step with the reserved space.
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= lastPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts just past the child's bottom margin and follows translationY, so
                // it moves along with animating items. For example, bottom 200, margin 8 and no
                // translation give a 1 px line from 208 to 209.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line runs across the list's full width inside its padding, not just the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // This is the same calculation turned sideways: the line starts past the right
                // margin and runs the list's full height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
