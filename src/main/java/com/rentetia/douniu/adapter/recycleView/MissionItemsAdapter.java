/*
 * Shows a list of mission tasks as rows, each with an icon picked by task type, a title, a reward
 * in points, a progress count and a divider. The list given to the constructor, or a new empty one
 * for null, is kept and later refilled in place by setDatas, which then asks the RecyclerView to
 * redraw. Row clicks and the icon of finished tasks are handed to an OnTitleClick listener set
 * through setOnItemClickListener. Without one, clicks do nothing and finished rows get no icon
 * change.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.myself.MyMissionCenterBean;

import java.util.ArrayList;
import java.util.List;

public class MissionItemsAdapter extends RecyclerView.Adapter<MissionItemsAdapter.MyHolder> {
    private List<MyMissionCenterBean.TaskDetail> datas;
    private Context context;
    private OnTitleClick onTitleClick;
    /**
     * Icons for task types 1 to 5, in that order; onBindViewHolder maps type n to index n-1 and
     * any other type to a separate default icon.
     */
    private int[] images_titles = {R.drawable.mission_sign, R.drawable.mission_read_article, R.drawable.mission_read_course, R.drawable.mission_share, R.drawable.mission_buy};

    public MissionItemsAdapter(Context context, List<MyMissionCenterBean.TaskDetail> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
    }

    public void setOnItemClickListener(OnTitleClick onTitleClick) {
        this.onTitleClick = onTitleClick;
    }

    /**
     * Null or empty input is ignored, so the previous rows stay on screen. The copy is taken
     * before clear because the caller may pass the very list the adapter holds; clearing it first
     * would leave nothing to add back.
     */
    public void setDatas(List<MyMissionCenterBean.TaskDetail> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        List<MyMissionCenterBean.TaskDetail> copy = new ArrayList<>(datas);
        this.datas.clear();
        this.datas.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_mission_titles, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvTitleMission.setText(datas.get(position).title);
        holder.tvRewardSign.setText((datas.get(position).rewardNB) + "积分");
        holder.tvCountMissionSign.setText(datas.get(position).currentTotal + "/" + datas.get(position).total);
        // Row parity: position 0 gives i = 1 and a small divider, position 1 gives i = 0 and a big
        // divider, so dividers alternate small, big, small down the list.
        int i = (position + 1) % 2;
        if (i == 1) { //item的位置是单数，显示小的分隔线
            holder.viewDividerSmall.setVisibility(View.VISIBLE);
            holder.viewDividerBig.setVisibility(View.GONE);
        }
        if (i == 0) { //item的位置是双数，显示大的分隔线
            holder.viewDividerBig.setVisibility(View.VISIBLE);
            holder.viewDividerSmall.setVisibility(View.GONE);
        }
        // Runs after the parity choice so the last row ends with both dividers hidden; with 3
        // rows, position 2 first gets the small divider, then loses it here.
        if (position == datas.size() - 1) { //最后一个不显示分隔线
            holder.viewDividerBig.setVisibility(View.GONE);
            holder.viewDividerSmall.setVisibility(View.GONE);
        }

        // Only isComplete equal to 1 counts as finished, and then the listener decides what
        // toMissionSign shows; any other value sets the arrow image.
        if (datas.get(position).isComplete == 1) {
            if (onTitleClick != null) {
                onTitleClick.checkIfDone(holder.toMissionSign);
            }
        } else { //未完成
            holder.toMissionSign.setImageResource(R.drawable.home_jiantou);
        }

        // A new listener is set on each bind, replacing the one from the row's earlier data; it
        // reads datas at the bound position when tapped and passes that entry's type, title and
        // info.
        holder.llMyselfMissionSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleClick != null) {
                    onTitleClick.onItemsClicks(datas.get(position).type, datas.get(position).title, datas.get(position).info);
                }
            }
        });

        //任务标题的图片
        if (1 == (datas.get(position).type)) {
            holder.imageMissionTitle.setImageResource(images_titles[0]);
        } else if (2 == (datas.get(position).type)) {
            holder.imageMissionTitle.setImageResource(images_titles[1]);
        } else if (3 == (datas.get(position).type)) {
            holder.imageMissionTitle.setImageResource(images_titles[2]);
        } else if (4 == (datas.get(position).type)) {
            holder.imageMissionTitle.setImageResource(images_titles[3]);
        } else if (5 == (datas.get(position).type)) {
            holder.imageMissionTitle.setImageResource(images_titles[4]);
        } else {
            holder.imageMissionTitle.setImageResource(R.drawable.mission_other);
        }
        // Overwrites the progress text set above: a finished task shows total/total, e.g.
        // currentTotal 2 of total 5 reads 5/5 once complete and 2/5 otherwise.
        setMissions(holder.tvCountMissionSign, datas.get(position).currentTotal, datas.get(position).total, datas.get(position).isComplete);
    }

    private void setMissions(TextView tvCountMissionSign, int currentTotal, int total, int isComplete) {
        if (isComplete == 1) {
            tvCountMissionSign.setText(total + "/" + total);
        } else {
            tvCountMissionSign.setText(currentTotal + "/" + total);
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Row views filled by ButterKnife.bind from the ids in the annotations; the ids must exist in
     * recycler_mission_titles.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_mission_title)
        ImageView imageMissionTitle;
        @BindView(R.id.tv_title_mission)
        TextView tvTitleMission;
        @BindView(R.id.tv_reward_sign)
        TextView tvRewardSign;
        @BindView(R.id.tv_count_mission_sign)
        TextView tvCountMissionSign;
        @BindView(R.id.ll_myself_mission_sign)
        LinearLayout llMyselfMissionSign;
        @BindView(R.id.to_mission_sign)
        ImageView toMissionSign;
        @BindView(R.id.view_divider_small)
        View viewDividerSmall;
        @BindView(R.id.view_divider_big)
        View viewDividerBig;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks to the screen hosting the list: onItemsClicks gets the tapped task's type, title
     * and info text, and checkIfDone lets it set the icon of a completed task.
     */
    public interface OnTitleClick {
        void onItemsClicks(int type, String title, String content);

        void checkIfDone(ImageView toMissionSign);
    }
}
