/*
 * Shows the user's completed spending records in a RecyclerView, one row per record. Each row has
 * an order number, time and price, plus a description and picture chosen from the record's type
 * code. Each row has two tap targets: a tap on the row goes to the item click listener, and a tap
 * on the delete label goes to the delete listener together with the record at that position. Each
 * holder takes both listeners when it is created, so they must be set before the first rows are
 * built. deleteItem and addDatas change only the backing list and do not notify the RecyclerView.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.myself.ExpensesRecordBean;

import java.util.List;

public class XiaoFeiFinishAdapter extends RecyclerView.Adapter<XiaoFeiFinishAdapter.MyHolder> {

    private Context mContext;
    /**
     * The list is kept by reference, so addDatas and deleteItem also change the list the caller
     * passed in.
     */
    private List<ExpensesRecordBean.SingleExpensesRecordInfo> mDatas;
    //item点击事件
    private MyItemClickListener mItemClickListener = null;
    //删除点击事件
    private MyItemDeleteClickListener mItemDeleteClickListener = null;

    public XiaoFeiFinishAdapter(Context context, List<ExpensesRecordBean.SingleExpensesRecordInfo> data) {
        mContext = context;
        mDatas = data;
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public void setOnItemDeleteClickListener(MyItemDeleteClickListener itemClickListener) {
        this.mItemDeleteClickListener = itemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout parameters of the row's root in the XML are not
        // resolved against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_xiaofei_jifen, null);
        // Both listeners are captured at this moment, so a listener set later reaches only holders
        // created afterwards.
        MyHolder myHolder = new MyHolder(view, mItemClickListener,mItemDeleteClickListener);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setRefreshData(mDatas.get(position), position);
    }

    public void deleteItem(int pos) {
        // Removes by index, so later records shift down by one: with 5 records, deleteItem(1)
        // leaves 4, and the record that was at index 2 moves to index 1. No notify call is made
        // here.
        mDatas.remove(pos);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addDatas(List<ExpensesRecordBean.SingleExpensesRecordInfo> datas) {
        mDatas.addAll(datas);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private ImageView iv;
        private TextView content;
        private TextView orderNumber;
        private TextView time;
        private TextView price;
        private TextView delete;

        private MyItemClickListener mListener;

        private MyItemDeleteClickListener mDeleteListener;
        public MyHolder(View itemView, final MyItemClickListener listener, MyItemDeleteClickListener deleteListener) {
            super(itemView);
            this.mListener = listener;
            this.mDeleteListener = deleteListener;
            iv= (ImageView) itemView.findViewById(R.id.iv_finish_xiaofei);
            icon=(ImageView) itemView.findViewById(R.id.iv_icon_xiaofei);
            orderNumber=(TextView)itemView.findViewById(R.id.tv_xiaofei_ordernumber);
            time=(TextView)itemView.findViewById(R.id.tv_xiaofei_time);
            content=(TextView)itemView.findViewById(R.id.tv_xiaofei_content);
            price=(TextView)itemView.findViewById(R.id.tv_xiaofei_price);
            delete=(TextView)itemView.findViewById(R.id.tv_xiaofei_delete);
            itemView.setOnClickListener(this);
            // The delete label has its own click handling, so a tap on it is told apart from a tap
            // on the rest of the row.
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Records whether the tap hit the delete label, so that such a tap does not also reach
            // the row listener.
            boolean is = false;
            if (v.getId() == R.id.tv_xiaofei_delete) {
                is = true;
                // The position is read at tap time. During a layout change it is NO_POSITION, and
                // the delete callback is then skipped.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mDeleteListener.onItemClick(v,pos,mDatas.get(pos));
                }
            }
            if (!is) {
                if (mListener != null) {
                    // The position is passed on as it is, so a tap during a layout change gives
                    // the listener NO_POSITION, which is -1.
                    mListener.onItemClick(v, getAdapterPosition());
                }
            }

        }

        /**
         * The type string picks the content text and the icon. An empty or null type is shown
         * like an unknown type.
         */
        public void setRefreshData(ExpensesRecordBean.SingleExpensesRecordInfo res, int pos) {
            // The order number, time, gold icon and price are set the same way for every type, and
            // only the content text and the picture depend on the type.
            orderNumber.setText("订单号:"+res.pmoOrder);
            time.setText(res.pmoTime);
            icon.setImageResource(R.drawable.icon_gold_niu);
            if(!TextUtils.isEmpty(res.type)){
                // Types "0", "1" and "4" show pmoInfo alone. "2" adds fixed text after typeName,
                // "5" puts fixed text before pmoInfo, "6" shows only fixed text, "14" uses
                // udNickName, and the rest join typeName and pmoInfo with a space.
                if(res.type.equals("0")){
                    content.setText(res.pmoInfo);
                   iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }else if(res.type.equals("1")){
                    content.setText(res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }else if(res.type.equals("2")){
                    content.setText(res.typeName+"的金股池");
                    iv.setImageResource(R.drawable.iv_xiaofei_jgc);
                }else if(res.type.equals("3")){
                    content.setText(res.typeName+" "+res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                }else if(res.type.equals("4")){
                    content.setText(res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_sc);
                }else if(res.type.equals("5")){
                    iv.setImageResource(R.drawable.iv_xiaofei_ncl);
                    content.setText("牛视点 "+res.pmoInfo);
                }else if(res.type.equals("6")){
                    content.setText("选股王");
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (res.type.equals(("8"))) {
                    content.setText(res.typeName+" "+res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }else if (res.type.equals(("7"))) {
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else if(res.type.equals(("9"))){
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else if(res.type.equals(("10"))){
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else if(res.type.equals(("11"))){
                    content.setText(res.typeName+" "+res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }else if(res.type.equals(("12"))){
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else if(res.type.equals(("13"))){
                    iv.setImageResource(R.drawable.iv_xiaofei_sc);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else if(res.type.equals(("14"))){
                    // Type "14" is the only case that shows udNickName instead of pmoInfo.
                    iv.setImageResource(R.drawable.zibenjia);
                    content.setText(res.typeName+" "+res.udNickName);
                }else if(res.type.equals("16")){
                    iv.setImageResource(R.drawable.iv_zhimayanbao);
                    content.setText(res.typeName+" "+res.pmoInfo);
                }else{
                    content.setText(res.typeName+" "+res.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }
            }else{
                content.setText(res.typeName+" "+res.pmoInfo);
                iv.setImageResource(R.drawable.iv_xiaofei_nrk);
            }
            price.setText(res.niubi);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
    public interface MyItemDeleteClickListener {
        void onItemClick(View view, int postion,ExpensesRecordBean.SingleExpensesRecordInfo bean);
    }
}
