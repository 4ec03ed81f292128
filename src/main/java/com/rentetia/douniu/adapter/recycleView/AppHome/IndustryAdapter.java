/*
 * Lists industry blocks on the home screen; each row shows the block name and its average change,
 * plus its leading stock and that stock's change. Each change figure is coloured from its own code
 * field: "1" red, "-1" green, "0" gray. Rows report clicks to a listener handed to each holder
 * when it is created, passing the tapped item itself. refreshData always takes the given list,
 * setDatas only a non-empty one, and addDatas appends to the current list.
 */
package com.rentetia.douniu.adapter.recycleView.AppHome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HomeBean;

import java.util.List;

/***
 * 首页板块适配器
 */
public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.MyHolder> {

    private Context mContext;
    private List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas;
    private MyItemClickListener mItemClickListener = null;//外部调用的点击接口

    private static final String TAG = "PlateIndexAdapter";

    public IndustryAdapter(Context mContext, List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    //外部调用的点击方法
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 添加这个页面自己刷新数据。
     */

    public void refreshData(List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas) {
        // The old list is emptied before the reference is swapped, so any other holder of that
        // list sees it empty. Passing in the same list object keeps its contents.
        if (this.mDatas != mDatas) {
            this.mDatas.clear();
        }
        // A null argument leaves zero rows, since getItemCount maps null to 0.
        this.mDatas = mDatas;
        notifyDataSetChanged();// 记得刷新
    }

    //刷新数据
    public void setDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas) {
        // Unlike refreshData, this ignores a null or empty list, and the old list is kept rather
        // than cleared.
        if (mDatas != null && mDatas.size() > 0) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = View.inflate(mContext, R.layout.home_industry_item, null);
        // 实例化自定义的ViewHolder
        MyHolder holder = new MyHolder(v, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Each bind hands the whole item to the holder, which writes all four texts and both
        // colours.
        holder.setRefreshData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();//一定要有数据返回，否则看不到数据
    }

    /**
     * 自定义的ViewHolder
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mIndustryName;//板块名称
        private TextView mIndustryValue;//涨跌幅
        private TextView mStockName;//首推股票
        private TextView mStockChange;//涨跌幅
        private RelativeLayout mRlPlateIndex;//条目
        private MyItemClickListener mListener;

        public MyHolder(View itemView, MyItemClickListener mListener) {
            super(itemView);
            mRlPlateIndex = (RelativeLayout) itemView.findViewById(R.id.rl);// 得到控件
            mIndustryName = (TextView) itemView.findViewById(R.id.industry_name);
            mIndustryValue = (TextView) itemView.findViewById(R.id.industry_value);
            mStockName = (TextView) itemView.findViewById(R.id.stock_name);
            mStockChange = (TextView) itemView.findViewById(R.id.stock_change);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The second argument is always 0. The row position comes from getPosition and the
                // item from getAdapterPosition, and the two can differ while an adapter update is
                // pending.
                mListener.onItemClick(v, 0, getPosition(),mDatas.get(getAdapterPosition()));
            }
        }

        //设置响应的数据
        public void setRefreshData(HomeBean.HomeDataBean.ModelList.InfoBean mDatas) {
            LogUtils.e("TAG", "PlateIndexAdapter----------symbol-------------" + mDatas.symbol);
            String color = mDatas.blcokAvgRateColor;
            // A code other than "1", "-1" or "0", including null, sets no colour, so the row keeps
            // whatever colour its recycled view had last.
            if ("1".equals(color)) {
                mIndustryValue.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
            } else if ("-1".equals(color)) {
                mIndustryValue.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
            } else if ("0".equals(color)) {
                mIndustryValue.setTextColor(mContext.getResources().getColor(R.color.noChangeGrayColor));
            }
            // Same code-to-colour mapping as above, applied to the leading stock's change.
            String stocks = mDatas.leadingStockRateColor;
            if ("1".equals(stocks)) {
                mStockChange.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
            } else if ("-1".equals(stocks)) {
                mStockChange.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
            } else if ("0".equals(stocks)) {
                mStockChange.setTextColor(mContext.getResources().getColor(R.color.noChangeGrayColor));
            }
            mIndustryName.setText(mDatas.blockName);//板块名称
            mIndustryValue.setText(mDatas.blcokAvgRate);//板块涨跌幅
            mStockName.setText(mDatas.leadingStockName);//首推股票名称
            mStockChange.setText(mDatas.leadingStockRate);//首推股票涨跌幅
        }

    }

    //声明一个内部接口
    /**
     * 用来定义ItemView里点击事件的接口
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion , int position,HomeBean.HomeDataBean.ModelList.InfoBean d);
    }


    /**
     * 添加加载数据
     *
     * @param emps
     */
    public void addDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> emps) {
        if (emps != null) {
            // Appends without notifying, so the new rows appear only after the next notify call.
            mDatas.addAll(emps);
        }
    }

}
