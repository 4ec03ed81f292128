package com.rentetia.douniu.bean.address.wheel;

/**
 * The wheel is passed in so one listener can be shared by several wheels and tell them apart.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * 当当前项目改变时，调用回调方法
     * @param wheel the wheel view whose state has changed 轮视图，其状态发生了变化
     * @param oldValue the old value of current item 当前项目的旧值
     * @param newValue the new value of current item 当前项目的新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
