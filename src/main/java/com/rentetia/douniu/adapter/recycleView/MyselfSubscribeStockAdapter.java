/*
 * Lists followed accounts with their profit figures in a RecyclerView. Each row shows the name,
 * total profit, day/week/month profit, maximum drawdown and success rate. Profit values that are
 * zero or positive are drawn in the red colour and negative ones in green, and the day/week/month
 * blocks also get a matching background tint. Tapping a row opens ChaogenDetailActivity with the
 * account id. addDatas and setDatas change the held list in place.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.SubcribeStockComBean;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.List;

/**
 * 我的关注
 */
public class MyselfSubscribeStockAdapter extends RecyclerView.Adapter<MyselfSubscribeStockAdapter.MyHolder> {

    /**
     * The same list object is kept for the adapter's whole life, because addDatas and setDatas
     * only mutate it. It must therefore be mutable, and the caller's list changes with it.
     */
    private List<SubcribeStockComBean.DataBean.DataListBean> mDatas;
    private Context mContext;

    public MyselfSubscribeStockAdapter(Context mContext, List<SubcribeStockComBean.DataBean.DataListBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public MyselfSubscribeStockAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, while mContext is used for colours and for starting
        // the detail screen.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advisor_home_stock, viewGroup, false);
        return new MyselfSubscribeStockAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyselfSubscribeStockAdapter.MyHolder holder, int i) {
        holder.setRefreshData(mDatas, i);
        //点击跳转到超跟详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent's target class comes from ContextUtil's context, but mContext starts
                // it. The account id goes in under the key "detailId", taken from the position
                // captured at bind time.
                Intent mIntent = new Intent(ContextUtil.getContext(), ChaogenDetailActivity.class);
                mIntent.putExtra("detailId", mDatas.get(i).accountId);
                mContext.startActivity(mIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addDatas(List<SubcribeStockComBean.DataBean.DataListBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list instead of replacing the reference, so anyone holding
     * that list sees the new contents.
     */
    public void setDatas(List<SubcribeStockComBean.DataBean.DataListBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by the generated ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.profit_rate)
        TextView mProfitRate;
        @BindView(R.id.day_profit_rate)
        TextView mDayProfitRate;
        @BindView(R.id.week_profit_rate)
        TextView mWeekProfitRate;
        @BindView(R.id.mounth_profit_rate)
        TextView mMounthProfitRate;
        @BindView(R.id.select_success_rate)
        TextView mSellectSuccessRate;
        @BindView(R.id.recent_year_withdraw)
        TextView mRecentYearWithDraw;
        @BindView(R.id.ll_day_profit_rate)
        LinearLayout llDayProfitRate;
        @BindView(R.id.ll_week_profit_rate)
        LinearLayout llWeekProfitRate;
        @BindView(R.id.ll_mounth_profit_rate)
        LinearLayout llMounthProfitRate;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setRefreshData(List<SubcribeStockComBean.DataBean.DataListBean> mDatas, int position) {
            SubcribeStockComBean.DataBean.DataListBean mDataBean = mDatas.get(position);
            // For a null row nothing is set, so the recycled views keep the previous row's
            // content.
            if (mDataBean != null) {
                mName.setText(mDataBean.name);
                // The colour is chosen before the empty check. An empty totalProfit counts as
                // non-negative, so "--" is shown in red.
                if (judgeLargeZero(mDataBean.totalProfit)) {
                    mProfitRate.setTextColor(mContext.getResources().getColor(R.color.stock_community_buy_red_price));
                } else {
                    mProfitRate.setTextColor(mContext.getResources().getColor(R.color.stock_community_sell_green_price));
                }
                if (!TextUtils.isEmpty(mDataBean.totalProfit)) {
                    mProfitRate.setText(mDataBean.totalProfit);
                } else {
                    mProfitRate.setText("--");
                }
                dealShowData(llDayProfitRate, mDayProfitRate, mDataBean.dayProfit);
                dealShowData(llWeekProfitRate, mWeekProfitRate, mDataBean.weekProfit);
                dealShowData(llMounthProfitRate, mMounthProfitRate, mDataBean.monthProfit);
                if (!TextUtils.isEmpty(mDataBean.maxDrawdownRate)) {
                    mRecentYearWithDraw.setText(mDataBean.maxDrawdownRate);
                } else {
                    mRecentYearWithDraw.setText("--");
                }
                if (!TextUtils.isEmpty(mDataBean.successRate)) {
                    mSellectSuccessRate.setText(mDataBean.successRate);
                } else {
                    mSellectSuccessRate.setText("--");
                }
            }
        }
    }

    /**
     * Strips every "%" and parses the rest as a float; empty or null input counts as non-negative.
     * Example: "-1.25%" becomes -1.25 and gives false, while "0%" gives true. A value that is not
     * numeric after stripping throws NumberFormatException.
     */
    private boolean judgeLargeZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        float mProfitRate = Float.parseFloat(value.replace("%", ""));
        if (mProfitRate >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理底层布局data数据
     *
     * @param value
     */
    private void dealShowData(LinearLayout mLinearLayout, TextView valueForm, String value) {
        // An empty value only sets "--" and leaves the text colour and background as they were
        // from an earlier bind. Example: "3.5%" parses to 3.5, which is at least 0, so the text
        // turns red, the background turns light red, and "3.5%" is shown unchanged.
        if (TextUtils.isEmpty(value)) {
            valueForm.setText("--");
        } else {
            float num = Float.parseFloat(value.replace("%", ""));
            if (num >= 0) {
                valueForm.setTextColor(mContext.getResources().getColor(R.color.stock_community_buy_red_price));
                mLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.stock_community_FFEAEA_color));
            } else {
                valueForm.setTextColor(mContext.getResources().getColor(R.color.stock_community_sell_green_price));
                mLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.stock_community_E8FFFB_color));
            }
            valueForm.setText(value);
        }
    }
}
