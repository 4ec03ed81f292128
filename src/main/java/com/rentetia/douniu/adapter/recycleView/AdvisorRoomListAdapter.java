/*
 * Shows advisor room entries as rows that share the item_home_advisor layout with the area list
 * adapter, and opens the advisor studio when a row is tapped. The caller's list is kept as the
 * backing store, and addDatas appends to it. getItemCount treats a null list as empty.
 * onCreateViewHolder inflates a row, MyHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the entry at that position, with Glide loading the photo, grade
 * and type images.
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
import com.rentetia.douniu.bean.AdvisorRoomListBean;

import java.util.ArrayList;
import java.util.List;

public class AdvisorRoomListAdapter extends RecyclerView.Adapter<AdvisorRoomListAdapter.MyHolder> {
    private static final String TAG = "AdvisorRoomListAdapter";
    private Context mContext;
    /**
     * Holds the list passed to the constructor without copying it, so entries added by the caller
     * or by addDatas are the ones drawn.
     */
    private final ArrayList<AdvisorRoomListBean.AdvisorRoomList> mDatas;

    public AdvisorRoomListAdapter(Context mContext, ArrayList<AdvisorRoomListBean.AdvisorRoomList> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, no layout parameters from a parent are generated for the row root.
        View  view = View.inflate(mContext, R.layout.item_home_advisor, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // bean is final so the click listener below keeps this entry rather than a later position.
        final AdvisorRoomListBean.AdvisorRoomList bean = mDatas.get(position);
        holder.tvHomeAdvisorName.setText(bean.ud_nickname);
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img);
        Glide.with(mContext).load(bean.ud_photo_fileid).apply(options).into(holder.ivHomeAdvisorImg);
        // An empty is_attention gives the empty star. "1" gives the
        // filled star.
        if (!TextUtils.isEmpty(bean.is_attention)) {
            if (bean.is_attention.equals("1")) {
                holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_zan);
            } else {
                holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_unzan);
            }
        } else {
            holder.ivHomeAdvisorStar.setImageResource(R.drawable.sx_home_unzan);
        }
        holder.tvHomeAdvisorNumber.setText(bean.dy_count);
        holder.tvHomeAdvisorDetail.setText(bean.ud_sx_memo);

        // Made visible on every bind, before Glide fills it from grade_img.
        holder.ivgrade.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(bean.grade_img).into(holder.ivgrade);//投资者等级

        Glide.with(mContext).load(bean.sx_list_img).into(holder.ivAdvisorType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 of the stack trace is the method that invoked onClick, past
                // getStackTrace and onClick.
                LogUtils.e(TAG + "----from0509---->" +
                        Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent = new Intent(mContext, ActivityAdvisorStudio.class);
                // ud_ub_id goes into the extra without conversion, so its declared type decides
                // which getter can read "id". "position" is always 0.
                intent.putExtra("id", bean.ud_ub_id);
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
     * Appends to the shared list without notifying, so the caller must notify before new rows
     * appear. A null list is ignored.
     */
    public void addDatas(List<AdvisorRoomListBean.AdvisorRoomList> list) {
        if (list != null)
            mDatas.addAll(list);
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
