/*
 * Shows risk items as numbered text rows and reports taps by position through onRiskClick. The
 * listener is handed to each ViewHolder when it is created, so setOnRiskClick must be called
 * before rows are created; holders built earlier keep the listener they were given. getIv gives
 * the caller a row's image view.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.risk.RiskTestBean;

import java.util.List;

public class RiskAdapter extends RecyclerView.Adapter<RiskAdapter.ViewHolder> {

    private Activity activity;
    private List<RiskTestBean.RiskTest.RiskItem> beans;
    private onRiskClick listener;

    public RiskAdapter(Activity activity, List<RiskTestBean.RiskTest.RiskItem> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = View.inflate(activity, R.layout.layout_risk_item, null);

        return new ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Numbering starts at 1: position 0 with item text "X" shows "1. X".
        holder.content.setText((position+1) +". " +beans.get(position).riskItem);
    }

    @Override
    public int getItemCount() {
        // beans must be non-null, since its size is read directly.
        return beans.size();
    }

    public void setOnRiskClick(onRiskClick listener){
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout ll;
        private ImageView iv;
        private TextView content;

        public ViewHolder(View view, onRiskClick listener) {
            super(view);

            ll = (LinearLayout)view.findViewById(R.id.ll_myself_risk);
            iv = (ImageView)view.findViewById(R.id.iv_myself_risk_no);
            content = (TextView)view.findViewById(R.id.tv_myself_risk_content);
            // Only the ll container reacts to taps. The position is read at tap time with
            // getLayoutPosition.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRiskItemClick(getLayoutPosition());
                }
            });
        }

        public ImageView getIv(){
            return iv;
        }
    }

    public interface onRiskClick{
        void onRiskItemClick(int layoutPosition);
    }
}
