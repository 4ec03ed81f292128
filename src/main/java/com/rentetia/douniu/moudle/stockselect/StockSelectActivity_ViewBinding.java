/*
 * Connects StockSelectActivity's nineteen view fields to its layout and disconnects them in
 * unbind. The views include the cancel and confirm texts, the start and end inputs with their unit
 * labels, three lists and three relative-layout containers. The lookups fill the activity's fields
 * directly, so the activity must keep those fields accessible and assigned to nothing else in
 * between.
 */
package com.rentetia.douniu.moudle.stockselect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of StockSelectActivity.
 */
public class StockSelectActivity_ViewBinding implements Unbinder {
  private StockSelectActivity target;

  @UiThread
  public StockSelectActivity_ViewBinding(StockSelectActivity target) {
    // The decor view is the root, so setContentView must come first or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockSelectActivity_ViewBinding(StockSelectActivity target, View source) {
    this.target = target;

    // Each field is filled from the view whose id is given, and the order of these lines has no
    // effect. Any missing or mistyped view throws with the quoted field name.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    // tvUnit1 comes from id tv_unit, while tvUnit2 comes from tv_unit2.
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerView_select, "field 'recyclerViewSelect'", RecyclerView.class);
    target.tvSelectNumText = Utils.findRequiredViewAsType(source, R.id.tv_select_num_text, "field 'tvSelectNumText'", TextView.class);
    target.tvSeeResult = Utils.findRequiredViewAsType(source, R.id.tv_see_result, "field 'tvSeeResult'", TextView.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBottomShowHide = Utils.findRequiredViewAsType(source, R.id.iv_bottom_show_hide, "field 'ivBottomShowHide'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleCondition = Utils.findRequiredViewAsType(source, R.id.tv_title_condition, "field 'tvTitleCondition'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockSelectActivity target = this.target;
    // target is null after the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields set in the constructor are cleared here. A field added there needs a
    // matching line here.
    target.tvCancel = null;
    target.tvConfirm = null;
    target.etStart = null;
    target.etEnd = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.recyclerView = null;
    target.recyclerViewSelect = null;
    target.tvSelectNumText = null;
    target.tvSeeResult = null;
    target.tvClearAll = null;
    target.tvTitle = null;
    target.ivBottomShowHide = null;
    target.ivBack = null;
    target.tvTitleCondition = null;
    target.rlSelect = null;
    target.rlCondition = null;
    target.rlBottom = null;
    target.rvCondition = null;
  }
}
