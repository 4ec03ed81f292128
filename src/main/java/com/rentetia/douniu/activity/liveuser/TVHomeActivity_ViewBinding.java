/*
 * Connects the annotated fields of TVHomeActivity to views found by id in a source view, and
 * routes clicks on the back arrow and the start-live layout to onViewClicked. Both constructors
 * are marked for the UI thread, and the one-argument form searches the window's decor view. unbind
 * clears those fields and listeners and can be called only once.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class TVHomeActivity_ViewBinding implements Unbinder {
  private TVHomeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivBaseBacktoClickView;

  private View llStartZhiboClickView;

  @UiThread
  public TVHomeActivity_ViewBinding(TVHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVHomeActivity_ViewBinding(final TVHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and castView throws if the
    // view is not an ImageView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    ivBaseBacktoClickView = view;
    // The debouncing listener ignores clicks that follow another click too closely before it
    // passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_zhibo, "field 'llStartZhibo' and method 'onViewClicked'");
    target.llStartZhibo = Utils.castView(view, R.id.ll_start_zhibo, "field 'llStartZhibo'", LinearLayout.class);
    llStartZhiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvZhiboRecommend = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_recommend, "field 'rvZhiboRecommend'", RecyclerView.class);
    target.rvZhiboList = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_list, "field 'rvZhiboList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVHomeActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.smartRefresh = null;
    target.llStartZhibo = null;
    target.rvZhiboRecommend = null;
    target.rvZhiboList = null;

    ivBaseBacktoClickView.setOnClickListener(null);
    ivBaseBacktoClickView = null;
    llStartZhiboClickView.setOnClickListener(null);
    llStartZhiboClickView = null;
  }
}
