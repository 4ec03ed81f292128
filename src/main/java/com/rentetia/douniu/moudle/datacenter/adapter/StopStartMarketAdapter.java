/*
 * Turns each StopStartMarketBean.StopAndStartEntitiesBean into one list row. The constructor gives
 * the row list and item layout id to CommonAdapter and keeps a click listener. bindData copies
 * seven fields of an entry into views of that layout, passing each through
 * ModuleUtils.showLineIfDataNull, and then attaches the shared listener.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.StopStartMarketBean;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;

import java.util.ArrayList;

public class StopStartMarketAdapter extends CommonAdapter<StopStartMarketBean.StopAndStartEntitiesBean> {
    /**
     * One listener instance is handed to every holder that bindData fills, so clicks from all rows
     * reach the same callback.
     */
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;

    /**
     * bindData looks up seven view ids, so itemLayoutId should name a layout that defines all of
     * them.
     */
    public StopStartMarketAdapter(Context c, ArrayList<StopStartMarketBean.StopAndStartEntitiesBean> data, int itemLayoutId, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(c, data, itemLayoutId);
        this.context = c;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, StopStartMarketBean.StopAndStartEntitiesBean data) {
        // Each setText returns the holder, which is what lets the calls chain. Here
        // tv_stockmore_zx shows stopTime, zf stopDeadLine, zd expectedResumptionTime, zs stopTerm
        // and je stopReason; securityId is not displayed.
        holder.setText(R.id.id_name, ModuleUtils.showLineIfDataNull(data.stockName))
                .setText(R.id.id_code, ModuleUtils.showLineIfDataNull(data.stockCode))
                .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(data.stopTime))
                .setText(R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(data.stopDeadLine))
                .setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(data.expectedResumptionTime))
                .setText(R.id.tv_stockmore_zs, ModuleUtils.showLineIfDataNull(data.stopTerm))
                .setText(R.id.tv_stockmore_je, ModuleUtils.showLineIfDataNull(data.stopReason))
                .setCommonClickListener(commonClickListener);
    }
}
