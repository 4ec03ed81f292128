/*
 * Shows a paged list of analysts in RecyclerView rows, each with avatar, name, qualification code,
 * specialty, type badge, up to three labels and a star rating. A tap opens the analyst detail
 * screen. updateData swaps in a new list, and addData appends to whichever list is current at that
 * moment. Both then call notifyDataSetChanged, so every visible row is bound again.
 */
package com.rentetia.douniu.moudle.askanswer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.askanswer.DealViewUtils;
import com.rentetia.douniu.moudle.askanswer.bean.YouAskMeAnswerBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.StarCommentView;
import com.rentetia.util.JudgeUtil;

import java.util.List;

/**
 * @Description: 分析师列表适配器
 */

public class AnalystListAdapter extends RecyclerView.Adapter<AnalystListAdapter.AnalystListViewHolder> {

    protected Context mContext;
    /**
     * Shared with the caller, not copied. addData mutates it in place, so it must be a mutable,
     * non-null list.
     */
    protected List<YouAskMeAnswerBean.ModelListBean> mDatas;

    public AnalystListAdapter(Context context, List<YouAskMeAnswerBean.ModelListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 更新数据
     */
    public void updateData(List<YouAskMeAnswerBean.ModelListBean> datas) {
        // Stores the reference only, so later addData calls append into this caller-owned list.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void addData(List<YouAskMeAnswerBean.ModelListBean> datas) {
        // ArrayList.addAll throws NullPointerException on a null argument, so each loaded page
        // must be a list, even an empty one.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public AnalystListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_analyst_list,null);
        return new AnalystListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnalystListViewHolder holder, int position) {
        YouAskMeAnswerBean.ModelListBean bean = mDatas.get(position);

        holder.tvName.setText(bean.usRealname);

        Glide.with(mContext).load(bean.udPhotoFileNew)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.avatar);

        holder.tvCertifacation.setText("资格证号: "+ bean.usAdvisorCode);

        holder.tvContent.setText("擅长方向: "+ bean.usGoodAt);

        DealViewUtils.dealAnalystTypeShow(bean.udType,holder.ivAnalyst);
        // TextUtils.isEmpty treats null and "" alike; either hides the label row with GONE, which
        // also frees its space.
        if (!TextUtils.isEmpty(bean.usLabel)) {
            holder.llLabels.setVisibility(View.VISIBLE);
            DealViewUtils.dealAnalystLabelShow(bean.usLabel, holder.tvLabel1, holder.tvLabel2, holder.tvLabel3);
        } else {
            holder.llLabels.setVisibility(View.GONE);
        }


        // Set again on each bind so a recycled row opens the analyst bound last.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分析师详情页面
                JumpToActivityUtil.jumpToAnalystDetailActivity(mContext,""+bean.usUbId);
            }
        });


        // grade arrives as text. Stars are set only when JudgeUtil.isNumeric accepts it; otherwise
        // the star view is cleared.
        String score = bean.grade;

        // The star view stays visible here; a grade of "5" shows 5 stars, and a grade isNumeric
        // rejects shows 0.
        if(JudgeUtil.isNumeric(score))
            holder.starCommentView.setShowStarComment(Integer.parseInt(score));
        else
            holder.starCommentView.setShowStarComment(0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class AnalystListViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        ImageView avatar;
        TextView tvName;
        TextView tvCertifacation;
        ImageView ivAnalyst;
        TextView tvContent;
        LinearLayout llLabels;
        TextView tvLabel1;
        TextView tvLabel2;
        TextView tvLabel3;
        StarCommentView starCommentView;

        public AnalystListViewHolder(View itemView) {
            super(itemView);
            LogUtils.e("TAG","---------usRealname000-----------");

            rl = itemView.findViewById(R.id.rl);
            avatar = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCertifacation = itemView.findViewById(R.id.tv_certification);
            ivAnalyst = itemView.findViewById(R.id.iv_label);
            tvContent = itemView.findViewById(R.id.tv_speciality);
            llLabels = itemView.findViewById(R.id.ll_labels);
            tvLabel1 = itemView.findViewById(R.id.tv_label1);
            tvLabel2 = itemView.findViewById(R.id.tv_label2);
            tvLabel3 = itemView.findViewById(R.id.tv_label3);

            starCommentView = itemView.findViewById(R.id.view_star_comment);
        }

    }
}
