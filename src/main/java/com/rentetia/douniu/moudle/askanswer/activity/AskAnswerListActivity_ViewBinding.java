/*
 * Binds the list screen's views to the activity's public fields by finding each one by id and
 * casting it to the field's type, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, so it has to run after the layout has been set, or the
 * required lookups fail. Each description string names the field in the error raised when a view
 * is missing or has the wrong type.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AskAnswerListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private AskAnswerListActivity target;

  public AskAnswerListActivity_ViewBinding(AskAnswerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerListActivity_ViewBinding(AskAnswerListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.ivAnalystSelect = Utils.findRequiredViewAsType(source, R.id.iv_analyst_select, "field 'ivAnalystSelect'", ImageView.class);
    target.tvAnlystType = Utils.findRequiredViewAsType(source, R.id.tv_analyst_type, "field 'tvAnlystType'", TextView.class);
    target.ivAnalystUpDown = Utils.findRequiredViewAsType(source, R.id.iv_analyst_up_down, "field 'ivAnalystUpDown'", ImageView.class);
    target.spinnerAnalyst = Utils.findRequiredViewAsType(source, R.id.spinner_analyst, "field 'spinnerAnalyst'", Spinner.class);
    target.ivLabelSelect = Utils.findRequiredViewAsType(source, R.id.iv_label_select, "field 'ivLabelSelect'", ImageView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tvLabelType'", TextView.class);
    target.ivLabelUpDown = Utils.findRequiredViewAsType(source, R.id.iv_label_up_down, "field 'ivLabelUpDown'", ImageView.class);
    target.spinnerLabel = Utils.findRequiredViewAsType(source, R.id.spinner_label, "field 'spinnerLabel'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    AskAnswerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null so the activity no longer holds its
    // views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAnalystSelect = null;
    target.tvAnlystType = null;
    target.ivAnalystUpDown = null;
    target.spinnerAnalyst = null;
    target.ivLabelSelect = null;
    target.tvLabelType = null;
    target.ivLabelUpDown = null;
    target.spinnerLabel = null;
    target.recyclerView = null;
  }
}
