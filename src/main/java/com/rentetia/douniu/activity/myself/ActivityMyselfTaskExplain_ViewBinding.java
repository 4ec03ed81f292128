/*
 * Wires ActivityMyselfTaskExplain to its layout for ButterKnife. The constructor looks up four
 * required views in source and assigns them to the activity's fields. It also routes clicks on the
 * back button to onViewClicked through a debouncing listener. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the search root.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMyselfTaskExplain_ViewBinding implements Unbinder {
  private ActivityMyselfTaskExplain target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view2131297065;

  public ActivityMyselfTaskExplain_ViewBinding(ActivityMyselfTaskExplain target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyselfTaskExplain_ViewBinding(final ActivityMyselfTaskExplain target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this throw, and the description string
    // names the field in the message.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.flTaskExplain = Utils.findRequiredViewAsType(source, R.id.fl_task_explain, "field 'flTaskExplain'", RecyclerView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule_mission, "field 'tv_rule'", TextView.class);
    // The back button has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMyselfTaskExplain target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.flTaskExplain = null;
    target.tv_rule = null;

    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
