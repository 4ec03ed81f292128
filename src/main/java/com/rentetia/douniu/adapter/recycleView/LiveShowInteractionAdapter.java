/*
 * Supplies a RecyclerView with rows for the live-show interaction list, choosing one of five row
 * layouts for each message. getItemViewType derives a view type from each message's tlciType,
 * isSelfTalk and isZb. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches on the holder class to that holder's setRefreshData. The adapter
 * keeps the list handed to its constructor and changes it in place through addDatas, addNewDatas
 * and deleteData, each of which refreshes the whole list. A listener set through
 * setOnItemClickListener is copied into each holder when that holder is created.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.zhima.TextViewHelper;
import com.rentetia.douniu.bean.living.LiveShowInteractionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播互动大厅消息列表适配器
 */
public class LiveShowInteractionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts, as the Glide context and to read resources in every holder.
     */
    private Context mContext;
    /**
     * Written by getItemViewType on every call and only logged by AnchorHolder while binding; it
     * follows the last type computed, not necessarily the bound row's own type.
     */
    private int Current_TYPE = -1;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; 4 and 5 share
     * one layout and holder, and 6 is only ever written into Current_TYPE.
     */
    private static final int General_Text_Self = 0;//普通文字,自己说话
    private static final int Gerneral_Text_Other = 1;//普通标签,别人说话
    private static final int Gift_Self = 2;//礼物,自己
    private static final int Gift_Other = 3;//礼物,别人
    private static final int Gerneral_Reply_Anchor = 4;//回复大家,主播
    private static final int Private_Reply_Anchor = 5;//私信,主播
    private static final int General_Text_Anchor = 6;//普通文字,主播说话
    private static final String TAG = "LiveShowInteractionAdapter: ";

    /**
     * Keeps the caller's list itself rather than a copy, so addDatas, addNewDatas and deleteData
     * change that same list object; it replaces the empty ArrayList the field initializer creates
     * before this body runs.
     */
    public LiveShowInteractionAdapter(Context context, List<LiveShowInteractionBean.InteractivesBean> datas) {
        mContext = context;
        mDatas = datas;
    }


    //<--实现点击事件 -->
    public static interface MyItemClickListener {

        /**
         * Receives the clicked row view and the holder's position at the moment of the click.
         */
        public void onItemClick(View view, int position);
    }


    private MyItemClickListener mItemClickListener = null;

    /**
     * Only affects holders created after this call, because each holder copies the listener in its
     * constructor, so it should be set before rows are first created.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //<--实现点击事件 -->

    private List<LiveShowInteractionBean.InteractivesBean> mDatas = new ArrayList<>();

    /**
     * Row for text from other users; setRefreshData switches the badge and bubble background
     * depending on whether the recipient is the anchor.
     */
    class OtherTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        ImageView ivHead;
        TextView name;
        TextView time;
        TextView content;
        TextView bgContent;
        ImageView ivHeadVip;

        public OtherTextHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mListener = listener;
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_content_other_text);
            ivHeadVip = (ImageView) itemView.findViewById(R.id.iv_head_vip);
            // Looks up the same id as content, so bgContent and content are one TextView, and the
            // text and the background both land on that view.
            bgContent = (TextView) itemView.findViewById(R.id.tv_content_other_text);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks do nothing.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }

        }

        public void setRefreshData(LiveShowInteractionBean.InteractivesBean interactivesBean) {
            Glide.with(mContext)//
                    .load(interactivesBean.getPhotoFileid())//
                    .apply(RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img))
                    .into(ivHead);

            name.setText(interactivesBean.getCreaterName());
            time.setText(interactivesBean.getTime());
            // Parses the message as HTML, so markup in tlciContext is rendered as styled text
            // here, unlike in MyTextHolder, which shows the raw string.
            content.setText(Html.fromHtml(interactivesBean.getTlciContext()));
            int fkReciptorId = interactivesBean.getFkReciptorId();
            // Turns the int recipient id into its decimal string, e.g. 17 becomes "17", and
            // compares it with the static anchor id in LivingActivity; a match shows the badge and
            // the anchor background.
            if (LivingActivity.mZbId.equals(fkReciptorId + "")) {
                ivHeadVip.setVisibility(View.VISIBLE);
                bgContent.setBackgroundResource(R.drawable.bg_liveshow_anchor);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, and because both branches
                // set badge and background, a recycled row never keeps the previous row's look.
                ivHeadVip.setVisibility(View.INVISIBLE);
                bgContent.setBackgroundResource(R.drawable.bg_liveshow_mess_write);
            }
        }
    }

    /**
     * Row for the current user's own text, also created for any view type onCreateViewHolder does
     * not otherwise recognise.
     */
    class MyTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        ImageView ivHead;
        TextView name;
        TextView time, from;
        TextView content;

        public MyTextHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mListener = listener;
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setRefreshData(LiveShowInteractionBean.InteractivesBean interactivesBean) {
            Glide.with(mContext).load(interactivesBean.getPhotoFileid()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivHead);
            name.setText(interactivesBean.getCreaterName());
            time.setText(interactivesBean.getTime());
            // Sets tlciContext as a plain string, so any HTML tags in it are shown as typed.
            content.setText(interactivesBean.getTlciContext());
        }
    }

    /**
     * Gift row for the user's own gifts; binding matches OtherGiftHolder and only the inflated
     * layout differs.
     */
    class MyGiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        ImageView ivHead;
        TextView name;
        TextView time;
        TextView tvGiftNick;
        TextView tvGiftText;
        ImageView ivGift;

        public MyGiftHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mListener = listener;
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvGiftNick = (TextView) itemView.findViewById(R.id.tv_user_name_gift);
            tvGiftText = (TextView) itemView.findViewById(R.id.tv_gift_text);
            ivGift = (ImageView) itemView.findViewById(R.id.iv_gift);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setRefreshData(LiveShowInteractionBean.InteractivesBean interactivesBean) {
            Glide.with(mContext).load(interactivesBean.getPhotoFileid()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivHead);
            name.setText(interactivesBean.getCreaterName());
            time.setText(interactivesBean.getTime());
            // The sender name is written twice, into the header and into the gift line.
            tvGiftNick.setText(interactivesBean.getCreaterName());
            tvGiftText.setText(interactivesBean.getTlciContext());
            // The gift picture gets the same circle crop, disk caching and placeholder as the
            // avatar.
            Glide.with(mContext).load(interactivesBean.getGiftPic()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivGift);
        }
    }

    /**
     * Gift row for other users' gifts, bound the same way as MyGiftHolder.
     */
    class OtherGiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        ImageView ivHead;
        TextView name;
        TextView time;
        TextView tvGiftNick;
        TextView tvGiftText;
        ImageView ivGift;

        public OtherGiftHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mListener = listener;
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvGiftNick = (TextView) itemView.findViewById(R.id.tv_user_name_gift);
            tvGiftText = (TextView) itemView.findViewById(R.id.tv_gift_text);
            ivGift = (ImageView) itemView.findViewById(R.id.iv_gift);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setRefreshData(LiveShowInteractionBean.InteractivesBean interactivesBean) {
            Glide.with(mContext).load(interactivesBean.getPhotoFileid()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivHead);
            name.setText(interactivesBean.getCreaterName());
            time.setText(interactivesBean.getTime());
            tvGiftNick.setText(interactivesBean.getCreaterName());
            tvGiftText.setText(interactivesBean.getTlciContext());
            Glide.with(mContext).load(interactivesBean.getGiftPic()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivGift);
        }
    }

    /**
     * Row for the anchor reply types 4 and 5, which share one layout.
     */
    class AnchorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        ImageView ivHead;
        TextView name;
        TextView time;
        TextView tvReplyMessage;
        TextView tvMultContent;

        public AnchorHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mListener = listener;
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvMultContent = (TextView) itemView.findViewById(R.id.tv_mult_content);
            tvReplyMessage = (TextView) itemView.findViewById(R.id.tv_reply_message);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        /**
         * Types 1 and 2 share this holder; the icon is picked from this holder's own view type.
         */
        public void setRefreshData(LiveShowInteractionBean.InteractivesBean interactivesBean) {
            //设置头像
            Glide.with(mContext).load(interactivesBean.getPhotoFileid()).apply(
                    RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.home_adviosr_img)
            ).into(ivHead);
            //设置昵称
            name.setText(interactivesBean.getCreaterName());
            time.setText(interactivesBean.getTime());

            //设置多功能字段
            float leftDrawablePadding = mContext.getResources().getDimension(R.dimen.dm032) - mContext.getResources().getDimension(R.dimen.dm002);
            // The cast truncates the dimension difference toward zero, e.g. 29.75 becomes 29, and
            // that value is passed as the last argument to TextViewHelper.
            int paddingInt = (int) leftDrawablePadding;

            String tlciReplyName = interactivesBean.getTlciReplyName();
            // Joins the reply name and the content with two spaces, e.g. "Tom" and "hi" give "Tom
            // hi".
            String multContent = tlciReplyName + "  " + interactivesBean.getTlciContext();
            LogUtils.i("TAG", "LiveShowInteractionAdapter: ---------multContent=" + multContent);
            LogUtils.i("TAG", "LiveShowInteractionAdapter: ---------Current_TYPE=" + Current_TYPE);

            // The no-argument getItemViewType is the holder's own view type fixed at creation, not
            // the adapter's per-position method.
            if (Gerneral_Reply_Anchor == getItemViewType()) {
                int color = mContext.getResources().getColor(R.color.black);
                // Passes 2 and name length + 2, e.g. 2 and 5 for "Tom". When the view type is
                // neither 4 nor 5, tvMultContent keeps whatever text it had.
                tvMultContent.setText(TextViewHelper.setLeftImageStartTextColor(mContext, R.drawable.icon_liveshow_interation_reply_all, multContent, color, 2, tlciReplyName.length() + 2, paddingInt));
            } else if (Private_Reply_Anchor == getItemViewType()) {
                int color = mContext.getResources().getColor(R.color.black);
                // Same call as the reply-all branch, differing only in the icon drawable.
                tvMultContent.setText(TextViewHelper.setLeftImageStartTextColor(mContext, R.drawable.icon_liveshow_interation_private_letter, multContent, color, 2, tlciReplyName.length() + 2, paddingInt));
            }
            // The quoted reply message is set for both anchor types.
            tvReplyMessage.setText(interactivesBean.getTlciReplyMsg());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem;
        // Each branch inflates with a null parent, so the XML root's layout parameters are not
        // applied during inflation.
        if (viewType == Gerneral_Text_Other) {
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_other_text, null);
            return new OtherTextHolder(viewItem, mItemClickListener);
        } else if (viewType == General_Text_Self) {
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_my_text, null);
            return new MyTextHolder(viewItem, mItemClickListener);
        } else if (viewType == Gift_Other) {
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_other_gift, null);
            return new OtherGiftHolder(viewItem, mItemClickListener);
        } else if (viewType == Gift_Self) {
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_my_gift, null);
            return new MyGiftHolder(viewItem, mItemClickListener);
        } else if (viewType == Gerneral_Reply_Anchor || viewType == Private_Reply_Anchor) {
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_anchor, null);
            return new AnchorHolder(viewItem, mItemClickListener);

        } else {
            // getItemViewType only returns 0 through 5, all handled above, so this fallback serves
            // any other value passed in.
            viewItem = View.inflate(mContext, R.layout.item_liveshow_interaction_my_text, null);
            return new MyTextHolder(viewItem, mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the position's view type; the five
        // holder classes are unrelated, so the branch order does not matter.
        if (holder instanceof OtherTextHolder) {
            OtherTextHolder holder_2 = (OtherTextHolder) holder;
            holder_2.setRefreshData(mDatas.get(position));
        } else if (holder instanceof MyTextHolder) {
            MyTextHolder holder_2 = (MyTextHolder) holder;
            holder_2.setRefreshData(mDatas.get(position));
        } else if (holder instanceof OtherGiftHolder) {
            OtherGiftHolder holder_2 = (OtherGiftHolder) holder;
            holder_2.setRefreshData(mDatas.get(position));
        } else if (holder instanceof MyGiftHolder) {
            MyGiftHolder holder_2 = (MyGiftHolder) holder;
            holder_2.setRefreshData(mDatas.get(position));
        } else if (holder instanceof AnchorHolder) {
            AnchorHolder holder_2 = (AnchorHolder) holder;
            holder_2.setRefreshData(mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so changes made to it outside the adapter appear only
        // after a notify call.
        return mDatas.size();
    }

    public void addDatas(List<LiveShowInteractionBean.InteractivesBean> datas) {
        // Inserts the batch at the front in its given order, e.g. adding [a, b] to [c] gives [a,
        // b, c], then redraws every row.
        this.mDatas.addAll(0, datas);
        notifyDataSetChanged();
    }

    //(客户端删除)删除单条消息的时候,先拿到删除消息的ID,去集合中比对,在ID相同的时候删除集合的元素,然后刷新.
    public void deleteData(int tlciID) {
        // Walks the list by index and, when an id equals tlciID, removes that row and refreshes
        // the whole list right away.
        for (int i = 0; i < mDatas.size(); i++) {
            if (tlciID == mDatas.get(i).getTlciId()) {
                mDatas.remove(i);
                notifyDataSetChanged();
            }
        }
    }

    //添加一条消息到尾部
    public void addNewDatas(LiveShowInteractionBean.InteractivesBean datas) {
        // Appends at the end, the opposite end from where addDatas inserts.
        this.mDatas.add(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // isSelfTalk equal to 0 marks the current user's own message; isZb is only consulted for
        // plain text.
        String tlciType = mDatas.get(position).getTlciType();
        int isSelfTalk = mDatas.get(position).getIsSelfTalk();
        int isZb = mDatas.get(position).getIsZb();

        // For type "0", isSelfTalk 0 gives type 0 and anything else gives type 1; Current_TYPE
        // becomes 6 when isZb is 0 and 1 otherwise, but OtherTextHolder is used either way.
        if ("0".equals(tlciType)) {
            //普通消息类型
            if (isSelfTalk == 0) {
                Current_TYPE = General_Text_Self;
                return General_Text_Self;
            } else {
                if (isZb == 0) {
                    Current_TYPE = General_Text_Anchor;
                    return Gerneral_Text_Other;
                }
                Current_TYPE = Gerneral_Text_Other;
                return Gerneral_Text_Other;
            }
        } else if ("3".equals(tlciType)) {
            //礼物消息类型
            if (isSelfTalk == 0) {
                // Gift messages (type "3") split on isSelfTalk alone, 0 giving type 2 and anything
                // else type 3.
                Current_TYPE = Gift_Self;
                return Gift_Self;
            } else {
                Current_TYPE = Gift_Other;
                return Gift_Other;
            }
        } else if ("2".equals(tlciType)) {
            //@直播间主播私聊
            Current_TYPE = Private_Reply_Anchor;
            // Type "2" maps to 5 and, below, type "1" maps to 4, whatever the sender flags are.
            return Private_Reply_Anchor;
        } else if ("1".equals(tlciType)) {
            //@直播间主播回复大家
            Current_TYPE = Gerneral_Reply_Anchor;
            return Gerneral_Reply_Anchor;
        } else {
            //其他消息类型, 暂时默认解析成普通消息
            Current_TYPE = Gerneral_Text_Other;
            // Any other code, a null tlciType included, is shown as another user's text; calling
            // equals on the literal avoids a NullPointerException.
            return Gerneral_Text_Other;
        }
    }

    /**
     * 设置Emoji表情
     */
    private void setEmojiToTextView(TextView view) {
        view.setText(getEmojiStringByUnicode(128514));
    }

    private String getEmojiStringByUnicode(int unicode) {
        // Character.toChars turns a code point above 0xFFFF (65535) into a surrogate pair, so
        // 128514 yields a String of length 2.
        return new String(Character.toChars(unicode));
    }

}
