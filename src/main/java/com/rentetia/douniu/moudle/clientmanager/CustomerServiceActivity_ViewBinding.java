/*
 * Binds eight views of CustomerServiceActivity and nulls them all on unbind: an IM conversation
 * list, header views, a search row, a spinner, an empty-state text and container, and a client
 * count. Only field assignment happens here, so adapters, listeners and spinner options are left
 * to the activity.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * Binds the views of CustomerServiceActivity.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // ConversationListLayout comes from the IM UI kit; a layout that declares a different class
    // under c2c_list fails the type check here.
    target.c2cListView = Utils.findRequiredViewAsType(source, R.id.c2c_list, "field 'c2cListView'", ConversationListLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // tvNullText takes the view with id tv_bg_text, so the field and id names differ and must
    // change together.
    target.tvNullText = Utils.findRequiredViewAsType(source, R.id.tv_bg_text, "field 'tvNullText'", TextView.class);
    target.rlConversationNull = Utils.findRequiredViewAsType(source, R.id.rl_conversation_null, "field 'rlConversationNull'", RelativeLayout.class);
    target.tvClientNum = Utils.findRequiredViewAsType(source, R.id.tv_client_num, "field 'tvClientNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c2cListView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llSearch = null;
    target.spinner = null;
    target.tvNullText = null;
    target.rlConversationNull = null;
    target.tvClientNum = null;
  }
}
