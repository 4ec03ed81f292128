package com.rentetia.douniu.utils;

import android.widget.LinearLayout;

import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * Narrows the TabLayout indicator line.
 */
public class TablayoutUtil {

    /**
     * Gives every tab an equal share of the width and the left and right margins (in dip), so the
     * indicator, which spans its tab, is that much shorter on each side. Call it after the tabs
     * are added (callers post it to the TabLayout).
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        int left = UnitTurnUtil.dip2px(tabs.getContext(), leftDip);
        int right = UnitTurnUtil.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // The tab views sit in the TabLayout's horizontal LinearLayout strip.
            if (tab == null || !(tab.view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                continue;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            params.leftMargin = left;
            params.rightMargin = right;
            tab.view.setLayoutParams(params);
        }
    }
}
