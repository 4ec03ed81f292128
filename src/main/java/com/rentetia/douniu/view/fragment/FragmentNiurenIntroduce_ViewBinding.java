/*
 * Fills nine fields of the fragment from the inflated layout and wires the advisor row to
 * onViewClicked(View), passing the tapped view. Each lookup is required, so a layout lacking any
 * of these ids, or holding one of another type, fails here instead of later with a null field.
 * unbind() nulls every field and detaches the listener, and because it clears target first it
 * rejects a second call.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds FragmentNiurenIntroduce's views and click handlers from its inflated layout; unbind() releases them once. */
public class FragmentNiurenIntroduce_ViewBinding implements Unbinder {
	private FragmentNiurenIntroduce target;

	/**
	 * Held so unbind() can remove the listener after the fragment's field has been nulled.
	 */
	private View llAdvisorClick;

	@UiThread
	public FragmentNiurenIntroduce_ViewBinding(final FragmentNiurenIntroduce target, View source) {
		this.target = target;

		target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
		target.ivAdvosor = Utils.findRequiredViewAsType(source, R.id.iv_advosor, "field 'ivAdvosor'", ImageView.class);
		target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_advisor, "field 'tvAdvisor'", TextView.class);
		target.tvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_advisor, "field 'llAdvisor' and method 'onViewClicked'");
		target.llAdvisor = Utils.castView(view, R.id.ll_advisor, "field 'llAdvisor'", LinearLayout.class);
		llAdvisorClick = view;
		// Debounced: further taps are ignored until the main thread has handled the current one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Bound as a plain View, so no type cast is checked for it.
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
	}

	@Override
	public void unbind() {
		FragmentNiurenIntroduce target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webview = null;
		target.ivAdvosor = null;
		target.llPrice = null;
		target.tvTitle = null;
		target.tvAdvisor = null;
		target.tvConcernCount = null;
		target.tvPrice = null;
		target.llAdvisor = null;
		target.line = null;

		llAdvisorClick.setOnClickListener(null);
		llAdvisorClick = null;
	}
}
