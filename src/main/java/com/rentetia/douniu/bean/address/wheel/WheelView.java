package com.rentetia.douniu.bean.address.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel picker view that the OnWheel* listeners report about. Nothing in the app builds or
 * drives one yet, so it holds only what a view needs to exist.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
