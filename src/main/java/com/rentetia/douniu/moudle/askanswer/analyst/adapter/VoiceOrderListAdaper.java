/*
 * Binds each of an analyst's voice-question appointments into a row of CommonAdapter: avatar,
 * name, a status text in a color sent with the data, the question, the appointment window and the
 * remaining time. A tap first goes to the optional outside listener, then opens the order detail
 * page as a voice order. A long tap is only passed on.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.VoiceOrderListBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;

import java.util.List;

/**
 * 分析师的语音问答预约单: 提问人, 问题, 预约时段与剩余时间. 点击打开订单详情 (在那里拨打电话).
 */
public class VoiceOrderListAdaper extends CommonAdapter<VoiceOrderListBean.EntityListBean> {

    /** 语音问答的问题类型 */
    private static final String MODULE_VOICE = "1031";

    private final Context mContext;
    private final CommonViewHolder.onItemCommonClickListener mClickListener;
    /**
     * Passed unchanged to the order detail page on every tap.
     */
    private final String mOrderStatus;

    public VoiceOrderListAdaper(CommonViewHolder.onItemCommonClickListener clickListener, Context context,
                                List<VoiceOrderListBean.EntityListBean> list, String orderStatus) {
        super(context, list, R.layout.item_voice_order);
        mContext = context;
        mClickListener = clickListener;
        mOrderStatus = orderStatus;
    }

    @Override
    public void bindData(CommonViewHolder holder, final VoiceOrderListBean.EntityListBean bean) {
        Glide.with(mContext).load(bean.ubPhoto)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_head));
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.ubName);
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText(bean.status);
        try {
            // A missing '#' is added before parsing, so "1A7FE0" becomes "#1A7FE0". A null or
            // unparsable color falls back to main_color.
            tvStatus.setTextColor(Color.parseColor(bean.colour.startsWith("#") ? bean.colour : "#" + bean.colour));
        } catch (RuntimeException e) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
        ((TextView) holder.getView(R.id.tv_question)).setText(bean.questionText);
        ((TextView) holder.getView(R.id.tv_appoint_time)).setText("预约时间: " + bean.startTime + " - " + bean.endTime);
        ((TextView) holder.getView(R.id.tv_surplus_time)).setText(TextUtils.isEmpty(bean.surplusTime) ? "" : "剩余时间: " + bean.surplusTime);
        // A new listener is installed on each bind and captures this row's bean, so a recycled row
        // opens its current order.
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position);
                }
                // MODULE_VOICE is the same "1031" as TextOrderListAdaper.types[1]. String.valueOf
                // turns the order id into text whatever its type.
                JumpToActivityUtil.jumpToOrderDetailActivity(mContext, String.valueOf(bean.orderId), MODULE_VOICE, mOrderStatus);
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
