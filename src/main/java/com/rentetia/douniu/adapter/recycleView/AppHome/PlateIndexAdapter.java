/*
 * Shows a list of index entries in a RecyclerView, one row per entry with its symbol, price,
 * change value and change rate, tinted by the entry's colorType. The adapter holds the caller's
 * list by reference: refreshData, UpdateData and setDatas swap it and redraw every row, and
 * addDatas appends to it in place. onCreateViewHolder inflates a row and gives it the listener
 * current at that moment. onBindViewHolder hands the entry to MyHolder.setRefreshData, which
 * resets the row and then recolours it. Because holders copy the listener when they are created,
 * setOnItemClickListener should be called before the list first lays out rows.
 */
package com.rentetia.douniu.adapter.recycleView.AppHome;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HomeBean;

import java.text.DecimalFormat;
import java.util.List;

//板块指数适配器
public class PlateIndexAdapter extends RecyclerView.Adapter<PlateIndexAdapter.MyHolder> {
    private static final String TAG = "PlateIndexAdapter";
    private Context mContext;
    /**
     * The caller's list itself, not a copy. Null is allowed and shows no rows.
     */
    private List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas;
    private MyItemClickListener mItemClickListener = null;

    public PlateIndexAdapter(Context context, List<HomeBean.HomeDataBean.ModelList.InfoBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    // 定义接口
    public interface MyItemClickListener {
        public void onItemClick(View v, int tag, int i,HomeBean.HomeDataBean.ModelList.InfoBean infoBean);
    }

    /**
     * Takes effect only for holders created after this call, since each MyHolder copies the
     * listener in its constructor; rows already built keep the old one, which may be null.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 刷新板块指数数据
     * @param list
     */

    public void refreshData(List<HomeBean.HomeDataBean.ModelList.InfoBean> list) {
        // A null or empty list is accepted here, so this can clear the rows; getItemCount then
        // returns 0.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public void UpdateData(List<HomeBean.HomeDataBean.ModelList.InfoBean> list) {
        this.mDatas = list;
        LogUtils.e("---UpdateData---");
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> list) {
        // Null or empty input is ignored and the current rows stay, so use refreshData to clear
        // them.
        if (null != list && list.size() > 0) {
            this.mDatas = list;
            notifyDataSetChanged();
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public PlateIndexAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the item's root are not applied
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.home_plate_index_item, null);
        PlateIndexAdapter.MyHolder holder = new PlateIndexAdapter.MyHolder(view, mItemClickListener);
        return holder;
    }

    /**
     * 设置控件数据
     */
    @Override
    public void onBindViewHolder(PlateIndexAdapter.MyHolder holder, int position) {
        // position lies in 0..size-1 because getItemCount reports mDatas.size().
        holder.setRefreshData(mDatas.get(position));
    }

    //设置Item的数量
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * An inner, non-static class so onClick can look up the entry in the adapter's current mDatas
     * instead of holding its own copy.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        private TextView mPlateName, mPlateIndex, mChangeValue, mChangeRate;
        private RelativeLayout mRlPlateIndex;
        private Drawable mDefaultBackground;
        /**
         * Colours and background as inflated, kept so setRefreshData can undo the tint left by the
         * entry this recycled holder showed before.
         */
        private ColorStateList mDefaultIndexColor, mDefaultValueColor, mDefaultRateColor;
        DecimalFormat df = new DecimalFormat("0.00");
        //DecimalFormat用于格式化小数

        public MyHolder(View convertView, MyItemClickListener itemClickListener) {
            super(convertView);
            //Item的控件
            mRlPlateIndex = (RelativeLayout) convertView.findViewById(R.id.rl);
            mPlateName = (TextView) convertView.findViewById(R.id.plate_name);
            mPlateIndex = (TextView) convertView.findViewById(R.id.plate_index);
            mChangeValue = (TextView) convertView.findViewById(R.id.change_value);
            mChangeRate = (TextView) convertView.findViewById(R.id.change_rate);
            mDefaultBackground = mRlPlateIndex.getBackground();
            mDefaultIndexColor = mPlateIndex.getTextColors();
            mDefaultValueColor = mChangeValue.getTextColors();
            mDefaultRateColor = mChangeRate.getTextColors();
            //把点击的监听赋值
            this.mListener = itemClickListener;
            convertView.setOnClickListener(this);
        }

        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // NO_POSITION comes back when the row has been removed, or the data changed and
                // the layout has not caught up, for example just after notifyDataSetChanged.
                // Returning avoids calling mDatas.get(-1).
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The tag argument is 0 for every click from this adapter.
                mListener.onItemClick(view, 0, getPosition(),mDatas.get(position));
            }
        }

        /**
         * 设置数据
         */
        public void setRefreshData(HomeBean.HomeDataBean.ModelList.InfoBean snapshotModel) {
            LogUtils.e("TAG", "PlateIndexAdapter----------symbol-------------" + snapshotModel.symbol);
            String colorType = snapshotModel.colorType;
            // colorType "1" gives red figures on the up background, "-1" gives green figures on
            // the down background, and "0" gives gray figures. "0" and any other value, including
            // null, use the row's original background, and values other than these three use
            // its original colours.
            mRlPlateIndex.setBackground(mDefaultBackground);
            // The reset comes before the branch because holders are recycled. Without it, a row
            // that last showed a colorType "1" entry would keep its red figures and up background
            // when rebound to an entry with an unknown colorType.
            mPlateIndex.setTextColor(mDefaultIndexColor);
            mChangeValue.setTextColor(mDefaultValueColor);
            mChangeRate.setTextColor(mDefaultRateColor);
            if ("1".equals(colorType)) {
                mPlateIndex.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
                mChangeValue.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
                mChangeRate.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
                mRlPlateIndex.setBackgroundResource(R.drawable.home_index_up);
            } else if ("-1".equals(colorType)) {
                mPlateIndex.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
                mChangeValue.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
                mChangeRate.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
                mRlPlateIndex.setBackgroundResource(R.drawable.home_index_down);
            } else if ("0".equals(colorType)) {
                mPlateIndex.setTextColor(mContext.getResources().getColor(R.color.noChangeGrayColor));
                mChangeValue.setTextColor(mContext.getResources().getColor(R.color.noChangeGrayColor));
                mChangeRate.setTextColor(mContext.getResources().getColor(R.color.noChangeGrayColor));
            }
            // The strings are shown exactly as they arrive; nothing here formats or rounds them.
            mPlateName.setText(snapshotModel.symbol);
            mPlateIndex.setText(snapshotModel.tradePrice);
            mChangeValue.setText(snapshotModel.changeValue);
            mChangeRate.setText(snapshotModel.increase);


        }
    }

    /**
     * 添加更多数据
     */
    public void addDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> list) {
        // Appends into the list the adapter already holds, which is also the caller's list. mDatas
        // must be non-null and modifiable, so a list from Arrays.asList would throw
        // UnsupportedOperationException.
        if (list != null) {
            mDatas.addAll(list);
        }
    }
}
