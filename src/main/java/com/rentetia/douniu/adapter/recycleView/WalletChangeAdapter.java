/*
 * Lists recharge options as selectable cards and tracks the selected card in a list of flags kept
 * parallel to the data. setBoolean sizes that list to the data with every flag false. A tap clears
 * the flags, calls the item click listener, marks the tapped position and redraws every row, and
 * binding colors each card from its flag. Because binding reads the flag by position, setBoolean
 * must run after the data is set or extended and before the list is shown.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.pay.RechargeListInfoBean;
import com.rentetia.douniu.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletChangeAdapter extends RecyclerView.Adapter<WalletChangeAdapter.MyHolder> {

    private Context mContext;
    private List<RechargeListInfoBean.GoldReward> mDatas;
    //item点击事件
    private WalletChangeAdapter.MyItemClickListener mItemClickListener = null;
    /**
     * Holds one flag per item in mDatas at the same index, and after a tap at most one flag is
     * true.
     */
    private List<Boolean> mBooleans = new ArrayList<>();

    public WalletChangeAdapter(Context context, List<RechargeListInfoBean.GoldReward> data) {
        mContext = context;
        mDatas = data;

    }

    /**
     * Rebuilds the flags from the current data size, so a list of 4 items gives [false, false,
     * false, false] and no card is selected.
     */
    public void setBoolean() {
        mBooleans.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            mBooleans.add(false);
        }


    }

    /**
     * Returns the live flag list rather than a copy, so callers read the current selection from
     * it.
     */
    public List<Boolean> getmBooleans() {
        return mBooleans;
    }

    public void setOnItemClickListener(WalletChangeAdapter.MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public WalletChangeAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_wallet_change, null);
        // The holder keeps the listener that exists at this moment, so a listener set later
        // reaches only holders created after it.
        WalletChangeAdapter.MyHolder myHolder = new WalletChangeAdapter.MyHolder(view, mItemClickListener);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(WalletChangeAdapter.MyHolder holder, int position) {
        holder.setRefreshData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addDatas(List<RechargeListInfoBean.GoldReward> datas) {
        // Only mDatas grows here, and the flag list keeps its old length until setBoolean runs
        // again.
        mDatas.addAll(datas);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView value;
        TextView give;
        TextView content;
        RelativeLayout bg;

        private MyItemClickListener mListener;

        public MyHolder(View itemView, final MyItemClickListener listener) {
            super(itemView);
            this.mListener = listener;

            content = (TextView) itemView.findViewById(R.id.tv_wallet_change_content);
            value = (TextView) itemView.findViewById(R.id.tv_wallet_change_value);
            give = (TextView) itemView.findViewById(R.id.tv_wallet_change_give);
            bg = (RelativeLayout) itemView.findViewById(R.id.rl_wallet_change);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // 重置选中状态，只选中当前点击的item
                setBoolean();
                // The listener runs after the reset and before the tapped card is marked, so no
                // flag is set during the callback. Tapping position 2 of 4 ends with [false,
                // false, true, false].
                mListener.onItemClick(v, position);
                mBooleans.set(position, true);
                notifyDataSetChanged();
            }
        }

        public void setRefreshData(RechargeListInfoBean.GoldReward res, int pos) {
            value.setText(res.grMoney + "元");
            give.setText("再送" + res.grRewardOnlineNiubi + "积分");
            content.setText(res.niubi);


            // A selected card gets the accent color and the highlighted background. Every other
            // card gets the plain color and background, which also clears the earlier selection on
            // a recycled holder.
            if (mBooleans.get(pos)) {
                content.setTextColor(ColorUtils.getColorAccent(mContext));
                value.setTextColor(ColorUtils.getColorAccent(mContext));
                give.setTextColor(ColorUtils.getColorAccent(mContext));
                bg.setBackgroundResource(R.drawable.red_bg_wallet_change_select_hight);
            } else {
                content.setTextColor(mContext.getResources().getColor(R.color.color63));
                value.setTextColor(mContext.getResources().getColor(R.color.color63));
                give.setTextColor(mContext.getResources().getColor(R.color.color63));
                bg.setBackgroundResource(R.drawable.bg_wallet_change_no_select);
            }
        }
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

}
