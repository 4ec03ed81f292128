/*
 * Lists permission entries from PermissionBean items, each with a title, content, a logo and a
 * check mark whose image follows the bean's check flag. Tapping the check area first reports the
 * position and the flag's value before the tap, then flips the flag on the shared bean and redraws
 * the list. The bean list therefore holds the selection state. The logo is loaded by Glide after
 * logoUrl is parsed as an integer resource id.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.PermissionBean;

import java.util.ArrayList;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {

    private Context context;
    private final ArrayList<PermissionBean> info;

    public PermissionAdapter(Context context, ArrayList<PermissionBean> info) {
        this.context = context;
        this.info = info;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, boolean isCheck);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_permission_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PermissionBean moduleBean = info.get(position);
        holder.tvName.setText(moduleBean.title);
        holder.tvDescribe.setText(moduleBean.content);
        // Integer.valueOf throws NumberFormatException if logoUrl is not a plain decimal integer.
        Glide.with(context).load(Integer.valueOf(moduleBean.logoUrl)).into(holder.ivIcon);
        // Both branches set the image, so a recycled holder shows its current bean's state rather
        // than a stale one.
        if (moduleBean.check) {
            holder.ivCheck.setBackgroundResource(R.drawable.per_select);
        } else {
            holder.ivCheck.setBackgroundResource(R.drawable.per_unselect);
        }
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the old state: if check was true, it receives true and the row
                // then redraws as unselected.
                onItemClickListener.onItemClick(position, moduleBean.check);
                // The flip is written to the bean itself, so it outlives the holder and survives
                // recycling.
                if (moduleBean.check) {
                    moduleBean.check = false;
                } else {
                    moduleBean.check = true;
                }
                // Rebinds every row so the new check image appears. The list size does not change,
                // so positions captured at bind time stay aligned.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.info == null ? 0 : this.info.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvName;

        @BindView(R.id.tv_content)
        TextView tvDescribe;

        @BindView(R.id.iv_logo)
        ImageView ivIcon;

        @BindView(R.id.ll_check)
        RelativeLayout llCheck;

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all five views through the generated PermissionAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
