/*
 * Shows recommended articles in a RecyclerView, each row using one of four layouts chosen by the
 * entry's ccImgType. getItemViewType maps that string to 0 through 3, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the title, title colour, time and play
 * icon, and loads either one or three images through Glide. ViewHolder looks up the same view ids
 * in every layout, so a view missing from a layout is null; bind checks play and iv1 for this, but
 * uses mianfei, iconprice and count unchecked, so those must exist in all four layouts. The list
 * is held by reference, replaced by setData and appended to by addData.
 */
package com.rentetia.douniu.adapter.recycleView.AppHome;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HomeBean;

import java.util.List;

public class TjAdapter extends RecyclerView.Adapter<TjAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, not a copy; null gives zero rows.
     */
    private List<HomeBean.HomeDataBean.ModelList.InfoBean> info;

    /**
     * Needs to be set before a row is tapped, since each row's click handler calls it directly.
     */
    private MyItemClickListener mItemClickListener = null;
    // 定义接口
    public interface MyItemClickListener {
        public void onItemClick(View v, HomeBean.HomeDataBean.ModelList.InfoBean model, int position);

    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public TjAdapter(Context context, List<HomeBean.HomeDataBean.ModelList.InfoBean> ccRecommendations) {
        this.context = context;
        this.info = ccRecommendations;
    }

    /**
     * Maps ccImgType to a layout: "0", "1" and "2" give 0, 1 and 2. Null, "3" and any other
     * string, such as "5", fall through to 3.
     */
    @Override
    public int getItemViewType(int position) {
        if(info.get(position).ccImgType == null){
            return 3;
        }
        if (info.get(position).ccImgType.equals("0")){
            return 0;
        }else if (info.get(position).ccImgType != null & info.get(position).ccImgType.equals("1")){
            return 1;
        }else if (info.get(position).ccImgType != null & info.get(position).ccImgType.equals("2")){
            return 2;
        }else if (info.get(position).ccImgType != null & info.get(position).ccImgType.equals("3")){
            return 3;
        }
        return 3;
    }

    /**
     * The last line covers a viewType outside 0–3, which getItemViewType does not return.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0){
            return new ViewHolder(View.inflate(context, R.layout.home_tuijian_item0, null));
        }else if (viewType == 1){
            return new ViewHolder(View.inflate(context, R.layout.home_tuijian_item1, null));
        }else if (viewType == 2){
            return new ViewHolder(View.inflate(context, R.layout.home_tuijian_item2, null));
        }else if (viewType == 3){
            return new ViewHolder(View.inflate(context, R.layout.home_tuijian_item3, null));
        }
       return new ViewHolder(View.inflate(context, R.layout.home_tuijian_item0, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // These three are hidden on every bind and nothing in this adapter shows them again, so
        // every row keeps them hidden.
        holder.mianfei.setVisibility(View.GONE);
        holder.iconprice.setVisibility(View.GONE);
        holder.count.setVisibility(View.GONE);
        if (holder.play!=null){
            // The play icon shows for newsType "3", or for newsType "4" with ccImgType "1". For
            // example, newsType "4" with ccImgType "2" hides it. newsType must be non-null.
            boolean bet2 = info.get(position).newsType.equals("4") && "1".equals(info.get(position).ccImgType);
            boolean bet1 = info.get(position).newsType.equals("3");
            if (bet1 | bet2){
                holder.play.setVisibility(View.VISIBLE);
            }else {
                holder.play.setVisibility(View.GONE);
            }
        }

        holder.title.setText(info.get(position).ccTitle);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. The catch
        // lets the bind continue with the title's colour unchanged.
        try{
            String tvColor = info.get(position).ccTitleColor;

            if (!TextUtils.isEmpty(tvColor)){
                // ccTitleColor comes without the leading '#', so "FF0000" becomes "#FF0000".
                tvColor = "#"+tvColor;

                holder.title.setTextColor(Color.parseColor(tvColor));
            }else {
                // Restores the layout's own colour so a recycled row does not keep the colour of
                // the entry it showed before.
                holder.title.setTextColor(holder.defaultTitleColor);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.time.setText(info.get(position).ccDiffTime);

        // Type "2" loads three images. Any other non-null type except "3" loads one into iv1 when
        // that layout has it, and null or "3" loads none. Each image shows advisor_detail until it
        // arrives.
        if ("2".equals(info.get(position).ccImgType)){
            Glide.with(context).load(info.get(position).ccImg1).apply(new RequestOptions()
                    .placeholder(R.drawable.advisor_detail)).into(holder.iv1);
            Glide.with(context).load(info.get(position).ccImg2).apply(new RequestOptions()
                    .placeholder(R.drawable.advisor_detail)).into(holder.iv2);
            Glide.with(context).load(info.get(position).ccImg3).apply(new RequestOptions()
                    .placeholder(R.drawable.advisor_detail)).into(holder.iv3);
        }else if (info.get(position).ccImgType != null && !info.get(position).ccImgType.equals("3")){
            if(holder.iv1 != null){
                Glide.with(context).load(info.get(position).ccImg1).apply(new RequestOptions()
                        .placeholder(R.drawable.advisor_detail)).into(holder.iv1);
            }


        }

        // A new listener is set on every bind, and it reads the entry at the position captured
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, info.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return info == null ? 0 : info.size();
    }

    public void setData(List<HomeBean.HomeDataBean.ModelList.InfoBean> data) {
        this.info = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which is also the caller's list, so info must be non-null and
     * modifiable.
     */
    public void addData(List<HomeBean.HomeDataBean.ModelList.InfoBean> data) {
        this.info.addAll(data);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        //标题
        private TextView title;
        //时间
        private TextView time;
        //标题前面的免费
        private ImageView mianfei;
        //阅读次数
        private TextView count;
        private ImageView iv1;
        private ImageView iv2;
        private ImageView iv3;
        private ImageView iconprice;
        private ImageView play;
        private ColorStateList defaultTitleColor;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tj_title);
            // Taken right after lookup, before any bind has changed the title colour.
            defaultTitleColor = title.getTextColors();
            time = itemView.findViewById(R.id.tv_tj_time);
            mianfei = itemView.findViewById(R.id.iv_mianfei);
            iconprice = itemView.findViewById(R.id.iv_iconprice);
            play = itemView.findViewById(R.id.iv_recommend_play);
            count = itemView.findViewById(R.id.tv_tj_count);
            iv1 = itemView.findViewById(R.id.iv_home_tj);
            iv2 = itemView.findViewById(R.id.iv_home_tj1);
            iv3 = itemView.findViewById(R.id.iv_home_tj2);
        }
    }
}
