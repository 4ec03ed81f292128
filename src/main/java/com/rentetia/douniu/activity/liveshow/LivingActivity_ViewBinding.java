/*
 * Binds LivingActivity's header, tab, pager and frame fields to their views by id, and clears
 * those fields again on unbind.
 */
package com.rentetia.douniu.activity.liveshow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  public LivingActivity_ViewBinding(LivingActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LivingActivity_ViewBinding(LivingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivBack'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_nav_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'tvName'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_nav_follow, "field 'ivAttention'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_nav_share, "field 'ivShare'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_living, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_living, "field 'mViewPager'", ViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingActivity target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivAttention = null;
    target.ivShare = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.frameLayout = null;
  }
}
