/*
 * Connects a MessageCenterActivity to its layout. The constructor finds nine views by id, checks
 * each one's type and writes it into the activity's fields, and unbind nulls the same fields. The
 * single-argument constructor searches the window's decor view, which only holds these ids once
 * the activity has set its content view.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
	private MessageCenterActivity target;

	public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
		this.target = target;

		// A missing id or a view of the wrong class throws at bind time, with the field name in
		// the message, rather than leaving a null field.
		target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
		target.rvTodayNews = Utils.findRequiredViewAsType(source, R.id.rv_today_news, "field 'rvTodayNews'", RecyclerView.class);
		target.llTodayNews = Utils.findRequiredViewAsType(source, R.id.ll_today_news, "field 'llTodayNews'", LinearLayout.class);
		target.rvTimeNews = Utils.findRequiredViewAsType(source, R.id.rv_time_news, "field 'rvTimeNews'", RecyclerView.class);
		target.llTimeNews = Utils.findRequiredViewAsType(source, R.id.ll_time_news, "field 'llTimeNews'", LinearLayout.class);
		// The refresh container is a third-party SmartRefreshLayout, so the view at this id must
		// be that class or a subclass.
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		target.llMessageRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_message_request_fail, "field 'llMessageRequestFail'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MessageCenterActivity target = this.target;
		// Guards against unbinding twice; target is nulled right after, so the check trips on any
		// later call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.edit = null;
		target.title = null;
		target.rvTodayNews = null;
		target.llTodayNews = null;
		target.rvTimeNews = null;
		target.llTimeNews = null;
		target.smartRefresh = null;
		target.llMessageRequestFail = null;
	}
}
