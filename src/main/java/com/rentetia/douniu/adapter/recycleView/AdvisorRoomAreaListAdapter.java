/*
 * Shows a list of subscription entries as advisor rows and opens the advisor studio screen when a
 * row is tapped. The constructor fixes the backing list and replaces null with an empty list.
 * setDatas swaps its contents and refreshes, while addDatas only appends. onCreateViewHolder
 * inflates one row layout, MyHolder binds its views through ButterKnife, and onBindViewHolder
 * fills them from the entry at that position, with Glide loading the images.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.bean.shouxi.UserSXSubListBean;

import java.util.ArrayList;
import java.util.List;

public class AdvisorRoomAreaListAdapter extends RecyclerView.Adapter<AdvisorRoomAreaListAdapter.MyHolder> {
    private static final String TAG = "AdvisorRoomAreaListAdapter";
    private Context mContext;
    /**
     * Final and never null after construction. A list passed by the caller is kept by reference,
     * so the caller and the adapter share the same entries.
     */
    private final List<UserSXSubListBean.UserSubscriptionInfo> mDatas;

    public AdvisorRoomAreaListAdapter(Context mContext,  List<UserSXSubListBean.UserSubscriptionInfo> mDatas) {
        this.mContext = mContext;
        if ( mDatas==null){
            this.mDatas = new ArrayList<>();
        }else {
            this.mDatas = mDatas;
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means no parent layout parameters are generated for the row
        // root here.
        View  view = View.inflate(mContext, R.layout.item_home_advisor,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // bean is final so the click listener below keeps this entry, not whatever later sits at
        // position.
        final UserSXSubListBean.UserSubscriptionInfo bean = mDatas.get(position);
        holder.tvHomeAdvisorName.setText(bean.udNickname);
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img);
        Glide.with(mContext).load(bean.udPhotoFileid).apply(options).into(holder.ivHomeAdvisorImg);
        // An empty isAttention gives the unfilled star, so a recycled row never keeps the previous
        // item's star. "1" gives the filled star and any other value the unfilled one.
        if (!TextUtils.isEmpty(bean.isAttention)) {
            if (bean.isAttention.equals("1")) {
                holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_zan);
            } else {
                holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_unzan);
            }
        } else {
            holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_unzan);
        }

        holder.tvHomeAdvisorNumber.setText(bean.dyCount);
        holder.tvHomeAdvisorDetail.setText(bean.udSxMemo);

        // Made visible on every bind, before Glide fills it from gradeImg.
        holder.ivgrade.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(bean.gradeImg).into(holder.ivgrade);//投资者等级

        Glide.with(mContext).load(bean.sxListImg).into(holder.ivAdvisorType);

        // A new listener replaces the old one on each bind, so a recycled row opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 skips getStackTrace and onClick themselves, so the log names the method
                // that called onClick.
                LogUtils.e(TAG + "----from0509---->" +
                        Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent = new Intent(mContext, ActivityAdvisorStudio.class);
                try {
                    // A null or non-numeric udUbId throws NumberFormatException, which is caught.
                    // The studio then still opens, but without an "id" extra. For "42" the extra
                    // is the Integer 42.
                    intent.putExtra("id", Integer.valueOf(bean.udUbId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A null list is ignored. This method appends without notifying the adapter, so the caller
     * must notify before the new rows appear.
     */
    public void addDatas(List<UserSXSubListBean.UserSubscriptionInfo> list) {
        if (list != null)
            mDatas.addAll(list);
    }
    /**
     * A null list leaves the current rows in place. Otherwise the contents are replaced and every
     * row is redrawn.
     */
    public void setDatas(List<UserSXSubListBean.UserSubscriptionInfo> list) {
        if (list != null) {
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_home_advisor_name)
        TextView tvHomeAdvisorName;
        @BindView(R.id.iv_home_advisor_img)
        ImageView ivHomeAdvisorImg;
        @BindView(R.id.iv_grade)
        ImageView ivgrade;
        @BindView(R.id.iv_advisor_type)
        ImageView ivAdvisorType;
        @BindView(R.id.tv_home_advisor_detail)
        TextView tvHomeAdvisorDetail;
        @BindView(R.id.iv_home_advisor_star)
        ImageView ivHomeAdvisorStar;
        @BindView(R.id.tv_home_advisor_number)
        TextView tvHomeAdvisorNumber;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
