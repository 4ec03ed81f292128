/*
 * Connects an ActivityDetailList to its layout with ButterKnife helpers. The constructor looks up
 * each required view by resource id, casts it and stores it in the target's fields. Seven of the
 * views also get a debounced click listener, and each listener forwards to the target's single
 * onViewClicked(View). The private View fields keep those clickable views so unbind can detach
 * their listeners later. unbind runs after the constructor and only once: it nulls the target's
 * view fields, removes the listeners and drops the reference to the target.
 */
package com.rentetia.douniu.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.DragFloatActionButton;

public class ActivityDetailList_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ActivityDetailList target;

  /**
   * Each View field here keeps a view that received a click listener, so unbind can remove it;
   * they are set only in the constructor.
   */
  private View ivActivityDetailView;

  private View llLookDetailView;

  private View tvBaseRepayView;

  private View ivBaseShareView;

  private View btRepayView;

  private View tvToPayView;

  private View ivBaseBackView;

  /**
   * Uses the activity window's decor view as the lookup root, so the whole content hierarchy is
   * searched; the activity's layout has to be set before this runs or the required lookups throw.
   */
  public ActivityDetailList_ViewBinding(ActivityDetailList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailList_ViewBinding(final ActivityDetailList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.smart_detail_list, "field 'loadMore'", SmartRefreshLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the raw View can be kept
    // for unbind; the description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.iv_activity_detail, "field 'ivActivityDetail' and method 'onViewClicked'");
    target.ivActivityDetail = Utils.castView(view, R.id.iv_activity_detail, "field 'ivActivityDetail'", ImageView.class);
    ivActivityDetailView = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted one, so a
    // double tap reaches onViewClicked once; the clicked view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_nodata, "field 'noData'", TextView.class);
    target.qi = Utils.findRequiredViewAsType(source, R.id.tv_shop_qi, "field 'qi'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_activity_detail_list, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_detail_list, "field 'recyclerView'", RecyclerView.class);
    target.tvSubscribCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribCount, "field 'tvSubscribCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llShopMoney = Utils.findRequiredViewAsType(source, R.id.ll_shop_money, "field 'llShopMoney'", LinearLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_detail, "field 'llLookDetail' and method 'onViewClicked'");
    target.llLookDetail = Utils.castView(view, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
    llLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webDescribe = Utils.findRequiredViewAsType(source, R.id.web_describe, "field 'webDescribe'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_repay, "field 'tvBaseRepay' and method 'onViewClicked'");
    target.tvBaseRepay = Utils.castView(view, R.id.tv_base_repay, "field 'tvBaseRepay'", TextView.class);
    tvBaseRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_share, "field 'ivBaseShare' and method 'onViewClicked'");
    target.ivBaseShare = Utils.castView(view, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    ivBaseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_repay, "field 'btRepay' and method 'onViewClicked'");
    target.btRepay = Utils.castView(view, R.id.bt_repay, "field 'btRepay'", DragFloatActionButton.class);
    btRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topay_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_topay_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button has no field on the target; only its listener is bound, so it is kept here
    // alone and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    ActivityDetailList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any code in the activity that reads these fields sees null.
    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.loadMore = null;
    target.ivActivityDetail = null;
    target.noData = null;
    target.qi = null;
    target.webView = null;
    target.recyclerView = null;
    target.tvSubscribCount = null;
    target.tvMoney = null;
    target.llShopMoney = null;
    target.tvTittle = null;
    target.llLookDetail = null;
    target.webDescribe = null;
    target.tvBaseRepay = null;
    target.ivBaseShare = null;
    target.btRepay = null;
    target.tvToPay = null;

    // Each anonymous listener holds the target, so removing the listeners breaks that link from
    // the views back to the activity.
    ivActivityDetailView.setOnClickListener(null);
    ivActivityDetailView = null;
    llLookDetailView.setOnClickListener(null);
    llLookDetailView = null;
    tvBaseRepayView.setOnClickListener(null);
    tvBaseRepayView = null;
    ivBaseShareView.setOnClickListener(null);
    ivBaseShareView = null;
    btRepayView.setOnClickListener(null);
    btRepayView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
