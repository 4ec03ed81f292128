/*
 * Lists the detail options of one condition group as text chips for a dialog and lets the user
 * pick one of them. A chip is highlighted for one of two reasons. It may be the clicked position
 * held in singleSelectedPosition. Until the first click, it may also be any item whose fkDfId
 * appears in the condition id list passed in. Each click reports the clicked id and oldId, the
 * last preselected id seen while binding, to the listener, then rebinds every row.
 */
package com.rentetia.douniu.moudle.stockselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;

import java.util.ArrayList;
import java.util.List;

public class DialogStockConditionAdapter extends RecyclerView.Adapter<DialogStockConditionAdapter.SubViewHolder> {

    /**
     * The constructor stores the caller's own list, so the caller's later edits show up on the
     * next bind.
     */
    List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> listBeanList = new ArrayList<>();

    private Context mContext;

    private MyClickLisntener myClickLisntener;
    /**
     * Ids of conditions already chosen; read only while tempFlag is still true, to preselect
     * chips.
     */
    private List<String> conditionList = new ArrayList<>();
    /**
     * Index of the last clicked row; -1 means no click yet, so no position matches it.
     */
    int singleSelectedPosition = -1;
    /**
     * Set during binding to the id of a preselected item, then passed to the listener as the
     * previous choice; if several ids match, the last one bound wins.
     */
    String oldId;


    public DialogStockConditionAdapter(Context context, List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> list, List<String> dictList) {
        this.mContext = context;
        this.listBeanList = list;
        this.conditionList = dictList;
    }

    /**
     * Stays true until the first click; while true, binding still applies the preselection from
     * conditionList.
     */
    boolean tempFlag = true;

    /**
     * A listener must be set before the first click, because onClick calls it without a check.
     */
    public void setOnClickListener(MyClickLisntener listener) {
        this.myClickLisntener = listener;
    }

    @Override
    public DialogStockConditionAdapter.SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_select_condition_dialog, parent, false);
        DialogStockConditionAdapter.SubViewHolder subViewHolder = new DialogStockConditionAdapter.SubViewHolder(view);
        return subViewHolder;
    }

    @Override
    public void onBindViewHolder(DialogStockConditionAdapter.SubViewHolder holder, final int position) {
        final StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean listBean = listBeanList.get(position);
        String sptcdName = listBean.sptcdName;
        holder.textView.setText(sptcdName);

        if (singleSelectedPosition == position) {
            holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stock_select_condition_dialog));
        } else {
            holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5_2dp));
        }

        // Until the user clicks, highlight the items that are already among the chosen conditions
        String fkDfId = listBean.fkDfId;
        for (int index = 0; index < conditionList.size(); index++) {
            String s = conditionList.get(index);
            // fkDfId must be non-null here, since equals is called on it.
            if (fkDfId.equals(s)) {
                if (tempFlag) {
                    oldId = s;
                    holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stock_select_condition_dialog));
                }
            }
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag first means the rebind below highlights only the clicked row
                // and drops the preselection.
                tempFlag = false;
                myClickLisntener.onClick(listBeanList.get(position).fkDfId,oldId);
                singleSelectedPosition = position;
                // A full rebind is needed so that the previously highlighted row goes back to the
                // plain background.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    public interface MyClickLisntener {
        void onClick(String fkDfId,String oldId);
    }


    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView ivDelete;


        public SubViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);

        }
    }
}
