/*
 * Shows stock search results and colors the first occurrence of the search text in each result's
 * symbol and code. The search text is fixed at construction, and each bind builds a
 * SpannableString for both fields. A tap reports the bound position to the click listener supplied
 * by the caller. A null or empty search text shows both fields plain.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.StockSearchBean;

import java.util.ArrayList;

/**
 *   个股搜索页适配器
 */

public class StockSearchAdapter extends RecyclerView.Adapter<StockSearchAdapter.StockSearchViewHolder>{

    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    private ArrayList<StockSearchBean.EntityListBean> list = new ArrayList<>();
    /**
     * The text to highlight. Matching is a case-sensitive substring search using indexOf.
     */
    private String redText;

    public StockSearchAdapter(CommonViewHolder.onItemCommonClickListener commonClickListener,
                              Context context, ArrayList<StockSearchBean.EntityListBean> list, String redText) {
        this.commonClickListener = commonClickListener;
        this.context = context;
        this.list = list;
        this.redText = redText;
    }


    @Override
    public StockSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView gives each row its default layout params.
        View view = View.inflate(context, R.layout.item_stock_search, null);
        return new StockSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockSearchViewHolder holder, final int position) {
        final StockSearchBean.EntityListBean bean = list.get(position);

        // A null or empty query skips the span work and shows the symbol as plain text.
        if (redText != null && redText.length() > 0){
            //变色
            String symbol = bean.symbol;
            SpannableString builder =  new SpannableString(symbol);
            // indexOf finds only the first match, so at most one span is added. For example, code
            // "123450" with redText "34" gives i = 2, and the span covers indexes 2 up to 4, which
            // is the "34". No match leaves the text plain.
            int i = symbol.indexOf(redText);
            if (i < 0){
                holder.tvName.setText(symbol);
            }else {
                ForegroundColorSpan findcolor = new ForegroundColorSpan(Color.parseColor("#FFE31D1A"));
                // The span covers exactly redText.length() characters from the match.
                // INCLUSIVE_EXCLUSIVE only affects text inserted at the span's edges.
                builder.setSpan(findcolor, i, i+redText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(builder);
            }
        } else {
            holder.tvName.setText(bean.symbol);
        }
        // The code field is highlighted the same way as the symbol, independently, so the query
        // can be colored in both, in one, or in neither.
        if (redText != null && redText.length() > 0){
            //变色
            String symbol = bean.code;
            SpannableString builder =  new SpannableString(symbol);
            int i = symbol.indexOf(redText);
            if (i < 0){
                holder.tvCode.setText(symbol);
            }else {
                ForegroundColorSpan findcolor = new ForegroundColorSpan(Color.parseColor("#FFE31D1A"));
                builder.setSpan(findcolor, i, i+redText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvCode.setText(builder);
            }
        } else {
            holder.tvCode.setText(bean.code);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                commonClickListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is drawn instead of failing here.
        return list != null ? list.size() : 0;
    }

    class StockSearchViewHolder extends RecyclerView.ViewHolder {
        TextView tvName; //股票名称
        TextView tvCode; //股票代码

        public StockSearchViewHolder(View itemView) {
            super(itemView);
            // Both text views are looked up once per holder, and every bind overwrites both texts,
            // so no span from an earlier row remains.
            tvName = itemView.findViewById(R.id.tv_stock_name);
            tvCode = itemView.findViewById(R.id.tv_stock_code);
        }
    }
}
