/*
 * Shows bill entries in a RecyclerView, one inflated row per entry with its title, change time and
 * signed amount. The type given to the constructor chooses the bind branch: 1 and 2 also set the
 * row icon to iv_jifen, and any other value leaves the icon from the layout. The list is shared by
 * reference with the caller. addData appends to it and setData swaps it, and neither one notifies
 * the RecyclerView, so the caller must trigger the redraw.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.NiuBiDetailBean;

import java.util.ArrayList;

public class NiuBiDetailAdapter extends RecyclerView.Adapter<NiuBiDetailAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NiuBiDetailBean.NiuBiDetail.BillDetails> list;
    private int type;

    public NiuBiDetailAdapter(Context context, ArrayList<NiuBiDetailBean.NiuBiDetail.BillDetails> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so its root layout params from XML are not
        // resolved against the RecyclerView.
        View v = View.inflate(context, R.layout.layout_niubi_detail, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).title);
        holder.date.setText(list.get(position).changeTime);
        switch (type){
            default:
                holder.money.setText(list.get(position).billNum);
                // contains("+") matches anywhere in the text, so billNum must be non-null. For
                // example, "+10" gets colorTitle, while "-10" or "10" gets color63.
                if (list.get(position).billNum.contains("+")){
                    holder.money.setTextColor(context.getResources().getColor(R.color.colorTitle));
                } else {
                    holder.money.setTextColor(context.getResources().getColor(R.color.color63));
                }
                break;
            case 1:
            case 2:
                holder.money.setText(list.get(position).billNum);
                holder.iv.setImageResource(R.drawable.iv_jifen);
                if (list.get(position).billNum.contains("+")){
                    holder.money.setTextColor(context.getResources().getColor(R.color.colorTitle));
                } else {
                    holder.money.setTextColor(context.getResources().getColor(R.color.color63));
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before the data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView date;
        private TextView money;
        private ImageView iv;

        public ViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.tv_niubi_detail_title);
            date = (TextView)view.findViewById(R.id.tv_niubi_detail_date);
            money = (TextView)view.findViewById(R.id.tv_niubi_detail_money);
            iv = (ImageView)view.findViewById(R.id.iv_jifen_niubi);
        }
    }

    /**
     * Appends in place to the current list, which must already be non-null. A null argument is
     * ignored.
     */
    public void addData(ArrayList<NiuBiDetailBean.NiuBiDetail.BillDetails> list){
        if (list != null){
            this.list.addAll(list);
        }
    }

    /**
     * Replaces the backing list reference. A null argument is ignored, so the old rows stay.
     */
    public void setData(ArrayList<NiuBiDetailBean.NiuBiDetail.BillDetails> list){
        if (list != null){
            this.list = list;
        }
    }
}
