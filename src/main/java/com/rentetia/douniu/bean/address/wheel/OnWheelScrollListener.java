package com.rentetia.douniu.bean.address.wheel;

/**
 * Both callbacks pass the wheel, so one listener can track scrolling state for several wheels at
 * once.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 回调方法在滚动开始时调用。
     * @param wheel the wheel view whose state has changed. 轮视图，其状态发生了变化。
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 回调方法当滚动结束时调用。
     * @param wheel  the wheel view whose state has changed. 轮视图，其状态发生了变化。
     */
    void onScrollingFinished(WheelView wheel);
}
