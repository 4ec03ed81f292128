/*
 * Binds a list of analyst entries to RecyclerView rows. Each row shows name, qualification code,
 * specialty, a round avatar, a type badge and a star rating, and opens the analyst detail screen
 * on tap. The list given to the constructor is kept by reference and never replaced here, so
 * getItemCount and onBindViewHolder read the caller's list directly. The view holder finds its
 * child views once, so binding only sets their values.
 */
package com.rentetia.douniu.moudle.askanswer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.askanswer.DealViewUtils;
import com.rentetia.douniu.moudle.askanswer.bean.AskAnswerHomeBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.StarCommentView;
import com.rentetia.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class AAHomeAdapter extends RecyclerView.Adapter<AAHomeAdapter.AAHomeViewHolder> {


    private static final String TAG = "AAHomeAdapter";
    private Context mContext = null;
    /**
     * The constructor overwrites this empty list with the caller's list, which must be non-null
     * because getItemCount calls size() on it without a check.
     */
    private List<AskAnswerHomeBean.YouAskMeListBean> listBeanList = new ArrayList<>();

    public AAHomeAdapter(Context context,List<AskAnswerHomeBean.YouAskMeListBean> list){
        this.mContext = context;
        this.listBeanList = list;
    }

    @NonNull
    @Override
    public AAHomeAdapter.AAHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the root's layout width and height are not resolved against the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.item_aa_home,null);

        return new AAHomeAdapter.AAHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AAHomeAdapter.AAHomeViewHolder holder, int position) {
        AskAnswerHomeBean.YouAskMeListBean bean = listBeanList.get(position);
        holder.tvName.setText(bean.usRealname);
        holder.tvCertifacation.setText("资格证号："+bean.usAdvisorCode);
        holder.tvGoodDirect.setText("擅长方向："+bean.usGoodAt);

        // Glide ties the request to mContext, crops the image to a circle, and replaces any
        // earlier load still pending on a recycled ImageView.
        Glide.with(mContext).load(bean.udPhotoFileNew)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivHead);

        LogUtils.e("TAG","-----usRealname------"+bean.usRealname+"  "+bean.usUbId+"  "+bean.usLabel);
        DealViewUtils.dealAnalystTypeShow(bean.udType,holder.ivLabel);
        // The listener is set again on every bind, so a recycled row opens the analyst it was
        // bound to last; "" + usUbId turns the id into a String.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分析师详情页面
                JumpToActivityUtil.jumpToAnalystDetailActivity(mContext,""+bean.usUbId);
            }
        });


        // grade arrives as text. Stars are set only when JudgeUtil.isNumeric accepts it; otherwise
        // the star view is hidden.
        String score = bean.grade;

        // For grade "3", the view is shown with 3 stars.
        if(JudgeUtil.isNumeric(score)) {
            holder.starCommentView.setVisibility(View.VISIBLE);
            holder.starCommentView.setShowStarComment(Integer.parseInt(score));
        } else {
            // INVISIBLE keeps the star view's space, so rows with and without ratings line up.
            holder.starCommentView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    class  AAHomeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl;
        ImageView ivHead;
        ImageView ivLabel;

        TextView tvName;
        TextView tvCertifacation;
        TextView tvGoodDirect;
        TextView tvToAsk;

        StarCommentView starCommentView;
        public AAHomeViewHolder(@NonNull View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivLabel = itemView.findViewById(R.id.iv_label);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCertifacation = itemView.findViewById(R.id.tv_certification);
            tvGoodDirect = itemView.findViewById(R.id.tv_good_direct);
            tvToAsk = itemView.findViewById(R.id.tv_to_ask);

            starCommentView = itemView.findViewById(R.id.view_star_comment);
        }
    }


}
