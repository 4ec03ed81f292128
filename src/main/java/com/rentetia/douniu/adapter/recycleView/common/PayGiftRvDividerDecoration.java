package com.rentetia.douniu.adapter.recycleView.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a vertical grid (the gift grid on the pay screen): the same gap
 * between columns and between rows, none on the outer edges.
 */
public class PayGiftRvDividerDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacingDp;

    /**
     * @param spanCount number of columns of the grid
     * @param spacingDp gap in dp
     */
    public PayGiftRvDividerDecoration(int spanCount, int spacingDp) {
        this.spanCount = Math.max(1, spanCount);
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spacing = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        // Each cell gives up an equal share of the gaps, so all columns stay the same width.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
        outRect.bottom = 0;
    }
}
