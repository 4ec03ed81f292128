/*
 * Binds AStockFullscreen's tabLayout and viewPager fields to their views and clears them again.
 * Construction looks both views up by id under the given root, or under the window's decor view by
 * default. unbind nulls them once; a second call throws.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.NoScrollViewPager;

public class AStockFullscreen_ViewBinding implements Unbinder {

    private AStockFullscreen target;

    public AStockFullscreen_ViewBinding(AStockFullscreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public AStockFullscreen_ViewBinding(AStockFullscreen target, View view) {
        this.target = target;

        // A missing or mistyped view fails binding with an exception that names the field.
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tl_stock_fullscreen, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.fl_stock_fullscreen, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        AStockFullscreen target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
