/*
 * Binds the four view fields the fragment declares to views found by id in its layout, and nulls
 * them on unbind. unbind clears the target reference before the fields, so a second call finds it
 * null and throws IllegalStateException.
 */
package com.rentetia.douniu.moudle.datacenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

/**
 * 待上市-页面
 */
public class WaitOnMarketFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it as its guard.
     */
    private WaitOnMarketFragment target;

    public WaitOnMarketFragment_ViewBinding(WaitOnMarketFragment target, View source) {
        this.target = target;
        target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
        target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared once the guard reference is null.
        WaitOnMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlStockmore = null;
        target.xyrvStockMore = null;
        target.ivNoData = null;
        target.tvBottomTip = null;
    }
}
