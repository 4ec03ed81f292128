/*
 * Connects an ActivityOnceVideo to its layout, filling seventeen view fields with typed lookups.
 * Four views (the share icon, the related-count row, the pay row and the back icon) route clicks
 * to the activity's single onViewClicked, which must tell them apart by the view passed in. The
 * back icon gets a listener but no field. unbind nulls every field, then removes the four
 * listeners through separately kept view references, and throws if called a second time.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

/** Binds the views and click handlers of ActivityOnceVideo. */
public class ActivityOnceVideo_ViewBinding implements Unbinder {
  private ActivityOnceVideo target;

  /**
   * The four View fields exist so unbind can remove listeners. Three hold the same views as their
   * matching target fields, and ivBackView has no field counterpart.
   */
  private View ivBackView;

  private View llPayView;

  private View ivShareView;

  private View rlRelativeCountView;

  @UiThread
  public ActivityOnceVideo_ViewBinding(ActivityOnceVideo target) {
    // The decor view is the root searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOnceVideo_ViewBinding(final ActivityOnceVideo target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every use of the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Each clickable view gets its own debouncing listener instance, and all four forward to the
    // same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_video_detail_img, "field 'ivVideoDetailImg'", ImageView.class);
    // The layout must declare jcVideo as a BaseAliPlayerView, or the cast check throws.
    target.jcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jcVideo'", BaseAliPlayerView.class);
    // unbind only nulls this WebView reference; nothing here stops or destroys the WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.tvTrysee = Utils.findRequiredViewAsType(source, R.id.tv_trysee, "field 'tvTrysee'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
    target.tvRelativeTitle = Utils.findRequiredViewAsType(source, R.id.tv_relativeTitle, "field 'tvRelativeTitle'", TextView.class);
    target.tvRelativeCount = Utils.findRequiredViewAsType(source, R.id.tv_relativeCount, "field 'tvRelativeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relativeCount, "field 'rlRelativeCount' and method 'onViewClicked'");
    target.rlRelativeCount = Utils.castView(view, R.id.rl_relativeCount, "field 'rlRelativeCount'", RelativeLayout.class);
    rlRelativeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // Only a listener is bound for iv_back; the activity has no field for it, so ivBackView is the
    // only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ActivityOnceVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed, which works because the kept view
    // references still reach those views.
    target.ivShare = null;
    target.ivVideoDetailImg = null;
    target.jcVideo = null;
    target.web = null;
    target.tvVideoTitle = null;
    target.llChange = null;
    target.tvTrysee = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.tvConcernCount = null;
    target.tvRelativeTitle = null;
    target.tvRelativeCount = null;
    target.rlRelativeCount = null;
    target.recycleView = null;
    target.tvPay = null;
    target.llPay = null;
    target.llRoot = null;

    // Detaching each listener drops the anonymous classes' captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlRelativeCountView.setOnClickListener(null);
    rlRelativeCountView = null;
  }
}
