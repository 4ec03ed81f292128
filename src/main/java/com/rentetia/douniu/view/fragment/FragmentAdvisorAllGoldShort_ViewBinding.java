/*
 * Binds and releases the recycler view field of FragmentAdvisorAllGoldShort. The constructor
 * requires rv_advisor_home_gold to exist in the source view as a PullLoadMoreRecyclerView, and
 * unbind nulls the field so the fragment stops holding the view.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorAllGoldShort_ViewBinding implements Unbinder {
    private FragmentAdvisorAllGoldShort target;

    public FragmentAdvisorAllGoldShort_ViewBinding(FragmentAdvisorAllGoldShort target,
                                                   View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_gold, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentAdvisorAllGoldShort target = this.target;
        // The binding can be released only once; a repeat call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
