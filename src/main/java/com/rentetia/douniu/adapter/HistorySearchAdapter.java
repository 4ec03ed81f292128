/*
 * Lists saved search terms from a caller-owned list of InfoListBean, one title per row, with
 * ButterKnife binding the row's TextView. Tapping a title reports the view, the bound position and
 * the search text to an optional listener. clearData empties the same list instance passed to the
 * constructor, so the caller's reference is emptied too.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.SearchHistoryBean;

import java.util.ArrayList;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {

    private static final String TAG = "HistorySearchAdapter";
    private Context context;
    private final ArrayList<SearchHistoryBean.DataBean.InfoListBean> info;

    public HistorySearchAdapter(Context context, ArrayList<SearchHistoryBean.DataBean.InfoListBean> info) {
        this.context = context;
        this.info = info;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, String title);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clearData() {
        info.clear();
        // A full refresh fits here because every row is gone at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String searchContent = info.get(position).searchContent;
        holder.tvTitle.setText(searchContent);
        // The click handler is attached only if a listener exists at bind time, so rows bound
        // before setOnItemClickListener stay unclickable until they are bound again.
        if (this.onItemClickListener != null) {
            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("TAG", TAG + "--------onItemClick-----------" + position);
                    // position and searchContent are the values captured at bind time, not looked
                    // up again at click time.
                    onItemClickListener.onItemClick(view, position, searchContent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.info == null ? 0 : this.info.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTitle through the generated HistorySearchAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
