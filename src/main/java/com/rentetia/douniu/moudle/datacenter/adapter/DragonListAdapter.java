/*
 * Binds dragon-list entries to rows through CommonAdapter. Each row shows the stock name and code,
 * the colored change and net buying, and the deal money.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.DragonListBean;

import java.util.ArrayList;

public class DragonListAdapter extends CommonAdapter<DragonListBean.DateListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public DragonListAdapter(Context context, ArrayList<DragonListBean.DateListBean> list, int item, CommonViewHolder.onItemCommonClickListener lister) {
        super(context, list, item);
        this.context = context;
        this.commonClickListener = lister;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final DragonListBean.DateListBean data) {
        // Only the change and net-buying columns pass a color code, using the context-taking
        // setText overload. The deal money is shown as plain text.
        viewHolder.setText(R.id.id_name, data.stockName)
                .setText(R.id.id_code, data.stockCode)
                .setText(context,R.id.tv_stockmore_zx, data.rchange,data.rchangeColor)
                .setText(context,R.id.tv_stockmore_zf, data.netBuying,data.netBuyingColor)
                .setText(R.id.tv_stockmore_zd, data.dealMoney)
                .setCommonClickListener(commonClickListener);
    }
}
