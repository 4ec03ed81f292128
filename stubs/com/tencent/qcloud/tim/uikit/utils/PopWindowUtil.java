/* Stand-in for TUIKit's PopWindowUtil (com.tencent.qcloud.tim.uikit.utils): shows a view in a popup window. */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {
    /** Shows windowView at (x, y) in the window of parent, or of the activity windowView was inflated for. */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popup = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        View anchor = parent;
        if (anchor == null && windowView.getContext() instanceof Activity) {
            anchor = ((Activity) windowView.getContext()).getWindow().getDecorView();
        }
        popup.showAtLocation(anchor != null ? anchor : windowView, Gravity.NO_GRAVITY, x, y);
        return popup;
    }
}
