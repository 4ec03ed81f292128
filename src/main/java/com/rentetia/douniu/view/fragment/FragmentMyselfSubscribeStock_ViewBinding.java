/*
 * Assigns FragmentMyselfSubscribeStock's list, a text view and a background image from the
 * inflated root, with no click handlers. The list comes from rv_myself_subscribe_stock and the
 * text view from tv_myself_subscribe_gold, stored in tvMyselfSubscribeGold. Each lookup throws if
 * its id is missing or its view has another type, and unbind() nulls the three fields and can
 * succeed only once.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds FragmentMyselfSubscribeStock's views from its inflated layout; unbind() releases them once. */
public class FragmentMyselfSubscribeStock_ViewBinding implements Unbinder {
	private FragmentMyselfSubscribeStock target;

	@UiThread
	public FragmentMyselfSubscribeStock_ViewBinding(final FragmentMyselfSubscribeStock target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_subscribe_stock, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
		target.tvMyselfSubscribeGold = Utils.findRequiredViewAsType(source, R.id.tv_myself_subscribe_gold, "field 'tvMyselfSubscribeGold'", TextView.class);
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
	}

	@Override
	public void unbind() {
		FragmentMyselfSubscribeStock target = this.target;
		// A second unbind() throws here, since the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.tvMyselfSubscribeGold = null;
		target.ivBg = null;
	}
}
