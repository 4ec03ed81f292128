/*
 * Shows expense records in a RecyclerView, with each row's text and icon chosen from the record's
 * type code. The adapter passes its two click listeners into each MyHolder when the holder is
 * created. MyHolder sends a tap on the delete view to the delete listener and a tap anywhere else
 * on the row to the item listener, each with the record at the holder's current adapter position.
 * The record list is held by reference, and deleteItem, addDatas and updateDatas change or replace
 * it without notifying the RecyclerView, so the displayed rows change only when a notify call is
 * made elsewhere.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.myself.ExpensesRecordBean;

import java.util.List;

public class XiaoFeiWaitAdapter extends RecyclerView.Adapter<XiaoFeiWaitAdapter.MyHolder> {

    /**
     * The adapter and every MyHolder share this list. Holders read it at click time using
     * getAdapterPosition, so it has to match the rows the RecyclerView shows.
     */
    private List<ExpensesRecordBean.SingleExpensesRecordInfo> mDatas;
    private Context mContext;

    private MyItemClickListener mItemClickListener = null;
    private MyItemDeleteClickListener mItemDeleteClickListener = null;

    public interface MyItemClickListener {
        void onItemClick(View view, int position, ExpensesRecordBean.SingleExpensesRecordInfo item);
    }

    public interface MyItemDeleteClickListener {
        void onItemClick(View view, int position, ExpensesRecordBean.SingleExpensesRecordInfo item);
    }

    public XiaoFeiWaitAdapter(Context context, List<ExpensesRecordBean.SingleExpensesRecordInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * onCreateViewHolder copies the current listener values into each new holder, so a listener
     * set here reaches only holders created afterwards; set both listeners before rows are first
     * created.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDeleteClickListener(MyItemDeleteClickListener listener) {
        this.mItemDeleteClickListener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView is not used as the root when the layout
        // is built.
        View itemView = View.inflate(mContext, R.layout.item_xiaofei_wait, null);
        MyHolder holder = new MyHolder(itemView, mItemClickListener, mItemDeleteClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // position is passed along, but setRefreshData fills the row from the record alone.
        holder.setRefreshData(mDatas.get(position), position);
    }

    /**
     * Removes by index only and makes no notify call, so the row stays on screen until the
     * RecyclerView is notified elsewhere.
     */
    public void deleteItem(int posit) {
        mDatas.remove(posit);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addDatas(List<ExpensesRecordBean.SingleExpensesRecordInfo> newDatas) {
        mDatas.addAll(newDatas);
    }

    /**
     * Replaces the list reference, so later deleteItem, addDatas and holder clicks all work on
     * newDatas. No notify call is made here.
     */
    public void updateDatas(List<ExpensesRecordBean.SingleExpensesRecordInfo> newDatas) {
        this.mDatas = newDatas;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyItemClickListener mListener;
        private MyItemDeleteClickListener mDeleteListener;
        private ImageView iv;
        private TextView orderNumber;
        private TextView time;
        private TextView content;
        private TextView price;
        private TextView state;
        private TextView delete;

        public MyHolder(@NonNull View itemView, MyItemClickListener listener, MyItemDeleteClickListener deleteListener) {
            super(itemView);

            this.mListener = listener;
            this.mDeleteListener = deleteListener;
            iv = itemView.findViewById(R.id.iv_wait_xiaofei);
            orderNumber = itemView.findViewById(R.id.tv_xiaofei_ordernumber);
            time = itemView.findViewById(R.id.tv_xiaofei_time);
            content = itemView.findViewById(R.id.tv_xiaofei_content);
            price = itemView.findViewById(R.id.tv_xiaofei_price);
            state = itemView.findViewById(R.id.tv_xiaofei_delete);
            delete = itemView.findViewById(R.id.tv_myself_consume_delete);
            // 设置字体粗体
            TextPaint tp = state.getPaint();
            tp.setFakeBoldText(true);
            // The row and the delete view share this holder as their OnClickListener, and onClick
            // tells them apart by view id.
            itemView.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // faceListener records that the delete branch handled the click, so the row listener
            // is skipped. For example, a tap on tv_myself_consume_delete calls only
            // mDeleteListener, while a tap elsewhere on the row calls mListener if one is set.
            // Both listeners get the record at getAdapterPosition, read when the click happens.
            boolean faceListener = false;
            switch (view.getId()) {
                case R.id.tv_myself_consume_delete:
                    faceListener = true;
                    mDeleteListener.onItemClick(view, getAdapterPosition(), mDatas.get(getAdapterPosition()));
                    break;
            }
            if (!faceListener) {
                if (mListener != null) {
                    mListener.onItemClick(view, getAdapterPosition(), mDatas.get(getAdapterPosition()));
                }
            }
        }

        public void setRefreshData(ExpensesRecordBean.SingleExpensesRecordInfo info, int position) {

            // The order number gets a fixed text prefix, and the time is set straight from the
            // record for every type.
            orderNumber.setText("订单号:" + info.pmoOrder);
            time.setText(info.pmoTime);

            // If type is null or empty, content and the icon are cleared.
            if (!TextUtils.isEmpty(info.type)) {
                // type is matched as an exact string, so "08" or " 1" fall through to the final
                // else. For example, type "2" with typeName "A" shows "A的金股池", type "14" uses
                // udNickName in place of pmoInfo, type "6" shows fixed text, and an unlisted value
                // such as "15" shows typeName, a space and pmoInfo with the default icon. A null
                // typeName or pmoInfo joined with + shows up as the text "null".
                if (info.type.equals("0")) {
                    content.setText(info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (info.type.equals("1")) {
                    content.setText(info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (info.type.equals("2")) {
                    content.setText(info.typeName + "的金股池");
                    iv.setImageResource(R.drawable.iv_xiaofei_jgc);
                } else if (info.type.equals("3")) {
                    content.setText(info.typeName + " " + info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                } else if (info.type.equals("4")) {
                    content.setText(info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_sc);
                } else if (info.type.equals("5")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_ncl);
                    content.setText("牛视点 " + info.pmoInfo);
                } else if (info.type.equals("6")) {
                    content.setText("选股王");
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (info.type.equals("8")) {
                    content.setText(info.typeName + " " + info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (info.type.equals("7")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else if (info.type.equals("9")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else if (info.type.equals("10")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else if (info.type.equals("11")) {
                    content.setText(info.typeName + " " + info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                } else if (info.type.equals("12")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_tv);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else if (info.type.equals("13")) {
                    iv.setImageResource(R.drawable.iv_xiaofei_sc);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else if (info.type.equals("14")) {
                    iv.setImageResource(R.drawable.zibenjia);
                    content.setText(info.typeName + " " + info.udNickName);
                } else if (info.type.equals("16")) {
                    iv.setImageResource(R.drawable.iv_zhimayanbao);
                    content.setText(info.typeName + " " + info.pmoInfo);
                } else {
                    content.setText(info.typeName + " " + info.pmoInfo);
                    iv.setImageResource(R.drawable.iv_xiaofei_nrk);
                }
            } else {
                content.setText("");
                iv.setImageDrawable(null);
            }

            // price is set outside the type branches, so niubi is shown even when type is empty.
            price.setText(info.niubi);
        }
    }
}
