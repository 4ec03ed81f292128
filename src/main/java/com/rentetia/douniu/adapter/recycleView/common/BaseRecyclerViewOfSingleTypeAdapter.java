package com.rentetia.douniu.adapter.recycleView.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows all inflate one layout. Subclasses fill a row in bindViewHolder; the
 * adapter keeps its own copy of the items, changed through setDataList, addDataList and
 * delDataList, each of which refreshes the list.
 */
public abstract class BaseRecyclerViewOfSingleTypeAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewOfSingleTypeAdapter.ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> dataList = new ArrayList<>();
    private int position;

    /**
     * @param context  inflates the rows; the list's own context is used when it is null
     * @param layoutId the row layout
     * @param dataList the first items, or null for none
     */
    public BaseRecyclerViewOfSingleTypeAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    /**
     * Fills the row for one item; getPosition() gives the item's position meanwhile.
     */
    public abstract void bindViewHolder(ViewHolder holder, T itemBean);

    /**
     * Position of the item being bound.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Replaces all items; null empties the list.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the given items (by equals).
     */
    public void delDataList(List<T> list) {
        if (list != null && dataList.removeAll(list)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context inflateContext = context != null ? context : parent.getContext();
        View view = LayoutInflater.from(inflateContext).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        this.position = position;
        bindViewHolder(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
