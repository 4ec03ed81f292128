/*
 * Lets a ViewPager's swipe paging be switched off with setCanScroll(false). Touches are then
 * neither intercepted nor consumed, and pages change only through code.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger sliding can be locked, so the page is chosen only by setCurrentItem.
 */
public class NoSlidingViewPager extends ViewPager {
    private boolean canScroll = true;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canScroll false the short-circuit skips the superclass entirely, so child views
        // keep every touch event.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
