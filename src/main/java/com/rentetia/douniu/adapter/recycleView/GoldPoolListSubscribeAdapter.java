/*
 * Lists gold pool plans, one row per item. Each row shows a plan name, an advisor name, a holding
 * count and up to three shares with name, code, change, buy date and sell date. onBindViewHolder
 * passes the list and position to the holder's setRefreshData, which fills the row, and then
 * attaches a click handler that opens GoldPondDetailActivity for that item. addDatas appends to
 * the list and setDatas replaces its contents, and both redraw every row. The adapter works on the
 * very list it was given, so changes made through it appear in the caller's list and the reverse.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.utils.ContextUtil;

import java.util.List;

public class GoldPoolListSubscribeAdapter extends RecyclerView.Adapter<GoldPoolListSubscribeAdapter.MyHolder> {

    private Context mContext;
    private List<JgcListBean.JgcListData.JgcFaList> mDatas;
    /**
     * The type extra for the detail screen. It is overwritten on each click just before the intent
     * is built, so it carries nothing from one click to the next.
     */
    private String mgoolType;

    /**
     * datas must not be null, because getItemCount, addDatas and setDatas all use it directly.
     */
    public GoldPoolListSubscribeAdapter(Context context, List<JgcListBean.JgcListData.JgcFaList> datas) {

        this.mContext = context;
        this.mDatas = datas;
    }



    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The row is inflated without a parent, and the holder then binds its views by id.
        View itemView = View.inflate(mContext, R.layout.item_advisor_home_gold, null);
        MyHolder myHolder = new MyHolder(itemView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The holder is filled first. The click handler then reads the same list entry again when
        // the row is tapped.
        holder.setRefreshData(mDatas, position);

        // Each bind sets a new listener that replaces the one a recycled row had before. On a tap,
        // jgcType must not be null because equals is called on it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jgcType "0" opens the detail as "short", any other type as "middle"
                if (mDatas.get(position).jgcType.equals("0")) {
                    mgoolType = "short";
                } else {
                    mgoolType = "middle";
                }
                // The detail screen receives sxId as "id", the chosen type as "buytype" and djfId
                // as "jgcId". The intent is built on the context from ContextUtil but started
                // through mContext, so mContext must be able to start activities.
                Intent goolIntent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                goolIntent.putExtra("id", mDatas.get(position).sxId);
                goolIntent.putExtra("buytype", mgoolType);
                goolIntent.putExtra("jgcId", mDatas.get(position).djfId);
                mContext.startActivity(goolIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return mDatas.size();
    }

    /**
     * New items go after the current ones and every row is redrawn, so 10 items plus 5 gives 15
     * rows.
     */
    public void addDatas(List<JgcListBean.JgcListData.JgcFaList> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The same list object is cleared and refilled, so the adapter keeps its reference while the
     * contents change.
     */
    public void setDatas(List<JgcListBean.JgcListData.JgcFaList> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();

    }

    /**
     * Holds the views of one row: a title, an advisor line, a count, and three share rows numbered
     * 1 to 3 that are shown only when there is a share for them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.tv_advisor_home_gold_title)
        TextView tvTitle;
        @BindView(R.id.tv_advisor_home_gold_title_advisor)
        TextView tvTtileBottom;


        /**
         * ButterKnife.bind fills the annotated fields from itemView through the generated binding
         * class.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Fills one row from the item at position. Share rows 1 to 3 are hidden first and then
         * made visible for each share present.
         */
        public void setRefreshData(List<JgcListBean.JgcListData.JgcFaList> datas, final int position) {

            // Hiding all three rows first clears whatever a recycled holder showed for its last
            // item. For example, a holder that showed three shares and is rebound to a one-share
            // item ends up with only row 1 visible.
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.GONE);
            llContent3.setVisibility(View.GONE);
            tvTitle.setText(datas.get(position).djfName);
            tvTtileBottom.setText(datas.get(position).jGName);
            // The count follows a fixed label, so a jgcCount of 500 shows as "持股数量：500".
            tvCount.setText("持股数量：" + datas.get(position).jgcCount);
            // With no sharesList the method returns after the title, advisor and count are set.
            if (datas.get(position).sharesList == null) {
                return;
            }
            // Only sizes 1, 2 and 3 show rows. An empty list, or one with more than three shares,
            // matches no branch and leaves all three rows hidden.
            if (datas.get(position).sharesList.size() == 1) {
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(datas.get(position).sharesList.get(0).name);
                // code is trimmed before display and must not be null. name, rxDate and mcDate are
                // shown as they are.
                tvCode1.setText(datas.get(position).sharesList.get(0).code.trim());
                // The colour follows the text of sjzf, which must not be null. Any "+" in it picks
                // colorRise, as with "+1.25%"; anything else, such as "-0.80%" or "0.00%", picks
                // colorFall.
                if (datas.get(position).sharesList.get(0).sjzf.contains("+")) {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }

                // The colour is set before the text, and both are set on every bind, so a recycled
                // row never keeps the colour of an earlier share.
                tvRange1.setText(datas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(datas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(datas.get(position).sharesList.get(0).mcDate);

            } else if (datas.get(position).sharesList.size() == 2) {
                // With two shares, row 1 shows index 0 exactly as in the one-share case.
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(datas.get(position).sharesList.get(0).name);
                tvCode1.setText(datas.get(position).sharesList.get(0).code.trim());
                if (datas.get(position).sharesList.get(0).sjzf.contains("+")) {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(datas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(datas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(datas.get(position).sharesList.get(0).mcDate);


                // The second share goes to row 2, following the same colour and trim rules as row
                // 1.
                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(datas.get(position).sharesList.get(1).name);
                tvCode2.setText(datas.get(position).sharesList.get(1).code.trim());
                if (datas.get(position).sharesList.get(1).sjzf.contains("+")) {
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(datas.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(datas.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(datas.get(position).sharesList.get(1).mcDate);

            } else if (datas.get(position).sharesList.size() == 3) {
                // With three shares, row 1 shows index 0, row 2 shows index 1 and row 3 shows
                // index 2, each using the same colour rule.
                llContent1.setVisibility(View.VISIBLE);
                tvName1.setText(datas.get(position).sharesList.get(0).name);
                tvCode1.setText(datas.get(position).sharesList.get(0).code.trim());
                if (datas.get(position).sharesList.get(0).sjzf.contains("+")) {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange1.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange1.setText(datas.get(position).sharesList.get(0).sjzf);
                tvBuyTime1.setText(datas.get(position).sharesList.get(0).rxDate);
                tvSellTime1.setText(datas.get(position).sharesList.get(0).mcDate);


                llContent2.setVisibility(View.VISIBLE);
                tvName2.setText(datas.get(position).sharesList.get(1).name);
                tvCode2.setText(datas.get(position).sharesList.get(1).code.trim());
                if (datas.get(position).sharesList.get(1).sjzf.contains("+")) {
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange2.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange2.setText(datas.get(position).sharesList.get(1).sjzf);
                tvBuyTime2.setText(datas.get(position).sharesList.get(1).rxDate);
                tvSellTime2.setText(datas.get(position).sharesList.get(1).mcDate);


                // Row 3 is filled only in this branch, so it stays hidden for every size other
                // than 3.
                llContent3.setVisibility(View.VISIBLE);
                tvName3.setText(datas.get(position).sharesList.get(2).name);
                tvCode3.setText(datas.get(position).sharesList.get(2).code.trim());
                if (datas.get(position).sharesList.get(2).sjzf.contains("+")) {
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorRise));
                } else {
                    tvRange3.setTextColor(mContext.getResources().getColor(R.color.colorFall));
                }
                tvRange3.setText(datas.get(position).sharesList.get(2).sjzf);
                tvBuyTime3.setText(datas.get(position).sharesList.get(2).rxDate);
                tvSellTime3.setText(datas.get(position).sharesList.get(2).mcDate);

            }

        }
    }

}
