/*
 * Looks up eight required views in a root view by resource id, casts each to its widget type and
 * stores it in the matching field of a FragmentLiveInteraction, then clears those fields on
 * unbind. Butter Knife's Utils helpers throw if a view is missing or has the wrong type, so a
 * layout lacking any of these ids fails at construction.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentLiveInteraction_ViewBinding implements Unbinder {
	private FragmentLiveInteraction target;

	/**
	 * Needs the fragment's inflated root as source; all lookups run here at once, so the fragment
	 * can use these fields only after this returns.
	 */
	public FragmentLiveInteraction_ViewBinding(FragmentLiveInteraction target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_interaction, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
		target.llNotVip = Utils.findRequiredViewAsType(source, R.id.ll_not_vip, "field 'llNotVip'", RelativeLayout.class);
		target.llVip = Utils.findRequiredViewAsType(source, R.id.fl_vip, "field 'llVip'", FrameLayout.class);
		target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
		target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
		target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
		target.ivLiveShowGif = Utils.findRequiredViewAsType(source, R.id.iv_liveshow_gif, "field 'ivLiveShowGif'", ImageView.class);
		target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
	}

	@Override
	public void unbind() {
		FragmentLiveInteraction target = this.target;
		// A second unbind finds target already null and throws instead of quietly doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.llNotVip = null;
		target.llVip = null;
		target.ivSend = null;
		target.etSend = null;
		target.ivGift = null;
		target.ivLiveShowGif = null;
		target.ivComplaint = null;
	}
}
