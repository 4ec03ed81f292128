/*
 * Binds dividend rows in one of two column layouts, chosen by a status string. Status "0" fills
 * plan, schedule and report date. Any other value fills plan, register date, xd date and report
 * date. The status is set at construction and can be changed later with setStatus.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.ShareBonusBean;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;

import java.util.ArrayList;

public class ShareBonusListAdapter extends CommonAdapter<ShareBonusBean.ListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    /**
     * Read on each bind rather than stored per row, so every row bound after a change uses the new
     * column layout.
     */
    private String mStatus;

    public ShareBonusListAdapter(Context context, String status, ArrayList<ShareBonusBean.ListBean> datas, int layoutId, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.commonClickListener = commonClickListener;
        this.mStatus = status;
    }

    /**
     * Does not rebind anything itself; rows already on screen keep their old columns until the
     * caller notifies the adapter.
     */
    public void setStatus(String status){
        this.mStatus = status;
    }


    @Override
    public void bindData(CommonViewHolder holder, final ShareBonusBean.ListBean bean) {

        if ("0".equals(mStatus)){ // 预案
            // Stock name and code are shown as received, while the other columns pass through
            // showLineIfDataNull.
            holder.setText(R.id.id_name, bean.stockName)
                    .setText(R.id.id_code, bean.stockCode)
                    .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(bean.plan))
                    .setText(R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(bean.schedule))
                    .setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(bean.reportDate))
                    .setCommonClickListener(commonClickListener);

        }else{ //实施

            // This branch fills one more column, tv_stockmore_zdd, and shows reportDate there
            // instead of in tv_stockmore_zd.
            holder.setText(R.id.id_name, bean.stockName)
                    .setText(R.id.id_code, bean.stockCode)
                    .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(bean.plan))
                    .setText(R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(bean.registerDate))
                    .setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(bean.xdDate))
                    .setText(R.id.tv_stockmore_zdd, ModuleUtils.showLineIfDataNull(bean.reportDate))
                    .setCommonClickListener(commonClickListener);

        }
    }
}
