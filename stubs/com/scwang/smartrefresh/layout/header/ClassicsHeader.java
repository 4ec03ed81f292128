/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which isn't served: the 1.x ClassicsHeader is the
 * served 3.x ClassicsHeader (com.scwang.smart.refresh.header) under the 1.x name. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
