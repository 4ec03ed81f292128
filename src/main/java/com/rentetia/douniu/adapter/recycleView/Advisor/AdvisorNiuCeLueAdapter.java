/*
 * Shows a list of strategy entries in a RecyclerView, choosing one of four item layouts from each
 * entry's imgType string and showing a badge image or a price on each row. getItemViewType maps
 * imgType to a number from 0 to 3, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder fills text, badges and Glide image loads using the same imgType. The entry list
 * is created in the constructor if null, and setData, freshData and addData then change it in
 * place, each followed by a RecyclerView notify call. Row clicks go to the registered listener
 * with the whole list and the bound position, but only when SingleClickUtils.isFirstClick returns
 * true.
 */
package com.rentetia.douniu.adapter.recycleView.Advisor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.SingleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvisorNiuCeLueAdapter extends RecyclerView.Adapter<AdvisorNiuCeLueAdapter.ViewHolder> {

    private List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> info;
    private Context context;
    /**
     * Holds the yuan value of the row being bound; it is rewritten at the start of every
     * onBindViewHolder call and read only within that call.
     */
    private String ccFee;

    public AdvisorNiuCeLueAdapter(Context context, List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> info) {
        this.context = context;
        this.info = info;
        // A null list is replaced with an empty ArrayList so later calls need no null checks. When
        // a list is passed in, setData, freshData and addData modify that same list object, which
        // the caller also holds.
        if (this.info == null) {
            this.info = new ArrayList<>();
        }
    }

    private MyItemClickListener mItemClickListener = null;

    public interface MyItemClickListener {
        void onItemClick(View view, List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> info, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any imgType other than "0", "1" or "2", including null, yields view type 3; for example
        // "5" gives 3.
        if (info.get(position).imgType != null) {
            if (info.get(position).imgType.equals("0")) {
                return 0;
            } else if (info.get(position).imgType.equals("1")) {
                return 1;
            } else if (info.get(position).imgType.equals("2")) {
                return 2;
            } else if (info.get(position).imgType.equals("3")) {
                return 3;
            } else {
                return 3;
            }
        } else {
            return 3;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;
        // If inflation throws, the type-3 layout is inflated instead, so a ViewHolder is still
        // returned. Every layout is inflated with a null parent.
        try {
            if (viewType == 0) {
                itemView = View.inflate(context, R.layout.home_tuijian_item0, null);
                return new ViewHolder(itemView);
            } else if (viewType == 1) {
                itemView = View.inflate(context, R.layout.home_tuijian_item1, null);
                return new ViewHolder(itemView);
            } else if (viewType == 2) {
                itemView = View.inflate(context, R.layout.home_tuijian_item2, null);
                return new ViewHolder(itemView);
            } else if (viewType == 3) {
                itemView = View.inflate(context, R.layout.home_tuijian_item3, null);
                return new ViewHolder(itemView);
            } else {
                itemView = View.inflate(context, R.layout.home_tuijian_item3, null);
                return new ViewHolder(itemView);
            }

        } catch (Exception e) {
            e.printStackTrace();
            itemView = View.inflate(context, R.layout.home_tuijian_item3, null);
            return new ViewHolder(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null yuan counts as "0". For example, yuan "0" shows mianfei with one drawable and
        // hides the price views; yuan "12" with hasBuy "1" shows mianfei with the other drawable;
        // yuan "12" with hasBuy "0" hides mianfei and shows niubi in count.
        ccFee = info.get(position).yuan;
        if (ccFee == null) {
            ccFee = "0";
        }
        if (ccFee.equals("0")) {
            holder.mianfei.setVisibility(View.VISIBLE);
            Glide.with(ContextUtil.getContext()).load(R.drawable.mianfei).into(holder.mianfei);
            holder.iconprice.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
        } else {
            if (info.get(position).hasBuy.equals("1")) {
                holder.mianfei.setVisibility(View.VISIBLE);
                Glide.with(ContextUtil.getContext()).load(R.drawable.yidingyue).into(holder.mianfei);
                holder.iconprice.setVisibility(View.GONE);
                holder.count.setVisibility(View.GONE);
            } else {
                holder.mianfei.setVisibility(View.GONE);
                holder.iconprice.setVisibility(View.VISIBLE);
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(info.get(position).niubi);
            }
        }

        holder.title.setText(info.get(position).ccTitle);
        holder.time.setText(info.get(position).ccDiffTime);


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.advisor_detail);            //占位符：设置图片加载的时候显示的图片;

        // As in getItemViewType, a null imgType is treated like "3". "2" loads three images,
        // "3" loads none, and every other value loads only the first image.
        if ("2".equals(info.get(position).imgType)) {
            Glide.with(ContextUtil.getContext()).load(info.get(position).ccImg1).apply(options).into(holder.iv1);
            Glide.with(ContextUtil.getContext()).load(info.get(position).ccImg2).apply(options).into(holder.iv2);
            Glide.with(ContextUtil.getContext()).load(info.get(position).ccImg3).apply(options).into(holder.iv3);
        } else if (info.get(position).imgType == null || info.get(position).imgType.equals("3")) {

        } else {
            Glide.with(ContextUtil.getContext()).load(info.get(position).ccImg1).apply(options).into(holder.iv1);
        }

        // The listener keeps the position passed to this bind call and hands it to onItemClick
        // together with the full list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingleClickUtils.isFirstClick()) {
                    mItemClickListener.onItemClick(v, info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return info == null ? 0 : info.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private TextView count;
        private ImageView iv1;
        private ImageView iv2;
        private ImageView iv3;
        private ImageView mianfei;
        private ImageView iconprice;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_tj_title);
            time = (TextView) view.findViewById(R.id.tv_tj_time);
            count = (TextView) view.findViewById(R.id.tv_tj_count);
            iv1 = (ImageView) view.findViewById(R.id.iv_home_tj);
            iv2 = (ImageView) view.findViewById(R.id.iv_home_tj1);
            iv3 = (ImageView) view.findViewById(R.id.iv_home_tj2);
            mianfei = (ImageView) view.findViewById(R.id.iv_mianfei);
            iconprice = (ImageView) view.findViewById(R.id.iv_iconprice);
        }
    }

    /**
     * Clears and refills the list object held since construction instead of replacing the
     * reference, then redraws every row.
     */
    public void setData(List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> info) {
        this.info.clear();
        this.info.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Swaps the entry at position by removing the current one and inserting the new one at the
     * same index, then redraws only that row. position must lie between 0 and size-1, or get
     * throws.
     */
    public void freshData(AdvisorNiuCeLueBean.ZixunData.NiuceLveList info, int position) {
        this.info.remove(this.info.get(position));
        this.info.add(position, info);
        notifyItemChanged(position);
    }

    /**
     * Appends to the end of the list, and notifyDataSetChanged redraws every row, not only the
     * added range.
     */
    public void addData(List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> data) {
        this.info.addAll(data);
        notifyDataSetChanged();
    }
}
