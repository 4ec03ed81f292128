/*
 * Shows recommendation entries as ranked rows in a RecyclerView. Each row shows a title, a time, a
 * description, the mechanism name and a logo loaded through a CornerTransform. The first three
 * positions get rank badges, and each row shows up to three stock names with change rates coloured
 * by sign. addData() appends to the current list, and updateData() replaces its contents in place;
 * both redraw all rows. Tapping a row opens WebViewActivity with the entry's url.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.RecommendListBean;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class RecommendistlAdapter extends RecyclerView.Adapter<RecommendistlAdapter.NewStockBuyListViewHolder> {
    private static final String TAG = "NewStockBuyListlAdapter";
    /**
     * The empty list is replaced by the constructor argument, so addData and updateData change the
     * caller's list object, which must support addAll and clear.
     */
    List<RecommendListBean.ListDTO> mList = new ArrayList<>();
    Context mContext;

    public RecommendistlAdapter(Context context, List<RecommendListBean.ListDTO> list) {
        mContext = context;
        mList = list;
    }

    /**
     * New entries go after the existing ones, so 10 rows plus 5 loaded gives 15.
     * notifyDataSetChanged rebinds every row, not only the added ones.
     */
    public void addData(List<RecommendListBean.ListDTO> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * list must be a different object from mList, because clear() runs before addAll reads it.
     */
    public void updateData(List<RecommendListBean.ListDTO> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public NewStockBuyListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_stock_list, viewGroup, false);
        NewStockBuyListViewHolder newMsgViewHolder = new NewStockBuyListViewHolder(view);
        return newMsgViewHolder;
    }

    @Override
    public void onBindViewHolder(NewStockBuyListViewHolder holder, int position) {
        final RecommendListBean.ListDTO detailsBean = mList.get(position);
        // For a null entry, the text fields and the logo keep whatever the recycled holder last
        // showed, while the rank and stock sections below are still updated.
        if (null != detailsBean) {
            holder.tvTitle.setText(detailsBean.standby);
            // An empty or null modifyTime is written as empty text, so a recycled row does not
            // keep an older time.
            if (!TextUtils.isEmpty(detailsBean.modifyTime)) {
                holder.tvTime.setText(detailsBean.modifyTime);
            } else {
                holder.tvTime.setText("");
            }
            holder.tvContent.setText(detailsBean.description);
            holder.tvClub.setText(detailsBean.mechanismName);

            // A new transform with argument 12 is built for each bound entry and applied to the
            // image load into ivLogo.
            CornerTransform transform = new CornerTransform(mContext, 12);
            transform.setExceptCorner(false, false, false, false);

            RequestOptions options = RequestOptions.bitmapTransform(transform);
            Glide.with(mContext).load(detailsBean.image).apply(options.transform(transform)).into(holder.ivLogo);
        }

        // Positions 0, 1 and 2 show the stock_rank_1, 2 and 3 badges, and every later row hides
        // ivRank so a recycled holder drops its badge. The badge depends only on position, not on
        // any field of the entry.
        if (position == 0) {
            holder.ivRank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.stock_rank_1).into(holder.ivRank);
        } else
        if (position == 1) {
            holder.ivRank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.stock_rank_2).into(holder.ivRank);
        } else if (position == 2) {
            holder.ivRank.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.stock_rank_3).into(holder.ivRank);
        } else {
            holder.ivRank.setVisibility(View.GONE);
        }

        // A null entry is handled as one with no stock codes, which hides the bottom section.
        List<RecommendListBean.ListDTO.StockCodesDTO> arrayList = null != detailsBean
                ? detailsBean.stockCodes : new ArrayList<RecommendListBean.ListDTO.StockCodesDTO>();

        // The checks below overlap rather than exclude each other, and later blocks override
        // earlier visibilities. With 2 codes, the first two blocks run and end with rows 1 and 2
        // visible and row 3 gone. With 5 codes, all three blocks run and only indexes 0 to 2 are
        // shown. llBottom is set by the first two blocks only, since any list reaching the third
        // block has already made it visible.
        if (arrayList.size() < 1) {
            holder.llBottom.setVisibility(View.GONE);
        }

        if (arrayList.size() > 0) {
            holder.llBottom.setVisibility(View.VISIBLE);
            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean0 = arrayList.get(0);
            holder.tvStock1Name.setText(stockCodesBean0.name);
            dealColorOfRate(holder.tvStock1Rate, stockCodesBean0.zdf);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.rlBottom2.setVisibility(View.GONE);
            holder.rlBottom3.setVisibility(View.GONE);
        }
        if (arrayList.size() > 1) {
            holder.llBottom.setVisibility(View.VISIBLE);
            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean1 = arrayList.get(1);
            holder.tvStock2Name.setText(stockCodesBean1.name);
            dealColorOfRate(holder.tvStock2Rate, stockCodesBean1.zdf);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.rlBottom2.setVisibility(View.VISIBLE);
            holder.rlBottom3.setVisibility(View.GONE);
        }
        if (arrayList.size() >= 3) {
            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean2 = arrayList.get(2);
            holder.tvStock3Name.setText(stockCodesBean2.name);
            dealColorOfRate(holder.tvStock3Rate, stockCodesBean2.zdf);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.rlBottom2.setVisibility(View.VISIBLE);
            holder.rlBottom3.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and captures this row's detailsBean, so a click
        // opens the url of the entry currently shown.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("web_type", "recommend_stock_info");
                intent.putExtra("url_web", detailsBean.url);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Rates starting with '+' get ask_color, and any other value, null and empty included, gets
     * bit_color; the text is set as given.
     */
    private void dealColorOfRate(TextView tv, String rate) {
        if (!TextUtils.isEmpty(rate) && rate.startsWith("+")) {
            tv.setTextColor(mContext.getResources().getColor(R.color.ask_color));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.bit_color));
        }
        tv.setText(rate);
    }

    @Override
    public int getItemCount() {
        // mList is read directly, so the constructor must be given a non-null list.
        return mList.size();
    }


    class NewStockBuyListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView ivLogo, ivRank;
        TextView tvTitle, tvContent, tvTime, tvClub, tvStock1Name, tvStock1Rate
                , tvStock2Name, tvStock2Rate, tvStock3Name, tvStock3Rate;
        LinearLayout llBottom;
        RelativeLayout rlBottom, rlBottom2, rlBottom3;

        /**
         * Views are looked up once per holder. An id absent from item_recommend_stock_list leaves
         * its field null, and the failure shows up only when a bind touches it.
         */
        public NewStockBuyListViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            ivRank = view.findViewById(R.id.iv_rank);
            tvClub = view.findViewById(R.id.tv_club);
            llBottom = view.findViewById(R.id.ll_bottom);
            rlBottom = view.findViewById(R.id.rl_bottom_1);
            tvStock1Name = view.findViewById(R.id.tv_stock_1);
            tvStock1Rate = view.findViewById(R.id.tv_stock_1_rate);
            rlBottom2 = view.findViewById(R.id.rl_bottom_2);
            tvStock2Name = view.findViewById(R.id.tv_stock_2);
            tvStock2Rate = view.findViewById(R.id.tv_stock_2_rate);
            rlBottom3 = view.findViewById(R.id.rl_bottom_3);
            tvStock3Name = view.findViewById(R.id.tv_stock_3);
            tvStock3Rate = view.findViewById(R.id.tv_stock_3_rate);

        }
    }
}
