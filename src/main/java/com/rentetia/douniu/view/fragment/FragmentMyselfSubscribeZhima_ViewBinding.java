/*
 * Assigns FragmentMyselfSubscribeZhima's list, a text view and a background image from the
 * inflated root, with no click handlers. It reads rv_myself_subscribe_capital and
 * tv_myself_subscribe_capital, the same two ids that FragmentMyselfSubscribeNiuCeLue's binding
 * reads. Here the text view goes into tvMyselfSubscribeCapital. Each lookup throws if its id is
 * missing or its view has another type, and unbind() nulls the three fields once.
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

/** Binds FragmentMyselfSubscribeZhima's views from its inflated layout; unbind() releases them once. */
public class FragmentMyselfSubscribeZhima_ViewBinding implements Unbinder {
	private FragmentMyselfSubscribeZhima target;

	@UiThread
	public FragmentMyselfSubscribeZhima_ViewBinding(final FragmentMyselfSubscribeZhima target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_subscribe_capital, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
		target.tvMyselfSubscribeCapital = Utils.findRequiredViewAsType(source, R.id.tv_myself_subscribe_capital, "field 'tvMyselfSubscribeCapital'", TextView.class);
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
	}

	@Override
	public void unbind() {
		FragmentMyselfSubscribeZhima target = this.target;
		// A second unbind() throws here, since the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.tvMyselfSubscribeCapital = null;
		target.ivBg = null;
	}
}
