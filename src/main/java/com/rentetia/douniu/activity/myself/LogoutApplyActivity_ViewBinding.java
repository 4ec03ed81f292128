/*
 * Looks up the views of a LogoutApplyActivity by resource id and stores each one in the matching
 * activity field, then clears those fields again on unbind. The one-argument constructor searches
 * the activity window's decor view, so it must run after the activity has set its content view.
 * The two-argument constructor accepts any root view that contains every id. Binding and clearing
 * happen once per instance, in that order.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class LogoutApplyActivity_ViewBinding implements Unbinder {
	/**
	 * Held only so unbind can reach the activity; it is set to null on unbind, which is how a
	 * second unbind is detected.
	 */
	private LogoutApplyActivity target;

	public LogoutApplyActivity_ViewBinding(LogoutApplyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LogoutApplyActivity_ViewBinding(LogoutApplyActivity target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the field if the id is missing from the root view
		// or the view is not of the given class, so every id here must exist in the layout with
		// that type.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
		target.pageOne = Utils.findRequiredViewAsType(source, R.id.ll_page_one, "field 'pageOne'", LinearLayout.class);
		target.pageTwo = Utils.findRequiredViewAsType(source, R.id.ll_page_two, "field 'pageTwo'", RelativeLayout.class);
		target.pageThree = Utils.findRequiredViewAsType(source, R.id.sl_page_three, "field 'pageThree'", ScrollView.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.etSmdCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmdCode'", EditText.class);
		target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
		target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
		target.tvLogoutNotice = Utils.findRequiredViewAsType(source, R.id.tv_logout_notice, "field 'tvLogoutNotice'", TextView.class);
		target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
		target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
		target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.iv_unselect, "field 'ivUnSelect'", ImageView.class);
		target.webNotice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'webNotice'", WebView.class);
	}

	@Override
	public void unbind() {
		LogoutApplyActivity target = this.target;
		// Rejects a second call, since the activity reference was already dropped by the first
		// one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivBack = null;
		target.pageOne = null;
		target.pageTwo = null;
		target.pageThree = null;
		target.etPhone = null;
		target.etSmdCode = null;
		target.tvNext = null;
		target.tvHelp = null;
		target.tvLogoutNotice = null;
		target.tvSubmit = null;
		target.ivSelect = null;
		target.ivUnSelect = null;
		target.webNotice = null;
	}
}
