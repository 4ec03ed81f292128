/*
 * Binds ActivityZhimaContent's sixteen view fields from a layout root and routes taps on the back
 * button, the text-size button, the praise icon and the subscribe button to the activity's
 * onViewClicked. The four clickable views are also kept here so that unbind can detach their
 * listeners after nulling every field. Calling unbind a second time throws.
 */
package com.rentetia.douniu.activity.zhima;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityZhimaContent_ViewBinding implements Unbinder {
  private ActivityZhimaContent target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBaseBackView;

  private View tvZhimaContentChangeSizeView;

  private View ivZhimaContentDianzanView;

  private View tvZhimaContentSubscribeView;

  public ActivityZhimaContent_ViewBinding(ActivityZhimaContent target) {
    // Uses the window's decor view as the root, so setContentView must run first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityZhimaContent_ViewBinding(ActivityZhimaContent target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the type, and the
    // description names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvZhimaContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_title, "field 'tvZhimaContentTitle'", TextView.class);
    target.tvZhimaContentText = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_text, "field 'tvZhimaContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhima_content_change_size, "field 'tvZhimaContentChangeSize' and method 'onViewClicked'");
    target.tvZhimaContentChangeSize = Utils.castView(view, R.id.tv_zhima_content_change_size, "field 'tvZhimaContentChangeSize'", TextView.class);
    tvZhimaContentChangeSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvZhimaContent = Utils.findRequiredViewAsType(source, R.id.wv_zhima_content, "field 'wvZhimaContent'", WebView.class);
    target.tvZhimaContentRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_risk_tips, "field 'tvZhimaContentRiskTips'", TextView.class);
    target.ivZhimaContentSuo = Utils.findRequiredViewAsType(source, R.id.iv_zhima_content_suo, "field 'ivZhimaContentSuo'", ImageView.class);
    target.tvZhimaContentSuo = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_suo, "field 'tvZhimaContentSuo'", TextView.class);
    target.rlZhimaContentSuo = Utils.findRequiredViewAsType(source, R.id.rl_zhima_content_suo, "field 'rlZhimaContentSuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhima_content_dianzan, "field 'ivZhimaContentDianzan' and method 'onViewClicked'");
    target.ivZhimaContentDianzan = Utils.castView(view, R.id.iv_zhima_content_dianzan, "field 'ivZhimaContentDianzan'", ImageView.class);
    ivZhimaContentDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhimaContentDianzan = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_dianzan, "field 'tvZhimaContentDianzan'", TextView.class);
    target.rlZhimaContentDianzan = Utils.findRequiredViewAsType(source, R.id.rl_zhima_content_dianzan, "field 'rlZhimaContentDianzan'", RelativeLayout.class);
    target.tvZhimaContentPrice = Utils.findRequiredViewAsType(source, R.id.tv_zhima_content_price, "field 'tvZhimaContentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhima_content_subscribe, "field 'tvZhimaContentSubscribe' and method 'onViewClicked'");
    target.tvZhimaContentSubscribe = Utils.castView(view, R.id.tv_zhima_content_subscribe, "field 'tvZhimaContentSubscribe'", TextView.class);
    tvZhimaContentSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlZhimaContentSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_zhima_content_subscribe, "field 'rlZhimaContentSubscribe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityZhimaContent target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.tvZhimaContentTitle = null;
    target.tvZhimaContentText = null;
    target.tvZhimaContentChangeSize = null;
    target.wvZhimaContent = null;
    target.tvZhimaContentRiskTips = null;
    target.ivZhimaContentSuo = null;
    target.tvZhimaContentSuo = null;
    target.rlZhimaContentSuo = null;
    target.ivZhimaContentDianzan = null;
    target.tvZhimaContentDianzan = null;
    target.rlZhimaContentDianzan = null;
    target.tvZhimaContentPrice = null;
    target.tvZhimaContentSubscribe = null;
    target.rlZhimaContentSubscribe = null;

    // Removing the listeners means the views no longer reach the activity through target.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    tvZhimaContentChangeSizeView.setOnClickListener(null);
    tvZhimaContentChangeSizeView = null;
    ivZhimaContentDianzanView.setOnClickListener(null);
    ivZhimaContentDianzanView = null;
    tvZhimaContentSubscribeView.setOnClickListener(null);
    tvZhimaContentSubscribeView = null;
  }
}
