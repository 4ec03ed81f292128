/*
 * Copies view references from the wallet activity's layout into that activity's fields, and clears
 * them again on unbind. A binding can be made from the activity alone, which searches its window's
 * decor view, or from an explicit root view. Either way the constructor fills all 21 fields.
 * unbind nulls the same 21 fields and drops the target, so after that call the activity holds none
 * of these views, and a binding can be unbound only once.
 */
package com.rentetia.douniu.activity.myself.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMyselfNewWallet_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private ActivityMyselfNewWallet target;

    public ActivityMyselfNewWallet_ViewBinding(ActivityMyselfNewWallet target) {
        // Uses the decor view as the root, so the search covers the whole window content; the ids
        // are only found once the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMyselfNewWallet_ViewBinding(ActivityMyselfNewWallet target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing under source. The
        // AsType form also casts to the given class, so a layout with a different view type under
        // the id fails here rather than later.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.tv_myself_wallet, "field 'count'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.tv_myself_new_wallet_confirm, "field 'confirm'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_new_wallet_online, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_myself_new_wallet_card, "field 'rl_card'", RelativeLayout.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_myself_new_wallet_card, "field 'tv_card'", TextView.class);
        // These two fields take a plain View with no cast, so any view type under the id is
        // accepted.
        target.v_card = Utils.findRequiredView(source, R.id.v_myself_new_wallet_card, "field 'v_card'");
        target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_myself_new_wallet_card, "field 'll_card'", LinearLayout.class);
        target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_myself_new_wallet_online, "field 'rl_online'", RelativeLayout.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_myself_new_wallet_online, "field 'tv_online'", TextView.class);
        target.v_online = Utils.findRequiredView(source, R.id.v_myself_new_wallet_online, "field 'v_online'");
        target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_myself_new_wallet_online, "field 'll_online'", LinearLayout.class);
        target.rl_weixin = Utils.findRequiredViewAsType(source, R.id.rl_myself_new_wallet_weixin, "field 'rl_weixin'", RelativeLayout.class);
        target.rl_allipay = Utils.findRequiredViewAsType(source, R.id.rl_myself_new_wallet_allipay, "field 'rl_allipay'", RelativeLayout.class);
        target.rt_number = Utils.findRequiredViewAsType(source, R.id.et_myself_new_wallet_number, "field 'rt_number'", EditText.class);
        target.rt_password = Utils.findRequiredViewAsType(source, R.id.et_myself_new_wallet_password, "field 'rt_password'", EditText.class);
        target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_myself_new_wallet_xieyi, "field 'tv_xieyi'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_myself_new_wallet_phone, "field 'tv_phone'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_myself_recommand, "field 'tvRecommend'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityMyselfNewWallet target = this.target;
        // A null target means unbind already ran, so a double unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the activity.
        this.target = null;

        target.back = null;
        target.edit = null;
        target.title = null;
        target.count = null;
        target.confirm = null;
        target.mRecyclerView = null;
        target.rl_card = null;
        target.tv_card = null;
        target.v_card = null;
        target.ll_card = null;
        target.rl_online = null;
        target.tv_online = null;
        target.v_online = null;
        target.ll_online = null;
        target.rl_weixin = null;
        target.rl_allipay = null;
        target.rt_number = null;
        target.rt_password = null;
        target.tv_xieyi = null;
        target.tv_phone = null;
        target.tvRecommend = null;
    }
}
