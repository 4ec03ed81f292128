package com.rentetia.douniu.view.recyclerviewutils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for lists whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * Gives the list its header. The wrapping adapter must already be set on the list; a list that
     * already has a header keeps it.
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("Set a HeaderAndFooterRecyclerViewAdapter on the RecyclerView first");
        }
        HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
        if (wrapper.getHeaderViewsCount() == 0) {
            wrapper.addHeaderView(view);
        }
    }
}
