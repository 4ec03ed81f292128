package com.rentetia.douniu.adapter.recycleView.common;

/**
 * Tells a BaseRecyclerViewOfMultiTypeAdapter which view type each item has and which layout each
 * view type inflates.
 */
public interface MultiItemTypeSupport<T> {

    int getItemViewType(int position, T t);

    int getItemLayoutId(int itemType);
}
