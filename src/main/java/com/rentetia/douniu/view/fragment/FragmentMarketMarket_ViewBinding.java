/*
 * Wires a FragmentMarketMarket to its layout: finds eight required views by id, casts them into
 * the fragment's fields, and attaches debounced click listeners to three more views that all
 * forward to onViewClicked, which branches on the view id. unbind may run only once; it nulls the
 * fields and removes the listeners so these views stop referring to the fragment.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.douniu.view.NoScrollViewPager;

public class FragmentMarketMarket_ViewBinding implements Unbinder {
	private FragmentMarketMarket target;

	/**
	 * Kept only so unbind can remove the click listeners from these views.
	 */
	private View rlStocklistTmore;
	private View rlStocklistSetting;
	private View llStocklistRight;

	/**
	 * target is final because the anonymous listeners capture it; a missing view or wrong type
	 * makes Butter Knife throw here.
	 */
	public FragmentMarketMarket_ViewBinding(final FragmentMarketMarket target, View source) {
		this.target = target;

		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_stocklist, "field 'progressBar'", ProgressBar.class);
		target.svTop = Utils.findRequiredViewAsType(source, R.id.sv_stocklist_top, "field 'svTop'", HorizontalScrollView.class);
		target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_tablayout, "field 'topIndicator'", TabLayout.class);
		target.vpStock = Utils.findRequiredViewAsType(source, R.id.vp_stock_gp, "field 'vpStock'", ViewPager.class);
		target.tabBottom = Utils.findRequiredViewAsType(source, R.id.zd_indicator, "field 'tabBottom'", TabLayout.class);
		target.myScrollview = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'myScrollview'", MyScrollview.class);
		target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.vp_zhangdiefu, "field 'viewPagerBottom'", NoScrollViewPager.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_market_market, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_stocklist_tmore, "method 'onViewClicked'");
		rlStocklistTmore = view;
		// The debounced listener suppresses rapid repeat clicks, so a quick double tap does not
		// open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_stocklist_setting, "method 'onViewClicked'");
		rlStocklistSetting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_stocklist_right, "method 'onViewClicked'");
		llStocklistRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FragmentMarketMarket target = this.target;
		// Throws on a second call, since target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.progressBar = null;
		target.svTop = null;
		target.topIndicator = null;
		target.vpStock = null;
		target.tabBottom = null;
		target.myScrollview = null;
		target.viewPagerBottom = null;
		target.smartRefreshLayout = null;

		// Each listener holds target, so clearing them lets the fragment be released even if these
		// views live on.
		rlStocklistTmore.setOnClickListener(null);
		rlStocklistTmore = null;
		rlStocklistSetting.setOnClickListener(null);
		rlStocklistSetting = null;
		llStocklistRight.setOnClickListener(null);
		llStocklistRight = null;
	}
}
