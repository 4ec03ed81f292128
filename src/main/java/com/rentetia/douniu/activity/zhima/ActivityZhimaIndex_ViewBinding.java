/*
 * Butter Knife binding for ActivityZhimaIndex. The constructor looks up each required view under
 * source, writes it into the activity's field, and wires the back icon to onViewClicked through a
 * debouncing listener. unbind may run only once: it nulls the same fields and detaches the click
 * listener, so the activity no longer holds these views.
 */
package com.rentetia.douniu.activity.zhima;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and click handlers of ActivityZhimaIndex. */
public class ActivityZhimaIndex_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityZhimaIndex target;

  /**
   * Kept only so that unbind can take the click listener off the back icon.
   */
  private View ivBaseBacktoView;

  @UiThread
  public ActivityZhimaIndex_ViewBinding(ActivityZhimaIndex target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZhimaIndex_ViewBinding(final ActivityZhimaIndex target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    ivBaseBacktoView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also checks the view's class, and a type that differs from the layout throws.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivJianjieIcon = Utils.findRequiredViewAsType(source, R.id.iv_jianjie_icon, "field 'ivJianjieIcon'", ImageView.class);
    target.tvJianjieName = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_name, "field 'tvJianjieName'", TextView.class);
    target.tvJianjieContent = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_content, "field 'tvJianjieContent'", TextView.class);
    target.tvJianjieCount = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_count, "field 'tvJianjieCount'", TextView.class);
    target.llJianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'llJianjie'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZhimaIndex target = this.target;
    // A second call throws rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBackto = null;
    target.rlTitle = null;
    target.ivJianjieIcon = null;
    target.tvJianjieName = null;
    target.tvJianjieContent = null;
    target.tvJianjieCount = null;
    target.llJianjie = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.llRequestFail = null;
    target.scrollView = null;
    target.tvTitle = null;

    // The listener captured target, so removing it stops the view from referring to the activity.
    ivBaseBacktoView.setOnClickListener(null);
    ivBaseBacktoView = null;
  }
}
