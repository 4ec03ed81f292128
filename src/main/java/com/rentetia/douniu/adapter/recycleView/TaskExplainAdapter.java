/*
 * Shows task names in cells and reports a tapped cell's position to the caller's TaskDetail, which
 * maps it back to a task.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;

import java.util.List;

/**
 * 任务说明里的任务名称格子, 点击去做该任务.
 */
public class TaskExplainAdapter extends RecyclerView.Adapter<TaskExplainAdapter.ViewHolder> {

    public interface TaskDetail {
        void onItemClickListener(int p);
    }

    private final Context mContext;
    /**
     * The caller's list, held as is: changes to it show after the caller notifies. It must not be
     * null, since getItemCount reads its size.
     */
    private final List<String> mTasks;
    private TaskDetail mTaskDetail;

    public TaskExplainAdapter(Context context, List<String> tasks) {
        mContext = context;
        mTasks = tasks;
    }

    public void setTaskDetailOnClick(TaskDetail taskDetail) {
        mTaskDetail = taskDetail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_task_explain, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTask.setText(mTasks.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (mTaskDetail != null) {
                // The position is read at tap time and may be RecyclerView.NO_POSITION (-1) if the
                // row was removed before the tap.
                mTaskDetail.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTask;

        ViewHolder(View itemView) {
            super(itemView);
            tvTask = itemView.findViewById(R.id.tv_task);
        }
    }
}
