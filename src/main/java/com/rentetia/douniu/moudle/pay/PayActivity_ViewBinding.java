/*
 * Binds 53 views of PayActivity and sets click listeners on nine of them. The bound views include
 * the payment-method rows with their select and noselect icons, two price lists, the discount-code
 * controls and the agreement controls. All nine listeners pass the tapped view to the one
 * onViewClicked, so the activity has to tell the sources apart by that view. The nine clickable
 * views are also kept in this class's own fields, so unbind can detach their listeners after the
 * activity's fields are nulled; target marks whether unbind has run.
 */
package com.rentetia.douniu.moudle.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views and click handlers of PayActivity.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to refuse a second call.
   */
  private PayActivity target;

  /**
   * This and the eight View fields below exist only so unbind can remove each listener; the
   * activity's fields are already null by then.
   */
  private View ivPopupPayCloseView;

  private View rlPayNiubiView;

  private View rlPayAlipayView;

  private View rlPayWechatView;

  private View ivPopupAgreementNoselectView;

  private View ivPopupAgreementSelectView;

  private View tvPayRiskView;

  private View tvPayAgreementView;

  private View tvPayTopayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Lookups start at the window's decor view, so this must run after setContentView; before that
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; its value is copied to a dedicated field
    // before the next lookup overwrites it.
    View view;
    // Clickable views take two steps: an untyped required lookup whose text names both field and
    // method for the error message, then castView, which throws IllegalStateException if the view
    // is not of the stated class.
    view = Utils.findRequiredView(source, R.id.iv_popup_pay_close, "field 'ivPopupPayClose' and method 'onViewClicked'");
    target.ivPopupPayClose = Utils.castView(view, R.id.iv_popup_pay_close, "field 'ivPopupPayClose'", ImageView.class);
    ivPopupPayCloseView = view;
    // After one click the debouncing listener ignores further clicks until a reset posted to the
    // main thread runs, so a fast double tap on the close icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is forwarded; with one handler for nine views, onViewClicked must
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    // Views from here to the next clickable one are fields only and get no listener.
    target.tvPopupPayUserName = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_user_name, "field 'tvPopupPayUserName'", TextView.class);
    target.ivPopupPayJinniu = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_jinniu, "field 'ivPopupPayJinniu'", ImageView.class);
    target.tvPopupPayMyniubi = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_myniubi, "field 'tvPopupPayMyniubi'", TextView.class);
    target.tvPopupPayGoodsTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_goods_type_tips, "field 'tvPopupPayGoodsTypeTips'", TextView.class);
    target.tvPopupPayGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_goods_type, "field 'tvPopupPayGoodsType'", TextView.class);
    target.tvPopupPayCopywriting = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_copywriting, "field 'tvPopupPayCopywriting'", TextView.class);
    target.tvPicTextTips = Utils.findRequiredViewAsType(source, R.id.tv_pic_text_pay_tip, "field 'tvPicTextTips'", TextView.class);
    target.llPicTextTips = Utils.findRequiredViewAsType(source, R.id.ll_pic_text_tips, "field 'llPicTextTips'", LinearLayout.class);
    // Taps for choosing rlPayNiubi, rlPayAlipay or rlPayWechat land on the whole row; the select
    // and noselect icons bound near the end get no listener.
    view = Utils.findRequiredView(source, R.id.rl_pay_niubi, "field 'rlPayNiubi' and method 'onViewClicked'");
    target.rlPayNiubi = Utils.castView(view, R.id.rl_pay_niubi, "field 'rlPayNiubi'", RelativeLayout.class);
    rlPayNiubiView = view;
    // Same wiring as the close icon; the row stays reachable through both target.rlPayNiubi and
    // rlPayNiubiView until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPopupPayAli = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_ali, "field 'ivPopupPayAli'", ImageView.class);
    target.tvPopupPayAliTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_ali_tips, "field 'tvPopupPayAliTips'", TextView.class);
    // Same two-step lookup and debounced listener as the other rows.
    view = Utils.findRequiredView(source, R.id.rl_pay_alipay, "field 'rlPayAlipay' and method 'onViewClicked'");
    target.rlPayAlipay = Utils.castView(view, R.id.rl_pay_alipay, "field 'rlPayAlipay'", RelativeLayout.class);
    rlPayAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPopupPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_wechat, "field 'ivPopupPayWechat'", ImageView.class);
    target.tvPopupPayWechatTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_wechat_tips, "field 'tvPopupPayWechatTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_wechat, "field 'rlPayWechat' and method 'onViewClicked'");
    target.rlPayWechat = Utils.castView(view, R.id.rl_pay_wechat, "field 'rlPayWechat'", RelativeLayout.class);
    rlPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvPayPrice and rvLiveTrailPriceList (id rv_pay_price_livetrail) are two separate price
    // lists, next to the single-price row llPaySinglePrice; searching the layout by field name
    // will not find the second id.
    target.rvPayPrice = Utils.findRequiredViewAsType(source, R.id.rv_pay_price, "field 'rvPayPrice'", RecyclerView.class);
    target.tvPayGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_goods_price, "field 'tvPayGoodsPrice'", TextView.class);
    target.llPaySinglePrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_single_price, "field 'llPaySinglePrice'", LinearLayout.class);
    target.rvLiveTrailPriceList = Utils.findRequiredViewAsType(source, R.id.rv_pay_price_livetrail, "field 'rvLiveTrailPriceList'", RecyclerView.class);
    // Listeners are attached here in the order pay button, agreement link, risk link, agreement
    // icons, but unbind removes them in another order; each view is handled on its own, so the
    // order has no effect.
    view = Utils.findRequiredView(source, R.id.tv_pay_topay, "field 'tvPayTopay' and method 'onViewClicked'");
    target.tvPayTopay = Utils.castView(view, R.id.tv_pay_topay, "field 'tvPayTopay'", TextView.class);
    tvPayTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement and risk texts feed the same handler as the pay button.
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
    target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    tvPayAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_risk, "field 'tvPayRisk' and method 'onViewClicked'");
    target.tvPayRisk = Utils.castView(view, R.id.tv_pay_risk, "field 'tvPayRisk'", TextView.class);
    tvPayRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select and noselect agreement icons both forward to the same handler, so it can only
    // distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_popup_agreement_select, "field 'ivPopupAgreementSelect' and method 'onViewClicked'");
    target.ivPopupAgreementSelect = Utils.castView(view, R.id.iv_popup_agreement_select, "field 'ivPopupAgreementSelect'", ImageView.class);
    ivPopupAgreementSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_popup_agreement_noselect, "field 'ivPopupAgreementNoselect' and method 'onViewClicked'");
    target.ivPopupAgreementNoselect = Utils.castView(view, R.id.iv_popup_agreement_noselect, "field 'ivPopupAgreementNoselect'", ImageView.class);
    ivPopupAgreementNoselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields: the main and order layouts, the select and noselect
    // icons of each payment method, the discount-code input with its icons and tips, several tip
    // texts, and the yuanjia and zuizhongjiage texts of each method.
    target.llPayMain = Utils.findRequiredViewAsType(source, R.id.ll_pay_main, "field 'llPayMain'", LinearLayout.class);
    target.llPopupPayOrder = Utils.findRequiredViewAsType(source, R.id.ll_popup_pay_order, "field 'llPopupPayOrder'", LinearLayout.class);
    target.ivPopupPayNiuSelect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_niu_select, "field 'ivPopupPayNiuSelect'", ImageView.class);
    target.ivPopupPayNiuNoselect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_niu_noselect, "field 'ivPopupPayNiuNoselect'", ImageView.class);
    target.ivPopupPayWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_wechat_select, "field 'ivPopupPayWechatSelect'", ImageView.class);
    target.ivPopupPayWechatNoselect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_wechat_noselect, "field 'ivPopupPayWechatNoselect'", ImageView.class);
    target.ivPopupPayAliSelect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_ali_select, "field 'ivPopupPayAliSelect'", ImageView.class);
    target.ivPopupPayAliNoselect = Utils.findRequiredViewAsType(source, R.id.iv_popup_pay_ali_noselect, "field 'ivPopupPayAliNoselect'", ImageView.class);
    // Bound as EditText; if the layout turns it into a plain TextView this lookup throws.
    target.etDiscountCode = Utils.findRequiredViewAsType(source, R.id.et_discount_code, "field 'etDiscountCode'", EditText.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    // Field and id names diverge: ivClearDiscount is iv_clear_discount_code and tvDiscountCode is
    // tv_discount_code_notused.
    target.ivClearDiscount = Utils.findRequiredViewAsType(source, R.id.iv_clear_discount_code, "field 'ivClearDiscount'", ImageView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tv_discount_code_notused, "field 'tvDiscountCode'", TextView.class);
    target.llDiscountCode = Utils.findRequiredViewAsType(source, R.id.ll_discount_code, "field 'llDiscountCode'", LinearLayout.class);
    target.llJinniuYouhui = Utils.findRequiredViewAsType(source, R.id.ll_jinniu_youhui, "field 'llJinniuYouhui'", LinearLayout.class);
    target.llWechatYouhui = Utils.findRequiredViewAsType(source, R.id.ll_wechat_youhui, "field 'llWechatYouhui'", LinearLayout.class);
    target.llAlipayYouhui = Utils.findRequiredViewAsType(source, R.id.ll_alipay_youhui, "field 'llAlipayYouhui'", LinearLayout.class);
    // Each payment method has its own pair of yuanjia and zuizhongjiage texts, matching the three
    // youhui layouts above.
    target.tvJinniuYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_jinniu_yuanjia, "field 'tvJinniuYuanjia'", TextView.class);
    target.tvJinniuZuizhongjiage = Utils.findRequiredViewAsType(source, R.id.tv_jinniu_zuizhongjiage, "field 'tvJinniuZuizhongjiage'", TextView.class);
    target.tvWechatYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_wechat_yuanjia, "field 'tvWechatYuanjia'", TextView.class);
    target.tvWechatZuizhongjiage = Utils.findRequiredViewAsType(source, R.id.tv_wechat_zuizhongjiage, "field 'tvWechatZuizhongjiage'", TextView.class);
    target.tvAlipayYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_alipay_yuanjia, "field 'tvAlipayYuanjia'", TextView.class);
    target.tvAlipayZuizhongjiage = Utils.findRequiredViewAsType(source, R.id.tv_alipay_zuizhongjiage, "field 'tvAlipayZuizhongjiage'", TextView.class);
    target.tvDiscountCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_discount_code_tips, "field 'tvDiscountCodeTips'", TextView.class);
    target.tvPopupPayDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_discount_tips, "field 'tvPopupPayDiscountTips'", TextView.class);
    target.tvPopupPayTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_type_tips, "field 'tvPopupPayTypeTips'", TextView.class);
    target.tvPopupPayGoodsNameTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_goods_name_tips, "field 'tvPopupPayGoodsNameTips'", TextView.class);
    target.tvPopupPayJinniuTips = Utils.findRequiredViewAsType(source, R.id.tv_popup_pay_jinniu_tips, "field 'tvPopupPayJinniuTips'", TextView.class);
    // llPayAgreement gets no listener; of the agreement-related views only the two icons,
    // tvPayAgreement and tvPayRisk are clickable.
    target.llPayAgreement = Utils.findRequiredViewAsType(source, R.id.ll_pay_agreement, "field 'llPayAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching fields means a second call fails at the guard above rather
    // than part-way through.
    this.target = null;

    // All 53 injected fields are cleared so the activity stops referring to this layout's views.
    target.ivPopupPayClose = null;
    target.tvPopupPayUserName = null;
    target.ivPopupPayJinniu = null;
    target.tvPopupPayMyniubi = null;
    target.tvPopupPayGoodsTypeTips = null;
    target.tvPopupPayGoodsType = null;
    target.tvPopupPayCopywriting = null;
    target.tvPicTextTips = null;
    target.llPicTextTips = null;
    target.rlPayNiubi = null;
    target.ivPopupPayAli = null;
    target.tvPopupPayAliTips = null;
    target.rlPayAlipay = null;
    target.ivPopupPayWechat = null;
    target.tvPopupPayWechatTips = null;
    target.rlPayWechat = null;
    target.rvPayPrice = null;
    target.tvPayGoodsPrice = null;
    target.llPaySinglePrice = null;
    target.rvLiveTrailPriceList = null;
    target.tvPayTopay = null;
    target.tvPayAgreement = null;
    target.tvPayRisk = null;
    target.ivPopupAgreementSelect = null;
    target.ivPopupAgreementNoselect = null;
    target.llPayMain = null;
    target.llPopupPayOrder = null;
    target.ivPopupPayNiuSelect = null;
    target.ivPopupPayNiuNoselect = null;
    target.ivPopupPayWechatSelect = null;
    target.ivPopupPayWechatNoselect = null;
    target.ivPopupPayAliSelect = null;
    target.ivPopupPayAliNoselect = null;
    target.etDiscountCode = null;
    target.ivDiscount = null;
    target.ivClearDiscount = null;
    target.tvDiscountCode = null;
    target.llDiscountCode = null;
    target.llJinniuYouhui = null;
    target.llWechatYouhui = null;
    target.llAlipayYouhui = null;
    target.tvJinniuYuanjia = null;
    target.tvJinniuZuizhongjiage = null;
    target.tvWechatYuanjia = null;
    target.tvWechatZuizhongjiage = null;
    target.tvAlipayYuanjia = null;
    target.tvAlipayZuizhongjiage = null;
    target.tvDiscountCodeTips = null;
    target.tvPopupPayDiscountTips = null;
    target.tvPopupPayTypeTips = null;
    target.tvPopupPayGoodsNameTips = null;
    target.tvPopupPayJinniuTips = null;
    target.llPayAgreement = null;

    // Listeners are removed through the locally kept views because the activity's fields were
    // nulled just above; each anonymous listener captures target, so detaching it drops that
    // reference from the view.
    ivPopupPayCloseView.setOnClickListener(null);
    ivPopupPayCloseView = null;
    rlPayNiubiView.setOnClickListener(null);
    rlPayNiubiView = null;
    rlPayAlipayView.setOnClickListener(null);
    rlPayAlipayView = null;
    rlPayWechatView.setOnClickListener(null);
    rlPayWechatView = null;
    ivPopupAgreementNoselectView.setOnClickListener(null);
    ivPopupAgreementNoselectView = null;
    ivPopupAgreementSelectView.setOnClickListener(null);
    ivPopupAgreementSelectView = null;
    tvPayRiskView.setOnClickListener(null);
    tvPayRiskView = null;
    tvPayAgreementView.setOnClickListener(null);
    tvPayAgreementView = null;
    tvPayTopayView.setOnClickListener(null);
    tvPayTopayView = null;
  }
}
