/*
 * Shows a list of JgcFaList items as RecyclerView rows, each row inflated from
 * item_advisor_home_gold. onBindViewHolder passes the adapter's list and the row's position to
 * MyHolder.setRefreshData. That method fills up to three stock rows, the title lines and a
 * subscription badge. The same bind attaches a click handler that opens GoldPondDetailActivity
 * with ids taken from the item. The adapter and its holders share one list, mDatas; addDatas and
 * setDatas change that list in place and redraw every row.
 */
package com.rentetia.douniu.adapter.recycleView.Advisor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class GoldPoolListAdvisorHomeAdapter extends RecyclerView.Adapter<GoldPoolListAdvisorHomeAdapter.MyHolder> {
    /**
     * Used to inflate rows, resolve rise and fall colours, and start the detail activity, so it
     * must be able to start activities.
     */
    private Context mContext;
    /**
     * Keeps the caller's own list rather than a copy, so later changes through addDatas or
     * setDatas also show up in the caller's list.
     */
    private List<JgcListBean.JgcListData.JgcFaList> mDatas;


    public GoldPoolListAdvisorHomeAdapter(Context mContext, List<JgcListBean.JgcListData.JgcFaList> mDatas) {
        this.mContext = mContext;


        // A null argument becomes an empty list, so mDatas is never null after construction and
        // addAll and clear can run on it directly.
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {

        // The int parameter is the view type, which getItemViewType makes equal to the position,
        // and it is not read here. Inflating with a null parent means the layout's root layout_*
        // attributes are not applied.
        View inflate = View.inflate(mContext, R.layout.item_advisor_home_gold, null);

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // The holder is given the whole list and an index, not a single item, and reads
        // mDatas.get(position) itself.
        holder.setRefreshData(mDatas, position);
        // A new listener replaces any earlier one each time the row is bound, so it always reads
        // the position passed in at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built with the application-wide context from ContextUtil but
                // started from mContext.
                Intent intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).sxId);

                // jgcType "0" sends buytype "short" and any other value sends "middle"; for
                // example, "1" gives "middle".
                if(mDatas.get(position).jgcType.equals("0")){
                    intent.putExtra("buytype","short");
                }else {
                    intent.putExtra("buytype","middle");
                }

                intent.putExtra("jgcId", mDatas.get(position).djfId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check cannot fire after construction, because the constructor always sets a
        // list.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * New items go after the existing ones. notifyDataSetChanged then rebinds every row, not only
     * the added range.
     */
    public void addDatas(List<JgcListBean.JgcListData.JgcFaList> newDatas) {
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared before copying, so passing mDatas itself as newDatas leaves the adapter
     * empty.
     */
    public void setDatas(List<JgcListBean.JgcListData.JgcFaList> newDatas) {
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so a holder is rebound only to the position it was
     * created for. setRefreshData hides all stock rows before showing the ones an item needs, and
     * shows none for items without a share list. A holder rebound to another item therefore shows
     * only that item's rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the views of one row: three stock blocks (llContent1 to llContent3, each with name,
     * code, change, buy date and sell date), the title lines, and the badge with its count text.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advisor_home_gold_title)
        TextView tvTitle;
        @BindView(R.id.tv_advisor_home_gold_title_advisor)
        TextView tvTtileBottom;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_code1)
        TextView tvCode1;
        @BindView(R.id.tv_range1)
        TextView tvRange1;
        @BindView(R.id.tv_buyTime1)
        TextView tvBuyTime1;
        @BindView(R.id.tv_sellTime1)
        TextView tvSellTime1;
        @BindView(R.id.ll_content1)
        LinearLayout llContent1;

        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_code2)
        TextView tvCode2;
        @BindView(R.id.tv_range2)
        TextView tvRange2;
        @BindView(R.id.tv_buyTime2)
        TextView tvBuyTime2;
        @BindView(R.id.tv_sellTime2)
        TextView tvSellTime2;
        @BindView(R.id.ll_content2)
        LinearLayout llContent2;

        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_code3)
        TextView tvCode3;
        @BindView(R.id.tv_range3)
        TextView tvRange3;
        @BindView(R.id.tv_buyTime3)
        TextView tvBuyTime3;
        @BindView(R.id.tv_sellTime3)
        TextView tvSellTime3;
        @BindView(R.id.ll_content3)
        LinearLayout llContent3;




        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_subscrib_type)
        TextView tvSubscribeType;
        @BindView(R.id.iv_subscribe_type)
        ImageView ivSubscribeType;



        public MyHolder(View view) {
            super(view);
            // Binding happens in the constructor, so every field is set before setRefreshData
            // runs.
            ButterKnife.bind(this, view);


        }


        /**
         * An item with a null sharesList shows no stock rows, but still sets the title and badge.
         */
        public void setRefreshData(List<JgcListBean.JgcListData.JgcFaList> newDatas, int position) {

            // All three blocks are hidden first, so any block this item does not fill stays
            // hidden.
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            llContent3.setVisibility(View.GONE);

            // Only sizes 1, 2 and 3 show blocks, filled from the list in order; an empty list or
            // one longer than three leaves all three hidden.
            if(newDatas.get(position).sharesList==null){
                // no stock rows
            }else if(newDatas.get(position).sharesList.size() ==  1){
                //一只
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(newDatas.get(position).sharesList.get(0).name);
                tvCode1.setText(newDatas.get(position).sharesList.get(0).code);
                // The change text picks the colour: "+2.31%" contains "+" and gets colorRise,
                // while "-0.80%" or "0.00%" gets colorFall.
                if(newDatas.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(newDatas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(newDatas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(newDatas.get(position).sharesList.get(0).mcDate);
            }else if(newDatas.get(position).sharesList.size() ==  2){
                //两只
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(newDatas.get(position).sharesList.get(0).name);
                tvCode1.setText(newDatas.get(position).sharesList.get(0).code);
                if(newDatas.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(newDatas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(newDatas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(newDatas.get(position).sharesList.get(0).mcDate);

                // The second block repeats the first block's steps with list index 1.
                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(newDatas.get(position).sharesList.get(1).name);
                tvCode2.setText(newDatas.get(position).sharesList.get(1).code);
                if(newDatas.get(position).sharesList.get(1).sjzf.contains("+")){
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(newDatas.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(newDatas.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(newDatas.get(position).sharesList.get(1).mcDate);
            }else if(newDatas.get(position).sharesList.size() ==  3){
                //三只
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(newDatas.get(position).sharesList.get(0).name);
                tvCode1.setText(newDatas.get(position).sharesList.get(0).code);
                if(newDatas.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(newDatas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(newDatas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(newDatas.get(position).sharesList.get(0).mcDate);

                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(newDatas.get(position).sharesList.get(1).name);
                tvCode2.setText(newDatas.get(position).sharesList.get(1).code);
                if(newDatas.get(position).sharesList.get(1).sjzf.contains("+")){
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(newDatas.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(newDatas.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(newDatas.get(position).sharesList.get(1).mcDate);


                // The third block does the same with list index 2.
                llContent3.setVisibility(View.VISIBLE);
                tvName3.setText(newDatas.get(position).sharesList.get(2).name);
                tvCode3.setText(newDatas.get(position).sharesList.get(2).code);
                if(newDatas.get(position).sharesList.get(2).sjzf.contains("+")){
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange3.setText(newDatas.get(position).sharesList.get(2).sjzf);
                tvBuyTime3.setText(newDatas.get(position).sharesList.get(2).rxDate);
                tvSellTime3.setText(newDatas.get(position).sharesList.get(2).mcDate);

            }

            // The title lines and the badge are set after the stock blocks, whatever the shares
            // list holds.
            tvTitle.setText(newDatas.get(position).djfName);
            tvTtileBottom.setText(newDatas.get(position).jGName);

            // jgcStatus "1" shows a grey badge reading 已订阅 (subscribed), and "2" a grey badge
            // reading 已售罄 (sold out).
            if(newDatas.get(position).jgcStatus.equals("1")){
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_grey);
                tvSubscribeType.setText("已订阅");
            }else if(newDatas.get(position).jgcStatus.equals("2")){
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_grey);
                tvSubscribeType.setText("已售罄");
            }else {
                // Any other status shows a red badge with the subscriber count, for example
                // dyCount 12 gives "12人订阅" (12 people subscribed).
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_red);
                tvSubscribeType.setText(newDatas.get(position).dyCount +"人订阅");
            }


        }


    }

    /**
     * Callback shape for clicks inside a row. It carries the view, an event kind, the row
     * position, a further type code and a string payload.
     */
    public interface MyItemClickListener {
        /**
         * 子孩子view在响应recycleview的Item点击事件
         *
         * @param eventType 区分事件类型
         * @param positon   当前的recycleview.item
         * @param data      刷新的数据
         */
        void onItemClick(View view, int eventType, int positon, int type, String data);
    }

}
