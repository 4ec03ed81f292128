/*
 * Connects an ActivtyZibenDetail screen's layout views to that activity's fields and sends clicks
 * from seven of them to its single onViewClicked method. The constructor finds each view by id
 * under a source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the View in a private field, so the listener can be removed later.
 * unbind reverses all of this in one pass, and the fields must be bound before the activity reads
 * them.
 */
package com.rentetia.douniu.activity.ziben;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivtyZibenDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call; a null here is how a second unbind call is detected and
   * rejected.
   */
  private ActivtyZibenDetail target;

  /**
   * These seven fields hold the views that received a click listener, so unbind can detach each
   * one; views bound only to a field need no such reference.
   */
  private View backtoView;
  private View questionView;
  private View payView;
  private View assessIntroduceView;
  private View analyzeLockView;
  private View remarkLockView;
  private View priceView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * window content; the target must already have a window.
   */
  public ActivtyZibenDetail_ViewBinding(ActivtyZibenDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through a findRequired helper, which throws IllegalStateException when the id
   * is absent or the view has the wrong type; the quoted description string is used to build that
   * message. The target is final because every click listener below captures it.
   */
  public ActivtyZibenDetail_ViewBinding(final ActivtyZibenDetail target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first and cast separately, because the uncast View
    // is also needed to attach the listener and to store in a private field.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    backtoView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which is the only way the shared
        // onViewClicked can tell the seven click sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views that only fill a field use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_question, "field 'ivBaseQuestion' and method 'onViewClicked'");
    target.ivBaseQuestion = Utils.castView(view, R.id.iv_base_question, "field 'ivBaseQuestion'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThemeContent = Utils.findRequiredViewAsType(source, R.id.tv_theme_content, "field 'tvThemeContent'", TextView.class);
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.tv_cName, "field 'tvCName'", TextView.class);
    target.tvCodeA = Utils.findRequiredViewAsType(source, R.id.tv_codeA, "field 'tvCodeA'", TextView.class);
    target.tvNameA = Utils.findRequiredViewAsType(source, R.id.tv_nameA, "field 'tvNameA'", TextView.class);
    target.tvCodeH = Utils.findRequiredViewAsType(source, R.id.tv_codeH, "field 'tvCodeH'", TextView.class);
    target.tvNameH = Utils.findRequiredViewAsType(source, R.id.tv_nameH, "field 'tvNameH'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvGainian = Utils.findRequiredViewAsType(source, R.id.tv_gainian, "field 'tvGainian'", TextView.class);
    target.tvPresident = Utils.findRequiredViewAsType(source, R.id.tv_president, "field 'tvPresident'", TextView.class);
    target.tvIperson = Utils.findRequiredViewAsType(source, R.id.tv_iperson, "field 'tvIperson'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvDongmi = Utils.findRequiredViewAsType(source, R.id.tv_dongmi, "field 'tvDongmi'", TextView.class);
    target.tvFTime = Utils.findRequiredViewAsType(source, R.id.tv_fTime, "field 'tvFTime'", TextView.class);
    target.tvRCapital = Utils.findRequiredViewAsType(source, R.id.tv_rCapital, "field 'tvRCapital'", TextView.class);
    target.tvPerCount = Utils.findRequiredViewAsType(source, R.id.tv_perCount, "field 'tvPerCount'", TextView.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_managerCount, "field 'tvManagerCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvCompanyWeb = Utils.findRequiredViewAsType(source, R.id.tv_companyWeb, "field 'tvCompanyWeb'", TextView.class);
    target.tvOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_offAddress, "field 'tvOffAddress'", TextView.class);
    target.tvSigAddress = Utils.findRequiredViewAsType(source, R.id.tv_sigAddress, "field 'tvSigAddress'", TextView.class);
    target.tvComJianjie = Utils.findRequiredViewAsType(source, R.id.tv_comJianjie, "field 'tvComJianjie'", TextView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    // The pay view is both stored on the target and given a listener, so it needs the same
    // two-step lookup as the back and question views.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHcode = Utils.findRequiredViewAsType(source, R.id.rl_hcode, "field 'rlHcode'", RelativeLayout.class);
    target.tvPao = Utils.findRequiredViewAsType(source, R.id.tv_pao, "field 'tvPao'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", TextView.class);
    target.tvLei = Utils.findRequiredViewAsType(source, R.id.tv_lei, "field 'tvLei'", TextView.class);
    target.llAnalyze = Utils.findRequiredViewAsType(source, R.id.ll_analyze, "field 'llAnalyze'", LinearLayout.class);
    // The id here differs from the field name; the binding goes by iv_assess_introduce, so
    // renaming either the id or the field must keep them paired.
    view = Utils.findRequiredView(source, R.id.iv_assess_introduce, "field 'ivAssess' and method 'onViewClicked'");
    target.ivAssess = Utils.castView(view, R.id.iv_assess_introduce, "field 'ivAssess'", ImageView.class);
    assessIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analyze_lock, "field 'ivAnalyzeLock' and method 'onViewClicked'");
    target.ivAnalyzeLock = Utils.castView(view, R.id.iv_analyze_lock, "field 'ivAnalyzeLock'", ImageView.class);
    analyzeLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark_lock, "field 'ivRemarkLock' and method 'onViewClicked'");
    target.ivRemarkLock = Utils.castView(view, R.id.iv_remark_lock, "field 'ivRemarkLock'", ImageView.class);
    remarkLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPeriodL = Utils.findRequiredViewAsType(source, R.id.tv_periodL, "field 'tvPeriodL'", TextView.class);
    target.tvPeriodR = Utils.findRequiredViewAsType(source, R.id.tv_periodR, "field 'tvPeriodR'", TextView.class);
    target.tvJk = Utils.findRequiredViewAsType(source, R.id.tv_jk, "field 'tvJk'", TextView.class);
    target.tvZsh = Utils.findRequiredViewAsType(source, R.id.tv_zsh, "field 'tvZsh'", TextView.class);
    target.tvZg = Utils.findRequiredViewAsType(source, R.id.tv_zg, "field 'tvZg'", TextView.class);
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvCje = Utils.findRequiredViewAsType(source, R.id.tv_cje, "field 'tvCje'", TextView.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    target.tvZibenPrice = Utils.findRequiredViewAsType(source, R.id.tv_zibenPrice, "field 'tvZibenPrice'", TextView.class);
    target.tvBubblePrice = Utils.findRequiredViewAsType(source, R.id.tv_bubblePrice, "field 'tvBubblePrice'", TextView.class);
    target.llStockBasic = Utils.findRequiredViewAsType(source, R.id.ll_stock_basic, "field 'llStockBasic'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // This view is bound only for its click: the description names a method and no field, so
    // priceView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the field nulling below
    // still has the object to work on.
    ActivtyZibenDetail target = this.target;
    // A second unbind call throws instead of failing later on null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a step below throws, the binding already
    // counts as cleared.
    this.target = null;

    // Every bound field is set to null so the activity no longer holds the views; code that reads
    // these fields after unbinding gets null.
    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.ivBaseQuestion = null;
    target.tvThemeContent = null;
    target.tvAssess = null;
    target.tvRemarkContent = null;
    target.tvData = null;
    target.tvTittle = null;
    target.tvCName = null;
    target.tvCodeA = null;
    target.tvNameA = null;
    target.tvCodeH = null;
    target.tvNameH = null;
    target.tvArea = null;
    target.tvGainian = null;
    target.tvPresident = null;
    target.tvIperson = null;
    target.tvManager = null;
    target.tvDongmi = null;
    target.tvFTime = null;
    target.tvRCapital = null;
    target.tvPerCount = null;
    target.tvManagerCount = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvCompanyWeb = null;
    target.tvOffAddress = null;
    target.tvSigAddress = null;
    target.tvComJianjie = null;
    target.llHaveData = null;
    target.tvPay = null;
    target.rlHcode = null;
    target.tvPao = null;
    target.tvShi = null;
    target.tvDi = null;
    target.tvLei = null;
    target.llAnalyze = null;
    target.ivAssess = null;
    target.ivAnalyzeLock = null;
    target.ivRemarkLock = null;
    target.tvPrice = null;
    target.tvPeriodL = null;
    target.tvPeriodR = null;
    target.tvJk = null;
    target.tvZsh = null;
    target.tvZg = null;
    target.tvZs = null;
    target.tvZd = null;
    target.tvCje = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.tvZibenPrice = null;
    target.tvBubblePrice = null;
    target.llStockBasic = null;
    // The price view has no target field, so it appears only in the listener clean-up below.
    target.view = null;

    // Each anonymous listener captured the target, so removing it lets the activity be released
    // even if a view outlives the binding. Each reference is then dropped so this object keeps no
    // views.
    backtoView.setOnClickListener(null);
    backtoView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    payView.setOnClickListener(null);
    payView = null;
    assessIntroduceView.setOnClickListener(null);
    assessIntroduceView = null;
    analyzeLockView.setOnClickListener(null);
    analyzeLockView = null;
    remarkLockView.setOnClickListener(null);
    remarkLockView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
