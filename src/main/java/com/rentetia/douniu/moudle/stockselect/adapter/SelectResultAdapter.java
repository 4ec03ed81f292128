/*
 * Lists the chosen condition ids as removable result rows. Each row takes its id from
 * conditionList, which also sets the row count. It then searches the whole tab tree in
 * listBeanList for a checked child whose own id, or one of whose checked details' ids, matches. It
 * shows that child's name and the matched label. updateData swaps in a new id list and rebinds;
 * the close area reports the row position to the listener.
 */
package com.rentetia.douniu.moudle.stockselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;

import java.util.ArrayList;
import java.util.List;

public class SelectResultAdapter extends RecyclerView.Adapter<SelectResultAdapter.SelectResultViewHolder> {


    private List<StockSelectConditionBean.TabEntitiesBean> listBeanList = new ArrayList<>();
    /**
     * Ids of the chosen conditions, one row each, in this order.
     */
    private List<String> conditionList = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener mItemClickListener = null;
    private int listSize = 0;

    public SelectResultAdapter(Context context, List<StockSelectConditionBean.TabEntitiesBean> list, List<String> resultList) {
        this.mContext = context;
        this.listBeanList = list;
        this.conditionList = resultList;
    }


    /**
     * Replaces only the id list; the tab tree stays the one given to the constructor.
     */
    public void updateData(List<String> list) {
        this.conditionList = list;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public SelectResultAdapter.SelectResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_result, parent, false);
        SelectResultAdapter.SelectResultViewHolder selectResultViewHolder = new SelectResultViewHolder(view);
        return selectResultViewHolder;
    }

    @Override
    public void onBindViewHolder(SelectResultAdapter.SelectResultViewHolder holder, int position) {
        // The title is first set to each tab's name in turn, so when nothing matches, the row ends
        // up showing the last tab's name.
        String id = conditionList.get(position);
        // The outer loop reruns the full inner search once per tab. Each pass sets the same texts,
        // and within a pass a later match overwrites an earlier one.
        for (int index = 0; index < listBeanList.size(); index++) {
            final StockSelectConditionBean.TabEntitiesBean listBeanEntities = listBeanList.get(index);
            holder.tvTitle.setText(listBeanEntities.name);
            // Find the checked parent or sub condition whose id matches this result entry
            for (int i = 0; i < listBeanList.size(); i++) {
                StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = listBeanList.get(i);
                for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                    StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(j);

                    // Only children marked isCheckedParent are searched; unchecked ones are
                    // skipped even if their ids match.
                    if (tabChildEntityListBean.isCheckedParent) {
                        String sptcDfId = tabChildEntityListBean.sptcDfId;
                        String fkDfId = "";
                        // A child that matches by its own sptcDfId shows its name in both fields;
                        // otherwise its details are searched. sptcDfId must be non-null here.
                        if (sptcDfId.equals(id)) {
                            holder.tvCondition.setText(tabChildEntityListBean.sptcName);
                            holder.tvTitle.setText(tabChildEntityListBean.sptcName);
                        } else {
                            for (int k = 0; k < tabChildEntityListBean.childDetailEntityList.size(); k++) {
                                StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBean = tabChildEntityListBean.childDetailEntityList.get(k);
                                fkDfId = childDetailEntityListBean.fkDfId;
                                // A detail must be both checked and matching. For example, id "x"
                                // with a checked detail whose fkDfId is "x" shows that detail's
                                // name under its parent's name.
                                if (childDetailEntityListBean.isCheckedSub && fkDfId.equals(id)) {
                                    holder.tvCondition.setText(childDetailEntityListBean.sptcdName);
                                    holder.tvTitle.setText(tabChildEntityListBean.sptcName);
                                }
                            }
                        }

                    }
                }
            }

        }


        holder.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and a null bean; a listener must be
                // set before the first click.
                mItemClickListener.onItemClick(v, position, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the id list, not the tab tree.
        return conditionList.size();
    }


    class SelectResultViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvCondition;
        RelativeLayout llClose;

        public SelectResultViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvCondition = itemView.findViewById(R.id.condition);
            llClose = itemView.findViewById(R.id.ll_close);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position, StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean Bean);
    }


}
