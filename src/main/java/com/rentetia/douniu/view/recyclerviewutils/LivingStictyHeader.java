/*
 * A RelativeLayout that inflates the header_living_stick layout and shows the caller's text with a
 * drawable placed to its left. Each constructor stores the context before init, because setText
 * later needs it for resources and for building the styled text.
 */
package com.rentetia.douniu.view.recyclerviewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.zhima.TextViewHelper;

public class LivingStictyHeader extends RelativeLayout {
    private TextView tvLiveShowSticky;
    /**
     * Held for setText. All three constructors set it, so it is non-null once the view exists.
     */
    private Context mContext = null;

    public LivingStictyHeader(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public LivingStictyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public LivingStictyHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.header_living_stick, this);
        tvLiveShowSticky = view.findViewById(R.id.tv_liveshow_sticky);
    }

    public void setText(String text) {
        // icon width: dm032 plus a 2px gap
        float f = mContext.getResources().getDimension(R.dimen.dm032);
        // The cast truncates toward zero; a dimension of 24.6 px gives 26.6, which becomes 26.
        int imgwidth = (int)(f + 2);

        // TextViewHelper builds a CharSequence with the icon at this width in front of the text,
        // and it replaces whatever the view showed before.
        CharSequence txt = TextViewHelper.setLeftImage(mContext, R.drawable.iv_liveshow_sticky, text, imgwidth);
        tvLiveShowSticky.setText(txt);
    }
}
