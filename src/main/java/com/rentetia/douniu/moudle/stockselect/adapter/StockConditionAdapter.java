/*
 * Renders condition groups, one row per tab with its icon and title. Each row holds a nested
 * three-column grid of that tab's child conditions. The inner SubAdapter draws a child as checked
 * from its isCheckedParent flag and sends taps to the first listener along with the child bean. On
 * delete, it clears the flag and reports each removed id to the second listener. Both listeners
 * are held by the outer adapter and read by the inner one, so both must be set before the user
 * taps.
 */
package com.rentetia.douniu.moudle.stockselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;

import java.util.ArrayList;
import java.util.List;

public class StockConditionAdapter extends RecyclerView.Adapter<StockConditionAdapter.StockSelectConditionViewHolder> {

    private static final String TAG = "StockConditionAdapter";
    /**
     * Tabs shown; the constructor keeps the caller's list itself.
     */
    private List<StockSelectConditionBean.TabEntitiesBean> listBeanList = new ArrayList<>();
    private List<String> conditionList = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener mItemClickListener = null;
    private MyItemClickListener2 mItemClickListener2 = null;

    public StockConditionAdapter(Context context, List<StockSelectConditionBean.TabEntitiesBean> list, List<String> resultList) {
        this.mContext = context;
        this.listBeanList = list;
        this.conditionList = resultList;
    }

    /**
     * clear() empties the list object held so far, which is a caller's own list. Pass a different
     * list object, because passing the one already held leaves it empty.
     */
    public void updateData(List<StockSelectConditionBean.TabEntitiesBean> list) {
        this.listBeanList.clear();
        this.listBeanList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemClickListener2(MyItemClickListener2 listener) {
        this.mItemClickListener2 = listener;
    }

    @Override
    public StockConditionAdapter.StockSelectConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_select_condition, parent, false);
        StockSelectConditionViewHolder stockSelectConditionViewHolder = new StockSelectConditionViewHolder(view);
        return stockSelectConditionViewHolder;
    }

    @Override
    public void onBindViewHolder(StockConditionAdapter.StockSelectConditionViewHolder holder, final int position) {
        final StockSelectConditionBean.TabEntitiesBean listBeanEntities = listBeanList.get(position);

        holder.tvTitle.setText(listBeanEntities.name);
        Glide.with(mContext).load(listBeanEntities.iconUrl).into(holder.ivHead);
        // A new SubAdapter and grid manager are built on every bind, so a reused holder always
        // shows this tab's children.
        SubAdapter subAdapter = new SubAdapter(listBeanEntities.tabChildEntityList, mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(subAdapter);
        // The inner grid is made non-focusable so it does not take focus away from the outer list.
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);


    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    /**
     * Receives taps on a child chip with its bean; position is the index inside that tab's grid,
     * not in the outer list.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position, StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean Bean);
    }

    /**
     * Receives each id removed by a delete tap, one call per id.
     */
    public interface MyItemClickListener2 {
        void onItemClick(View view, int position, String dfId);
    }

    class StockSelectConditionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        RecyclerView recyclerView;

        public StockSelectConditionViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv);
            tvTitle = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Inflation and resources use the outer adapter's mContext, and clicks go to the outer
     * adapter's listeners.
     */
    class SubAdapter extends RecyclerView.Adapter<SubAdapter.SubViewHolder> {
        List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean> listBeans = new ArrayList<>();
        Context context;

        public SubAdapter(List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean> listBeans, Context context) {
            this.listBeans = listBeans;
            this.context = context;
        }

        @Override
        public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_select_condition_sub, parent, false);
            SubViewHolder subViewHolder = new SubViewHolder(view, mItemClickListener);
            return subViewHolder;
        }

        @Override
        public void onBindViewHolder(SubViewHolder holder, int position) {
            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean entityListBean = listBeans.get(position);
            String selectName = entityListBean.sptcName;
            // Names longer than 10 characters get letter spacing 0.2, and shorter ones get back
            // the layout's spacing. The reset is needed because holders are reused; for example,
            // an 11-character name followed by a 4-character one in the same holder.
            if (selectName.length() > 10) {
                holder.textView.setLetterSpacing(0.2f);
            } else {
                holder.textView.setLetterSpacing(holder.defaultLetterSpacing);
            }
            holder.textView.setText(selectName);



            boolean isChecked = entityListBean.isCheckedParent;
            // Both branches set the background, text color and delete visibility, so a reused
            // holder never keeps another child's checked look.
            if (isChecked) {
                holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stock_select_item));
                holder.textView.setTextColor(mContext.getColor(R.color.white_color));
                holder.rlDelete.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5_2dp));
                holder.textView.setTextColor(mContext.getColor(R.color.black));
                holder.rlDelete.setVisibility(View.GONE);
            }

            boolean sptcChild = entityListBean.sptcChild;
            LogUtils.e("TAG","--------isCheckedParent---------"+isChecked+"----sptcChild--------"+sptcChild);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches make the same call, so children with or without details are
                    // reported the same way.
                    if (entityListBean.sptcChild) {
                        mItemClickListener.onItemClick(view, position, entityListBean);
                    } else {
                        mItemClickListener.onItemClick(view, position, entityListBean);
                    }

                }
            });


            // Clearing a condition reports every removed id: the checked sub items, or the item itself
            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("TAG","StockConditionAdapter------------onClick-----------------"+position);
                    // The flag and the chip are reset at once, before the listener calls, and the
                    // rebind at the end redraws from the cleared flag.
                    entityListBean.isCheckedParent = false;
                    holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5_2dp));
                    holder.textView.setTextColor(mContext.getColor(R.color.black));
                    holder.rlDelete.setVisibility(View.GONE);

                    // A child with details reports the fkDfId of each checked detail; for example,
                    // three details with two checked give two calls. A child without details
                    // reports its own sptcDfId. The isCheckedSub flags are not changed here.
                    if (listBeans.get(position).sptcChild) {
                        for (int i = 0; i < entityListBean.childDetailEntityList.size(); i++) {
                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean c = entityListBean.childDetailEntityList.get(i);
                            if (c.isCheckedSub) {
                                mItemClickListener2.onItemClick(view, position, c.fkDfId);
                            }
                        }
                    } else {
                        mItemClickListener2.onItemClick(view, position, listBeans.get(position).sptcDfId);
                    }
                    // Rebinds only this tab's grid; the outer adapter is not notified.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return listBeans.size();
        }

        class SubViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            RelativeLayout rlDelete;
            float defaultLetterSpacing;

            /**
             * defaultLetterSpacing records the layout's spacing once per holder so that
             * onBindViewHolder can restore it.
             */
            public SubViewHolder(View itemView, MyItemClickListener myItemClickListener) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_name);
                defaultLetterSpacing = textView.getLetterSpacing();
                rlDelete = itemView.findViewById(R.id.rl_delete);
            }
        }
    }


}
