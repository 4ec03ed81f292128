/*
 * Fills a RecyclerView with portfolio rows, one inflated layout per row, bound in
 * onBindViewHolder. Each bind shows the title, the price and any struck-out original price, and
 * the profit figures with "--" placeholders. It also shows a visibility label only for one list
 * type, a buy-status badge, and a cover image loaded by Glide. The adapter keeps the very list it
 * was given: addData replaces its contents, addMoreData appends, and both redraw the whole list. A
 * tap on a row's layout goes to the listener set through setOnItemClickListener, with the position
 * the row was bound at.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

class StockCommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "StockCommunityListAdapt";
    private Context mContext;
    private StockCommunityListAdapter.MyItemClickListener mItemClickListener = null;
    /**
     * Replaced by the constructor's argument, so the adapter edits the caller's list object rather
     * than a copy.
     */
    private List<StockCommunityHomeBean.ChaogenListBean> mDatas = new ArrayList<>();
    /**
     * Only when this equals StockCommunityListActivity.TYPE_STRING[1] is the visibility label
     * shown; null or empty hides it on every row.
     */
    private String mType = null;

    /**
     * Returns the live list, which callers index by the position passed to onItemClick.
     */
    public List<StockCommunityHomeBean.ChaogenListBean> getmDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(StockCommunityListAdapter.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public StockCommunityListAdapter(Context appCompatActivity, List<StockCommunityHomeBean.ChaogenListBean> list, String type) {
        this.mContext = appCompatActivity;
        this.mDatas = list;
        this.mType = type;
    }

    public void addData(List<StockCommunityHomeBean.ChaogenListBean> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addMoreData(List<StockCommunityHomeBean.ChaogenListBean> list) {
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.stock_community_home_item_list, null);
        StockCommunityListHolder vh = new StockCommunityListHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StockCommunityListHolder vh = (StockCommunityListHolder) holder;
        StockCommunityHomeBean.ChaogenListBean bean = mDatas.get(position);
        // A null entry is not bound.
        if (bean == null) return;
        if (!TextUtils.isEmpty(mType)) {
            // showStatus codes "0", "1" and "2" each pick one of three visibility labels.
            if (StockCommunityListActivity.TYPE_STRING[1].equals(mType)) {
                if ("0".equals(bean.showStatus)) {
                    vh.tvFlag.setText("app可见");
                } else if ("1".equals(bean.showStatus)) {
                    vh.tvFlag.setText("仅购买可见");
                } else if ("2".equals(bean.showStatus)) {
                    vh.tvFlag.setText("仅自己可见");
                }
                vh.tvFlag.setVisibility(View.VISIBLE);
            } else {
                vh.tvFlag.setVisibility(View.GONE);
            }
        } else {
            vh.tvFlag.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.discountValue)) {//无折扣
            vh.tvPirceOriginal.setVisibility(View.GONE);
            vh.tvPirce.setText(bean.value);
        } else {
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // so the original price reads as crossed out.
            vh.tvPirceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            vh.tvPirceOriginal.setVisibility(View.VISIBLE);
            vh.tvPirce.setText(bean.discountValue);
            vh.tvPirceOriginal.setText(bean.value);
        }
        vh.tvTitle.setText(bean.name);
        // 空值或非数字（如 "--"）按 0 处理
        double rate = 0;
        // Only the sign matters here: "-3.5%" becomes "-3.50" and parses to -3.5, giving green,
        // while "12%" becomes "120", still positive and red.
        if (!TextUtils.isEmpty(bean.totalProfit)) {
            try {
                rate = Double.parseDouble(bean.totalProfit.replace("%", "0"));
            } catch (NumberFormatException e) {
                rate = 0;
            }
        }
        // Zero, including an empty or unparseable value, counts as a gain and is coloured red.
        if (rate >= 0) {
            vh.tvTotalProfitRate.setTextColor(mContext.getResources().getColor(R.color.stock_community_buy_red_price));
        } else {
            vh.tvTotalProfitRate.setTextColor(mContext.getResources().getColor(R.color.stock_community_sell_green_price));
        }
        // Placeholders are written back into the bean itself, so the list data keeps "--" for
        // later binds.
        if (TextUtils.isEmpty(bean.totalProfit)) {
            bean.totalProfit = "--";
        }
        vh.tvTotalProfitRate.setText(bean.totalProfit);
        if (TextUtils.isEmpty(bean.monthProfit)) {
            bean.monthProfit = "--";
        }
        vh.tvMounthProfitRate.setText(bean.monthProfit);
        if (TextUtils.isEmpty(bean.successRate)) {
            // The placeholder already holds four spaces and the line below prepends four more. A
            // real rate is shown after four spaces, an empty one after eight.
            bean.successRate = "    --";
        }
        vh.tvSuccesRate.setText("    " + bean.successRate);
        if (TextUtils.isEmpty(bean.maxDrawdownRate)) {
            bean.maxDrawdownRate = "--";
        }
        vh.tvMaxWithDraw.setText(bean.maxDrawdownRate);

        // Only buyStatus "1" shows the badge; otherwise Glide's image is cleared so a recycled row
        // does not keep a badge from an earlier item.
        if ("1".equals(bean.buyStatus)) {
            Glide.with(mContext).load(mContext.getDrawable(R.drawable.stock_community_flag_buystatus)).into(vh.ivStatus);
        } else {
            Glide.with(mContext).clear(vh.ivStatus);
        }
        // The cover gets a CornerTransform of 18.0F per bind, with the four setExceptCorner flags
        // choosing how each corner is treated.
        CornerTransform transformation = new CornerTransform(mContext, 18.0F);
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
        Glide.with(mContext).load(bean.coverUrl).apply(requestOptions).into(vh.ivBg);
        // A fresh listener is set on each bind; setOnItemClickListener must have been called
        // before any row is tapped.
        vh.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at this bind, passed on unchanged.
                mItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int pos);
    }

    static class StockCommunityListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.price)
        TextView tvPirce;
        @BindView(R.id.price_original)
        TextView tvPirceOriginal;
        @BindView(R.id.status)
        ImageView ivStatus;
        @BindView(R.id.total_profit_rate)
        TextView tvTotalProfitRate;
        @BindView(R.id.mounth_profit_rate)
        TextView tvMounthProfitRate;
        @BindView(R.id.success_rate)
        TextView tvSuccesRate;
        @BindView(R.id.max_withdraw)
        TextView tvMaxWithDraw;

        public StockCommunityListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
