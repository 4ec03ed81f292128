/*
 * Binds lock-up release entries to rows through CommonAdapter. Each row shows the name, code,
 * release days, share of total equity, released quantity and type, all as uncolored text.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.LimitRelieveListBean;

import java.util.ArrayList;

public class LimitRelieveAdapter extends CommonAdapter<LimitRelieveListBean.LimitAndRelieveEntityListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public LimitRelieveAdapter(Context context, ArrayList<LimitRelieveListBean.LimitAndRelieveEntityListBean> list, int item, CommonViewHolder.onItemCommonClickListener lister) {
        super(context, list, item);
        this.context = context;
        this.commonClickListener = lister;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final LimitRelieveListBean.LimitAndRelieveEntityListBean data) {
        // No column passes a color code, so every field uses the plain setText overload.
        viewHolder.setText(R.id.id_name, data.stockName)
                .setText(R.id.id_code, data.stockCode)
                .setText(R.id.tv_stockmore_zx, data.releaseOfRestrictedDays)
                .setText(R.id.tv_stockmore_zf, data.proportionInTotalEquity)
                .setText(R.id.tv_stockmore_zd, data.quantityOfLiftingBan)
                .setText(R.id.tv_type, data.quantityOfType)
                .setCommonClickListener(commonClickListener);
    }
}
