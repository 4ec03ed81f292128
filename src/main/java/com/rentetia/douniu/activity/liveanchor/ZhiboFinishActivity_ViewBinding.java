/*
 * Binds ZhiboFinishActivity's five view fields and routes clicks on the back icon and the history
 * text to its onViewClicked handler. It looks up views under the given root and casts them to the
 * field types, throwing if an id is missing. The two click targets are kept privately so unbind
 * can detach their listeners after nulling the activity's fields. unbind can succeed only once.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ZhiboFinishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null value means unbind has already run.
   */
  private ZhiboFinishActivity target;

  /**
   * The two click targets are held here so unbind can still reach them after the activity's fields
   * are cleared.
   */
  private View ivBaseBacktoView;

  private View tvHistoryView;

  @UiThread
  public ZhiboFinishActivity_ViewBinding(ZhiboFinishActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    // ZhiboFinishActivity calls ButterKnife.bind right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiboFinishActivity_ViewBinding(final ZhiboFinishActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvZhiboTime = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_time, "field 'tvZhiboTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    // The field tvHistory is bound to the id tv_create_history. These are the same id values that
    // onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.tv_create_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_create_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiboFinishActivity target = this.target;
    // A second unbind call throws here, and the activity's fields are left as the first call set
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.tvZhiboTime = null;
    target.tvWatchCount = null;
    target.tvHistory = null;

    // Removing the listeners drops the references they hold to the activity.
    ivBaseBacktoView.setOnClickListener(null);
    ivBaseBacktoView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
