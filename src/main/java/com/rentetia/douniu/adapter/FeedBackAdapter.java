/*
 * Shows a numbered list of feedback types and styles each row by its bean's isChecked flag:
 * checked rows get the selected background and main text color, others the unselected background
 * and grey text. A row tap passes its layout position to the onRiskClick listener. The adapter
 * never changes isChecked itself, so the caller must update the beans and refresh. Each holder
 * captures the listener when it is created, so setOnRiskClick must run before rows are built.
 */
package com.rentetia.douniu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.feedback.FeedBackTypeBean;

import java.util.List;

/**
 * 反馈
 */

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    private Activity activity;
    private List<FeedBackTypeBean.VoListDTO> beans;

    public FeedBackAdapter(Activity activity, List<FeedBackTypeBean.VoListDTO> beans){
        this.activity = activity;
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(activity, R.layout.layout_feedback_type_item, null);
        ViewHolder holder = new ViewHolder(view,listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The label is 1-based: position 0 with key "Bug" displays "1. Bug".
        viewHolder.content.setText((i + 1) +". "+beans.get(i).key);
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the style of its previous row.
        if (beans.get(i).isChecked){
            viewHolder.ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_feedback_select));
            viewHolder.content.setTextColor(activity.getResources().getColor(R.color.main_color));
        }else {
            viewHolder.ll.setBackground(activity.getResources().getDrawable(R.drawable.bg_feedback_unselect));
            viewHolder.content.setTextColor(activity.getResources().getColor(R.color.color_999));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;

        public ImageView getIv() {
            return iv;
        }

        private ImageView iv;
        private TextView content;

        public ViewHolder(@NonNull View itemView, onRiskClick listener) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll_myself_risk);
            iv = (ImageView) itemView.findViewById(R.id.iv_myself_risk_no);
            content = (TextView) itemView.findViewById(R.id.tv_myself_risk_content);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is the position in the current layout, which can briefly
                    // differ from the adapter position while updates are pending.
                    listener.onRiskItemClick(getLayoutPosition());
                }
            });
        }
    }

    /**
     * Read only in onCreateViewHolder, so a later change reaches only holders created afterwards.
     */
    private onRiskClick listener;

    public void setOnRiskClick(onRiskClick listener) {
        this.listener = listener;
    }

    public interface onRiskClick {
        void onRiskItemClick(int position);
    }


}
