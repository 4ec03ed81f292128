package com.rentetia.douniu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image floating over the home page (the assistant entry). setMarginBottom lifts it above what
 * covers the bottom of the page, on top of the margin its layout gives it.
 */
public class FloatingImageView extends AppCompatImageView {

    private int mLayoutMarginBottom = -1;

    public FloatingImageView(Context context) {
        super(context);
    }

    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the bottom margin to the layout's margin plus marginBottom px (calling it again replaces it). */
    public void setMarginBottom(int marginBottom) {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (mLayoutMarginBottom < 0) {
            mLayoutMarginBottom = params.bottomMargin;
        }
        params.bottomMargin = mLayoutMarginBottom + marginBottom;
        setLayoutParams(params);
    }
}
