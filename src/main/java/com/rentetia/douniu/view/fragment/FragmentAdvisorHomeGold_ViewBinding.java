/*
 * Assigns FragmentAdvisorHomeGold's PullLoadMoreRecyclerView and its request-failed layout from
 * the inflated root, with no click handlers. Both lookups throw if an id is absent or its view has
 * another type, so the layout must contain recycleview and ll_request_fail. unbind() nulls both
 * fields and throws if it is called a second time.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds FragmentAdvisorHomeGold's views from its inflated layout; unbind() releases them once. */
public class FragmentAdvisorHomeGold_ViewBinding implements Unbinder {
	private FragmentAdvisorHomeGold target;

	@UiThread
	public FragmentAdvisorHomeGold_ViewBinding(final FragmentAdvisorHomeGold target, View source) {
		this.target = target;

		target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", PullLoadMoreRecyclerView.class);
		target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		FragmentAdvisorHomeGold target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycleview = null;
		target.llRequestFail = null;
	}
}
