/*
 * Shows a list of condition options, each with a select icon, in either multi-select or
 * single-select mode fixed at construction. In multi mode the selection lives in each bean's
 * isSelect flag. The constructor presets that flag from checkedIdList, each click toggles it, and
 * each toggle is reported to the second listener. In single mode the selection is the clicked
 * position, plus, until the first click, every item whose id is in checkedIdList. A single-mode
 * click reports to the first listener and rebinds all rows. Only the icon reacts to clicks.
 */
package com.rentetia.douniu.moudle.stockselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;

import java.util.ArrayList;
import java.util.List;

public class SelectConditionAdapter extends RecyclerView.Adapter<SelectConditionAdapter.ConditionViewHolder> {
    private static final String TAG = "SelectConditionAdapter";
    List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> listBeanList = new ArrayList<>();
    Context context;
    /**
     * Fixed at construction; decides which listener is called and which selection state is drawn.
     */
    boolean isMultSelect;
    /**
     * Ids chosen earlier; the constructor keeps the caller's list itself rather than a copy.
     */
    List<String> checkedIdList = new ArrayList<>();

    /**
     * Clicked row in single mode; -1 until the first click, so no row matches it.
     */
    int singleSelectPositon=-1;
    /**
     * True until the first single-mode click; while true, rows whose id is in checkedIdList are
     * shown selected.
     */
    private boolean tempFalse = true;
    private MyItemClickListener mItemClickListener = null;
    private MyItemClickListener2 mItemClickListener2 = null;

    public SelectConditionAdapter(Context context, List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> listBeans, boolean isMultSelect, ArrayList<String> checkedIdList) {
        this.context = context;
        this.listBeanList = listBeans;
        this.isMultSelect = isMultSelect;
        this.checkedIdList = checkedIdList;
        // Writes isSelect on the caller's own beans, so the flag stays on them. Beans not in
        // checkedIdList keep whatever isSelect they already had. For example, with checkedIdList
        // ["a"] and beans a and b, a becomes true and b is left unchanged.
        if (isMultSelect) {
            for (StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean bean : listBeans) {
                if (checkedIdList.contains(bean.fkDfId)) {
                    bean.isSelect = true;
                }
            }
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemClickListener2(MyItemClickListener2 listener) {
        this.mItemClickListener2 = listener;
    }


    @Override
    public ConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition, parent, false);
        ConditionViewHolder conditionViewHolder = new ConditionViewHolder(view);
        return conditionViewHolder;
    }

    @Override
    public void onBindViewHolder(SelectConditionAdapter.ConditionViewHolder holder, final int position) {
        final StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean listBean = listBeanList.get(position);
        holder.tvName.setText(listBean.sptcdName);

        LogUtils.e("TAG","SelectConditionAdapter---------onBindViewHolder--------"+isMultSelect+"------"+singleSelectPositon+"--------"+position);
        // Multi mode shows the bean's own isSelect flag, which the constructor sets for checked ids.
        if(isMultSelect){
            holder.ivSelect.setBackground(context.getResources().getDrawable(listBean.isSelect ? R.drawable.condition_select : R.drawable.condition_unselect));
        } else {
            if(singleSelectPositon == position){
                holder.ivSelect.setBackground(context.getResources().getDrawable(R.drawable.condition_select));
            }else{
                holder.ivSelect.setBackground(context.getResources().getDrawable(R.drawable.condition_unselect));
            }
        }


        // This single-mode preselection loop can only turn an icon on, never off. fkDfId must be
        // non-null for equals.
        String fkDfId = listBean.fkDfId;
        for (int index = 0; index < checkedIdList.size(); index++) {
            String s = checkedIdList.get(index);
            if (fkDfId.equals(s)) {
                // Multi mode is skipped here because its icon already came from isSelect above.
                if (tempFalse && !isMultSelect) {
                    holder.ivSelect.setBackground(context.getResources().getDrawable(R.drawable.condition_select));
                }
            }

        }

        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("TAG", "-----------------------------" + isMultSelect + "----" + position +"----"+listBean.fkDfPid+"-----"+listBean.sptcdName);
                // In single mode a click changes nothing unless the first listener is set.
                if (!isMultSelect) {
                    if (mItemClickListener != null) {
                        // Clearing the flag before the rebind drops every preselected icon, so
                        // only the clicked row stays selected.
                        tempFalse = false;
                        mItemClickListener.onItemClick(v, position, listBean.fkDfId, true);

                        singleSelectPositon = position;

                        notifyDataSetChanged();
                    }
                } else {
                    // Multi mode redraws the clicked icon directly instead of rebinding. It also
                    // flips the bean's flag so that later binds agree with the icon.
                    if (listBean.isSelect) {
                        holder.ivSelect.setBackground(context.getResources().getDrawable(R.drawable.condition_unselect));
                        listBean.isSelect = false;
                    } else {
                        holder.ivSelect.setBackground(context.getResources().getDrawable(R.drawable.condition_select));
                        listBean.isSelect = true;
                    }

                    // The listener gets the flag after the flip; for example, true when the item
                    // was just checked.
                    if (mItemClickListener2 != null) {
                        mItemClickListener2.onItemClick2(v, position, listBean.fkDfId, listBean.isSelect);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Single-mode callback; the shown code always passes true for isSelect.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position, String id, boolean isSelect);
    }

    /**
     * Multi-mode callback carrying the toggled state.
     */
    public interface MyItemClickListener2 {
        void onItemClick2(View view, int position, String id, boolean isSelect);
    }

    class ConditionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvName;

        public ConditionViewHolder(View view) {
            super(view);
            ivSelect = view.findViewById(R.id.iv_select);
            tvName = view.findViewById(R.id.name);
        }
    }
}
