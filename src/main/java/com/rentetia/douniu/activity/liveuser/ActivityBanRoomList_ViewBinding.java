/*
 * Binds an ActivityBanRoomList layout: three views are both stored in the activity's fields and
 * given click handlers that forward to onViewClicked(View), while the title and the
 * PullLoadMoreRecyclerView are only stored. Each clickable view is also kept in a private field,
 * so unbind() can detach its listener after the activity fields are cleared; unbind() may be
 * called once.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ActivityBanRoomList_ViewBinding implements Unbinder {
  private ActivityBanRoomList target;

  private View viewBaseBackto;

  private View viewBaseConfirm;

  private View viewRemove;

  public ActivityBanRoomList_ViewBinding(ActivityBanRoomList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBanRoomList_ViewBinding(final ActivityBanRoomList target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the view, and
    // castView checks its type, throwing with the field's name if the layout uses another widget
    // class.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    viewBaseBackto = view;
    // The debounced handler lets the first click through and ignores repeats until it re-enables
    // on the main thread; all three handlers call the same method, which must branch on the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
    target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    viewBaseConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBanroomList = Utils.findRequiredViewAsType(source, R.id.rv_banroom_list, "field 'rvBanroomList'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove, "field 'btRemove' and method 'onViewClicked'");
    target.btRemove = Utils.castView(view, R.id.bt_remove, "field 'btRemove'", Button.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBanRoomList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, so the private view references are the
    // only ones left to reach those views.
    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.tvBaseConfirm = null;
    target.rvBanroomList = null;
    target.btRemove = null;

    viewBaseBackto.setOnClickListener(null);
    viewBaseBackto = null;
    viewBaseConfirm.setOnClickListener(null);
    viewBaseConfirm = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
