/*
 * Shows a VIP service introduction page in a WebView and lets the user pick a price package in a
 * bottom popup before opening the payment screen. onCreate posts the intent's sxId, and a code
 * "10" response supplies the page URL plus vipId and vipName. Tapping pay requests the price list
 * for vipId and then builds the popup, whose recycler view uses the shared field adapter. The
 * adapter writes the chosen package into bean and the popup's pay label. The popup's pay row reads
 * bean and, once RiskinfoUtil.getRiskinfo calls onCanToPay, starts PayActivity for a result.
 */
package com.rentetia.douniu.activity.advisor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.AdvisorServiceInfoBean;
import com.rentetia.douniu.bean.AdvisorServicePriceList;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityAdvisorServiceIntroduction extends BaseActivity {

    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_advisor_service_topay)
    TextView tvAdvisorPay;
    @BindView(R.id.wv_advisor_service_introduction)
    WebView wvAdvisorServiceIntroduction;

    /**
     * Read from the intent extra "sxId"; it is sent with the introduction request and passed to
     * payment as "sxUbId".
     */
    private String sxId;
    private boolean isOpenDialog;
    /**
     * Set from svId only on a code "10" introduction response and cleared at the start of every
     * response or error, so it stays null until the introduction loads; it is sent as "fkSvId" for
     * the price list.
     */
    private String vipId;
    private String vipName;
    /**
     * Replaced by a new instance on each openServiceOptionDialog call; onDestroy dismisses
     * whichever one is current.
     */
    PopupWindow popupWindow;
    /**
     * The pay label of the current popup. openServiceOptionDialog assigns it before attaching the
     * adapter, so the adapter's binds find it set.
     */
    private TextView tvToPay;
    /**
     * The package currently selected in the adapter; the pay row ignores taps while it is null.
     */
    AdvisorServicePriceList.Content bean ;
    private List<AdvisorServicePriceList.Content> priceCList = new ArrayList<>();
    /**
     * Created with no data and filled by getServicePriceList through setDataList. For three
     * packages bound with the default selection, row 0 hides its description, gets the selected
     * background, becomes bean and puts its fee on the pay label.
     */
    private BaseRecyclerViewOfSingleTypeAdapter priceListAdapter = new BaseRecyclerViewOfSingleTypeAdapter<AdvisorServicePriceList.Content>(ActivityAdvisorServiceIntroduction.this, R.layout.item_advisor_service_option, null) {
        // Maps adapter position to the last holder bound there, so a new selection can reset the
        // old row's background without rebinding it.
        Map<Integer,ViewHolder> map = new HashMap<>();
        // Starts at 0 so the first package is preselected; as a field of the field adapter it
        // carries over between popups.
        int selectedPosition = 0;
        @Override
        public void bindViewHolder(final ViewHolder holder, final AdvisorServicePriceList.Content itemBean) {
            // Recorded on every bind, so a recycled holder replaces the entry for its new
            // position.
            map.put(holder.getAdapterPosition(),holder);
            holder.setTextOfTextView(R.id.tv_option_time,itemBean.svcMonths);
            holder.setTextOfTextView(R.id.tv_option_description,itemBean.svcContext);
            holder.setTextOfTextView(R.id.tv_option_money,itemBean.fee);
            if (holder.getAdapterPosition() == 0){
                holder.getView(R.id.tv_option_description).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.tv_option_description).setVisibility(View.VISIBLE);
            }
            // Rebinding the selected row sets bean and the label again, keeping them in step when
            // the row scrolls back into view.
            if (holder.getAdapterPosition() == selectedPosition){
                bean = itemBean;
                tvToPay.setText("去支付"+itemBean.fee);
                holder.setBackgroundOfView(R.id.rl_item_option,R.drawable.bg_advisor_service_option_xuanzhong);
            }else {
                holder.setBackgroundOfView(R.id.rl_item_option,R.drawable.bg_advisor_service_option_unselect);
            }
            holder.setItemListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder is being removed or laid out, so the tap is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    // Tapping the row that is already selected changes nothing.
                    if (selectedPosition == holder.getAdapterPosition()){
                        return;
                    }
                    // Runs before selectedPosition is updated because it needs the old index.
                    // Example: with 0 selected, tapping row 2 gives row 0 the unselected
                    // background, row 2 the selected one, and then selectedPosition becomes 2.
                    changeItemState(selectedPosition,holder);
                    selectedPosition = holder.getAdapterPosition();
                    tvToPay.setText("去支付"+itemBean.fee);
                    bean = itemBean;
                }
            });
        }
        // The parameter shadows the field; callers pass the previously selected index.
        private void changeItemState(int selectedPosition, ViewHolder holder) {
            ViewHolder viewHolder1 = map.get(selectedPosition);
            // Null when the old position has no bound holder recorded, in which case only the new
            // row is restyled.
            if (viewHolder1 != null){
                viewHolder1.setBackgroundOfView(R.id.rl_item_option,R.drawable.bg_advisor_service_option_unselect);
            }
            holder.setBackgroundOfView(R.id.rl_item_option,R.drawable.bg_advisor_service_option_xuanzhong);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_service_introduction);
        // Must run before the bound views are used below.
        ButterKnife.bind(this);
        WebSettingUtil.webSetting(wvAdvisorServiceIntroduction);
        // With a WebViewClient set, links tapped in the page load inside this WebView.
        wvAdvisorServiceIntroduction.setWebViewClient(new WebViewClient());
        tvBaseTitle.setText("购买VIP专享服务");
        initData();
    }

    private void initData() {
        sxId = getIntent().getStringExtra("sxId");
        Map<String,String> map = new HashMap<>();
        map.put("sxId",sxId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AdvisorServiceInfoBean>() {
            @Override
            public void onResponse(AdvisorServiceInfoBean bean, int id) {
                // Cleared first, so any response other than code "10" leaves both fields null.
                vipId = null;
                vipName = null;
                if (bean == null || bean.businessCode == null) return;
                // Code "10" loads svContext as a URL when non-empty; code "20" shows its message
                // as is, and other codes show it only when non-empty.
                if (bean.businessCode.equals("10")){
                    if (!TextUtils.isEmpty(bean.svContext)){
                        wvAdvisorServiceIntroduction.loadUrl(bean.svContext);
                    }
                    vipId = bean.svId;
                    vipName = bean.svName;
                }else if (bean.businessCode.equals("20")){
                    ToastUtils.toastMessage(bean.businessMessage);
                }else {
                    if (!TextUtils.isEmpty(bean.businessMessage)){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                vipId = null;
                vipName = null;
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign(getResources().getString(R.string.sxServiceVip),true,map, AdvisorServiceInfoBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the popup window from outliving the activity.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_base_back, R.id.tv_advisor_service_topay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_advisor_service_topay:
                // The price request is issued before the popup is built; the list is filled in its
                // response handler.
                getServicePriceList();
                openServiceOptionDialog();
                break;
        }
    }

    private void getServicePriceList() {
        Map<String,String> map = new HashMap<>();
        // vipId is null here if the introduction request failed or did not return code "10".
        map.put("fkSvId",vipId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AdvisorServicePriceList>() {
            @Override
            public void onResponse(AdvisorServicePriceList bean, int id) {
                if (bean == null || bean.businessCode == null ) return;
                // Only code "10" with a non-null contentList replaces the adapter data; code "20"
                // is ignored, and other codes show a non-empty message.
                if (bean.businessCode.equals("10")){
                    if (bean.contentList != null){
                        priceListAdapter.setDataList(bean.contentList);
                    }
                }else if (bean.businessCode.equals("20")){

                }else {
                    if (!TextUtils.isEmpty(bean.businessMessage)){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign(getResources().getString(R.string.sxServicePriceList),true,map, AdvisorServicePriceList.class);
    }
    /**
     * Builds a new popup each time; the adapter and its selection are reused across builds.
     */
    private void openServiceOptionDialog() {
        LinearLayout mLayout = new LinearLayout(this);
        // Inflating with mLayout as root returns mLayout, so lookups and the popup content use
        // that wrapper.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_advisor_service_option, mLayout);
        RecyclerView rvOption = (RecyclerView) inflate.findViewById(R.id.rv_advisor_service_option);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_advisor_option_close);
        LinearLayout llPay = (LinearLayout) inflate.findViewById(R.id.ll_advisor_service_pay);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_advisor_option_title);
        // Reassigned to this popup's label so later binds and selections update the visible popup.
        tvToPay = (TextView) inflate.findViewById(R.id.tv_advisor_service_topay);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                RiskinfoUtil.getRiskinfo(ActivityAdvisorServiceIntroduction.this, PayActivity.GoodsType.AnnualService.getValue(), bean.svcId, new RiskinfoUtil.PayListener() {
                    @Override
                    public void onCanToPay() {
                        // The map is wrapped in MySerializableMap so it can travel as the
                        // "pay_map" extra; goodsType is stored as the enum itself, not its value.
                        MySerializableMap mySerializableMap = new MySerializableMap();
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", bean.svcId);
                        map.put("goodsType", PayActivity.GoodsType.AnnualService);
                        map.put("sxUbId",sxId);
                        map.put("pmoType", "0");
                        map.put("rechargeFrom", "0");
                        mySerializableMap.setMap(map);
                        Intent intent_payOptionForPlus = new Intent(ActivityAdvisorServiceIntroduction.this, PayActivity.class);
                        intent_payOptionForPlus.putExtra("pay_map", mySerializableMap);
                        // The request code is the AnnualService goods type value; onActivityResult
                        // checks the code it returns with.
                        startActivityForResult(intent_payOptionForPlus, PayActivity.GoodsType.AnnualService.getValue());
                    }

                    @Override
                    public void onCannotToPay(String message) {

                    }
                });
            }
        });
        tvTitle.setText("套餐选择");

        // Outside touches do not dismiss it; the close icon, the back key (it is focusable) or
        // onDestroy do.
        popupWindow = new PopupWindow(this);

        popupWindow.setContentView(inflate);
        //设置宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置popupwindow的背景
        Drawable drawable = getResources().getDrawable(R.drawable.tablayout_background);
        popupWindow.setBackgroundDrawable(drawable);
        //设置popupwindow的动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the dimming applied just before the popup is
                // shown.
                WindowManager.LayoutParams attributes = ActivityAdvisorServiceIntroduction.this.getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is up.
        attributes.alpha = 0.4f;
        getWindow().setAttributes(attributes);
        rvOption.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvOption.setAdapter(priceListAdapter);
        // Anchored to ll_main, so the activity layout must contain that view; the popup sits at
        // the bottom, centred horizontally.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1027 with result code 1 closes this screen; any other result leaves it
        // open.
        if (requestCode == 1027 && resultCode == 1){
            finish();
        }

    }
}
