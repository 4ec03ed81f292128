/*
 * Binds the notice list and two look-more views, a text view and a row, both routed to the same
 * onViewClicked(View); the passed view lets the fragment tell them apart by id. Only the text view
 * is stored on the fragment, while the row is held here just to detach its listener in unbind(),
 * which refuses a second call.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds FragmentStockNotice's views and click handlers from its inflated layout; unbind() releases them once. */
public class FragmentStockNotice_ViewBinding implements Unbinder {
	private FragmentStockNotice target;

	private View tvLookmoreClick;
	private View rlLookmoreClick;

	@UiThread
	public FragmentStockNotice_ViewBinding(final FragmentStockNotice target, View source) {
		this.target = target;

		target.rvStockNotice = Utils.findRequiredViewAsType(source, R.id.rv_stock_notice, "field 'rvStockNotice'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_lookmore, "field 'tvLookmore' and method 'onViewClicked'");
		target.tvLookmore = Utils.castView(view, R.id.tv_lookmore, "field 'tvLookmore'", TextView.class);
		tvLookmoreClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// No field is bound for the row, so the lookup message names only the method.
		view = Utils.findRequiredView(source, R.id.rl_lookmore, "method 'onViewClicked'");
		rlLookmoreClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FragmentStockNotice target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvStockNotice = null;
		target.tvLookmore = null;

		tvLookmoreClick.setOnClickListener(null);
		tvLookmoreClick = null;
		// Both listeners capture the fragment, so both are detached to leave neither view holding
		// it after unbinding.
		rlLookmoreClick.setOnClickListener(null);
		rlLookmoreClick = null;
	}
}
