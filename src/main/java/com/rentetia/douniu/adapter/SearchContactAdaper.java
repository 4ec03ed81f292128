/*
 * Lists contact profiles found by a search and opens a one-to-one chat when one is tapped.
 * showData() replaces the rows and stores the search text. Each bind then colours the first
 * occurrence of that text inside the nickname. A click builds a C2C ChatInfo from the profile and
 * starts TIMChatActivity with fixed role and module extras.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;

import java.util.List;

public class SearchContactAdaper extends RecyclerView.Adapter {
    private static final String TAG = "MyLabelAdapter";
    private Context mContext = null;
    private List<TIMUserProfile> mBeanList = null;
    /**
     * Null until showData() first runs; while it is null, nicknames are shown uncoloured.
     */
    private String mAimString = null;

    public SearchContactAdaper(Context context, List<TIMUserProfile> list) {
        mContext = context;
        mBeanList = list;
    }

    /**
     * Clears and refills the list passed to the constructor in place, so list must not be that
     * same object, or clear() would empty it before addAll.
     */
    public void showData(List<TIMUserProfile> list, String string) {
        mAimString = string;
        mBeanList.clear();
        mBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_contact, parent, false);
        return new SearchContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchContactViewHolder viewHolder = (SearchContactViewHolder) holder;
        final TIMUserProfile profile = mBeanList.get(position);
        if (null != mAimString) {
            String name = profile.getNickName();
            SpannableString spannableString = new SpannableString(name);
            // Only the first match is coloured. With the name "abcab" and the search "ab",
            // startIndex is 0 and endIndex is 2, covering the first two characters. The nickname
            // must contain the search text, because indexOf returns -1 when it is absent.
            int startIndex = name.indexOf(mAimString);
            int endIndex = startIndex + mAimString.length();
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the colour and
            // text inserted at its end does not.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE31D1A")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvName.setText(spannableString);
        } else {
            viewHolder.tvName.setText(profile.getNickName());
        }
        Glide.with(mContext).load(profile.getFaceUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.ivHead);
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The profile identifier becomes the conversation id and the nickname becomes the
                // chat title.
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(profile.getIdentifier());
                info.setChatName(profile.getNickName());

                Intent intent = new Intent(mContext, TIMChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.putExtra("role", TIMChatActivity.roles[6]);
                intent.putExtra("module", TIMChatActivity.module[3]);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    class SearchContactViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView ivHead;
        TextView tvName;

        /**
         * An id absent from item_search_contact leaves its field null until a bind uses it.
         */
        public SearchContactViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);

        }
    }
}
