/*
 * Binds FStockZDC's stock list RecyclerView and attaches a debouncing click listener on the close
 * icon that calls the no-argument onViewClicked(). The close icon has no field on the fragment, so
 * this binding keeps it in ivCloseZdcClick. That lets unbind() remove its listener after nulling
 * rvZdc.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds FStockZDC's views and click handlers from its inflated layout; unbind() releases them once. */
public class FStockZDC_ViewBinding implements Unbinder {
	private FStockZDC target;

	private View ivCloseZdcClick;

	@UiThread
	public FStockZDC_ViewBinding(final FStockZDC target, View source) {
		this.target = target;

		target.rvZdc = Utils.findRequiredViewAsType(source, R.id.rv_stocklist_zdc, "field 'rvZdc'", RecyclerView.class);
		View view;
		// Only the method is bound for this id, so a missing iv_close_zdc still fails here at bind
		// time.
		view = Utils.findRequiredView(source, R.id.iv_close_zdc, "method 'onViewClicked'");
		ivCloseZdcClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		FStockZDC target = this.target;
		// Repeating unbind() throws, because target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvZdc = null;

		ivCloseZdcClick.setOnClickListener(null);
		ivCloseZdcClick = null;
	}
}
