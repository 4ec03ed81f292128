/*
 * Binds AdviserFragment's tab layout and view pager to views found in the given source view, and
 * clears those fields again on unbind.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class AdviserFragment_ViewBinding implements Unbinder {
    private AdviserFragment target;

    public AdviserFragment_ViewBinding(AdviserFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and names the
        // field in the error message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_advisor, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_advisor, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AdviserFragment target = this.target;
        // A second call to unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
