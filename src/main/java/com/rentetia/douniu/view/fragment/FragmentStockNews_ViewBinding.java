/*
 * Binds the fragment's news list and look-more row from the inflated layout and sends taps on that
 * row to onViewClicked(View) with the tapped view. A missing id fails at bind time; unbind()
 * clears both fields and the listener and throws if called again.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds FragmentStockNews's views and click handlers from its inflated layout; unbind() releases them once. */
public class FragmentStockNews_ViewBinding implements Unbinder {
	private FragmentStockNews target;

	/**
	 * Kept so unbind() can remove the listener from the row.
	 */
	private View rlLookmoreClick;

	@UiThread
	public FragmentStockNews_ViewBinding(final FragmentStockNews target, View source) {
		this.target = target;

		target.rvStockNews = Utils.findRequiredViewAsType(source, R.id.rv_stock_news, "field 'rvStockNews'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_lookmore, "field 'rlLookmore' and method 'onViewClicked'");
		target.rlLookmore = Utils.castView(view, R.id.rl_lookmore, "field 'rlLookmore'", RelativeLayout.class);
		rlLookmoreClick = view;
		// Taps arriving before the main thread has finished handling the previous one are ignored.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FragmentStockNews target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvStockNews = null;
		target.rlLookmore = null;

		rlLookmoreClick.setOnClickListener(null);
		rlLookmoreClick = null;
	}
}
