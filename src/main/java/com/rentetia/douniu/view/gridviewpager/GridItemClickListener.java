/*
 * Callback interface for a tap on a grid cell, passing its position and text.
 */
package com.rentetia.douniu.view.gridviewpager;

/**
 * 首页图表点击监听
 */
public interface GridItemClickListener {
    void click(int row, int colum, String info);
}
