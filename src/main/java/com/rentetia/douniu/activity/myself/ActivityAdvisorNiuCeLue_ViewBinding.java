/*
 * Binds ActivityAdvisorNiuCeLue to its layout. The back button, the title and a pull-to-load-more
 * list are set into the activity's fields, and clicks on the back button reach onViewClicked
 * through a debounced listener. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds the views and click handlers of ActivityAdvisorNiuCeLue. */
public class ActivityAdvisorNiuCeLue_ViewBinding implements Unbinder {
  private ActivityAdvisorNiuCeLue target;

  private View ivBaseBacktoView;

  @UiThread
  public ActivityAdvisorNiuCeLue_ViewBinding(ActivityAdvisorNiuCeLue target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAdvisorNiuCeLue_ViewBinding(final ActivityAdvisorNiuCeLue target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once, then cast into the activity field and also kept here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    ivBaseBacktoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The list field comes from the id rv_advisor_home_capital, so renaming that id in the layout
    // must be mirrored here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_capital, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdvisorNiuCeLue target = this.target;
    // A binding that has already been cleared throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.mRecyclerView = null;

    ivBaseBacktoView.setOnClickListener(null);
    ivBaseBacktoView = null;
  }
}
