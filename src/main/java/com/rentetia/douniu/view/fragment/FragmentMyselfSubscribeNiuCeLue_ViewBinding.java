/*
 * Assigns FragmentMyselfSubscribeNiuCeLue's list, background image and a text view from the
 * inflated root, with no click handlers. The list comes from rv_myself_subscribe_capital, and the
 * text view stored in the field named wait comes from tv_myself_subscribe_capital. Each lookup
 * throws if its id is missing or its view has another type, and unbind() nulls the three fields
 * once.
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

/** Binds FragmentMyselfSubscribeNiuCeLue's views from its inflated layout; unbind() releases them once. */
public class FragmentMyselfSubscribeNiuCeLue_ViewBinding implements Unbinder {
	private FragmentMyselfSubscribeNiuCeLue target;

	@UiThread
	public FragmentMyselfSubscribeNiuCeLue_ViewBinding(final FragmentMyselfSubscribeNiuCeLue target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_subscribe_capital, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
		target.wait = Utils.findRequiredViewAsType(source, R.id.tv_myself_subscribe_capital, "field 'wait'", TextView.class);
	}

	@Override
	public void unbind() {
		FragmentMyselfSubscribeNiuCeLue target = this.target;
		// A second unbind() throws here, since the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.ivBg = null;
		target.wait = null;
	}
}
