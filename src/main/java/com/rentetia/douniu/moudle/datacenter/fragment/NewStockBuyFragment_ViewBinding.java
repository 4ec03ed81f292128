/*
 * Connects the fragment's @BindView fields to views looked up by id in its inflated layout, and
 * clears them again on unbind. The constructor finds each id in the source view and casts it to
 * the field's type; a missing view or a wrong type makes the lookup throw, with the field name in
 * the message. unbind drops the target reference first, so a second call throws
 * IllegalStateException. It then nulls every bound field so the fragment no longer holds the
 * views.
 */
package com.rentetia.douniu.moudle.datacenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * 新股申购-页面
 */
public class NewStockBuyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it as its already-cleared
     * flag.
     */
    private NewStockBuyFragment target;

    public NewStockBuyFragment_ViewBinding(NewStockBuyFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvHuA = Utils.findRequiredViewAsType(source, R.id.tv_hu_a, "field 'tvHuA'", TextView.class);
        target.tvBusinessTech = Utils.findRequiredViewAsType(source, R.id.tv_business_tech, "field 'tvBusinessTech'", TextView.class);
        target.tvAllTip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'tvAllTip'", TextView.class);
        target.tvHuATip = Utils.findRequiredViewAsType(source, R.id.tv_hu_a_tip, "field 'tvHuATip'", TextView.class);
        target.tvBusinessTechTip = Utils.findRequiredViewAsType(source, R.id.tv_business_tech_tip, "field 'tvBusinessTechTip'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.llHuA = Utils.findRequiredViewAsType(source, R.id.ll_hu_a, "field 'llHuA'", LinearLayout.class);
        target.llTech = Utils.findRequiredViewAsType(source, R.id.ll_tech_business_tech, "field 'llTech'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        NewStockBuyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvAll = null;
        target.tvHuA = null;
        target.tvBusinessTech = null;
        target.tvAllTip = null;
        target.tvHuATip = null;
        target.tvBusinessTechTip = null;
        target.llAll = null;
        target.llHuA = null;
        target.llTech = null;
    }
}
