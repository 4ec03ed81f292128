/*
 * Lists every episode of the course shown in the popup, taken from data.allcontent, and highlights
 * the one whose ncdId equals data.content.ncdId as playing. canPlay decides both the lock icon and
 * what a click does. A locked episode only shows a toast. A playable one finishes the hosting
 * activity and starts the video or sound player for that episode, so the context must be an
 * Activity. jumpType "0" picks the video page and labels, and any other value picks sound.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityOnceSound;
import com.rentetia.douniu.activity.niurenke.ActivityOnceVideo;
import com.rentetia.douniu.bean.niurenke.CourseVideoContentInfo;
import com.rentetia.util.ToastUtils;

import java.util.List;

/**
 * "全部课程" 弹窗里的各集: 正在播放的一集高亮, 免费的标试看/试听, 未购买的加锁.
 * 能播放的一集在新的播放页打开 (替换当前页), 规则同 NiurenOnceRelativeAdapter.
 */
public class NiurenPopupAdapter extends RecyclerView.Adapter<NiurenPopupAdapter.ViewHolder> {

    private final Context context;
    private final CourseVideoContentInfo data;
    private final List<CourseVideoContentInfo.Allcontent> list;
    /**
     * Any value other than "0" is treated as sound, both for the trial label and for the page that
     * opens.
     */
    private final String jumpType;//0 跳视频页面  1跳声音页面

    public NiurenPopupAdapter(Context context, CourseVideoContentInfo data, String jumpType) {
        this.context = context;
        this.data = data;
        // The episode list is read once here. data itself must not be null, while a null list
        // gives an empty popup.
        this.list = data.allcontent;
        this.jumpType = jumpType;
    }

    /**
     * An episode is playable when it is free, when the course's niubi is "0", or when hasBuy and
     * hasEnd are both "1". Example: ncdIsFree "0", niubi "10", hasBuy "1" and hasEnd "0" give
     * false, so the lock shows and a click only toasts.
     */
    private boolean canPlay(CourseVideoContentInfo.Allcontent item) {
        return "1".equals(item.ncdIsFree) || "0".equals(data.content.niubi)
                || ("1".equals(data.content.hasBuy) && "1".equals(data.content.hasEnd));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_niuren_popup, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseVideoContentInfo.Allcontent item = list.get(position);
        holder.tvName.setText(item.ncdName);
        // An episode with a null id never counts as playing.
        boolean playing = item.ncdId != null && item.ncdId.equals(data.content.ncdId);
        holder.tvName.setTextColor(context.getResources().getColor(playing ? R.color.main_color : R.color.colorText));
        boolean free = "1".equals(item.ncdIsFree);
        holder.tvTrysee.setVisibility(free ? View.VISIBLE : View.GONE);
        holder.tvTrysee.setText("0".equals(jumpType) ? "试看" : "试听");
        holder.tvNew.setText("新");
        // The "新" mark is hidden on free episodes, so a free new episode shows only the trial
        // label.
        holder.tvNew.setVisibility(!free && "1".equals(item.isNew) ? View.VISIBLE : View.GONE);
        holder.ivLock.setImageResource(R.drawable.iv_zhima_suo);
        holder.ivLock.setVisibility(canPlay(item) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (!canPlay(item)) {
                ToastUtils.toastMessage("请购买后播放");
                return;
            }
            Intent intent = new Intent(context, "0".equals(jumpType) ? ActivityOnceVideo.class : ActivityOnceSound.class);
            intent.putExtra("ncd_id", item.ncdId);
            intent.putExtra("nc_name", item.ncdName);
            ((Activity) context).finish();
            // This runs after finish(), so the new player takes the place of the current page
            // instead of stacking above it. The cast above requires context to be an Activity.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTrysee;
        TextView tvNew;
        ImageView ivLock;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTrysee = itemView.findViewById(R.id.tv_trysee);
            tvNew = itemView.findViewById(R.id.tv_new);
            ivLock = itemView.findViewById(R.id.iv_lock);
        }
    }
}
