/*
 * Gives RecyclerView rows a reusable holder that looks up child views by id once and caches them,
 * with chainable setters for text, text color, visibility and images. Each setter goes through
 * getView, so the first use of an id pays for findViewById and later uses read the cache. The
 * holder registers itself as the row's click and long-click listener. It forwards both, with the
 * current adapter position, to a single onItemCommonClickListener.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.StockUtils;

import java.util.ArrayList;

public class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener{
    /**
     * Maps each view id to the child view found for it, for this holder's one itemView.
     */
    private SparseArray<View> viewSparseArray; //集合
    private onItemCommonClickListener commonClickListener;

    public CommonViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        viewSparseArray = new SparseArray<>();
    }

    //得到view
    public <T extends View> T getView(int viewId) {
        View view = viewSparseArray.get(viewId);
        // A missing id caches null, which get returns again, so the lookup is repeated on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewSparseArray.put(viewId,view);
        }
        // This cast is unchecked: the caller's assignment decides the type, and a mismatch throws
        // ClassCastException there.
        return (T)view;
    }

    //封装一个setText方法
    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Hides the view for empty text and shows it again for non-empty text, so a reused holder
        // does not stay hidden.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE); //如果为空，隐藏掉
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonViewHolder setText(Context context, int viewId, CharSequence text, String upDown) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // "-1" selects sellGreenColor, "1" selects buyRedColor, and anything else, including null,
        // selects black. Visibility is left unchanged.
        if ("-1".equals(upDown)) {
            tv.setTextColor(context.getResources().getColor(R.color.sellGreenColor));
        } else if ("1".equals(upDown)) {
            tv.setTextColor(context.getResources().getColor(R.color.buyRedColor));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return this;
    }

    public CommonViewHolder setViewVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resourceId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resourceId);
        return this;
    }
    public CommonViewHolder setTextColor(String dataValue, Context context){
        ArrayList<TextView> list=new ArrayList<>();
        // All five ids must exist in the row layout. A missing one puts null into the list handed
        // to StockUtils.
        TextView view1 = getView(R.id.tv_stockmore_zx);
        TextView view2 = getView(R.id.tv_stockmore_zf);
        TextView view3 = getView(R.id.tv_stockmore_zd);
        TextView view4 = getView(R.id.tv_stockmore_zuigao);
        TextView view5 = getView(R.id.tv_stockmore_zuidi);
        list.add(view1);
        list.add(view2);
        list.add(view3);
        list.add(view4);
        list.add(view5);
        StockUtils.setTextColor(context,dataValue,list);
        return this;
    }

    public void setCommonClickListener(onItemCommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void onClick(View v) {
        if (commonClickListener != null) {
            commonClickListener.onItemClickListener(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (commonClickListener != null) {
            commonClickListener.onItemLongClickListener(getAdapterPosition());
        }
        // Returning false leaves the long press unconsumed, so releasing it can also deliver
        // onClick and call both listener methods.
        return false;
    }
    public interface onItemCommonClickListener {
        void onItemClickListener(int position);
        void onItemLongClickListener(int position);
    }
}
