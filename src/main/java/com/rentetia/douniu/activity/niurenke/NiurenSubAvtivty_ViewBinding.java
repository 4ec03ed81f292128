/*
 * Binds NiurenSubAvtivty's title text, RecyclerView and SmartRefreshLayout, and routes clicks on
 * the title and the back icon to the activity's onViewClicked. The title is both a field and a
 * click target, while the back icon is click-only and held only in ivBaseBackView. unbind clears
 * the three fields and both listeners, and a repeat call throws.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and click handlers of NiurenSubAvtivty. */
public class NiurenSubAvtivty_ViewBinding implements Unbinder {
  private NiurenSubAvtivty target;

  private View ivBaseBackView;

  private View tvBaseTitleView;

  @UiThread
  public NiurenSubAvtivty_ViewBinding(NiurenSubAvtivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NiurenSubAvtivty_ViewBinding(final NiurenSubAvtivty target, View source) {
    this.target = target;

    View view;
    // Here the title is also a click target, unlike ActivityUserAuthentication, where
    // tv_base_title is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle' and method 'onViewClicked'");
    target.tvBaseTitle = Utils.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout must declare smartrefresh as a SmartRefreshLayout, or the typed lookup throws.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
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
    NiurenSubAvtivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.recyclerView = null;
    target.smartrefresh = null;

    // The stored view is used because the back icon has no target field to reach it through.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
  }
}
