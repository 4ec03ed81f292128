/*
 * Shows points-mall exchange records in a RecyclerView. Each row loads its preview image with
 * Glide and shows the goods name, purchase time and required points. A tap on a row passes the
 * row's position to whichever item click listener the adapter holds at the moment of the tap. The
 * list given to the constructor is used directly, and addDatas and deleteItem change it without
 * notifying the RecyclerView.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.IntegralListBean;
import com.rentetia.douniu.bean.PointConsumeListResult;

import java.util.List;

public class XiaoFeiJifenAdapter extends RecyclerView.Adapter<XiaoFeiJifenAdapter.MyHolder> {

    private Context mContext;
    private List<PointConsumeListResult.DataDTO.PointsMallExchangeLogDTOSDTO> mDatas;
    //item点击事件
    private MyItemClickListener mItemClickListener = null;
    //删除点击事件
    private MyItemDeleteClickListener mItemDeleteClickListener = null;

    public XiaoFeiJifenAdapter(Context context, List<PointConsumeListResult.DataDTO.PointsMallExchangeLogDTOSDTO> data) {
        mContext = context;
        mDatas = data;
    }
    /**
     * The listener can be set or replaced at any time, because holders look it up on each tap.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_point_consume, null);
        MyHolder myHolder = new MyHolder(view, mItemClickListener,mItemDeleteClickListener);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setRefreshData(mDatas.get(position), position);
    }

    public void deleteItem(int pos) {
        // Removes by index, so later records shift down by one, as with List.remove(int).
        mDatas.remove(pos);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addDatas(List<PointConsumeListResult.DataDTO.PointsMallExchangeLogDTOSDTO> datas) {
        mDatas.addAll(datas);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvPoint;

        public MyHolder(View itemView, final MyItemClickListener listener, MyItemDeleteClickListener deleteListener) {
            super(itemView);

            iv= (ImageView) itemView.findViewById(R.id.iv);
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
            tvTime=(TextView)itemView.findViewById(R.id.tv_time);
            tvPoint=(TextView)itemView.findViewById(R.id.tv_point);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's field is read at tap time, so with no listener set the tap
                    // does nothing. During a layout change the position passed on is NO_POSITION.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void setRefreshData(PointConsumeListResult.DataDTO.PointsMallExchangeLogDTOSDTO res, int pos) {
            // Glide loads previewImg into iv on every bind, which replaces any earlier request for
            // this view on a recycled holder.
            Glide.with(mContext).load(res.previewImg).into(iv);
            tvTitle.setText(res.goodsName);
            tvTime.setText("购买时间："+res.createdTime);
            // requiredPoints is joined with the fixed suffix as it is, so 200 displays as "200积分".
            tvPoint.setText(res.requiredPoints + "积分");
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
    public interface MyItemDeleteClickListener {
        void onItemClick(View view, int postion,IntegralListBean.IntegralInfoListBean bean);
    }
}
