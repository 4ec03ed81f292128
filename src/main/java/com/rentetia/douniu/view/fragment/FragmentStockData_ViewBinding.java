/*
 * Binds and unbinds FragmentStockData's view fields. ButterKnife.bind(this, view) in that fragment
 * resolves to this class, whose constructor looks up each field's view by id in the inflated
 * source view and casts it to the field's type. unbind() clears every field again and detaches the
 * target, and a second call throws. Each @BindView field in FragmentStockData has one assignment
 * here and one reset in unbind.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class FragmentStockData_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind nulls it so a second call can detect that the
   * bindings are gone.
   */
  private FragmentStockData target;

  public FragmentStockData_ViewBinding(FragmentStockData target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message. For example, a layout
    // lacking R.id.tv_title1 fails here before any other field is set.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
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
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'tvPe'", TextView.class);
    target.tvGetRate = Utils.findRequiredViewAsType(source, R.id.tv_getRate, "field 'tvGetRate'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // llRoot is the only binding that is not a TextView; it is the content container
    // FragmentStockData shows once data arrives.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be reset after this.target is cleared.
    FragmentStockData target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are reset, so this binding holds no reference to the
    // fragment once unbind returns.
    this.target = null;

    // Every view field is set to null so the fragment no longer references the view tree after
    // unbinding; code that reads these fields afterwards gets null.
    target.tvTitle1 = null;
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
    target.tvTitle2 = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTotalMoney = null;
    target.tvPe = null;
    target.tvGetRate = null;
    target.tvNodata = null;
    target.llRoot = null;
  }
}
