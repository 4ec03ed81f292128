/*
 * Looks up the seventeen views the fragment uses by id and stores them in its fields. Three of
 * those views (ll_totle_niubi, ll_myself_niubi, tv_self_score) also get click listeners that all
 * call target.onViewClicked with the clicked view. Those three views are also kept in this
 * object's own fields, because unbind must reach them to remove the listeners after the fragment's
 * fields are cleared. unbind works only once; a second call throws IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds MeFragment's views and click handlers from its inflated layout; unbind() releases them once. */
public class MeFragment_ViewBinding implements Unbinder {
	private MeFragment target;

	/**
	 * These three fields keep the clickable views separately from the fragment, so unbind can
	 * still reach them after nulling the fragment's fields.
	 */
	private View llTotleNiubiClick;
	private View llMyselfNiubiClick;
	private View tvSelfScoreClick;

	/**
	 * Must be constructed on the main thread, as it touches views and sets listeners.
	 */
	@UiThread
	public MeFragment_ViewBinding(final MeFragment target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the id is missing or the view has
		// another type.
		target.login = Utils.findRequiredViewAsType(source, R.id.rl_myself_img, "field 'login'", RelativeLayout.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.iv_myself_img, "field 'img'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.tv_myself_name, "field 'name'", TextView.class);
		target.wallet = Utils.findRequiredViewAsType(source, R.id.rl_myself_wallet, "field 'wallet'", RelativeLayout.class);
		target.stock = Utils.findRequiredViewAsType(source, R.id.rl_myself_stock, "field 'stock'", RelativeLayout.class);
		target.account = Utils.findRequiredViewAsType(source, R.id.rl_myself_account, "field 'account'", RelativeLayout.class);
		target.follow = Utils.findRequiredViewAsType(source, R.id.rl_myself_follow, "field 'follow'", RelativeLayout.class);
		target.fankui = Utils.findRequiredViewAsType(source, R.id.ll_myself_fankui, "field 'fankui'", LinearLayout.class);
		target.shezhi = Utils.findRequiredViewAsType(source, R.id.ll_myself_shezhi, "field 'shezhi'", ImageView.class);
		// One local is reused for the three views that need both a field and a listener.
		View view;
		// The view is found once and then cast, so the field and the listener refer to the same
		// view; the description names both the field and the method for the error message.
		view = Utils.findRequiredView(source, R.id.ll_totle_niubi, "field 'llTotleNiubi' and method 'onViewClicked'");
		target.llTotleNiubi = Utils.castView(view, R.id.ll_totle_niubi, "field 'llTotleNiubi'", LinearLayout.class);
		llTotleNiubiClick = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on, so one handler can tell the three views apart by
				// id.
				target.onViewClicked(p0);
			}
		});
		target.tvSelfRight = Utils.findRequiredViewAsType(source, R.id.tv_self_right, "field 'tvSelfRight'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_myself_niubi, "field 'llMyselfNiubi' and method 'onViewClicked'");
		target.llMyselfNiubi = Utils.castView(view, R.id.ll_myself_niubi, "field 'llMyselfNiubi'", LinearLayout.class);
		llMyselfNiubiClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvSelfLeft = Utils.findRequiredViewAsType(source, R.id.tv_self_left, "field 'tvSelfLeft'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_self_score, "field 'tvSelfScore' and method 'onViewClicked'");
		target.tvSelfScore = Utils.castView(view, R.id.tv_self_score, "field 'tvSelfScore'", TextView.class);
		tvSelfScoreClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
		target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tvIndicator'", TextView.class);
		target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_myself_agreement, "field 'llAgreement'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MeFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes a repeated unbind fail at the check above.
		this.target = null;

		target.login = null;
		target.img = null;
		target.name = null;
		target.wallet = null;
		target.stock = null;
		target.account = null;
		target.follow = null;
		target.fankui = null;
		target.shezhi = null;
		target.llTotleNiubi = null;
		target.tvSelfRight = null;
		target.llMyselfNiubi = null;
		target.tvSelfLeft = null;
		target.tvSelfScore = null;
		target.mRecyclerView = null;
		target.tvIndicator = null;
		target.llAgreement = null;

		// Listeners are removed only after the fragment's fields are cleared, through the
		// references kept here.
		llTotleNiubiClick.setOnClickListener(null);
		llTotleNiubiClick = null;
		llMyselfNiubiClick.setOnClickListener(null);
		llMyselfNiubiClick = null;
		tvSelfScoreClick.setOnClickListener(null);
		tvSelfScoreClick = null;
	}
}
