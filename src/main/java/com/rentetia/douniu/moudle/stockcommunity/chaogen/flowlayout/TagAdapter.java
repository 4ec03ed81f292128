package com.rentetia.douniu.moudle.stockcommunity.chaogen.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags a TagFlowLayout shows: one view per item from getView, and the positions shown as
 * selected. The list is held, not copied: change it, then call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnDataChangedListener mListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected (the others not), also for items added later. */
    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int position : positions) {
            mSelected.add(position);
        }
        notifyDataChanged();
    }

    public boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }
}
