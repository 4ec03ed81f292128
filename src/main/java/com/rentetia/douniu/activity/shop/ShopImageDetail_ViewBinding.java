/*
 * Connects ShopImageDetail's view fields to the inflated layout. The constructor looks up each id
 * under a root view, the window decor view by default, and assigns the result to the matching
 * field; it fails if a view is missing or has a different type. unbind clears every field and may
 * run only once.
 */
package com.rentetia.douniu.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyScrollview;

public class ShopImageDetail_ViewBinding implements Unbinder {
    private ShopImageDetail target;

    public ShopImageDetail_ViewBinding(ShopImageDetail target) {
        // Uses the decor view, so it must run after setContentView, which is the order onCreate
        // follows.
        this(target, target.getWindow().getDecorView());
    }

    public ShopImageDetail_ViewBinding(ShopImageDetail target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type; the quoted field
        // description is used in the error message.
        target.ivBaseBackto = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
        target.tvShopImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopImage_title, "field 'tvShopImageTitle'", TextView.class);
        target.ivShopDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_detail_img, "field 'ivShopDetailImg'", ImageView.class);
        target.tvSubscrib = Utils.findRequiredViewAsType(source, R.id.tv_subscrib, "field 'tvSubscrib'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tvShopImageMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_image_money, "field 'tvShopImageMoney'", TextView.class);
        target.llShopImageMoney = Utils.findRequiredViewAsType(source, R.id.ll_shop_image_money, "field 'llShopImageMoney'", LinearLayout.class);
        target.wvShopImageDetail = Utils.findRequiredViewAsType(source, R.id.wv_shop_image_detail, "field 'wvShopImageDetail'", WebView.class);
        // The scroll container is assigned to the field named webView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.sv_shop_image_detail, "field 'webView'", MyScrollview.class);
        target.tvShopVideoPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_video_pay, "field 'tvShopVideoPay'", TextView.class);
        target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'tvVideoDate'", TextView.class);
        target.llLookDetail = Utils.findRequiredViewAsType(source, R.id.ll_look_detail, "field 'llLookDetail'", LinearLayout.class);
        target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopImageDetail target = this.target;
        // A second call throws. target is cleared first, so the binding no longer holds a
        // reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBaseBackto = null;
        target.tvShopImageTitle = null;
        target.ivShopDetailImg = null;
        target.tvSubscrib = null;
        target.tv_source = null;
        target.tvShopImageMoney = null;
        target.llShopImageMoney = null;
        target.wvShopImageDetail = null;
        target.webView = null;
        target.tvShopVideoPay = null;
        target.tvVideoDate = null;
        target.llLookDetail = null;
        target.ivBaseShare = null;
    }
}
