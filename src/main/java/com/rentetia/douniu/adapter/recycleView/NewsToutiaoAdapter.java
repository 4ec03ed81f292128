/*
 * Shows a news feed in a RecyclerView with four row layouts chosen by each item's imgType.
 * getItemViewType maps "0" through "3" to types 0–3 and sends anything else to 3.
 * onCreateViewHolder inflates the matching layout and wraps it in one of four holder classes.
 * onBindViewHolder then fills the row by checking which class it got. Every row hides its price
 * icon, free tag and read count, and shows title and time. Types 0 and 1 also show the source and
 * one image, type 2 shows the source and three images, and type 3 shows only text. A tap passes
 * the view and bound position to the listener, which must be set beforehand.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.NewsListResult;

import java.util.List;

public class NewsToutiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called, and every row click calls it directly.
     */
    private MyItemClickListener mItemClickListener = null;
    private String ccFee;
    private Context context;
    private List<NewsListResult.ZixunData.ZixunNewslist> info;

    public NewsToutiaoAdapter(Context context, List<NewsListResult.ZixunData.ZixunNewslist> info) {
        this.context = context;
        this.info = info;
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View v,int position);
    }

    /**
     * Compares with equals, so the type code must be exactly one of "0" to "3". Example: "2" gives
     * 2, while null or "5" both fall through to 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (info.get(position).imgType !=null && info.get(position).imgType.equals("0"))
            return 0;
        if (info.get(position).imgType !=null && info.get(position).imgType.equals("1"))
            return 1;
        if (info.get(position).imgType !=null && info.get(position).imgType.equals("2"))
            return 2;
        if (info.get(position).imgType !=null && info.get(position).imgType.equals("3"))
            return 3;
            return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // View.inflate is called with no parent here, so the row's root layout_ attributes from
        // the XML are not applied.
        if (type == 0) {
            View view = View.inflate(context, R.layout.home_tuijian_item0, null);
        return new ViewHolder(view);
        }
        if (type == 1) {
            View view = View.inflate(context, R.layout.home_tuijian_item1, null);
            return new ViewHolder1(view);
        }
        if (type == 2) {
            View view = View.inflate(context, R.layout.home_tuijian_item2, null);
            return new ViewHolder2(view);
        }
        if (type == 3) {
            View view = View.inflate(context, R.layout.home_tuijian_item3, null);
            return new ViewHolder3(view);
        }
        // getItemViewType only returns 0 to 3, so this fallback runs only for a type code it never
        // produces.
        View view = View.inflate(context, R.layout.home_tuijian_item3, null);
        return new ViewHolder3(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is fixed when the row is bound and is what the listener receives, even if
        // the row later moves without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调接口方法
                mItemClickListener.onItemClick(v,position);
            }
        });
        // Each view type creates its own holder class, so the class check finds which layout the
        // row uses.
        if (holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;

            // These three views are hidden on every bind, so a recycled row never shows them.
            viewHolder.iconprice.setVisibility(View.GONE);
            viewHolder.mianfei.setVisibility(View.GONE);
            viewHolder.count.setVisibility(View.GONE);//阅读数
            viewHolder.title.setText(info.get(position).ccTitle);
            viewHolder.time.setText(info.get(position).ccDiffTime);
            viewHolder.from.setVisibility(View.VISIBLE);
            viewHolder.from.setText(info.get(position).from);
            // Only a placeholder is set and no error image, so a failed load leaves whatever Glide
            // shows for a failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.advisor_detail);
            Glide.with(context).load(info.get(position).ccImg1).apply(options).into(viewHolder.iv1);
        }else if (holder instanceof ViewHolder1){

            // ViewHolder1 has the same fields as ViewHolder and differs only in the layout
            // inflated for it, so the binding steps are the same.
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.iconprice.setVisibility(View.GONE);
            viewHolder1.mianfei.setVisibility(View.GONE);
            viewHolder1.count.setVisibility(View.GONE);//阅读数
            viewHolder1.title.setText(info.get(position).ccTitle);
            viewHolder1.time.setText(info.get(position).ccDiffTime);
            viewHolder1.from.setVisibility(View.VISIBLE);
            viewHolder1.from.setText(info.get(position).from);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.advisor_detail);
            Glide.with(context).load(info.get(position).ccImg1).apply(options).into(viewHolder1.iv1);
        }else if (holder instanceof ViewHolder2){

            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.iconprice.setVisibility(View.GONE);
            viewHolder2.mianfei.setVisibility(View.GONE);
            viewHolder2.count.setVisibility(View.GONE);//阅读数
            viewHolder2.title.setText(info.get(position).ccTitle);
            viewHolder2.time.setText(info.get(position).ccDiffTime);
            viewHolder2.from.setVisibility(View.VISIBLE);
            viewHolder2.from.setText(info.get(position).from);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.advisor_detail);
            // One set of request options is shared by all three image loads of a type-2 row.
            Glide.with(context).load(info.get(position).ccImg1).apply(options).into(viewHolder2.iv1);
            Glide.with(context).load(info.get(position).ccImg2).apply(options).into(viewHolder2.iv2);
            Glide.with(context).load(info.get(position).ccImg3).apply(options).into(viewHolder2.iv3);

        }else if (holder instanceof ViewHolder3){

            // ViewHolder3 has no source text or image view, so only the title and time are set.
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;
            viewHolder3.iconprice.setVisibility(View.GONE);
            viewHolder3.mianfei.setVisibility(View.GONE);
            viewHolder3.count.setVisibility(View.GONE);//阅读数
            viewHolder3.title.setText(info.get(position).ccTitle);
            viewHolder3.time.setText(info.get(position).ccDiffTime);


        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of being read.
        return info == null ? 0 : info.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title,time,count,from;
        private ImageView iv1,mianfei,iconprice;
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_tj_title);
            time = (TextView) itemView.findViewById(R.id.tv_tj_time);
            from = (TextView) itemView.findViewById(R.id.tv_from);
            count = (TextView) itemView.findViewById(R.id.tv_tj_count);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_home_tj);
            mianfei = (ImageView)itemView.findViewById(R.id.iv_mianfei);
            iconprice = (ImageView)itemView.findViewById(R.id.iv_iconprice);
        }
    }
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private TextView title,time,count,from;
        private ImageView iv1,mianfei,iconprice;
        public ViewHolder1(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_tj_title);
            time = (TextView) itemView.findViewById(R.id.tv_tj_time);
            from = (TextView) itemView.findViewById(R.id.tv_from);
            count = (TextView) itemView.findViewById(R.id.tv_tj_count);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_home_tj);
            mianfei = (ImageView)itemView.findViewById(R.id.iv_mianfei);
            iconprice = (ImageView)itemView.findViewById(R.id.iv_iconprice);
        }
    }
    /**
     * Adds iv2 and iv3 for the second and third images that type-2 rows show.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private TextView title,time,count,from;
        private ImageView iv1,iv2,iv3,mianfei,iconprice;
        public ViewHolder2(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_tj_title);
            time = (TextView) itemView.findViewById(R.id.tv_tj_time);
            from = (TextView) itemView.findViewById(R.id.tv_from);
            count = (TextView) itemView.findViewById(R.id.tv_tj_count);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_home_tj);
            iv2 = (ImageView) itemView.findViewById(R.id.iv_home_tj1);
            iv3 = (ImageView) itemView.findViewById(R.id.iv_home_tj2);
            mianfei = (ImageView)itemView.findViewById(R.id.iv_mianfei);
            iconprice = (ImageView)itemView.findViewById(R.id.iv_iconprice);
        }
    }

    /**
     * Text-only holder: it has no source field and no image field.
     */
    public class ViewHolder3 extends RecyclerView.ViewHolder {
        private TextView title, time, count;
        private ImageView mianfei, iconprice;

        public ViewHolder3(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_tj_title);
            time = (TextView) itemView.findViewById(R.id.tv_tj_time);
            count = (TextView) itemView.findViewById(R.id.tv_tj_count);
            mianfei = (ImageView)itemView.findViewById(R.id.iv_mianfei);
            iconprice = (ImageView)itemView.findViewById(R.id.iv_iconprice);
        }
    }
    /**
     * Replaces the reference. It may be null, in which case getItemCount reports zero.
     */
    public void setData(List<NewsListResult.ZixunData.ZixunNewslist> info) {
        this.info = info;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so it must be non-null and mutable. Every row is
     * redrawn afterwards.
     */
    public void addData(List<NewsListResult.ZixunData.ZixunNewslist> info) {
        this.info.addAll(info);
        notifyDataSetChanged();
    }
}
