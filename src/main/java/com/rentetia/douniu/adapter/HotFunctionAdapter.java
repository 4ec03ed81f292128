/*
 * Renders module entries from HotFunctionBean.ModuleBean items, each row showing a name, a
 * description and an icon, and reports the tapped module's type string to a listener. iconUrl
 * holds a number in text form, which is parsed and handed to Glide as an Integer resource id. The
 * listener is read when a tap happens, so it may be set after binding but must be set before any
 * tap.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HotFunctionBean;

import java.util.ArrayList;

public class HotFunctionAdapter extends RecyclerView.Adapter<HotFunctionAdapter.ViewHolder> {

    private Context context;
    private final ArrayList<HotFunctionBean.ModuleBean> info;

    public HotFunctionAdapter(Context context, ArrayList<HotFunctionBean.ModuleBean> info) {
        this.context = context;
        this.info = info;
    }

    public interface OnItemClickListener {

        void onItemClick(String type);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.rentetia.douniu.R.layout.home_module_entrance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HotFunctionBean.ModuleBean moduleBean = info.get(position);

        holder.tvName.setText(moduleBean.name);
        holder.tvDescribe.setText(moduleBean.describe);
        // Integer.valueOf throws NumberFormatException if iconUrl is not a plain decimal integer.
        // Glide treats the resulting Integer as a drawable resource id.
        Glide.with(context).load(Integer.valueOf(moduleBean.iconUrl)).into(holder.ivIcon);
        // The whole row is the tap target, and the listener field is read only when the click
        // fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(moduleBean.type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.info == null ? 0 : this.info.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.describe)
        TextView tvDescribe;

        @BindView(R.id.icon)
        ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName, tvDescribe and ivIcon through the generated
            // HotFunctionAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
