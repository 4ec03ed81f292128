package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the quote tables: every row inflates one layout into a CommonViewHolder and a
 * subclass fills it in bindData. setData replaces the rows (page 1), addData appends a page.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private final Context context;
    private final int layoutId;
    private final ArrayList<T> data = new ArrayList<>();

    /**
     * @param data the first rows, or null for none; the adapter keeps its own copy
     */
    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract void bindData(CommonViewHolder holder, T t);

    /**
     * Replaces all rows; null empties the table.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * The rows shown, in order; a click position indexes this list.
     */
    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context inflateContext = context != null ? context : parent.getContext();
        View view = LayoutInflater.from(inflateContext).inflate(layoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindData(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
