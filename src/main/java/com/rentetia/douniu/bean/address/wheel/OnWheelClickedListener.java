package com.rentetia.douniu.bean.address.wheel;

/**
 * The wheel is passed in so one listener attached to several wheels knows which one was clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * 当前项目点击时，调用回调方法
     * @param wheel the wheel view whose state has changed 轮视图，其状态发生了变化
     * @param itemIndex the index of clicked item 点击项的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
