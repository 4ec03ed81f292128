/*
 * Connects the NiudaActivity layout's views to the activity's fields and sends taps on four of
 * them (back, sound, input type, send) to the activity's onViewClicked. unbind undoes this work.
 * The constructor looks every id up inside the given root view, so the activity's content view
 * must be set before it runs. unbind may run only once. The view fields kept in this class exist
 * so that unbind can detach the same listeners that the constructor attached.
 */
package com.rentetia.douniu.activity.niuda;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyRecordTextview;

public class NiudaActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled. unbind sets it to null, and that null also
     * marks the binding as already cleared.
     */
    private NiudaActivity target;

    /**
     * These four views are kept only so that unbind can remove the click listeners set on the
     * back, sound, input-type and send views.
     */
    private View view8ff;
    private View view8fa;
    private View view05a;
    private View view99a;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window rather than in one subtree.
     */
    public NiudaActivity_ViewBinding(NiudaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field, if the id is missing
     * from source or the view has the wrong class. A layout change that drops or retypes one of
     * these ids therefore fails here, at bind time, and not later.
     */
    public NiudaActivity_ViewBinding(NiudaActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view takes two steps: findRequiredView, then castView. This keeps the
        // untyped View, so the same object can be stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view8ff = view;
        // DebouncingOnClickListener drops a click that arrives before a previous click's posted
        // re-enable step has run, so one tap cannot reach onViewClicked twice. All four views
        // share the one handler, which must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNiudaTittle = Utils.findRequiredViewAsType(source, R.id.iv_niuda_tittle, "field 'ivNiudaTittle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onViewClicked'");
        target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        view8fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_input_type, "field 'ivInputType' and method 'onViewClicked'");
        target.ivInputType = Utils.castView(view, R.id.iv_input_type, "field 'ivInputType'", ImageView.class);
        view05a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout must hold a MyRecordTextview under tv_speek, or the cast throws at bind time.
        target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", MyRecordTextview.class);
        view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
        target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        view99a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.etSpeek = Utils.findRequiredViewAsType(source, R.id.et_speek, "field 'etSpeek'", EditText.class);
    }

    @Override
    public void unbind() {
        NiudaActivity target = this.target;
        // A second call throws instead of silently doing nothing, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views. Any code that
        // reads these fields after unbind sees null.
        target.ivBack = null;
        target.ivNiudaTittle = null;
        target.ivSound = null;
        target.recycleview = null;
        target.ivInputType = null;
        target.tvSpeek = null;
        target.ivSend = null;
        target.llInput = null;
        target.etSpeek = null;

        // Listeners are removed through the stored views, because the activity fields were already
        // cleared above. Removing them also drops the anonymous listeners' hold on target.
        view8ff.setOnClickListener(null);
        view8ff = null;
        view8fa.setOnClickListener(null);
        view8fa = null;
        view05a.setOnClickListener(null);
        view05a = null;
        view99a.setOnClickListener(null);
        view99a = null;
    }
}
