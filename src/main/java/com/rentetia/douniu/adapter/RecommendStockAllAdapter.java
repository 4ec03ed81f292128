/*
 * Shows recommendation entries as cards in a RecyclerView, one card per element of the list given
 * to the constructor. Each bind loads the entry's picture through a CornerTransform and gives only
 * the first two rows a fixed background. It then fills the name, title and description and shows
 * up to two stock names with change rates coloured by sign. Tapping a card opens WebViewActivity
 * with the entry's url. The adapter keeps the caller's list object, so clearData() and any outside
 * edits act on the same list.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.RecommendListBean;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class RecommendStockAllAdapter extends RecyclerView.Adapter<RecommendStockAllAdapter.ViewHolder> {
    private static final String TAG = "HistorySearchAdapter";
    private Context context;
    private OnItemClickListener onItemClickListener;

    private final ArrayList<RecommendListBean.ListDTO> info;

    public RecommendStockAllAdapter(Context context, ArrayList<RecommendListBean.ListDTO> info) {
        this.context = context;
        this.info = info;
        LogUtils.e("---RecommendStockAllAdapter---"+info.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String content);

    }

    /**
     * Empties the shared list and redraws every row, so nothing is shown until the same list is
     * refilled and the adapter is notified.
     */
    public void clearData() {
        info.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_stock_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final RecommendListBean.ListDTO dto = info.get(position);

        // A new transform with argument 30 is built on every bind and is applied to the
        // mechanismPic load into ivBg.
        CornerTransform transform = new CornerTransform(context, 30);
        transform.setExceptCorner(false, false, false, false);


        RequestOptions options = RequestOptions.bitmapTransform(transform);
        Glide.with(context).load(dto.mechanismPic).apply(options.transform(transform)).into(holder.ivBg);

        LogUtils.e("---onBindViewHolder---"+position+"-----id="+dto.id);
        // Rows 0 and 1 get fixed drawables. Every other row cancels any Glide load into ivOrgBg
        // and clears its drawable, because a recycled holder may still show the image from row 0
        // or 1.
        if (position == 0) {
            Glide.with(context).load(R.drawable.bg_org1_zfxf).into(holder.ivOrgBg);
        }
        if (position == 1) {
            Glide.with(context).load(R.drawable.bg_org1_dfcf).into(holder.ivOrgBg);
        }
        if (position != 0 && position != 1) {
            Glide.with(context).clear(holder.ivOrgBg);
            holder.ivOrgBg.setImageDrawable(null);
        }
        holder.tvOrgName.setText(dto.mechanismName);
        holder.tvCateTitle.setText(dto.standby);
        holder.tvCateDesc.setText(dto.description);

        // One code shows only the first name and rate and hides the second pair. Two or more codes
        // show indexes 0 and 1 and ignore the rest, so five codes show just the first two. An
        // empty list hides all four views. Each branch sets every visibility it handles, so a
        // recycled holder does not keep its previous row's layout.
        List<RecommendListBean.ListDTO.StockCodesDTO> arrayList = dto.stockCodes;
        if (arrayList.size() == 1) {
            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean0 = arrayList.get(0);
            holder.tvStock1Name.setText(stockCodesBean0.name);
            holder.tvStock1Name.setVisibility(View.VISIBLE);
            dealColorOfRate(holder.tvStock1Rate, stockCodesBean0.zdf);
            holder.tvStock1Rate.setVisibility(View.VISIBLE);
            holder.tvStock2Name.setVisibility(View.GONE);
            holder.tvStock2Rate.setVisibility(View.GONE);
        }
        if (arrayList.size() >= 2) {
            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean0 = arrayList.get(0);
            holder.tvStock1Name.setText(stockCodesBean0.name);
            holder.tvStock1Name.setVisibility(View.VISIBLE);
            dealColorOfRate(holder.tvStock1Rate, stockCodesBean0.zdf);
            holder.tvStock1Rate.setVisibility(View.VISIBLE);

            RecommendListBean.ListDTO.StockCodesDTO stockCodesBean1 = arrayList.get(1);
            holder.tvStock2Name.setText(stockCodesBean1.name);
            holder.tvStock2Name.setVisibility(View.VISIBLE);
            dealColorOfRate(holder.tvStock2Rate, stockCodesBean1.zdf);
            holder.tvStock2Rate.setVisibility(View.VISIBLE);
        }
        if (arrayList.size() < 1) {
            holder.tvStock1Name.setVisibility(View.GONE);
            holder.tvStock1Rate.setVisibility(View.GONE);
            holder.tvStock2Name.setVisibility(View.GONE);
            holder.tvStock2Rate.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this row's dto, so a click opens the
        // url of the entry currently shown.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("web_type", "recommend_stock_info");
                intent.putExtra("url_web", dto.url);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Rates starting with '+' get ask_color; anything else gets bit_color, including null, empty,
     * '-1.20%' or '0.00%'. The text is then set unchanged, so a null rate shows as empty text.
     */
    private void dealColorOfRate(TextView tv, String rate) {
        if (!TextUtils.isEmpty(rate) && rate.startsWith("+")) {
            tv.setTextColor(context.getResources().getColor(R.color.ask_color));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.bit_color));
        }
        tv.setText(rate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return info == null ? 0 : info.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_org_bg)
        ImageView ivOrgBg;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;
        @BindView(R.id.tv_cate_title)
        TextView tvCateTitle;
        @BindView(R.id.tv_cate_desc)
        TextView tvCateDesc;
        @BindView(R.id.tv_stock1_name)
        TextView tvStock1Name;
        @BindView(R.id.tv_stock1_rate)
        TextView tvStock1Rate;
        @BindView(R.id.tv_stock2_name)
        TextView tvStock2Name;
        @BindView(R.id.tv_stock2_rate)
        TextView tvStock2Rate;
        @BindView(R.id.rl)
        RelativeLayout rl;


        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
        }
    }
}
