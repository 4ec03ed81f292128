/*
 * Shows a stock's company profile and issuance figures. On each resume it reads the stock type,
 * code and pinyin held statically by StockInfoActivity and posts a signed request for page 1 of
 * info tab 14. It parses the JSON reply into StockBottomData and copies its publish_relative and
 * company_rofile sections into the bound TextViews. The inflated view is cached in a field and
 * reused across view creations. Until a reply arrives, or if none does, the no-data text and root
 * layout keep the visibility the layout gives them.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.StockBottomData;
import com.rentetia.douniu.bean.stock.StockBottomDataDetail;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;

import java.util.HashMap;
import java.util.Map;

public class FragmentStockData extends BaseFragment {
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_cName)
    TextView tvCName;
    @BindView(R.id.tv_codeA)
    TextView tvCodeA;
    @BindView(R.id.tv_nameA)
    TextView tvNameA;
    @BindView(R.id.tv_codeH)
    TextView tvCodeH;
    @BindView(R.id.tv_nameH)
    TextView tvNameH;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_gainian)
    TextView tvGainian;
    @BindView(R.id.tv_president)
    TextView tvPresident;
    @BindView(R.id.tv_iperson)
    TextView tvIperson;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_dongmi)
    TextView tvDongmi;
    @BindView(R.id.tv_fTime)
    TextView tvFTime;
    @BindView(R.id.tv_rCapital)
    TextView tvRCapital;
    @BindView(R.id.tv_perCount)
    TextView tvPerCount;
    @BindView(R.id.tv_managerCount)
    TextView tvManagerCount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_companyWeb)
    TextView tvCompanyWeb;
    @BindView(R.id.tv_offAddress)
    TextView tvOffAddress;
    @BindView(R.id.tv_sigAddress)
    TextView tvSigAddress;
    @BindView(R.id.tv_comJianjie)
    TextView tvComJianjie;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pe)
    TextView tvPe;
    @BindView(R.id.tv_getRate)
    TextView tvGetRate;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private String stock_type;
    private String pingyin;
    private String code;
    private View view;
    /**
     * Last parsed reply; relative and rofile are its two sections, set together just before
     * setData runs.
     */
    private StockBottomData bean;
    private StockBottomDataDetail.Relative relative;
    private StockBottomDataDetail.Rofile rofile;

    /**
     * Sent as the page parameter; nothing in this class changes it, so every request asks for page
     * 1.
     */
    private int currentPage = 1;

    Unbinder unbinder;


    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is inflated once and kept, so a later view creation reuses the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_data, null);
        }
        // 如果布局已经添加了父控件就移除此控件
        ViewGroup parent = (ViewGroup) view.getParent();
        // A cached view may still be attached to the container from an earlier creation; it is
        // detached so it can be returned again without an already-has-parent
        // IllegalStateException.
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Parameters are re-read from StockInfoActivity and the request is resent on every resume,
        // so the data follows the stock currently shown.
        stock_type = StockInfoActivity.getstock_type();
        code = StockInfoActivity.getcode();
        pingyin = StockInfoActivity.getPinyin();
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        // sii_id is fixed at "14" and paired with the switchInfoTab URL from string resources.
        map.put("sii_id", "14");
        map.put("code", code);
        map.put("stock_type", stock_type);
        map.put("pingyin", pingyin);

        NewsInternetRequest.postSignRequest(getResources().getString(R.string.switchInfoTab),
                map, new ParseListener<String>() {
                    @Override
                    public void onResponse(String result) {
                        // Only a non-null body is parsed; bean.data and both sections must be
                        // present, because they are dereferenced here and in setData.
                        if (result != null) {
                            Gson gson = new Gson();
                            bean = gson.fromJson(result, StockBottomData.class);
                            relative = bean.data.publish_relative;
                            rofile = bean.data.company_rofile;
                            setData();
                        }
                    }


                    @Override
                    public String onError(Exception errorMessage) {
                        return null;
                    }
                });

    }

    private void setData() {
        // Issuance figures are filled first, then the profile, which also switches from the
        // no-data text to the root layout.
        initRelate();
        initRofile();
    }

    private void initRofile() {
        // Hides the no-data text and shows the content root; this runs only after a successful
        // parse.
        tvNodata.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        tvTitle1.setText(rofile.title);
        tvTittle.setText(rofile.CName);
        tvCName.setText(rofile.oName);
        tvCodeA.setText(rofile.aCode);
        tvNameA.setText(rofile.zSName);
        tvCodeH.setText(rofile.hCode);
        tvNameH.setText(rofile.hSName);
        tvArea.setText(rofile.area);
        tvGainian.setText(rofile.industry);
        tvPresident.setText(rofile.president);
        tvIperson.setText(rofile.lPerson);
        tvManager.setText(rofile.gManager);
        tvDongmi.setText(rofile.DMi);
        tvFTime.setText(rofile.fTime);
        tvRCapital.setText(rofile.rCapital);
        tvPhone.setText(rofile.phone);
        tvMail.setText(rofile.email);
        tvCompanyWeb.setText(rofile.cWebsite);
        tvOffAddress.setText(rofile.oAddress);
        tvSigAddress.setText(rofile.rAddress);
        tvComJianjie.setText(rofile.mBusiness);
    }

    private void initRelate() {
        tvTitle2.setText(relative.title);
        tvTime.setText(relative.time);
        tvCount.setText(relative.count);
        tvPrice.setText(relative.price);
        tvTotalMoney.setText(relative.totalMoney);
        tvPe.setText(relative.pE);
        tvGetRate.setText(relative.getRate);
    }
}
