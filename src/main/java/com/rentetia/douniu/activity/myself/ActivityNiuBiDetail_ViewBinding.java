/*
 * Wires ActivityNiuBiDetail to its layout for ButterKnife. The constructor assigns five required
 * views to the activity's fields. It gives both the edit icon and the back button a debouncing
 * listener that calls onViewClicked with the clicked view, and that method tells them apart by id.
 * unbind clears the fields and both listeners and may run only once. The one-argument constructor
 * searches the window's decor view.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ActivityNiuBiDetail_ViewBinding implements Unbinder {
  private ActivityNiuBiDetail target;

  /**
   * Holds the edit icon so unbind can remove its listener.
   */
  private View view2131297067;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131297065;

  public ActivityNiuBiDetail_ViewBinding(ActivityNiuBiDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNiuBiDetail_ViewBinding(final ActivityNiuBiDetail target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The edit icon is both a field and a click target, so it is found once as a plain View and
    // then cast. The description names both roles so a missing view is reported with both.
    view = Utils.findRequiredView(source, R.id.iv_base_edit, "field 'ivBaseEdit' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBaseEdit = Utils.castView(view, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNiubiDetail = Utils.findRequiredViewAsType(source, R.id.rv_niubi_detail, "field 'rvNiubiDetail'", PullLoadMoreRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    // The back button is looked up only for its click handler, not stored in a field.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNiuBiDetail target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.rvNiubiDetail = null;
    target.llEmpty = null;
    target.ivDefault = null;

    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
