/*
 * Fills the fragment's list and empty-state fields from the inflated layout, with llEmpty taken
 * from the rl_empty id as a RelativeLayout. A missing id or wrong type fails during binding, and
 * unbind() nulls both fields and throws if it has already run.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds FragmentNiurenVideoContent's views from its inflated layout; unbind() releases them once. */
public class FragmentNiurenVideoContent_ViewBinding implements Unbinder {
	private FragmentNiurenVideoContent target;

	@UiThread
	public FragmentNiurenVideoContent_ViewBinding(final FragmentNiurenVideoContent target, View source) {
		this.target = target;

		target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		FragmentNiurenVideoContent target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycleview = null;
		target.llEmpty = null;
	}
}
