/*
 * Drives a banner carousel. The constructor hooks a page listener that recolors the dots and
 * builds one dot per banner. startLunBO posts mNext on a main-looper handler; mNext moves one page
 * forward and reposts itself, so it repeats until stopLunBO removes it. mRunning stops a second
 * start from posting a second chain, and restartLunBO begins a fresh countdown.
 */
package com.rentetia.douniu.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.rentetia.douniu.view.InnerView;

/**
 * Turns a banner pager (whose adapter repeats the banners endlessly, page n showing banner
 * n % size) into a carousel: it moves to the next page every few seconds while started, and keeps
 * one dot per banner in the indicator row, the current one highlighted.
 */
public class MyLunBo {

    private static final long INTERVAL = 3000;

    private final LinearLayout mIndicator;
    private final InnerView mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSize;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With one banner or none the pager stays put.
            if (mPager.getAdapter() != null && mPager.getAdapter().getCount() > 1 && mSize > 1) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
            }
            // Reposts even when it did not move, so a later setLunBoSize above 1 resumes paging
            // without a restart.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public MyLunBo(LinearLayout indicator, InnerView pager, int size) {
        mIndicator = indicator;
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        setLunBoSize(size);
    }

    /** The number of banners: rebuilds the dots. */
    public void setLunBoSize(int size) {
        mSize = size;
        mIndicator.removeAllViews();
        // At density 2 each dot is 12 px, with 6 px margins on each side.
        int dot = (int) (6 * mIndicator.getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            View view = new View(mIndicator.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            mIndicator.addView(view, params);
        }
        // Highlights the dot for the page already showing.
        showDot(mPager.getCurrentItem());
    }

    private void showDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // position % mSize maps the endless page to its banner, e.g. page 7 of 3 banners
            // lights dot 1; with mSize 0 every dot stays dim and no modulo runs.
            shape.setColor(mSize > 0 && i == position % mSize ? Color.WHITE : Color.parseColor("#80ffffff"));
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    public void startLunBO() {
        if (!mRunning) {
            mRunning = true;
            // The first move waits a full interval.
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    public void stopLunBO() {
        mRunning = false;
        mHandler.removeCallbacks(mNext);
    }

    public void restartLunBO() {
        stopLunBO();
        startLunBO();
    }
}
