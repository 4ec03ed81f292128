/*
 * Lists a stock's notices with title and time. Tapping a row opens that notice's url in
 * WebViewActivity with the STOCK_NEWS web type. Rows only grow: addData appends and redraws, and
 * no method removes rows.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.stock.StockBottomNewsData;
import com.rentetia.douniu.module_web.WebKeyConstants;
import com.rentetia.douniu.module_web.WebType;
import com.rentetia.douniu.module_web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股公告列表: 标题与时间, 点击在网页中打开公告.
 */
public class StockNoticeAdapter extends RecyclerView.Adapter<StockNoticeAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter's own list. The caller's lists are copied in, so later changes to them do not
     * show here.
     */
    private final List<StockBottomNewsData.StockNoticeList> mDatas = new ArrayList<>();

    public StockNoticeAdapter(Context context, List<StockBottomNewsData.StockNoticeList> datas) {
        mContext = context;
        addData(datas);
    }

    /**
     * Appends a page of rows. A null list is ignored and causes no redraw.
     */
    public void addData(List<StockBottomNewsData.StockNoticeList> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the row's root view are not applied.
        return new ViewHolder(View.inflate(mContext, R.layout.item_stock_news, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StockBottomNewsData.StockNoticeList bean = mDatas.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvTime.setText(bean.time);
        // The listener captures this row's bean, so each bind of a recycled holder replaces it
        // with one for the new row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra(WebKeyConstants.KET_WEB_TYPE, WebType.STOCK_NEWS);
            intent.putExtra(WebKeyConstants.KEY_URL_WEBVIEW, bean.url);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
