/*
 * Shows a label's members as rows, each with an avatar loaded by Glide, a user name, a badge
 * picked from the member's level, and a delete area. The adapter keeps the list it is given and
 * reads it by position at bind time, so the caller and the adapter share that list. A tap on a
 * row's delete area passes only that row's position to the IconClickListener set by the caller.
 * The caller then decides what to remove, and delData drops the matching bean and redraws every
 * row.
 */
package com.rentetia.douniu.adapter.recycleView.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.label.LabelMemBean;

import java.util.ArrayList;
import java.util.List;

public class LabelMemAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private static final String TAG = "LabelMemAdapter";
    /**
     * The constructor replaces this with the caller's list, so the empty default is held only
     * until construction ends.
     */
    private List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> beanList = new ArrayList<>();
    /**
     * This is optional; while it is null, taps on a row's delete area do nothing.
     */
    private IconClickListener mIconClickListener;

    public LabelMemAdapter( Context mContext, List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
    }

    public void setIconClickListener(IconClickListener mIconClickListener) {
        this.mIconClickListener = mIconClickListener;
    }

    /**
     * 添加集合
     */
    public void addListData(List<LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean> list) {
        // No change notification is sent here, so the new rows are drawn only on the next notify
        // or rebind.
        beanList.addAll(list);
        LogUtils.i("TAG", "LabelMemAdapter------------addListData----------------" + beanList.size());
    }

    public void delData(LabelMemBean.SingleChatLabelVOSBean.LabelUserInfoListBean moreMoudle) {
        // The bean is matched with equals, and only the first match is removed. If nothing
        // matches, the list is unchanged but every row is still redrawn.
        beanList.remove(moreMoudle);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_member, parent, false);
        LabelMemHolder holder = new LabelMemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        LabelMemHolder bindHolder = (LabelMemHolder) holder;
        final int position = position1;
        // A null photo falls back to the bundled default avatar drawable. Any non-null value is
        // passed to Glide as the image source.
        if (beanList.get(position).photo == null) {
            Glide.with(mContext).
                    load(mContext.getDrawable(R.drawable.default_user_icon))
                    .into(bindHolder.ivHead);
        } else {
            Glide.with(mContext).
                    load(beanList.get(position).photo)
                    .into(bindHolder.ivHead);
        }
        bindHolder.tvMemName.setText(beanList.get(position).userName);
        String level = beanList.get(position).level;
        // Only "1" and "0" set a badge. Any other level, including null, clears the badge
        // background.
        if ("1".equals(level)) {
            bindHolder.ivTradeType.setBackgroundResource(R.drawable.client_manager_trade_end);
        } else if ("0".equals(level)) {
            bindHolder.ivTradeType.setBackgroundResource(R.drawable.client_manager_trade_end_not);
        } else {
            bindHolder.ivTradeType.setBackgroundResource(0);
        }

        bindHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconClickListener != null) {
                    // The listener gets the position captured when the row was bound, not the
                    // bean. It must look the bean up in the same shared list.
                    mIconClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so any change the caller makes to it is
        // reflected in the count.
        return beanList.size();
    }

    /**
     * Looks up the four row views once, when the holder is created, so that binding only has to
     * fill in their content.
     */
    public class LabelMemHolder extends RecyclerView.ViewHolder {

        ImageView ivTradeType;
        ImageView ivHead;
        TextView tvMemName;
        LinearLayout llDelete;

        public LabelMemHolder(View view) {
            super(view);
            ivTradeType = view.findViewById(R.id.iv_account_trade_type);
            ivHead = view.findViewById(R.id.iv_head);
            tvMemName = view.findViewById(R.id.tv_name_member);
            llDelete = view.findViewById(R.id.ll_delete);

        }
    }

    /**
     * 删除点击
     */
    public interface IconClickListener {
        /**
         * Receives the adapter position of the row whose delete area was tapped.
         */
        public void onClick(int position);

    }

}
