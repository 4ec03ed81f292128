/*
 * A vertical LinearLayout that acts as a nested-scroll parent and collapses its own top part. When
 * a nested child scrolls, it first moves itself by up to mCanScrollDistance, and only the leftover
 * distance goes to the child. Upward it moves freely; downward it moves only once the child cannot
 * scroll further down. scrollTo keeps scrollY between 0 and mCanScrollDistance. Each change is
 * passed to the optional listener. onMeasure gives the pager the height left after the tabs and
 * the title, but only after setTitleLayoutHeight has been given a positive value.
 */
package com.rentetia.douniu.activity.advisor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class NestedScrollingParentLinearLayoutImp extends LinearLayout implements NestedScrollingParent2 {
    private NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    private OverScroller mScroller;
    /**
     * The upper limit for scrollY, in pixels. It defaults to 500 and can be changed through the
     * setter.
     */
    private int mCanScrollDistance = 500;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    private OnScrollChangedOfNestedScrollingImp onScrollChangedOfNestedScrollingImp;
    RelativeLayout mTitleLayout;
    /**
     * It stays 0 until the setter is called, and while it is 0 onMeasure leaves the pager height
     * alone.
     */
    private int titleLayoutHeight;

    public NestedScrollingParentLinearLayoutImp(Context context) {
        super(context);
        mScroller = new OverScroller(context);
    }

    public NestedScrollingParentLinearLayoutImp(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    public NestedScrollingParentLinearLayoutImp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
    }

    public int getmCanScrollDistance() {
        return mCanScrollDistance;
    }

    public void setmCanScrollDistance(int mCanScrollDistance) {
        this.mCanScrollDistance = mCanScrollDistance;
    }

    public int getTitleLayoutHeight() {
        return titleLayoutHeight;
    }

    public void setTitleLayoutHeight(int titleLayoutHeight) {
        this.titleLayoutHeight = titleLayoutHeight;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Every nested scroll is accepted, whatever its axis or type, so each child scroll passes
        // through onNestedPreScroll.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        boolean scrollUp = dy < 0 && getScrollY() == 0;//手指向下滑动且容器已关闭时
        if (scrollUp) {
            onStopNestedScroll(target, type);
            return;
        }

        //判断是否可以滑动和child是否开始滑动
        boolean hasCanScrollUp = dy > 0 && getScrollY() < mCanScrollDistance; //向上滚动
        // The getScrollY() >= 0 test always holds, because scrollTo never lets scrollY go below 0.
        // The real condition is that the child is at its top.
        boolean isAtBottom = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1); //向下滚动（内部子view向下滑动不能再滑了才可以）
        if (hasCanScrollUp || isAtBottom) { //当向上滑动时，如果getScrollY()，没有向上滑动距离了就不执行下面代码；当向下滑动时，已加载的子view不能再向下滑动时执行下面代码
            int oldScrollY = getScrollY();
            scrollBy(0, dy); //会回调下面的 scrollTo 方法
            // Only the distance actually moved is claimed. For example, at scrollY 490 with
            // dy 30 the layout moves 10 and the child gets the other 20.
            consumed[1] = getScrollY() - oldScrollY;
        }
    }

    @Override
    public void scrollTo(int x, int y) { //此布局内部的滑动实现在这个方法里，滑动距离限制在 0 到 mCanScrollDistance 之间
        // Example: a request for y of -15 becomes 0, and a request for 620 with the default limit
        // becomes 500.
        if (y < 0) {
            y = 0;
        }
        if (y > mCanScrollDistance) {
            y = mCanScrollDistance;
        }
        // Skipping equal values means scrollBy past a limit leaves scrollY unchanged, so
        // onNestedPreScroll claims 0 of that distance.
        if (getScrollY() != y) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager and the tabs are looked up once, after inflation. If either id is absent, the
        // field stays null and onMeasure never resizes the pager.
        mViewPager = (ViewPager) findViewById(R.id.vp_studio);
        mTabLayout = (TabLayout) findViewById(R.id.tab_studio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //让tab下面高度跟随布局高度改变

        if (mViewPager != null && mTabLayout != null && titleLayoutHeight > 0) {
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            // Example: a measured height of 1800, tabs of 120 and a title of 150 give the pager
            // 1530 pixels.
            layoutParams.height = getMeasuredHeight() - mTabLayout.getMeasuredHeight() - titleLayoutHeight; //减去tab高度+title高度
            mViewPager.setLayoutParams(layoutParams);
        }
        // The second measure is needed because the first one used the pager's old height. Without
        // it, the children keep their stale sizes until the next layout pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The listener is optional. When it is null, scroll changes are only handled by the base
        // class.
        if (onScrollChangedOfNestedScrollingImp != null)
            onScrollChangedOfNestedScrollingImp.onScrollChanged(l, t, oldl, oldt);
    }

    public OnScrollChangedOfNestedScrollingImp getOnScrollChangedOfNestedScrollingImp() {
        return onScrollChangedOfNestedScrollingImp;
    }

    public void setOnScrollChangedOfNestedScrollingImp(OnScrollChangedOfNestedScrollingImp onScrollChangedOfNestedScrollingImp) {
        this.onScrollChangedOfNestedScrollingImp = onScrollChangedOfNestedScrollingImp;
    }

    /**
     * Receives every scroll change of this layout, with the new and old positions in the same
     * order as View.onScrollChanged.
     */
    public interface OnScrollChangedOfNestedScrollingImp {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
