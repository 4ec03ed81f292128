/*
 * Fills an ActivityShop's view fields with views looked up by id under a root view. It also sends
 * clicks on the back button and on the three recommend rows to the activity's onViewClicked. The
 * constructor finds, casts and assigns each required view, then keeps the four clickable views so
 * that unbind can later detach their listeners. unbind clears every assigned field and listener
 * once, and a second call throws. Binding must run after the layout is in place, because every
 * lookup searches the given root.
 */
package com.rentetia.douniu.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.InnerView;

public class ActivityShop_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null then marks the bindings as cleared and makes a repeated unbind
   * throw.
   */
  private ActivityShop target;

  /**
   * This field and the three below exist only so unbind can reach the clickable views again and
   * remove their listeners.
   */
  private View viewBaseBack;

  private View viewRecommendA;

  private View viewRecommendB;

  private View viewRecommendC;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ActivityShop_ViewBinding(ActivityShop target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityShop_ViewBinding(final ActivityShop target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field description in its
    // message, when the id is absent under source or the view is not of the requested class.
    target.smartShopLayout = Utils.findRequiredViewAsType(source, R.id.srl_shop_home, "field 'smartShopLayout'", SmartRefreshLayout.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.inwerview = Utils.findRequiredViewAsType(source, R.id.inwerview, "field 'inwerview'", InnerView.class);
    target.itemHomePicLl = Utils.findRequiredViewAsType(source, R.id.item_home_pic_ll, "field 'itemHomePicLl'", LinearLayout.class);
    target.vaActivityShop = Utils.findRequiredViewAsType(source, R.id.va_activity_shop, "field 'vaActivityShop'", ViewAnimator.class);
    target.tvTodayRecommend = Utils.findRequiredViewAsType(source, R.id.tv_today_recommend, "field 'tvTodayRecommend'", TextView.class);
    target.tvRecommend1A = Utils.findRequiredViewAsType(source, R.id.tv_recommend1_a, "field 'tvRecommend1A'", TextView.class);
    target.tvRecommend1B = Utils.findRequiredViewAsType(source, R.id.tv_recommend1_b, "field 'tvRecommend1B'", TextView.class);
    target.tvRecommend1C = Utils.findRequiredViewAsType(source, R.id.tv_recommend1_c, "field 'tvRecommend1C'", TextView.class);
    target.tvRecommend2A = Utils.findRequiredViewAsType(source, R.id.tv_recommend2_a, "field 'tvRecommend2A'", TextView.class);
    target.tvRecommend2B = Utils.findRequiredViewAsType(source, R.id.tv_recommend2_b, "field 'tvRecommend2B'", TextView.class);
    target.tvRecommend2C = Utils.findRequiredViewAsType(source, R.id.tv_recommend2_c, "field 'tvRecommend2C'", TextView.class);
    target.tvRecommend3A = Utils.findRequiredViewAsType(source, R.id.tv_recommend3_a, "field 'tvRecommend3A'", TextView.class);
    target.tvRecommend3B = Utils.findRequiredViewAsType(source, R.id.tv_recommend3_b, "field 'tvRecommend3B'", TextView.class);
    target.tvRecommend3C = Utils.findRequiredViewAsType(source, R.id.tv_recommend3_c, "field 'tvRecommend3C'", TextView.class);
    target.tvHotNew = Utils.findRequiredViewAsType(source, R.id.tv_hot_new, "field 'tvHotNew'", TextView.class);
    target.rvShopNew = Utils.findRequiredViewAsType(source, R.id.rv_shop_new, "field 'rvShopNew'", RecyclerView.class);
    target.tvAllShop = Utils.findRequiredViewAsType(source, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    target.rvAllShop = Utils.findRequiredViewAsType(source, R.id.rv_all_shop, "field 'rvAllShop'", RecyclerView.class);
    target.ivRecommend1 = Utils.findRequiredViewAsType(source, R.id.iv_recommend1, "field 'ivRecommend1'", ImageView.class);
    target.ivRecommend2 = Utils.findRequiredViewAsType(source, R.id.iv_recommend2, "field 'ivRecommend2'", ImageView.class);
    target.ivRecommend3 = Utils.findRequiredViewAsType(source, R.id.iv_recommend3, "field 'ivRecommend3'", ImageView.class);
    // The click targets are looked up without a cast because only setOnClickListener is needed.
    // The local view is reused for each of the four.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    viewBaseBack = view;
    // The debouncing listener suppresses rapid repeat clicks. All four targets call the same
    // onViewClicked with the clicked view, so that method has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_a, "method 'onViewClicked'");
    viewRecommendA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_b, "method 'onViewClicked'");
    viewRecommendB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_c, "method 'onViewClicked'");
    viewRecommendC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityShop target = this.target;
    // Guards against a double unbind, which would otherwise null fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance counts as unbound even though the rest of the cleanup still
    // runs.
    this.target = null;

    target.smartShopLayout = null;
    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.inwerview = null;
    target.itemHomePicLl = null;
    target.vaActivityShop = null;
    target.tvTodayRecommend = null;
    target.tvRecommend1A = null;
    target.tvRecommend1B = null;
    target.tvRecommend1C = null;
    target.tvRecommend2A = null;
    target.tvRecommend2B = null;
    target.tvRecommend2C = null;
    target.tvRecommend3A = null;
    target.tvRecommend3B = null;
    target.tvRecommend3C = null;
    target.tvHotNew = null;
    target.rvShopNew = null;
    target.tvAllShop = null;
    target.rvAllShop = null;
    target.ivRecommend1 = null;
    target.ivRecommend2 = null;
    target.ivRecommend3 = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewRecommendA.setOnClickListener(null);
    viewRecommendA = null;
    viewRecommendB.setOnClickListener(null);
    viewRecommendB = null;
    viewRecommendC.setOnClickListener(null);
    viewRecommendC = null;
  }
}
