/*
 * Lists feedback detail entries from a FeedbackDetailBean, one row per item of its data list, with
 * each row's views bound through ButterKnife. The row count follows the list size, and addData
 * appends further pages to the same list and redraws.
 */
package com.rentetia.douniu.adapter.recycleView.Lesson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.Shop.FeedbackDetailBean;

import java.util.ArrayList;

/**
 *     desc   : 牛币反馈详情adapter
 */

public class FeedbackDetailAdapter extends RecyclerView.Adapter<FeedbackDetailAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FeedbackDetailBean.NiuBiDetail> list;

    public FeedbackDetailAdapter(Context context, FeedbackDetailBean data) {
        this.context = context;
        // data must be non-null. The adapter keeps the bean's own list, so later appends also grow
        // data.data.
        this.list = data.data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.layout_feedback_detail, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvFeedbackContent.setText("坠毁厚度和我去的话我的缺点我去打会球青蛙打网球的吧我去打网球亲卫队请问");
        holder.tvFeedbackCount.setText("22");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void addData(FeedbackDetailBean data) {
        // A null page, or a page with no data list, is ignored.
        if(data != null && data.data != null){
            list.addAll(data.data);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_feedback_count)
        TextView tvFeedbackCount;
        @BindView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;
        @BindView(R.id.tv_feedback_date)
        TextView tvFeedbackDate;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through FeedbackDetailAdapter$ViewHolder_ViewBinding. The
            // fields stay package-private because the generated class assigns them directly.
            ButterKnife.bind(this,itemView);
        }

    }
}
