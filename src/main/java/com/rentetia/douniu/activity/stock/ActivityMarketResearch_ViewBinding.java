/*
 * Binds ActivityMarketResearch's EditText research, TextView cannel, ImageView iv_del and
 * PullLoadMoreRecyclerView mRecyclerView to their views, then clears them on unbind. The
 * view-taking constructor performs all four lookups by resource id. The activity-only constructor
 * searches the window's decor view. unbind works once: it nulls target before clearing the fields,
 * so any later call hits the null check and throws IllegalStateException.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ActivityMarketResearch_ViewBinding implements Unbinder {

    private ActivityMarketResearch target;

    public ActivityMarketResearch_ViewBinding(ActivityMarketResearch target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMarketResearch_ViewBinding(ActivityMarketResearch target, View view) {
        this.target = target;

        target.research = Utils.findRequiredViewAsType(view, R.id.et_research, "field 'research'", EditText.class);
        target.cannel = Utils.findRequiredViewAsType(view, R.id.tv_research_cannel, "field 'cannel'", TextView.class);
        target.iv_del = Utils.findRequiredViewAsType(view, R.id.iv_market_research_del, "field 'iv_del'", ImageView.class);
        // Each lookup throws if its id is absent or the view is not of the requested class, so the
        // layout must contain all four views.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_market_research, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityMarketResearch target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.research = null;
        target.cannel = null;
        target.iv_del = null;
        target.mRecyclerView = null;
    }
}
