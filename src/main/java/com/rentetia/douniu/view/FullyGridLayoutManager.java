package com.rentetia.douniu.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose list, when its height is wrap_content (e.g. inside a scrolling page),
 * measures to the full height of all its rows. GridLayoutManager's auto-measure already does that,
 * so nothing is overridden.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
