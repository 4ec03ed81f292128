/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which isn't served: the 1.x footer type, a 3.x
 * RefreshFooter, so 1.x footers go straight to the 3.x SmartRefreshLayout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
