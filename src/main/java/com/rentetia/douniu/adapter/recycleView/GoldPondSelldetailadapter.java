/*
 * Shows sold stock records as rows in a RecyclerView and opens a stock detail screen when a row is
 * tapped. Each row is built from the gold_history_hold_item layout, and its ten TextViews are
 * looked up through ButterKnife into the ViewHolder. Binding turns the sell date into a
 * month-and-day label, copies the name, code, prices and times as text, and puts a blue label in
 * front of the sell reason. The same minus-sign check on the increase text decides both the fall
 * color in the row and the "color" extra sent to the detail screen.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.bean.goldpool.LatestSellBean;

import java.util.ArrayList;
import java.util.List;

public class GoldPondSelldetailadapter extends RecyclerView.Adapter<GoldPondSelldetailadapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and does not copy it, so the
     * adapter reads whatever that list holds at bind time.
     */
    private List<LatestSellBean.LatestSell.LatestSellJgcList> mList = new ArrayList<>();
    private final Context mContext;

    public GoldPondSelldetailadapter(Context context, List<LatestSellBean.LatestSell.LatestSellJgcList> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public GoldPondSelldetailadapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gold_history_hold_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoldPondSelldetailadapter.ViewHolder viewHolder, int i) {
        LatestSellBean.LatestSell.LatestSellJgcList bean = mList.get(i);
        // Only the first row hides its connector line; INVISIBLE still keeps the line's space so
        // rows stay aligned.
        if (i == 0) {
            viewHolder.tvLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvLine.setVisibility(View.VISIBLE);
        }
        // Takes characters 5–6 and 8–9, so a value shaped like yyyy-MM-dd becomes MM月dd日; a value
        // shorter than ten characters makes substring throw.
        viewHolder.tvDate.setText(bean.lMcDate.substring(5, 7) + "月" + bean.lMcDate.substring(8, 10) + "日");
        viewHolder.tvName.setText(bean.lName);
        viewHolder.tvCode.setText(bean.lCode);
        viewHolder.tvIncrease.setText(bean.lZfz);
        viewHolder.tvBuyPrice.setText(bean.lRxjg);
        viewHolder.tvBuyTime.setText(bean.lRxDate);
        viewHolder.tvSellPrice.setText(bean.lMcjg);
        viewHolder.tvSeeTime.setText(bean.lMcDate);
        String str = "卖出理由:" + bean.sellReason;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        // Colours indexes 0–4, exactly the five characters of the "卖出理由:" label, so only the label
        // turns blue and the reason text keeps the default colour.
        stringBuilder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.tvRecReason.setText(stringBuilder);

        // Any minus sign in the increase text counts as a fall; other values keep the colour the
        // layout gives them.
        if (bean.lZfz.contains("-")) {
            viewHolder.tvIncrease.setTextColor(mContext.getResources().getColor(R.color.colorFall));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StockInfoActivity.class);
                // Uses the same minus-sign test as the row colour, so the detail screen gets
                // "green" for a fall and "red" otherwise.
                if (bean.lZfz.contains("-")) {
                    intent.putExtra("color", "green");
                } else {
                    intent.putExtra("color", "red");
                }
                // The detail screen receives allCode, not the shorter lCode shown in the row.
                intent.putExtra("code", bean.allCode);
                intent.putExtra("StockName", bean.lName);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the list size, and 0 for an empty list.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never hands
        // one row's holder to another position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_increase)
        TextView tvIncrease;
        @BindView(R.id.tv_buyPrice)
        TextView tvBuyPrice;
        @BindView(R.id.tv_buyTime)
        TextView tvBuyTime;
        @BindView(R.id.tv_sellPrice)
        TextView tvSellPrice;
        @BindView(R.id.tv_seeTime)
        TextView tvSeeTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_recReason)
        TextView tvRecReason;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching ViewBinding class and uses it to fill the annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);

        }
    }
}
