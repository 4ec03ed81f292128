/*
 * Fills each RecyclerView row with one analyst's name, round avatar, speciality, type badge and
 * labels. The adapter keeps its own copy of the rows; updateData replaces it and addData appends
 * to it, and both redraw the whole list. The order id given at construction travels into the group
 * chat that a tap opens.
 */
package com.rentetia.douniu.moudle.askanswer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.moudle.askanswer.DealViewUtils;
import com.rentetia.douniu.moudle.askanswer.bean.QuestionDetailBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情里回答这个问题的分析师. 点击进入与该分析师的问答群聊 (带上问题单号); 没有群时进入分析师主页.
 */
public class QuestionAnalystListAdapter extends RecyclerView.Adapter<QuestionAnalystListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Filled by copying, so later changes to a caller's list do not show until updateData or
     * addData is called.
     */
    private final List<QuestionDetailBean.EntitiesBean> mDatas = new ArrayList<>();
    private final String mOrderId;

    public QuestionAnalystListAdapter(Context context, List<QuestionDetailBean.EntitiesBean> datas, String orderId) {
        mContext = context;
        mOrderId = orderId;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void updateData(List<QuestionDetailBean.EntitiesBean> datas) {
        // Clearing before addData means passing null leaves the list empty.
        mDatas.clear();
        addData(datas);
    }

    public void addData(List<QuestionDetailBean.EntitiesBean> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Notifies even when nothing was added, and redraws the whole list rather than a range.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_question_analyst, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionDetailBean.EntitiesBean bean = mDatas.get(position);
        holder.tvName.setText(bean.usRealname);
        Glide.with(mContext).load(bean.udPhotoFileNew)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivHead);
        // An empty speciality sets empty text instead of skipping the call, so a recycled row does
        // not keep the previous analyst's text.
        holder.tvSpeciality.setText(TextUtils.isEmpty(bean.usGoodAt) ? "" : "擅长方向: " + bean.usGoodAt);
        DealViewUtils.dealAnalystTypeShow(bean.udType, holder.ivType);
        DealViewUtils.dealAnalystLabelShow(bean.usLabel, holder.tvLabel1, holder.tvLabel2, holder.tvLabel3);
        // The listener is replaced on each bind and captures that position's bean, so a recycled
        // row acts on its current item.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.groupId)) {
                JumpToActivityUtil.jumpToAnalystDetailActivity(mContext, bean.usUbId);
                return;
            }
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.Group);
            chatInfo.setId(bean.groupId);
            chatInfo.setChatName(bean.usRealname);
            // The chat gets the analyst's real name as its title, roles[0] and module[4] of
            // TIMChatActivity, the order id and an empty last argument.
            JumpToActivityUtil.jumpToOrderTIMChatActivity(mContext, chatInfo, TIMChatActivity.roles[0], TIMChatActivity.module[4], mOrderId, "");
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds every child view once per holder, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        ImageView ivType;
        TextView tvSpeciality;
        TextView tvLabel1;
        TextView tvLabel2;
        TextView tvLabel3;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivType = itemView.findViewById(R.id.iv_label);
            tvSpeciality = itemView.findViewById(R.id.tv_speciality);
            tvLabel1 = itemView.findViewById(R.id.tv_label1);
            tvLabel2 = itemView.findViewById(R.id.tv_label2);
            tvLabel3 = itemView.findViewById(R.id.tv_label3);
        }
    }
}
