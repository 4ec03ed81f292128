/*
 * Binds the course catalogue, info.contentList, to rows that show cover, name, time, learner
 * count, and the trial, new and lock marks. The public constructor targets ActivityOnceSound with
 * the "试听" label. The package-private one lets OnceVideoAdapter supply its own player page and
 * label, and everything else is shared. canPlay controls both the lock icon and the click, which
 * opens the player page on top of the current activity with the episode's ncd_id and nc_name.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityOnceSound;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;
import com.rentetia.util.ToastUtils;

/**
 * 课程目录 (语音课): 每集的封面, 名称, 时间与学习人数. 免费的标试听, 未购买的加锁;
 * 能播放的一集打开单集播放页.
 */
public class OnceSoundAdapter extends RecyclerView.Adapter<OnceSoundAdapter.ViewHolder> {

    private final Activity activity;
    private final CourseVideoInfo info;
    /**
     * The Activity class started for a playable episode; it gets the ncd_id and nc_name extras.
     */
    private final Class<? extends Activity> playerPage;
    /**
     * Text of the trial mark shown on free episodes.
     */
    private final String freeLabel;

    public OnceSoundAdapter(Activity activity, CourseVideoInfo info) {
        this(activity, info, ActivityOnceSound.class, "试听");
    }

    /**
     * Package-private, so only classes in this package, such as OnceVideoAdapter, can pick another
     * player page and label.
     */
    OnceSoundAdapter(Activity activity, CourseVideoInfo info, Class<? extends Activity> playerPage, String freeLabel) {
        this.activity = activity;
        this.info = info;
        this.playerPage = playerPage;
        this.freeLabel = freeLabel;
    }

    /**
     * Same rule as the popup: the episode is free, niubi is "0", or hasBuy and hasEnd are both
     * "1". With hasBuy "1" but hasEnd "0", an episode that is not free stays locked unless niubi
     * is "0".
     */
    private boolean canPlay(CourseVideoInfo.ContentList item) {
        return "1".equals(item.ncdIsFree) || "0".equals(info.videoInfo.niubi)
                || ("1".equals(info.videoInfo.hasBuy) && "1".equals(info.videoInfo.hasEnd));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.item_niuren_once_content, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseVideoInfo.ContentList item = info.contentList.get(position);
        // The placeholder shows while the cover loads, and because Glide is tied to the activity,
        // the load stops when the activity is destroyed.
        Glide.with(activity).load(item.ncdBigImg)
                .apply(new RequestOptions().placeholder(R.drawable.shop_sunscribe_default))
                .into(holder.ivImg);
        holder.tvName.setText(item.ncdName);
        holder.tvTime.setText(item.createTime);
        // A null or empty value leaves the count blank; otherwise "128" shows as "128人已学".
        holder.tvCount.setText(TextUtils.isEmpty(item.ncdUnrealVnum) ? "" : item.ncdUnrealVnum + "人已学");
        boolean free = "1".equals(item.ncdIsFree);
        holder.tvTrysee.setVisibility(free ? View.VISIBLE : View.GONE);
        holder.tvTrysee.setText(freeLabel);
        holder.tvNew.setText("新");
        // The "新" mark is hidden on free episodes, so a free new episode shows only the trial
        // label.
        holder.tvNew.setVisibility(!free && "1".equals(item.isNew) ? View.VISIBLE : View.GONE);
        holder.ivLock.setImageResource(R.drawable.iv_zhima_suo);
        // The lock image is set on every bind, and only its visibility depends on canPlay.
        holder.ivLock.setVisibility(canPlay(item) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (!canPlay(item)) {
                ToastUtils.toastMessage("请购买后播放");
                return;
            }
            Intent intent = new Intent(activity, playerPage);
            intent.putExtra("ncd_id", item.ncdId);
            intent.putExtra("nc_name", item.ncdName);
            // Unlike the popup, this leaves the current page open beneath the player.
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null catalogue gives no rows; info itself must not be null.
        return info.contentList == null ? 0 : info.contentList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvTime;
        TextView tvCount;
        TextView tvTrysee;
        TextView tvNew;
        ImageView ivLock;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvTrysee = itemView.findViewById(R.id.tv_trysee);
            tvNew = itemView.findViewById(R.id.tv_new);
            ivLock = itemView.findViewById(R.id.iv_lock);
        }
    }
}
