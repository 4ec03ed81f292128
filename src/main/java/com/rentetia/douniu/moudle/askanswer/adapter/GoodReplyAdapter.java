/*
 * Lists answered questions as cards showing title and answer abstract. A tap opens
 * GoodReplyDetailActivity, passing the answer id. addData appends pages in place to the list from
 * the constructor and refreshes every row. getItemCount treats a null list as empty, but addData
 * and binding still need a real list.
 */
package com.rentetia.douniu.moudle.askanswer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.askanswer.activity.GoodReplyDetailActivity;
import com.rentetia.douniu.moudle.askanswer.bean.GoodReplyBean;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodReplyAdapter extends RecyclerView.Adapter<GoodReplyAdapter.GoolReplyViewHolder> {

    private static final String TAG = "GoodReplyAdapter";
    List<GoodReplyBean.QResponseEntityListBean> listBeans = new ArrayList<>();

    private Context mContext;
    public GoodReplyAdapter(Context context,List<GoodReplyBean.QResponseEntityListBean> list){
        this.listBeans = list;
        mContext = context;
    }

    /**
     * Mutates the caller's list, so it must be mutable and non-null.
     */
    public void addData(List<GoodReplyBean.QResponseEntityListBean> list){
        listBeans.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public GoodReplyAdapter.GoolReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the card's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.item_aa_home_reply, parent,false);
        return new GoodReplyAdapter.GoolReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodReplyAdapter.GoolReplyViewHolder holder, int position) {
        GoodReplyBean.QResponseEntityListBean replyBean = listBeans.get(position);

        holder.tvTitle.setText(replyBean.qaQuestionTitle);
        holder.tvContent.setText(replyBean.qaAnswerAbstract);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodReplyDetailActivity.class);
                // The id is stored as a String under "answer_id", so the receiver must read a
                // String extra.
                intent.putExtra("answer_id",""+replyBean.answerId);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is not set, so mContext is expected to be an Activity.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes the RecyclerView show no rows instead of throwing.
        if(listBeans == null){
            return 0;
        }
        return listBeans.size();
    }

    class  GoolReplyViewHolder extends RecyclerView.ViewHolder{
        CardView linearLayout;
        TextView tvTitle;
        TextView tvContent;

        public GoolReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.ll);
            tvTitle = itemView.findViewById(R.id.tv_tv1);
            tvContent = itemView.findViewById(R.id.tv_tv2);
        }
    }
}
