/*
 * Binds capital-flow entries to rows through CommonAdapter. Each row shows the name, code, price,
 * change and net inflow. Every displayed value first passes through
 * ModuleUtils.showLineIfDataNull.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.FundFlowListBean;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;

import java.util.ArrayList;

public class FundFlowAdapter extends CommonAdapter<FundFlowListBean.CapitalFlowEntityListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public FundFlowAdapter(Context context, ArrayList<FundFlowListBean.CapitalFlowEntityListBean> list, int item, CommonViewHolder.onItemCommonClickListener lister) {
        super(context, list, item);
        this.context = context;
        this.commonClickListener = lister;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final FundFlowListBean.CapitalFlowEntityListBean data) {
        // Each text value is routed through showLineIfDataNull, but the color codes for the change
        // and net inflow are passed as they are. The price column carries no color.
        viewHolder.setText(R.id.id_name, ModuleUtils.showLineIfDataNull(data.stockName))
                .setText(R.id.id_code, ModuleUtils.showLineIfDataNull(data.stockCode))
                .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(data.tradePrice))
                .setText(context, R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(data.rchange), data.rchangeColor)
                .setText(context,R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(data.netInflowMoney), data.netInflowMoneyColor)
                .setCommonClickListener(commonClickListener);
    }
}
