/*
 * Connects a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id in the source view and stores it in the fragment's
 * fields. It also attaches debounced click listeners to five views, all forwarding to the
 * fragment's one onViewClicked method, and keeps those five views in this binder's own fields.
 * unbind is meant to run once after construction: it clears the fragment's fields and detaches the
 * listeners, and a second call throws.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.FloatingImageView;
import com.rentetia.douniu.view.InnerView;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.douniu.view.gridviewpager.GridViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners later, including from the research and
   * zibentongjian views, which have no field on the fragment.
   */
  private View subscribe2View;
  private View message2View;
  private View fabAiIndexView;
  private View researchView;
  private View zibentongjianView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    target.srlAppHome = Utils.findRequiredViewAsType(source, R.id.srl_app_home, "field 'srlAppHome'", SmartRefreshLayout.class);
    target.rlFirstFloor = Utils.findRequiredViewAsType(source, R.id.rl_first_floor, "field 'rlFirstFloor'", RelativeLayout.class);
    target.scrollHome = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollHome'", MyScrollview.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'llTitle'", LinearLayout.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    View view;
    // The lookup and the cast are split because the same view is needed both for the fragment
    // field and for the listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_home_subscribe2, "field 'ivHomeSubscribe2' and method 'onViewClicked'");
    target.ivHomeSubscribe2 = Utils.castView(view, R.id.iv_home_subscribe2, "field 'ivHomeSubscribe2'", ImageView.class);
    subscribe2View = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. The shared handler gets the
    // tapped view as its argument, which is the only way it can tell these views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message2, "field 'ivHomeMessage2' and method 'onViewClicked'");
    target.ivHomeMessage2 = Utils.castView(view, R.id.iv_home_message2, "field 'ivHomeMessage2'", ImageView.class);
    message2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inwerview = Utils.findRequiredViewAsType(source, R.id.inwerview, "field 'inwerview'", InnerView.class);
    target.picLl = Utils.findRequiredViewAsType(source, R.id.item_home_pic_ll, "field 'picLl'", LinearLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.viewPagerCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'viewPagerCategory'", GridViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_aiindex, "field 'fabAiIndex' and method 'onViewClicked'");
    target.fabAiIndex = Utils.castView(view, R.id.fab_aiindex, "field 'fabAiIndex'", FloatingImageView.class);
    fabAiIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecomendStock = Utils.findRequiredViewAsType(source, R.id.rv_recomend_stock, "field 'rvRecomendStock'", RecyclerView.class);
    // Only a listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_home_research, "method 'onViewClicked'");
    researchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_zibentongjian, "method 'onViewClicked'");
    zibentongjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws IllegalStateException when target is already null, so a second unbind fails instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a later unbind hits the check above.
    this.target = null;

    target.srlAppHome = null;
    target.rlFirstFloor = null;
    target.scrollHome = null;
    target.llTitle = null;
    target.tvMessageCount = null;
    target.ivHomeSubscribe2 = null;
    target.ivHomeMessage2 = null;
    target.inwerview = null;
    target.picLl = null;
    target.viewAnimator = null;
    target.viewPagerCategory = null;
    target.llBottom = null;
    target.fabAiIndex = null;
    target.rvRecomendStock = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the fragment would otherwise keep it reachable.
    subscribe2View.setOnClickListener(null);
    subscribe2View = null;
    message2View.setOnClickListener(null);
    message2View = null;
    fabAiIndexView.setOnClickListener(null);
    fabAiIndexView = null;
    researchView.setOnClickListener(null);
    researchView = null;
    zibentongjianView.setOnClickListener(null);
    zibentongjianView = null;
  }
}
