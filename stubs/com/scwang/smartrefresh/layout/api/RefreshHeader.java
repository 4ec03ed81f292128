/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which isn't served: the 1.x header type, a 3.x
 * RefreshHeader, so 1.x headers go straight to the 3.x SmartRefreshLayout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
