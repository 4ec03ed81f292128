/*
 * Binds the views of the ShopVideoDetail screen to the activity's fields and clears them again.
 * The two-argument constructor looks up each required view by resource id under the given root and
 * assigns it to the matching field. The one-argument constructor uses the activity window's decor
 * view as that root. unbind may run only once after construction; a second call finds target
 * already null and throws.
 */
package com.rentetia.douniu.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

public class ShopVideoDetail_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the binding as already
     * cleared.
     */
    private ShopVideoDetail target;

    public ShopVideoDetail_ViewBinding(ShopVideoDetail target) {
        // Searching from the decor view covers the whole window, so every id below must be present
        // somewhere in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopVideoDetail_ViewBinding(ShopVideoDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent under source or the view is not of the given class. A layout change that drops
        // or retypes any of these views therefore fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivBaseBackto = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
        target.tvShopVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopVideo_title, "field 'tvShopVideoTitle'", TextView.class);
        target.ivAdvisorAllSecretDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_advisor_all_secret_detail_img, "field 'ivAdvisorAllSecretDetailImg'", ImageView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_shop_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.jcVideoplayerShopDetail = Utils.findRequiredViewAsType(source, R.id.jc_videoplayer_shop_detail, "field 'jcVideoplayerShopDetail'", BaseAliPlayerView.class);
        target.tvSubscribCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribCount, "field 'tvSubscribCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvShopVideoMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_video_money, "field 'tvShopVideoMoney'", TextView.class);
        target.llShopVideoMoney = Utils.findRequiredViewAsType(source, R.id.ll_shop_video_money, "field 'llShopVideoMoney'", LinearLayout.class);
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
        // The field named webView receives the view with id sv_shop_video_detail, typed as
        // MyScrollview, while webviewContent above holds the WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.sv_shop_video_detail, "field 'webView'", MyScrollview.class);
        target.tvShopVideoPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_video_pay, "field 'tvShopVideoPay'", TextView.class);
        target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopVideoDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call fails at the check above rather
        // than nulling fields twice.
        this.target = null;

        // The fifteen fields nulled here mirror the fifteen assigned in the constructor, so the
        // activity keeps no view references after unbinding.
        target.toolbar = null;
        target.ivBaseBackto = null;
        target.tvShopVideoTitle = null;
        target.ivAdvisorAllSecretDetailImg = null;
        target.ivVideoPlay = null;
        target.jcVideoplayerShopDetail = null;
        target.tvSubscribCount = null;
        target.tvDate = null;
        target.tvVideoTitle = null;
        target.tvShopVideoMoney = null;
        target.llShopVideoMoney = null;
        target.webviewContent = null;
        target.webView = null;
        target.tvShopVideoPay = null;
        target.ivBaseShare = null;
    }
}
