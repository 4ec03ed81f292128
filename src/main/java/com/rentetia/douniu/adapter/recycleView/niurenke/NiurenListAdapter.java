/*
 * Shows course entries as rows with a cover image, title, author, fee text and a date line, and
 * opens a detail screen when a row is tapped. Binding takes the date text from showContent or
 * createTime. It shows either the fee frame or the bought marker, based on niubi, hasBuy and
 * hasEnd. A tap must first pass SingleClickUtils.isFirstClick. It then goes to the login screen
 * when needLogin is set and the stored ISLOGIN flag is false; otherwise ncProType and ncConType
 * pick one of three course screens. setDatas and addDatas change the list without notifying the
 * RecyclerView, so the caller has to trigger the redraw.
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
import com.rentetia.douniu.bean.niurenke.CourseVideoHomeList;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.util.ArrayList;

public class NiurenListAdapter extends RecyclerView.Adapter<NiurenListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CourseVideoHomeList.AppNiurenCouresModel.Video> list;
    /**
     * This defaults to false, so no login check is made until setNeedLogin(true) is called.
     */
    private boolean needLogin;

    public NiurenListAdapter(Context context, ArrayList<CourseVideoHomeList.AppNiurenCouresModel.Video> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NiurenListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_niuren_model, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // If the cover image fails to load, Glide shows the advisor_detail drawable instead.
        Glide.with(context).load(list.get(position).ncNewBigImg).apply(new RequestOptions().error(R.drawable.advisor_detail)).into(holder.iv);
        holder.title.setText(list.get(position).ncName);
        holder.author.setText(list.get(position).ncAuthor);
        holder.fee.setText(list.get(position).niubi);
        // A non-empty showContent wins over createTime, and an empty one falls back to createTime.
        // When showContent is null, the date is left empty.
        if (list.get(position).showContent != null){
            if (!list.get(position).showContent.isEmpty()) {
                holder.date.setText(list.get(position).showContent);
            } else {
                holder.date.setText(list.get(position).createTime);
            }
        } else {
            holder.date.setText("");
        }
        // Both visibilities are reset first because holders are reused. Without the reset, a row
        // could keep the flag state of the course it showed before.
        holder.fl.setVisibility(View.VISIBLE);
        holder.iv_hasbuy.setVisibility(View.GONE);
        // When niubi is "0", the fee frame is hidden, whatever hasBuy and hasEnd hold. Otherwise,
        // hasBuy and hasEnd both "1" shows the bought marker in place of the frame. Any other
        // combination leaves the frame visible. Because equals is called on these fields, each one
        // must be non-null when it is reached.
        if (list.get(position).niubi.equals("0")) {
            holder.fl.setVisibility(View.GONE);
        } else if (list.get(position).hasBuy.equals("1") && list.get(position).hasEnd.equals("1")) {
            holder.iv_hasbuy.setVisibility(View.VISIBLE);
            holder.fl.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap rejected by SingleClickUtils.isFirstClick does nothing.
                if (SingleClickUtils.isFirstClick()) {
                    // The login flag is read from stored preferences at tap time, so a login
                    // completed after binding takes effect without a rebind.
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
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound after setDatas(null).
        return list == null ? 0 : list.size();
    }

    public void setDatas(ArrayList<CourseVideoHomeList.AppNiurenCouresModel.Video> list) {
        // Keeps the caller's list by reference and sends no notification, so the caller must
        // refresh the view.
        this.list = list;
    }

    public void addDatas(ArrayList<CourseVideoHomeList.AppNiurenCouresModel.Video> addlist) {
        // A null or empty batch returns early. Otherwise the items are appended without a
        // notification, so the caller must refresh.
        if (addlist == null || addlist.size() == 0) {
            return;
        }
        list.addAll(addlist);
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * Holds the row views, looked up once per inflated row, so binding only sets their content and
     * visibility.
     */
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
