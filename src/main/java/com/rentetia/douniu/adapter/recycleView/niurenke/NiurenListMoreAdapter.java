/*
 * Shows course entries as rows with a cover image, title, author, fee text and a date line, and
 * opens a detail screen when a row is tapped. Binding takes the date from showContent or
 * createTime. It shows either the fee frame or the bought marker, based on niubi, hasBuy and
 * hasEnd. A tap goes to the login screen when needLogin is set and the stored ISLOGIN flag is
 * false; otherwise ncProType and ncConType pick the video, sound or ActivityNiurenOnce screen.
 * Each position reports itself as both its item id and its view type, so a holder bound at one
 * position is reused only for that same position.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.bean.niurenke.CourseVideoListBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.util.ArrayList;

public class NiurenListMoreAdapter extends RecyclerView.Adapter<NiurenListMoreAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CourseVideoListBean.Video> list;
    private final static String TAG = "NiurenListMoreAdapter";
    /**
     * This defaults to false, so taps skip the login check until setNeedLogin(true) is called.
     */
    boolean needLogin;
    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public NiurenListMoreAdapter(Context context, ArrayList<CourseVideoListBean.Video> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NiurenListMoreAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_niuren_model, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // If the cover image fails to load, Glide shows the advisor_detail drawable instead.
        Glide.with(context).load(list.get(position).ncNewBigImg).apply(new RequestOptions().error(R.drawable.advisor_detail)).into(holder.iv);
        holder.title.setText(list.get(position).ncName);
        holder.author.setText(list.get(position).ncAuthor);
        holder.fee.setText(list.get(position).niubi);
        // Only the date depends on showContent: a non-empty one is shown, an empty one falls back
        // to createTime, and a null one leaves the date empty. The flags and the tap handler are set
        // on every row.
        if (list.get(position).showContent != null) {
            if (!list.get(position).showContent.isEmpty()) {
                holder.date.setText(list.get(position).showContent);
            } else {
                holder.date.setText(list.get(position).createTime);
            }
        } else {
            holder.date.setText("");
        }

        // Both visibilities are reset before the rule below runs, so every binding sets them from
        // the current course only.
        holder.fl.setVisibility(View.VISIBLE);
        holder.iv_hasbuy.setVisibility(View.GONE);
        // When niubi is "0", the fee frame is hidden, whatever the other flags hold. Otherwise,
        // hasBuy and hasEnd both "1" swaps the frame for the bought marker. These fields must be
        // non-null when their equals call is reached.
        if (list.get(position).niubi.equals("0")) {
            holder.fl.setVisibility(View.GONE);
        } else if (list.get(position).hasBuy.equals("1") && list.get(position).hasEnd.equals("1")) {
            holder.iv_hasbuy.setVisibility(View.VISIBLE);
            holder.fl.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler has no repeat-click check, so every tap is acted on. The login flag
                // is read from stored preferences at tap time, not at bind time.
                if (needLogin && !SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else if (list.get(position).ncProType.equals("0")) {
                    if (list.get(position).ncConType.equals("0")) { //视频

                        Intent intent = new Intent(context, ActivityNiurenVideo.class);
                        intent.putExtra("nc_id", list.get(position).ncId);
                        intent.putExtra("nc_name", list.get(position).ncName);
                        context.startActivity(intent);
                    } else { //音频
                        Intent intent = new Intent(context, ActivityNiurenSound.class);
                        intent.putExtra("nc_id", list.get(position).ncId);
                        intent.putExtra("nc_name", list.get(position).ncName);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, ActivityNiurenOnce.class);
                    intent.putExtra("nc_id", list.get(position).ncId);
                    intent.putExtra("nc_name", list.get(position).ncName);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list == null ? 0 : list.size();
    }

    public void setDatas(ArrayList<CourseVideoListBean.Video> list) {
        // Keeps the caller's list by reference and sends no notification, so the caller must
        // refresh the view.
        this.list = list;
    }

    public void addDatas(ArrayList<CourseVideoListBean.Video> addlist) {
        // Unlike setDatas, this redraws all rows. ArrayList.addAll throws on a null batch, so
        // callers must pass a list, even an empty one.
        this.list.addAll(addlist);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position. An item's id therefore changes whenever rows before it are
        // added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so the recycled view pool hands a holder only to
        // the position it was created for. onCreateViewHolder ignores the type and inflates the
        // same layout each time, so each new position gets a freshly inflated row.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout fl;
        private ImageView iv;
        private ImageView iv_hasbuy;

        private TextView title;
        private TextView author;
        private TextView date;
        private TextView fee;

        public ViewHolder(View itemview) {
            super(itemview);
            fl = (FrameLayout) itemview.findViewById(R.id.fl_lesson_flage);
            iv = (ImageView) itemview.findViewById(R.id.iv_lesson_recently_item);
            iv_hasbuy = (ImageView) itemview.findViewById(R.id.iv_hasbuy);
            title = (TextView) itemview.findViewById(R.id.tv_lesson_recently_title);
            author = (TextView) itemview.findViewById(R.id.tv_lesson_recently_author);
            date = (TextView) itemview.findViewById(R.id.tv_lesson_recently_date);
            fee = (TextView) itemview.findViewById(R.id.tv_lesson_recently_fee);
        }
    }

}
