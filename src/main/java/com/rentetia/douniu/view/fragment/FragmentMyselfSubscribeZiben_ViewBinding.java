/*
 * Copies three views from the inflated layout into the fragment's fields and sends taps on the
 * subscribe text view to the fragment's no-argument onViewClicked(); the fragment must declare
 * those fields and that method. The target field doubles as the bound flag, so the constructor
 * must run before unbind(), and unbind() may be called only once.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds FragmentMyselfSubscribeZiben's views and click handlers from its inflated layout; unbind() releases them once. */
public class FragmentMyselfSubscribeZiben_ViewBinding implements Unbinder {
	private FragmentMyselfSubscribeZiben target;

	/**
	 * Kept only so unbind() can detach the click listener installed on this view.
	 */
	private View tvMyselfSubscribeZibenClick;

	@UiThread
	public FragmentMyselfSubscribeZiben_ViewBinding(final FragmentMyselfSubscribeZiben target, View source) {
		this.target = target;

		target.rvMyselfSubscribeZiben = Utils.findRequiredViewAsType(source, R.id.rv_myself_subscribe_ziben, "field 'rvMyselfSubscribeZiben'", PullLoadMoreRecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_myself_subscribe_ziben, "field 'tvMyselfSubscribeZiben' and method 'onViewClicked'");
		target.tvMyselfSubscribeZiben = Utils.castView(view, R.id.tv_myself_subscribe_ziben, "field 'tvMyselfSubscribeZiben'", TextView.class);
		tvMyselfSubscribeZibenClick = view;
		// DebouncingOnClickListener ignores further taps until the main thread has handled the
		// current one, so a quick double tap triggers the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
	}

	@Override
	public void unbind() {
		FragmentMyselfSubscribeZiben target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvMyselfSubscribeZiben = null;
		target.tvMyselfSubscribeZiben = null;
		target.ivBg = null;

		tvMyselfSubscribeZibenClick.setOnClickListener(null);
		tvMyselfSubscribeZibenClick = null;
	}
}
