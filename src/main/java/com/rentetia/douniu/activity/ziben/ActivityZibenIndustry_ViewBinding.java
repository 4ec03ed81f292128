/*
 * Connects ActivityZibenIndustry's annotated fields to the views of its layout and routes the
 * back-arrow click to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type. unbind reverses this once, clearing the fields and the click listener.
 */
package com.rentetia.douniu.activity.ziben;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ActivityZibenIndustry_ViewBinding implements Unbinder {
  private ActivityZibenIndustry target;

  private View view2131297065;

  public ActivityZibenIndustry_ViewBinding(ActivityZibenIndustry target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityZibenIndustry_ViewBinding(final ActivityZibenIndustry target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    view2131297065 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
    target.tvZibenIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_ziben_industry_name, "field 'tvZibenIndustryName'", TextView.class);
    target.tvZibenIndustryNumber = Utils.findRequiredViewAsType(source, R.id.tv_ziben_industry_number, "field 'tvZibenIndustryNumber'", TextView.class);
    target.rvZibentongjianIndustry = Utils.findRequiredViewAsType(source, R.id.rv_zibentongjian_industry, "field 'rvZibentongjianIndustry'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityZibenIndustry target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.llRequestFail = null;
    target.tvZibenIndustryName = null;
    target.tvZibenIndustryNumber = null;
    target.rvZibentongjianIndustry = null;

    // Removes the listener so the back-arrow view no longer holds a reference to target.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
