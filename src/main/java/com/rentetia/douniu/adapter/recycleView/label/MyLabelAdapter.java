/*
 * Lists chat labels, one row per label, showing the label name and its members' names joined into
 * one line. The caller supplies the backing list; the adapter keeps it and edits it in place
 * through addListData and deleteListData, and both methods redraw all rows. Three optional
 * callbacks handle a row tap, a row long press and a tap on the edit area, and each receives the
 * view, the position and the label bean. Each callback is attached at bind time only if it is
 * already set, so the setters must run before rows are bound.
 */
package com.rentetia.douniu.adapter.recycleView.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.label.MyLabelBean;

import java.util.List;

public class MyLabelAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private final static String TAG = "MyLabelAdapter";

    /**
     * The constructor stores the caller's list by reference. A null list would fail in
     * getItemCount and in both edit methods.
     */
    private List<MyLabelBean.SingleChatLabelVOSBean> myLabelBeanList = null;
    private ItemClickListener mItemClickListener = null;
    private LongClickListener mLongClickListener = null;
    private EditClickListener mEditClickListener = null;

    public MyLabelAdapter(Context context, List<MyLabelBean.SingleChatLabelVOSBean> myLabelBeanList) {
        this.mContext = context;
        this.myLabelBeanList = myLabelBeanList;
    }

    /**
     * item设置点击监听
     *
     * @param itemClickListener 点击监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * item长按监听
     *
     * @param longClickListener
     */
    public void setOnLongClickListener(LongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.mEditClickListener = editClickListener;
    }

    /**
     * 添加集合
     */
    public void addListData(List<MyLabelBean.SingleChatLabelVOSBean> list) {
        // Appends the batch to the caller's list in place and redraws all rows. The log shows the
        // new size, for example 3 existing labels plus 2 added gives 5.
        myLabelBeanList.addAll(list);
        LogUtils.i(TAG, "MyLabelAdapter-----myLabelBeanListSize-----" + myLabelBeanList.size());
        notifyDataSetChanged();
    }

    /**
     * 删除讨论组标签
     *
     * @param myLabelBean
     */
    public void deleteListData(MyLabelBean.SingleChatLabelVOSBean myLabelBean) {
        // Removes the first element equal to the bean. If none matches, the list stays the same
        // but the rows are still redrawn.
        myLabelBeanList.remove(myLabelBean);
        LogUtils.i(TAG, "MyLabelAdapter-----myLabelBeanListSize-----" + myLabelBeanList.size());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_my_label, parent, false);
        MylabelViewHolder viewHolder = new MylabelViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MylabelViewHolder viewHolder = (MylabelViewHolder) holder;
        final int position1 = position;

        // The bean is fetched once and captured by the listeners below, so each callback receives
        // the same object this row displays.
        final MyLabelBean.SingleChatLabelVOSBean myLabelBean = myLabelBeanList.get(position1);
        viewHolder.tvGroupName.setText(myLabelBean.labelName);

        // When a callback is null, no listener is set on this view, so a reused view keeps
        // whatever listener an earlier binding attached.
        if (mItemClickListener != null) {
            //为item设置监听器
            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, position1, myLabelBean);
                }
            });
        }

        if (mLongClickListener != null) {
            viewHolder.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The callback's result is returned to the view. Returning true consumes the
                    // long press, so no tap follows it.
                    return mLongClickListener.onLongClick(v, position1, myLabelBean);
                }
            });
        }

        if (mEditClickListener != null) {
            viewHolder.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditClickListener.onEditClick(v, position1, myLabelBean);
                }
            });
        }

        // Each name is followed by "; ", so members A and B give "A; B; ", and an empty member
        // list gives "". When the list is null, the text is left as it was, so a reused row keeps
        // the member line from its earlier binding.
        if (myLabelBean.labelUserInfoList != null) {
            String nameMemberByGroup = "";
            for (int b = 0; b < myLabelBean.labelUserInfoList.size(); b++) {
                nameMemberByGroup = nameMemberByGroup + myLabelBean.labelUserInfoList.get(b).userName + "; ";
            }
            viewHolder.tvName.setText(nameMemberByGroup);
        }
    }

    @Override
    public int getItemCount() {
        return myLabelBeanList.size();
    }


    /**
     * 自定义ViewHolder，持有页面控件
     */
    class MylabelViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's root layout; both the tap listener and the long-press listener are attached to
         * it.
         */
        RelativeLayout rlItem;

        TextView tvGroupName;
        TextView tvName;
        /**
         * The edit area, which has its own tap listener, separate from the row tap.
         */
        LinearLayout llEdit;


        public MylabelViewHolder(View view) {
            super(view);
            rlItem = view.findViewById(R.id.rl_item);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvName = view.findViewById(R.id.tv_name);
            llEdit = view.findViewById(R.id.ll_edit);
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position, MyLabelBean.SingleChatLabelVOSBean listBean);
    }

    public interface LongClickListener {
        boolean onLongClick(View view, int position, MyLabelBean.SingleChatLabelVOSBean text);
    }

    public interface EditClickListener {
        void onEditClick(View view, int position, MyLabelBean.SingleChatLabelVOSBean text);
    }

}
