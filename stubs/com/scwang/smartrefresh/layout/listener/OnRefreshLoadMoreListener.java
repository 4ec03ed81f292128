/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which isn't served: both 1.x callbacks. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
