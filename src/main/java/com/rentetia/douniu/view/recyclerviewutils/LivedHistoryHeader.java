/*
 * A RelativeLayout that fills itself from the header_lived_title layout and shows a single line of
 * caller-supplied text. Every constructor routes to init, so the TextView is found before setText
 * can be called.
 */
package com.rentetia.douniu.view.recyclerviewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class LivedHistoryHeader extends RelativeLayout {
    private TextView tvLiveShowSticky;

    public LivedHistoryHeader(Context context) {
        super(context);
        init(context);
    }

    public LivedHistoryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivedHistoryHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is the header itself.
        View view = LayoutInflater.from(context).inflate(R.layout.header_lived_title, this);
        tvLiveShowSticky = view.findViewById(R.id.tv_lived_title);
    }

    /**
     * The text is shown plainly, with no icon.
     */
    public void setText(String text) {
        tvLiveShowSticky.setText(text);
    }
}
