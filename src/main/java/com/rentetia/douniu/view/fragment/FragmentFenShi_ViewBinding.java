/*
 * Wires a FragmentFenShi's views after its layout is inflated, using the ButterKnife library. The
 * constructor looks up each view by id in the source view, stores it in the fragment's fields, and
 * sends clicks on three views to the fragment's onViewClicked. unbind undoes all of this once,
 * clearing the fragment's fields and removing the click listeners. The fragment must be bound
 * before its fields are read.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.chart.MTrendView;

public class FragmentFenShi_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private FragmentFenShi target;

	/**
	 * Holds the clickable views so unbind can detach their listeners.
	 */
	private View mtViewClick;
	private View llStocklistGpClick;
	private View tvDefaultClick;

	/**
	 * Each required lookup fails with an exception when its id is absent from source, naming the
	 * field or method in the message.
	 */
	public FragmentFenShi_ViewBinding(FragmentFenShi target, View source) {
		this.target = target;

		target.tvStocklistSz = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_sz, "field 'tvStocklistSz'", TextView.class);
		target.tvStocklistXd = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_xd, "field 'tvStocklistXd'", TextView.class);
		View view;
		// One view serves as both the minView field and a click source, so it is found once and
		// then cast.
		view = Utils.findRequiredView(source, R.id.mt_view, "field 'minView' and method 'onViewClicked'");
		target.minView = Utils.castView(view, R.id.mt_view, "field 'minView'", MTrendView.class);
		mtViewClick = view;
		// The debouncing listener drops repeat clicks that come in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.zuigao = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_zuigao, "field 'zuigao'", TextView.class);
		target.zuidi = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_zuidi, "field 'zuidi'", TextView.class);
		target.jine = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_jine, "field 'jine'", TextView.class);
		target.shangzhang = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_shangzhang, "field 'shangzhang'", TextView.class);
		target.pingpan = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_pingpan, "field 'pingpan'", TextView.class);
		target.xiadie = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_xiadie, "field 'xiadie'", TextView.class);
		// Bound only for its click; the fragment keeps no field for it.
		view = Utils.findRequiredView(source, R.id.ll_stocklist_gp, "method 'onViewClicked'");
		llStocklistGpClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
		tvDefaultClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		FragmentFenShi target = this.target;
		// A second call to unbind throws instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvStocklistSz = null;
		target.tvStocklistXd = null;
		target.minView = null;
		target.zuigao = null;
		target.zuidi = null;
		target.jine = null;
		target.shangzhang = null;
		target.pingpan = null;
		target.xiadie = null;

		// Removing the listeners stops the views from keeping a reference to the fragment.
		mtViewClick.setOnClickListener(null);
		mtViewClick = null;
		llStocklistGpClick.setOnClickListener(null);
		llStocklistGpClick = null;
		tvDefaultClick.setOnClickListener(null);
		tvDefaultClick = null;
	}
}
