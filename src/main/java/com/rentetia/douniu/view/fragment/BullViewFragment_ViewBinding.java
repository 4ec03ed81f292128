/*
 * Connects BullViewFragment's recycler view field to the view with id rv_advisor_all_reference and
 * clears it on unbind. The lookup fails when that required view is missing.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BullViewFragment_ViewBinding implements Unbinder {
    private BullViewFragment target;

    public BullViewFragment_ViewBinding(BullViewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_all_reference, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        BullViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running again.
        this.target = null;

        target.mRecyclerView = null;
    }
}
