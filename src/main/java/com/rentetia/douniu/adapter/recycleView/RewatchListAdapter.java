/*
 * Lists history entries, each with a thumbnail, start time, title and status label, and switches
 * every row between the status label and a removal checkbox. The caller shares mDatas: setData
 * swaps it and redraws, addDatas appends in place without redrawing, and getData returns that same
 * list, so status or isSelected changes made on its items appear on the next bind. A row tap
 * travels from MyHolder to the listener set through setOnItemClickListener, which must be
 * registered before any row is tapped.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;

import java.util.ArrayList;
import java.util.List;

public class RewatchListAdapter extends RecyclerView.Adapter<RewatchListAdapter.MyHolder>{
    private Context mContext;
    private ArrayList<ZhiboHistoryBeanNew.HistoryInfo> mDatas;

    public void setData(ArrayList<ZhiboHistoryBeanNew.HistoryInfo> data) {
        mDatas=data;
        notifyDataSetChanged();
    }
    public ArrayList<ZhiboHistoryBeanNew.HistoryInfo> getData(){
        return mDatas;
    }


    public RewatchListAdapter(Context context, ArrayList<ZhiboHistoryBeanNew.HistoryInfo> data){
        mContext=context;
        mDatas=data;
    }

    public static interface MyItemClickListener{
        public void onItemClick(View view , int postion);
    }

    private MyItemClickListener mItemClickListener=null;
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener=listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(mContext,R.layout.rewatch_list_item,null);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ZhiboHistoryBeanNew.HistoryInfo historyInfo=mDatas.get(position);
        // The error drawable replaces the thumbnail only when loading lvrrSmallImg fails.
        RequestOptions options=new RequestOptions().error(R.drawable.shop_sunscribe_default);
        Glide.with(mContext).load(historyInfo.lvrrSmallImg).apply(options).into(holder.ivVideoImg);
        holder.tvZhiboTime.setText(historyInfo.lvrrStartTime);
        String lvrrType=historyInfo.lvrrType;

        // These defaults are reset on every bind because holders are recycled: the notice is
        // hidden and the gray background is restored. As a result, only type "0" shows the notice
        // and only type "2" switches to the red background.
        holder.tvTimeNotice.setVisibility(View.INVISIBLE);
        holder.tvTitle.setText(historyInfo.lvrrTitle);
        holder.tvEdit.setBackgroundResource(R.drawable.backgroud_gray_color_d7);
        // lvrrType must be non-null. Type "0" labels the row as editable and puts lvrrDisapperTime
        // in the notice, and types "1" to "4" set the uploading, published, pending-review and
        // not-passed labels.
        if (lvrrType.equals("0")) {
            holder.tvEdit.setText("可编辑");
            holder.tvTimeNotice.setVisibility(View.VISIBLE);
            holder.tvTimeNotice.setText(historyInfo.lvrrDisapperTime);
        } else if (lvrrType.equals("1")) {
            holder.tvEdit.setText("上传中");
        } else if (lvrrType.equals("2")) {
            holder.tvEdit.setText("已发布");
            holder.tvEdit.setBackgroundResource(R.drawable.backgroud_gray_color_red);
        } else if (lvrrType.equals("3")) {
            holder.tvEdit.setText("待审核");
        } else if (lvrrType.equals("4")) {
            holder.tvEdit.setText("未通过");
        }
        // Status 0 is the normal mode, which shows the label. Any other status is removal mode,
        // which hides the label and shows the checkbox. For example, status 1 with isSelected true
        // shows a checked box.
        if( mDatas.get(position).status==0){
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.ckRemove.setVisibility(View.GONE);

        }else{
            holder.tvEdit.setVisibility(View.GONE);
            holder.ckRemove.setVisibility(View.VISIBLE);
            // setChecked runs in both branches, so a recycled checkbox never keeps the check state
            // of the row it showed before.
            if(mDatas.get(position).isSelected){
                holder.ckRemove.setChecked(true);
            }else{
                holder.ckRemove.setChecked(false);
            }

        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return mDatas==null?0:mDatas.size();
    }



    /**
     * Appends in place without notifying the RecyclerView, and mDatas must be non-null.
     */
    public void addDatas(List<ZhiboHistoryBeanNew.HistoryInfo> datas) {
        mDatas.addAll(datas);
    }
   public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_img)
        ImageView ivVideoImg;
        @BindView(R.id.tv_tittle)
        TextView tvTitle;
        @BindView(R.id.tv_time_notice)
        TextView tvTimeNotice;
        @BindView(R.id.tv_zhibo_time)
        TextView tvZhiboTime;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_root)
        LinearLayout root;
        @BindView(R.id.ck_remove)
        CheckBox ckRemove;

       /**
        * Exposes the status label view to code holding the holder.
        */
       public TextView getText(){
           return tvEdit;
       }

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getLayoutPosition is read when the tap happens, so the listener gets the row's
            // current layout position rather than the index it was bound with.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v,getLayoutPosition());
                }
            });
        }
    }
}
