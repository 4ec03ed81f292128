/*
 * Shows JgcFaList entries in a RecyclerView, one row per entry, with up to three shares, two title
 * lines, a styled holding count and a subscribe status. onCreateViewHolder inflates the row
 * layout, and MyHolder binds its views through ButterKnife. onBindViewHolder passes the whole list
 * and the position to setRefreshData, then sets a click listener that opens GoldPondDetailActivity
 * with ids from the same entry. The list given to the constructor is kept by reference, so
 * addDatas and setDatas change the caller's list as well and then redraw every row.
 */
package com.rentetia.douniu.adapter.recycleView.Advisor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.util.UnitTurnUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.List;

public class GoldPoolListAdvisorAdapter extends RecyclerView.Adapter<GoldPoolListAdvisorAdapter.MyHolder>{

    /**
     * Used for colors, for the dp-to-pixel conversion of the count text and for starting the
     * detail screen. The inner MyHolder reads it as well.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy. It may be null, and getItemCount then
     * reports zero rows.
     */
    private List<JgcListBean.JgcListData.JgcFaList> mDatas ;
    
    /**
     * Declared as an inner class, not a static one, so each holder can read the adapter's mContext
     * for colors and sizes.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advisor_home_gold_title)
        TextView tvTitleAdvisor;
        @BindView(R.id.tv_advisor_home_gold_title_advisor)
        TextView tvTitleAdvisorBottom;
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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



        /**
         * Fills the row at position from mData. A null sharesList shows no share slots, but the
         * titles, count and subscribe views are still set from the entry.
         */
        public void setRefreshData(List<JgcListBean.JgcListData.JgcFaList> mData, int position) {

            // A recycled holder keeps the visibility from the row it showed before. Without this
            // reset, old shares would stay on screen when the new entry has fewer of them.
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            llContent3.setVisibility(View.GONE);

            // Only sizes 1, 2 and 3 fill slots, in list order. A null or empty list or more than three
            // shares fills none. Every slot is hidden first and only the filled ones are shown.
            if (mData.get(position).sharesList == null){
                // no shares to show
            }else if(mData.get(position).sharesList.size() == 1){
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(mData.get(position).sharesList.get(0).name);
                tvCode1.setText(mData.get(position).sharesList.get(0).code);
                // A change value with a plus sign anywhere, such as "+3.25%", gets the rise color.
                // Any other text, such as "-1.10%" or "0.00%", gets the fall color.
                if(mData.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(mData.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(mData.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(mData.get(position).sharesList.get(0).mcDate);
            }else if (mData.get(position).sharesList.size() == 2){

                // The size-two and size-three branches repeat slot 1's code from the size-one
                // branch. They always fill slots from index 0 upward, so the shares keep their
                // list order.
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(mData.get(position).sharesList.get(0).name);
                tvCode1.setText(mData.get(position).sharesList.get(0).code);
                if(mData.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(mData.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(mData.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(mData.get(position).sharesList.get(0).mcDate);

                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(mData.get(position).sharesList.get(1).name);
                tvCode2.setText(mData.get(position).sharesList.get(1).code);
                if(mData.get(position).sharesList.get(1).sjzf.contains("+")){
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(mData.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(mData.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(mData.get(position).sharesList.get(1).mcDate);
            }else if(mData.get(position).sharesList.size() == 3){
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(mData.get(position).sharesList.get(0).name);
                tvCode1.setText(mData.get(position).sharesList.get(0).code);
                if(mData.get(position).sharesList.get(0).sjzf.contains("+")){
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(mData.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(mData.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(mData.get(position).sharesList.get(0).mcDate);

                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(mData.get(position).sharesList.get(1).name);
                tvCode2.setText(mData.get(position).sharesList.get(1).code);
                if(mData.get(position).sharesList.get(1).sjzf.contains("+")){
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(mData.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(mData.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(mData.get(position).sharesList.get(1).mcDate);

                llContent3.setVisibility(View.VISIBLE);
                tvName3.setText(mData.get(position).sharesList.get(2).name);
                tvCode3.setText(mData.get(position).sharesList.get(2).code);
                if(mData.get(position).sharesList.get(2).sjzf.contains("+")){
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                }else{
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange3.setText(mData.get(position).sharesList.get(2).sjzf);
                tvBuyTime3.setText(mData.get(position).sharesList.get(2).rxDate);
                tvSellTime3.setText(mData.get(position).sharesList.get(2).mcDate);
            }
            // The titles, count and status are set after the share branches, whatever the share
            // count. A recycled holder therefore always gets these values from the current entry.
            tvTitleAdvisor.setText(mData.get(position).djfName);
            tvTitleAdvisorBottom.setText(mData.get(position).jGName);

            // The fixed prefix is five characters long, so both spans start at index 5 and cover
            // only the count. For a jgcCount of 12, the text is 持股数量：12 with length 7, so
            // characters 5 to 7, the two digits, turn red and grow to 18dp.
            String mJcgCount = "持股数量：" + mData.get(position).jgcCount;
            SpannableStringBuilder style=new SpannableStringBuilder(mJcgCount);
            // The span flags only decide whether text inserted at a span's edges joins that span.
            // This builder is not edited afterwards, so both spans cover exactly the count digits.
            style.setSpan(new ForegroundColorSpan(Color.RED),5,mJcgCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan with a single int takes a size in pixels, so dip2px first turns
            // 18dp into pixels for this device.
            style.setSpan(new AbsoluteSizeSpan(UnitTurnUtil.dip2px(mContext,18.0f)),5,mJcgCount.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCount.setText(style);

            // Status "1" and status "2" both get the grey background, each with its own fixed
            // text. Any other value gets the red background and shows dyCount followed by the
            // subscriber suffix.
            if(mData.get(position).jgcStatus.equals("1")){
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_grey);
                tvSubscribeType.setText("已订阅");
            }else if(mData.get(position).jgcStatus.equals("2")){
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_grey);
                tvSubscribeType.setText("已售罄");
            }else {
                ivSubscribeType.setBackgroundResource(R.drawable.bg_goldpool_list_subscribe_red);
                tvSubscribeType.setText(mData.get(position).dyCount + "人订阅");
            }
        }
    }


    public GoldPoolListAdvisorAdapter(Context context, List<JgcListBean.JgcListData.JgcFaList> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public GoldPoolListAdvisorAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row, whatever its type, inflates the same layout.
        View view = View.inflate(mContext, R.layout.item_advisor_home_gold, null);
        GoldPoolListAdvisorAdapter.MyHolder viewHolder = new GoldPoolListAdvisorAdapter.MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GoldPoolListAdvisorAdapter.MyHolder holder, final int position) {
        // The whole list goes in along with the position, and the holder picks out its own entry.
        holder.setRefreshData(mDatas, position);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ContextUtil.getContext(),GoldPondDetailActivity.class);
                // position is the value captured when the row was bound. The entry itself is read
                // from mDatas only when the click happens, so the extras reflect what the list
                // holds at that moment.
                intent.putExtra("id",mDatas.get(position).sxId);
                // A jgcType of "0" sends the buytype "short", and every other value sends
                // "middle".
                if (mDatas.get(position).jgcType.equals("0")){
                    intent.putExtra("buytype","short");
                }else {
                    intent.putExtra("buytype","middle");
                }


                // The detail screen gets three extras: id from sxId, buytype from jgcType, and
                // jgcId from djfId. The Intent is built with the context from ContextUtil but
                // started through mContext.
                intent.putExtra("jgcId", mDatas.get(position).djfId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Appends to the end of the shared list, then redraws all rows, not only the new ones.
     */
    public void addDatas(List<JgcListBean.JgcListData.JgcFaList> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the content in place. The list object stays the same, so the caller's list is
     * emptied and refilled too before every row redraws.
     */
    public void setDatas(List<JgcListBean.JgcListData.JgcFaList> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public interface MyItemClickListener{
        void onItemClick(View v, int position, int mLine, int mRank, String ID);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so RecyclerView never shares a holder
        // between different positions. A holder is reused only for the row at the position it was
        // created for.
        return position;
    }
}
