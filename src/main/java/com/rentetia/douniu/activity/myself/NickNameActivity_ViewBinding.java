/*
 * Binds a NickNameActivity's views and routes clicks on the confirm, back and clear views to its
 * onViewClicked method. Confirm is both a field and a click target, while back and clear are only
 * click targets. Their views are kept in private fields so that unbind can detach the listeners.
 * Unbind nulls the activity fields and these views, and it may run only once.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class NickNameActivity_ViewBinding implements Unbinder {
	private NickNameActivity target;

	private View viewTvBaseConfirm;
	private View viewIvBaseBack;
	private View viewIvClear;

	public NickNameActivity_ViewBinding(NickNameActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
		this.target = target;

		target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
		target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
		View view;
		// Found as a plain View first, so the same reference can receive the listener and then be
		// cast into the activity's TextView field.
		view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
		target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
		viewTvBaseConfirm = view;
		// ButterKnife's debouncing listener ignores further clicks until the main thread runs its
		// next queued task, so rapid repeated taps on save are dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
		});
		target.etMyselfNickName = Utils.findRequiredViewAsType(source, R.id.et_myself_nick_name, "field 'etMyselfNickName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
		viewIvBaseBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
		});
		view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
		viewIvClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
		});
	}

	@Override
	public void unbind() {
		NickNameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBaseTitle = null;
		target.ivBaseEdit = null;
		target.tvBaseConfirm = null;
		target.etMyselfNickName = null;

		// Listeners are removed so the views no longer hold callbacks into the activity once it is
		// unbound.
		viewTvBaseConfirm.setOnClickListener(null);
		viewTvBaseConfirm = null;
		viewIvBaseBack.setOnClickListener(null);
		viewIvBaseBack = null;
		viewIvClear.setOnClickListener(null);
		viewIvClear = null;
	}
}
