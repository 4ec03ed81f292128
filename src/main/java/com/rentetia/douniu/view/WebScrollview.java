package com.rentetia.douniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroller for the live room's web intro; the page inside it is laid out at full height
 * and scrolled as a whole. The room only shows or hides it.
 */
public class WebScrollview extends ScrollView {

    public WebScrollview(Context context) {
        super(context);
    }

    public WebScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
