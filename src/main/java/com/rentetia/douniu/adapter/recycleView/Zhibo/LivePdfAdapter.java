/*
 * Lists named documents in a RecyclerView, one row per ImageListBean, and opens a tapped entry in
 * ContractDetailActivity. Each bind sets the row's name and attaches a click listener to the row.
 * When the bean's imgeUrl is not empty, the listener starts that activity for a result, passing
 * the URL and name as extras.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ImageListBean;
import com.rentetia.douniu.module_web.ContractDetailActivity;

import java.util.ArrayList;

public class LivePdfAdapter extends RecyclerView.Adapter<LivePdfAdapter.ViewHolder> {

    private Context context;
    private OnItemClick listener;
    ArrayList<ImageListBean> list;

    public LivePdfAdapter(Context context, ArrayList<ImageListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the item root's layout_width and layout_height are not
        // applied as layout params when the view is inflated.
        return new ViewHolder(View.inflate(context, R.layout.live_landscape_video_list_pdf_item, null), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Final, so the click listener keeps the bean bound now rather than looking the index up
        // again later.
        final ImageListBean listBean = list.get(position);

        holder.tvPdfName1.setText(listBean.imgeName);
        holder.llPdf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a URL ignore taps.
                if (!TextUtils.isEmpty(listBean.imgeUrl)) {

                    // Started for a result with request code 111, so context must be an Activity,
                    // and the result goes to that Activity.
                    Intent intent = new Intent(context, ContractDetailActivity.class);
                    intent.putExtra("url", listBean.imgeUrl);
                    intent.putExtra("title", listBean.imgeName);
                    ((Activity) context).startActivityForResult(intent, 111);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_paf_1)
        LinearLayout llPdf1;
        @BindView(R.id.tv_padf_name1)
        TextView tvPdfName1;


        public ViewHolder(View view, OnItemClick onItemClick) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemClick {
        void onclick(String url, int position);
    }
}
