package com.rentetia.douniu.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and adds no indicator views to the TabWidget, which
 * HomeActivity sizes one by one. These empty shadows take the place of its TabHost and TabSpec shadows
 * (robolectric.properties), so the real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
