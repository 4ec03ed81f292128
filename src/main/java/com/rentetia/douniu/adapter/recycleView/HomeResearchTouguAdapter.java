/*
 * Lists the advisers found by the home search, showing nickname and memo, and passes the tapped
 * adviser's numeric id to the registered MyItemClickListener. Rows are appended with addDatas and
 * wiped with clearDatas. The listener is read at tap time, so it can be set before or after rows
 * are bound.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.SearchFirstPageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索的投顾结果: 昵称与简介.
 */
public class HomeResearchTouguAdapter extends RecyclerView.Adapter<HomeResearchTouguAdapter.ViewHolder> {

    public interface MyItemClickListener {
        /**
         * udUbId is the adviser's id, parsed from the bean's string into an int.
         */
        void onItemClick(View view, int udUbId);
    }

    private final Context mContext;
    /**
     * The adapter's own list; the constructor and addDatas copy the caller's rows into it.
     */
    private final List<SearchFirstPageBean.AnalystListBean> mDatas = new ArrayList<>();
    private MyItemClickListener mItemClickListener;

    public HomeResearchTouguAdapter(Context context, List<SearchFirstPageBean.AnalystListBean> datas) {
        mContext = context;
        addDatas(datas);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Appends without notifying the RecyclerView, so a caller adding rows after the list is shown
     * must call notifyDataSetChanged or a similar method itself.
     */
    public void addDatas(List<SearchFirstPageBean.AnalystListBean> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_home_research_tougu, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SearchFirstPageBean.AnalystListBean bean = mDatas.get(position);
        holder.tvName.setText(bean.udNickname);
        holder.tvMemo.setText(bean.udMemo);
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (mItemClickListener != null) {
                // udUbId must be a decimal integer string. A null or non-numeric value throws
                // NumberFormatException when the row is tapped.
                mItemClickListener.onItemClick(v, Integer.parseInt(bean.udUbId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMemo;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMemo = itemView.findViewById(R.id.tv_memo);
        }
    }
}
