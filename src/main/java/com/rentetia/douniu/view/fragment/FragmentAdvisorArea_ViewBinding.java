/*
 * Binds and releases the recycler view field of FragmentAdvisorArea. The constructor requires
 * rv_advisor as a PullLoadMoreRecyclerView in the source view, and unbind nulls that field.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorArea_ViewBinding implements Unbinder {
    private FragmentAdvisorArea target;

    public FragmentAdvisorArea_ViewBinding(FragmentAdvisorArea target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentAdvisorArea target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
