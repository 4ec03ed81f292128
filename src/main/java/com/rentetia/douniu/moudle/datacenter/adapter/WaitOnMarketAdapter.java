/*
 * Turns each WaitOnMarketListBean.ListBean into one list row. The row list and layout id go to
 * CommonAdapter. bindData writes five entry fields, each passed through
 * ModuleUtils.showLineIfDataNull, into views and attaches the shared click listener.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.WaitOnMarketListBean;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;

import java.util.ArrayList;

public class WaitOnMarketAdapter extends CommonAdapter<WaitOnMarketListBean.ListBean> {
    /**
     * The same listener goes to every bound holder, so all rows report clicks to one callback.
     */
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;

    /**
     * itemLayoutId must define id_name, id_code and the tv_stockmore_zx, zf and zd views that
     * bindData fills.
     */
    public WaitOnMarketAdapter(Context c, ArrayList<WaitOnMarketListBean.ListBean> data, int itemLayoutId, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(c, data, itemLayoutId);
        this.context = c;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, WaitOnMarketListBean.ListBean data) {
        // This adapter uses the same view ids as StopStartMarketAdapter for different data:
        // tv_stockmore_zx shows issuePrice, zf firstListDate and zd onlineApplyIssue. The entry's
        // id field is not shown.
        holder.setText(R.id.id_name, ModuleUtils.showLineIfDataNull(data.stockName))
                .setText(R.id.id_code, ModuleUtils.showLineIfDataNull(data.stockCode))
                .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(data.issuePrice))
                .setText(R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(data.firstListDate))
                .setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(data.onlineApplyIssue))
                .setCommonClickListener(commonClickListener);
    }
}
