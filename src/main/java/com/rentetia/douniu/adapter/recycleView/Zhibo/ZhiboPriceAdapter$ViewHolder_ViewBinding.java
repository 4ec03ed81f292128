/*
 * Looks up the four views of a price-option row by id and assigns them to
 * ZhiboPriceAdapter.ViewHolder. unbind sets them back to null. A second unbind throws, because the
 * first one clears target.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ZhiboPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhiboPriceAdapter.ViewHolder target;

  @UiThread
  public ZhiboPriceAdapter$ViewHolder_ViewBinding(ZhiboPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming ivTopayImg if the id is missing or the view is not an ImageView.
    target.ivTopayImg = Utils.findRequiredViewAsType(source, R.id.iv_topay_img, "field 'ivTopayImg'", ImageView.class);
    target.tvPriceNiubi = Utils.findRequiredViewAsType(source, R.id.tv_price_niubi, "field 'tvPriceNiubi'", TextView.class);
    target.ivShopListSelect = Utils.findRequiredViewAsType(source, R.id.iv_shop_list_select, "field 'ivShopListSelect'", ImageView.class);
    target.rlShopPayPrices = Utils.findRequiredViewAsType(source, R.id.rl_shop_pay_prices, "field 'rlShopPayPrices'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiboPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopayImg = null;
    target.tvPriceNiubi = null;
    target.ivShopListSelect = null;
    target.rlShopPayPrices = null;
  }
}
