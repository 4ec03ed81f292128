package com.rentetia.douniu.adapter.recycleView.common;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the common adapters: finds child views by id once and keeps them, and offers
 * chainable setters for the usual text, colour, background, image and click settings.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The child view with this id, or null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setTextOfTextView(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setTextOfTextView(int viewId, CharSequence text, int color) {
        TextView textView = getView(viewId);
        textView.setText(text);
        textView.setTextColor(color);
        return this;
    }

    /**
     * Shows the drawable in the view: as the image of an ImageView, or on the left of a TextView's
     * text.
     */
    public BaseViewHolder setTextOfTextView(int viewId, Drawable drawable) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return this;
    }

    /**
     * @param color an ARGB colour, not a resource id
     */
    public BaseViewHolder setColorOfTextView(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * @param backgroundResId a drawable (or colour) resource id
     */
    public BaseViewHolder setBackgroundOfView(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BaseViewHolder setImageOfImageView(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    /**
     * Click listener of the whole row.
     */
    public BaseViewHolder setItemListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
