package com.rentetia.douniu.adapter.recycleView.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with several row layouts: the MultiItemTypeSupport gives each item's view type and
 * each type's layout. Subclasses fill a row in bindViewHolder, where itemType holds the row's view
 * type. The adapter keeps its own copy of the items.
 */
public abstract class BaseRecyclerViewOfMultiTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final MultiItemTypeSupport<T> multiItemTypeSupport;
    private final List<T> dataList = new ArrayList<>();
    /**
     * View type of the row being bound, set just before bindViewHolder.
     */
    protected int itemType;

    /**
     * @param dataList the first items, or null for none
     */
    public BaseRecyclerViewOfMultiTypeAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> dataList) {
        this.context = context;
        this.multiItemTypeSupport = multiItemTypeSupport;
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    public abstract void bindViewHolder(BaseViewHolder holder, T itemBean);

    /**
     * The adapter's own list; changing it directly needs a notify call.
     */
    public List<T> getDataList() {
        return dataList;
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
            int start = dataList.size();
            dataList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * Appends one item at the end.
     */
    public void addDataBean(T bean) {
        dataList.add(bean);
        notifyItemInserted(dataList.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport.getItemViewType(position, dataList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context inflateContext = context != null ? context : parent.getContext();
        View view = LayoutInflater.from(inflateContext)
                .inflate(multiItemTypeSupport.getItemLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        itemType = holder.getItemViewType();
        bindViewHolder(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
