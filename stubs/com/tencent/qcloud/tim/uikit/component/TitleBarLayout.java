/* Stand-in for TUIKit's TitleBarLayout (com.tencent.qcloud.tim.uikit.component): a title bar built in code
 * with a left icon and the title text. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        setPadding(12 * dp, 0, 12 * dp, 0);
        setMinimumHeight(48 * dp);
        leftIcon = new ImageView(context);
        addView(leftIcon, new LayoutParams(24 * dp, 24 * dp));
        leftTitle = new TextView(context);
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        leftTitle.setPadding(8 * dp, 0, 0, 0);
        addView(leftTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        // Only the icon takes the click here, while TUIKit's TitleBarLayout puts the listener on
        // the whole left group, so its title text is clickable too.
        leftIcon.setOnClickListener(listener);
    }

    public void setTitleLayoutBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
