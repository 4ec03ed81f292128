/*
 * Shows one report, fetched by the id passed in the intent: its title, byline, either the full or
 * the free HTML in a WebView, a risk statement, and, depending on payment state, either a praise
 * panel or a lock-and-subscribe panel. initData posts the id, fills the views from the reply and
 * keeps that reply in result, while onViewClicked handles back, text size, praise and subscribe. A
 * praise tap flips the icon and count at once; requestPraise then asks the server, undoPraise
 * reverts a rejected change, and isCanRequestZan blocks a second tap in the meantime. A paid
 * result, reported through onActivityResult or the WX_PAY_SUCCESS flag read in onResume, shows the
 * praise panel and reloads.
 */
package com.rentetia.douniu.activity.zhima;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.zhima.ZhimaContentBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityZhimaContent extends AppCompatActivity {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_zhima_content_title)
    TextView tvZhimaContentTitle;
    @BindView(R.id.tv_zhima_content_text)
    TextView tvZhimaContentText;
    @BindView(R.id.tv_zhima_content_change_size)
    TextView tvZhimaContentChangeSize;
    @BindView(R.id.wv_zhima_content)
    WebView wvZhimaContent;
    @BindView(R.id.tv_zhima_content_risk_tips)
    TextView tvZhimaContentRiskTips;
    @BindView(R.id.iv_zhima_content_suo)
    ImageView ivZhimaContentSuo;
    @BindView(R.id.tv_zhima_content_suo)
    TextView tvZhimaContentSuo;
    @BindView(R.id.rl_zhima_content_suo)
    RelativeLayout rlZhimaContentSuo;
    @BindView(R.id.iv_zhima_content_dianzan)
    ImageView ivZhimaContentDianzan;
    @BindView(R.id.tv_zhima_content_dianzan)
    TextView tvZhimaContentDianzan;
    @BindView(R.id.rl_zhima_content_dianzan)
    RelativeLayout rlZhimaContentDianzan;
    @BindView(R.id.tv_zhima_content_price)
    TextView tvZhimaContentPrice;
    @BindView(R.id.tv_zhima_content_subscribe)
    TextView tvZhimaContentSubscribe;
    @BindView(R.id.rl_zhima_content_subscribe)
    RelativeLayout rlZhimaContentSubscribe;
    /**
     * Report id from the intent extra "id", sent as reportId in both requests and as goodsId for
     * payment. Callback parameters named id shadow it, so callbacks reach it as
     * ActivityZhimaContent.this.id.
     */
    private String id;
    /**
     * Kept so the size button can change text zoom after onCreate.
     */
    private WebSettings settings1;
    /**
     * True when the user has praised the report; it is set from hasPraise on load and flipped on
     * each tap.
     */
    private boolean isZan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhima_content);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        tvBaseTitle.setText(" 知马策略");
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser; the override only calls super.
        wvZhimaContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        settings1 = wvZhimaContent.getSettings();
        // 启用javascript
        settings1.setJavaScriptEnabled(true);
        settings1.setAllowFileAccess(false);
        // Lays page content out to fit the screen width.
        settings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings1.setLoadsImagesAutomatically(true); //加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http resources; the setting exists only from Lollipop,
            // hence the version check.
            settings1.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The default zoom is chosen from screen density before initData triggers the first load.
        webMetrics(settings1);
        initData();
    }

    /**
     * Posts reportId to the detail endpoint and fills the screen from the reply; it runs again
     * after payment so the bought content replaces the free one.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("reportId", id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhimaContentBean>() {

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onResponse(ZhimaContentBean result, int id) {
                // A reply without a businessCode is dropped, and the views keep their layout
                // defaults.
                if (result == null || result.businessCode == null) {
                    return;
                }
                // Only code 10 fills the screen; 30 always toasts the message, 20 is ignored, and
                // any other code toasts only a non-empty message.
                if (result.businessCode.equals("10")) {
                    String isAgree = result.isAgree;
                    DialogUtil.showXieYi(isAgree, ActivityZhimaContent.this, 1, 4, ActivityZhimaContent.this.id);
                    // Stored for the subscribe click, which reads ubId from it.
                    ActivityZhimaContent.this.result = result;
                    tvZhimaContentTitle.setText(result.title);
                    // The buy count is prefixed only for paid reports that return one; for
                    // example, buyCount 12 gives "12 createTime ubName".
                    if (result.needPay != null && "1".equals(result.needPay) && result.buyCount !=null ) {
                        tvZhimaContentText.setText(result.buyCount + " " + result.createTime + " " + result.ubName);
                    } else {
                        tvZhimaContentText.setText(result.createTime + " " + result.ubName);
                    }
                    // Full content loads only when needPay and hasBuy are both "1"; free reports
                    // and unbought ones both load freeContent.
                    if ("1".equals(result.needPay) && "1".equals(result.hasBuy)) {
                        wvZhimaContent.loadUrl(result.content);
                    } else {
                        wvZhimaContent.loadUrl(result.freeContent);
                    }
                    // needPay "0" shows only the praise panel; any other value, null included,
                    // shows lock and subscribe unless hasBuy is non-null and not "0".
                    if (result.needPay != null && "0".equals(result.needPay)) {
                        rlZhimaContentDianzan.setVisibility(View.VISIBLE);
                        rlZhimaContentSuo.setVisibility(View.GONE);
                        rlZhimaContentSubscribe.setVisibility(View.GONE);
                    } else {
                        if (result.hasBuy == null || "0".equals(result.hasBuy)) {
                            rlZhimaContentDianzan.setVisibility(View.GONE);
                            rlZhimaContentSuo.setVisibility(View.VISIBLE);
                            rlZhimaContentSubscribe.setVisibility(View.VISIBLE);
                        } else {
                            rlZhimaContentDianzan.setVisibility(View.VISIBLE);
                            rlZhimaContentSuo.setVisibility(View.GONE);
                            rlZhimaContentSubscribe.setVisibility(View.GONE);
                        }
                    }
                    tvZhimaContentRiskTips.setText(result.statement);
                    tvZhimaContentSuo.setText(result.buyTips);
                    tvZhimaContentPrice.setText(result.price);
                    // The praise taps later parse this text as an integer.
                    tvZhimaContentDianzan.setText(result.praiseCount);
                    // Sets the starting praise state so that the first tap flips it the right way.
                    if ("1".equals(result.hasPraise)) {
                        isZan = true;
                        tvZhimaContentDianzan.setTextColor(ColorUtils.getColorAccent(ActivityZhimaContent.this));
                    } else {
                        isZan = false;
                        tvZhimaContentDianzan.setTextColor(Color.parseColor("#dedede"));
                    }
                    setImageVIewOfPraise();
                }else if (result.businessCode.equals("30")) {
                    ToastUtils.toastMessage(result.businessMessage);
                }else if (result.businessCode.equals("20")) {
                }else{
                    if (!TextUtils.isEmpty(result.businessMessage)){
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.zhimaDetail), true, map, ZhimaContentBean.class);
    }

    /**
     * Last successful detail reply; it stays null until a load returns code 10.
     */
    private ZhimaContentBean result;

    /**
     * Bound to four views by ActivityZhimaContent_ViewBinding and dispatched on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_base_back, R.id.tv_zhima_content_change_size, R.id.iv_zhima_content_dianzan, R.id.tv_zhima_content_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_zhima_content_change_size:
                // The button's own label holds the size state: "T小" sets zoom 110 and shows "T中",
                // "T中" sets 130 and shows "T大", and "T大" resets to 100 and shows "T小". Any other
                // label leaves the zoom unchanged.
                String trim = tvZhimaContentChangeSize.getText().toString();
                switch (trim) {
                    case "T大":
                        settings1.setTextZoom(100);
                        settings1.setTextZoom(100);
                        tvZhimaContentChangeSize.setText("T小");
                        break;
                    case "T中":
                        settings1.setTextZoom(130);
                        settings1.setTextZoom(130);
                        tvZhimaContentChangeSize.setText("T大");
                        break;
                    case "T小":
                        settings1.setTextZoom(110);
                        settings1.setTextZoom(110);
                        tvZhimaContentChangeSize.setText("T中");
                        break;
                }
                break;
            case R.id.iv_zhima_content_dianzan:
                // Refuses a new tap while a praise request is still waiting for its reply or
                // error.
                if (!isCanRequestZan) {
                    ToastUtils.toastMessage("请您温柔一点哟~");
                    return;
                }
                // The count and color change at once, before the server replies. They are
                // rolled back if the request fails.
                isZan = !isZan;
                setImageVIewOfPraise();
                if (isZan) {
                    // Parses the shown count, so 5 becomes 6 here; the text must be a plain
                    // integer.
                    tvZhimaContentDianzan.setText((Integer.valueOf(tvZhimaContentDianzan.getText().toString().trim()) + 1) + "");
                    tvZhimaContentDianzan.setTextColor(ColorUtils.getColorAccent(ActivityZhimaContent.this));
                } else {
                    tvZhimaContentDianzan.setText((Integer.valueOf(tvZhimaContentDianzan.getText().toString().trim()) - 1) + "");
                    tvZhimaContentDianzan.setTextColor(Color.parseColor("#dedede"));
                }
                requestPraise();
                // Cleared after sending and set back in both callbacks, so it stays false only
                // until the server answers.
                isCanRequestZan = false;
                break;
            case R.id.tv_zhima_content_subscribe:
                // Nothing can be bought until the detail has loaded, because the payment needs
                // result.ubId.
                if (result == null) {
                    return;
                }
                // Logged-out users are sent to LoginActivity instead, and the click must be
                // repeated after login.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    startActivity(new Intent(ContextUtil.getContext(), LoginActivity.class));
                    return;
                }
                // RiskinfoUtil decides whether payment may go ahead; only onCanToPay opens the
                // payment screen, and onCannotToPay does nothing here.
                RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.ZhimaReport.getValue(), id, new RiskinfoUtil.PayListener() {
                    @Override
                    public void onCanToPay() {
                        MySerializableMap map = new MySerializableMap();

                        Map<String, Object> payParameterMap = new HashMap<>();
                        payParameterMap.put("goodsId", ActivityZhimaContent.this.id);
                        payParameterMap.put("goodsType", PayActivity.GoodsType.ZhimaReport);
                        payParameterMap.put("sxUbId", result.ubId);
                        payParameterMap.put("pmoType", "0");
                        payParameterMap.put("rechargeFrom", "0");

                        map.setMap(payParameterMap);
                        Intent intent = new Intent(ActivityZhimaContent.this, PayActivity.class);
                        intent.putExtra("pay_map", map);
                        // The ZhimaReport goods-type value also serves as the request code that
                        // onActivityResult checks.
                        startActivityForResult(intent, PayActivity.GoodsType.ZhimaReport.getValue());
                    }

                    @Override
                    public void onCannotToPay(String businessMessage) {
                    }
                });
                break;
        }
    }

    /**
     * Loads the praised or not-praised drawable according to isZan; callers update the count text
     * and color themselves.
     */
    private void setImageVIewOfPraise() {
        try {
            if (isZan) {
                Glide.with(this).load(R.drawable.iv_zhima_dianzan).into(ivZhimaContentDianzan);
            } else {
                Glide.with(this).load(R.drawable.iv_zhima_not_zan).into(ivZhimaContentDianzan);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * False from a praise tap until its request answers; both onResponse and onError reset it.
     */
    private boolean isCanRequestZan = true;

    private void requestPraise() { //点赞请求
        Map<String, String> map = new HashMap<>();
        map.put("reportId", this.id);
        // Sends 0 when the tap praised the report and 1 when it removed the praise.
        map.put("type", (isZan ? 0 : 1) + "");//是否点赞
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onResponse(BaseInfoOfResult result, int id) {
                // Reset before any check, so every reply reopens the button.
                isCanRequestZan = true;
                if (result == null || result.businessCode == null) {
                    return;
                }
                // Any code other than 10 rolls back the change already shown.
                if (!result.businessCode.equals("10")) {
                    undoPraise();
                }
                if (result.businessCode.equals("10")) {
                } else if (result.businessCode.equals("30")) {
                    ToastUtils.toastMessage(result.businessMessage);
                } else if (result.businessCode.equals("20")) {
                } else {
                    if (!TextUtils.isEmpty(result.businessMessage)) {
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                isCanRequestZan = true;
                // A network failure also rolls back the change already shown.
                undoPraise();
            }
        }).postSign(getResources().getString(R.string.zhimaPraise), true, map, BaseInfoOfResult.class);
    }

    /**
     * Puts the praise icon, count and color back when the server did not take the change.
     */
    private void undoPraise() {
        isZan = !isZan;
        setImageVIewOfPraise();
        // For example, with a count of 5 a tap praises and shows 6; on rejection isZan becomes
        // false again and 6 - 1 gives 5.
        tvZhimaContentDianzan.setText((Integer.valueOf(tvZhimaContentDianzan.getText().toString().trim()) + (isZan ? 1 : -1)) + "");
        tvZhimaContentDianzan.setTextColor(isZan ? ColorUtils.getColorAccent(this) : Color.parseColor("#dedede"));
    }

    /**
     * Maps densityDpi to a default WebView zoom: 240 (high), extra-high and TV densities give FAR,
     * 120 (low) gives CLOSE, and 160 (medium) and every other density give MEDIUM.
     */
    private void webMetrics(WebSettings webSettings) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mDensity = displayMetrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded to the Umeng share SDK before the payment check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // A successful payment shows the praise panel at once, then reloads so hasBuy and the full
        // content come from the server.
        if (requestCode == PayActivity.GoodsType.ZhimaReport.getValue() && resultCode == RESULT_OK) {
            paySuccess();
            initData();
        }
    }

    /**
     * Switches to the praise panel and sets result code 1027 with refresh true, so the caller
     * learns of the purchase when this screen finishes.
     */
    private void paySuccess() {
        rlZhimaContentDianzan.setVisibility(View.VISIBLE);
        rlZhimaContentSuo.setVisibility(View.GONE);
        rlZhimaContentSubscribe.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        setResult(1027, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right away so that one payment triggers a single reload.
        if (SpTools.getBoolean(this, "WX_PAY_SUCCESS", false)) {
            paySuccess();
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
            initData();
        }
    }
}
