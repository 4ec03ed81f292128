/*
 * Binds each of an analyst's text-question orders into a row of CommonAdapter: the asker's avatar
 * and nickname, the last message's time and text, a colored tip and an unread badge. A tap first
 * goes to the listener given at construction and then opens the order's group chat, or the order
 * detail page when there is no group id. A long tap is only passed on.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.TextOrderListBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

/**
 * 分析师的图文问答订单: 提问人, 最后一条消息, 提示与未读数. 点击进入与提问人的问答群聊; 没有群时打开订单详情.
 */
public class TextOrderListAdaper extends CommonAdapter<TextOrderListBean.ListBean> {

    /**
     * 订单的问题类型: [0] 图文问答, [1] 语音问答 (与 OrderDetailActivity 的 module_type 一致).
     */
    public static final String[] types = {"1030", "1031"};

    private final Context mContext;
    /**
     * Optional outside listener, told of taps and long taps before any navigation; it may be null.
     */
    private final CommonViewHolder.onItemCommonClickListener mClickListener;
    /**
     * Passed to the order detail page as its type.
     */
    private final String mType;
    /**
     * Passed to both the order detail page and the group chat.
     */
    private final String mOrderType;

    public TextOrderListAdaper(CommonViewHolder.onItemCommonClickListener clickListener, Context context,
                               List<TextOrderListBean.ListBean> list, String type, String orderType) {
        super(context, list, R.layout.item_text_order);
        mContext = context;
        mClickListener = clickListener;
        mType = type;
        mOrderType = orderType;
    }

    @Override
    public void bindData(CommonViewHolder holder, final TextOrderListBean.ListBean bean) {
        Glide.with(mContext).load(bean.ubPhotoFiled)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_head));
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.ubNickName);
        ((TextView) holder.getView(R.id.tv_time)).setText(bean.sendTime);
        ((TextView) holder.getView(R.id.tv_content)).setText(bean.sendMsg);
        TextView tvTips = holder.getView(R.id.tv_tips);
        tvTips.setText(bean.tipsMsg);
        try {
            // The tip color may arrive with or without a leading '#', so "FF6600" becomes
            // "#FF6600". A null value or unparsable text raises a RuntimeException, and the catch
            // falls back to color66.
            tvTips.setTextColor(Color.parseColor(bean.tipsMsgCoulor.startsWith("#") ? bean.tipsMsgCoulor : "#" + bean.tipsMsgCoulor));
        } catch (RuntimeException e) {
            tvTips.setTextColor(mContext.getResources().getColor(R.color.color66));
        }
        TextView tvUnread = holder.getView(R.id.tv_unread);
        // The badge is hidden when the count is empty or exactly "0". The text is set in either
        // case.
        boolean hasUnread = !TextUtils.isEmpty(bean.messUnReadNum) && !"0".equals(bean.messUnReadNum);
        tvUnread.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        tvUnread.setText(bean.messUnReadNum);
        // A new listener is installed on each bind and captures this row's bean.
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position);
                }
                if (TextUtils.isEmpty(bean.groupId)) {
                    JumpToActivityUtil.jumpToOrderDetailActivity(mContext, bean.orderId, mType, mOrderType);
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(bean.groupId);
                chatInfo.setChatName(bean.ubNickName);
                // The group chat opens with roles[3] and module[4], the order id and the order
                // type.
                JumpToActivityUtil.jumpToOrderTIMChatActivity(mContext, chatInfo, TIMChatActivity.roles[3],
                        TIMChatActivity.module[4], bean.orderId, mOrderType);
            }

            @Override
            public void onItemLongClickListener(int position) {
                if (mClickListener != null) {
                    mClickListener.onItemLongClickListener(position);
                }
            }
        });
    }
}
