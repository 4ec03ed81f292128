/*
 * Callback interface for a long press on a grid cell, passing its position and text.
 */
package com.rentetia.douniu.view.gridviewpager;

/**
 * 首页图表长按监听
 */
public interface GridItemLongClickListener {
    void click(int row, int colum, String info);
}
