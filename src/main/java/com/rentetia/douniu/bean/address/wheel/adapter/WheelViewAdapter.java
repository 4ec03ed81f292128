package com.rentetia.douniu.bean.address.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the wheel's item views. Implementations should reuse convertView when possible and
 * return getEmptyItem views for forged positions that have no data. An observer registered here
 * should later be unregistered with the same instance, or the adapter keeps holding a reference to
 * it.
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 得到项目计数
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a view item
     * 获得一个视图项
     * @param index      the item index
     * @param convertView the old view to reuse if possible
     * @param parent     the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view item to be shown when forging items
     * 当伪造项目时，要显示一个视图项
     * @param convertView the old view to reuse if possible
     * @param parent     the parent that this view will eventually be attached to
     * @return the item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * 当数据发生变化时，注册一个被调用的观察者。  适配器
     * @param observer the observer to be registered
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * 取消注册一个先前用这个适配器注册过的观察者
     * {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
