/*
 * Looks up CollegeFragment's content layout, refresh layout and scroll view by id and assigns them
 * to its fields. It also wires the empty-state layout and the ivNiurenSub image to one
 * onViewClicked(View) handler through debouncing listeners. The constructor runs on the UI thread
 * with the inflated root. unbind() clears the fields and detaches both listeners; it can succeed
 * only once because it nulls the target first.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds CollegeFragment's views and click handlers from its inflated layout; unbind() releases them once. */
public class CollegeFragment_ViewBinding implements Unbinder {
	private CollegeFragment target;

	/**
	 * These are kept so unbind() can detach the listeners installed here; the same views are also
	 * held by the fragment's fields, which unbind() nulls separately.
	 */
	private View rlEmptyClick;
	private View ivNiurenSubClick;

	@UiThread
	public CollegeFragment_ViewBinding(final CollegeFragment target, View source) {
		this.target = target;

		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_lesson_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.myScrollview = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'myScrollview'", MyScrollview.class);
		View view;
		// findRequiredView throws when the id is absent from source, so a layout without rl_empty
		// fails at bind time instead of at the first click.
		view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onViewClicked'");
		target.rlEmpty = Utils.castView(view, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
		rlEmptyClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Both listeners pass the clicked view, so onViewClicked has to tell rl_empty and
				// iv_niuren_sub apart by id.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_niuren_sub, "field 'ivNiurenSub' and method 'onViewClicked'");
		target.ivNiurenSub = Utils.castView(view, R.id.iv_niuren_sub, "field 'ivNiurenSub'", ImageView.class);
		ivNiurenSubClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CollegeFragment target = this.target;
		// A second unbind() fails here because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llContent = null;
		target.smartRefreshLayout = null;
		target.myScrollview = null;
		target.rlEmpty = null;
		target.ivNiurenSub = null;

		rlEmptyClick.setOnClickListener(null);
		rlEmptyClick = null;
		ivNiurenSubClick.setOnClickListener(null);
		ivNiurenSubClick = null;
	}
}
