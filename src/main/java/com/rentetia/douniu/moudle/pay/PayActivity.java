/*
 * Shows a bottom-sheet payment screen: it loads prices for the goods described in the launch
 * intent, lets the user pick a price, a payment method (金牛 balance, WeChat or Alipay) and accept
 * the agreements, then creates an order and pays it. onCreate turns the intent's map into
 * mMapString and calls requestPayInfor, whose success response reaches initView, which fills the
 * header and builds the price list. The price adapters write the chosen item into goodsPriceBean.
 * The pay button validates the choices, may first save a question or appointment, then calls
 * requestPayOrder, which shows confirmDialog. Confirming calls requestPayBuy, which starts Alipay,
 * WeChat or a balance payment; successPay returns the ids and closes.
 */
package com.rentetia.douniu.moudle.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.myself.ConsumeActivity;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.PayGiftRvDividerDecoration;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.pay.PayBuyResponse;
import com.rentetia.douniu.bean.pay.PayDiscountCodeBean;
import com.rentetia.douniu.bean.pay.PayInfoBean;
import com.rentetia.douniu.bean.pay.PayOrderResponseBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.PayAgreementActivity;
import com.rentetia.douniu.moudle.askanswer.bean.UpLoadQuestionBean;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.PayResult;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.AppContext;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PayActivity extends BaseActivity {

    /**
     * Compared with mServiceType; initView uses the first entry to decide whether the picture-text
     * tip row is shown for YouAskMeAnswer.
     */
    public static final String[] you_ask_me_answer_service_types = {"1", "2"};//1:图文 2:语音问股
    /**
     * Intent extra key for the pending order id; when pay_type is "waiting", requestPayOrder sends
     * this id as goodsId, overriding any other goodsId.
     */
    public static final String pmo_order_id = "pmo_order_id";

    /**
     * Intent extra key; the value is stored in mServiceType and sent as serviceType in the payInfo
     * and order maps, and as type when booking an appointment.
     */
    public static final String you_ask_me_answer_service_type = "service_type";
    public static final String pay_type = "pay_type";
    /**
     * Only index 1 ("waiting") is ever compared with mPayType; any other value, including a
     * missing extra, follows the normal path that first saves a question or appointment.
     */
    public static final String[] pay_types = {"normal", "waiting"};//普通支付、待支付
    public static final String you_ask_me_answer_schedule_id = "scheduleId";
    public static final String question_text = "question_text";
    public static final String question_img = "question_img";
    //支付宝支付结果消息
    private static final int SDK_PAY_FLAG = 1;
    private static final String TAG = "PayActivity";
    /**
     * ButterKnife fills all of these view fields during the bind call in onCreate, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.iv_popup_pay_close)
    ImageView ivPopupPayClose;
    @BindView(R.id.tv_popup_pay_user_name)
    TextView tvPopupPayUserName;
    @BindView(R.id.iv_popup_pay_jinniu)
    ImageView ivPopupPayJinniu;
    @BindView(R.id.tv_popup_pay_myniubi)
    TextView tvPopupPayMyniubi;
    @BindView(R.id.tv_popup_pay_goods_type_tips)
    TextView tvPopupPayGoodsTypeTips;
    @BindView(R.id.tv_popup_pay_goods_type)
    TextView tvPopupPayGoodsType;
    @BindView(R.id.tv_popup_pay_copywriting)
    TextView tvPopupPayCopywriting;
    @BindView(R.id.tv_pic_text_pay_tip)
    TextView tvPicTextTips;
    @BindView(R.id.ll_pic_text_tips)
    LinearLayout llPicTextTips;
    @BindView(R.id.rl_pay_niubi)
    RelativeLayout rlPayNiubi;
    @BindView(R.id.iv_popup_pay_ali)
    ImageView ivPopupPayAli;
    @BindView(R.id.tv_popup_pay_ali_tips)
    TextView tvPopupPayAliTips;
    @BindView(R.id.rl_pay_alipay)
    RelativeLayout rlPayAlipay;
    @BindView(R.id.iv_popup_pay_wechat)
    ImageView ivPopupPayWechat;
    @BindView(R.id.tv_popup_pay_wechat_tips)
    TextView tvPopupPayWechatTips;
    @BindView(R.id.rl_pay_wechat)
    RelativeLayout rlPayWechat;
    @BindView(R.id.rv_pay_price)
    RecyclerView rvPayPrice;
    @BindView(R.id.tv_pay_goods_price)
    TextView tvPayGoodsPrice;
    @BindView(R.id.ll_pay_single_price)
    LinearLayout llPaySinglePrice;
    @BindView(R.id.rv_pay_price_livetrail)
    RecyclerView rvLiveTrailPriceList;
    @BindView(R.id.tv_pay_topay)
    TextView tvPayTopay;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    @BindView(R.id.tv_pay_risk)
    TextView tvPayRisk;
    @BindView(R.id.iv_popup_agreement_select)
    ImageView ivPopupAgreementSelect;
    @BindView(R.id.iv_popup_agreement_noselect)
    ImageView ivPopupAgreementNoselect;
    @BindView(R.id.ll_pay_main)
    LinearLayout llPayMain;
    @BindView(R.id.ll_popup_pay_order)
    LinearLayout llPopupPayOrder;
    /**
     * Each payment method and the agreement checkbox use a pair of stacked images, one marked and
     * one unmarked, with exactly one of each pair visible; the real choice is held in payType and
     * isAgreeToAgreement.
     */
    @BindView(R.id.iv_popup_pay_niu_select)
    ImageView ivPopupPayNiuSelect;
    @BindView(R.id.iv_popup_pay_niu_noselect)
    ImageView ivPopupPayNiuNoselect;
    @BindView(R.id.iv_popup_pay_wechat_select)
    ImageView ivPopupPayWechatSelect;
    @BindView(R.id.iv_popup_pay_wechat_noselect)
    ImageView ivPopupPayWechatNoselect;
    @BindView(R.id.iv_popup_pay_ali_select)
    ImageView ivPopupPayAliSelect;
    @BindView(R.id.iv_popup_pay_ali_noselect)
    ImageView ivPopupPayAliNoselect;
    @BindView(R.id.et_discount_code)
    EditText etDiscountCode;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.iv_clear_discount_code)
    ImageView ivClearDiscount;
    @BindView(R.id.tv_discount_code_notused)
    TextView tvDiscountCode;
    @BindView(R.id.ll_discount_code)
    LinearLayout llDiscountCode;
    @BindView(R.id.ll_jinniu_youhui)
    LinearLayout llJinniuYouhui;
    @BindView(R.id.ll_wechat_youhui)
    LinearLayout llWechatYouhui;
    @BindView(R.id.ll_alipay_youhui)
    LinearLayout llAlipayYouhui;
    @BindView(R.id.tv_jinniu_yuanjia)
    TextView tvJinniuYuanjia;
    @BindView(R.id.tv_jinniu_zuizhongjiage)
    TextView tvJinniuZuizhongjiage;
    @BindView(R.id.tv_wechat_yuanjia)
    TextView tvWechatYuanjia;
    @BindView(R.id.tv_wechat_zuizhongjiage)
    TextView tvWechatZuizhongjiage;
    @BindView(R.id.tv_alipay_yuanjia)
    TextView tvAlipayYuanjia;
    @BindView(R.id.tv_alipay_zuizhongjiage)
    TextView tvAlipayZuizhongjiage;
    @BindView(R.id.tv_discount_code_tips)
    TextView tvDiscountCodeTips;
    @BindView(R.id.tv_popup_pay_discount_tips)
    TextView tvPopupPayDiscountTips;
    @BindView(R.id.tv_popup_pay_type_tips)
    TextView tvPopupPayTypeTips;
    @BindView(R.id.tv_popup_pay_goods_name_tips)
    TextView tvPopupPayGoodsNameTips;
    @BindView(R.id.tv_popup_pay_jinniu_tips)
    TextView tvPopupPayJinniuTips;
    @BindView(R.id.ll_pay_agreement)
    LinearLayout llPayAgreement;
    /**
     * Created once by intLiveTrailPieceList for LiveRoom goods; later calls reattach the same
     * adapter instead of building a new one.
     */
    BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.Fee> liveTrailPriceAdapter;
    /**
     * singlePriceAdapter serves the gift and reward goods types and cyclePriceAdapter serves Mall,
     * StockPool and ChaoGen; initRecyclerView reassigns whichever one matches mGoodsType.
     */
    BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice> singlePriceAdapter;
    BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice> cyclePriceAdapter;
    /**
     * goods类型
     */
    private GoodsType mGoodsType;
    /**
     * String-only copy of the launch map, sent as the body of both the payInfo and the payOrder
     * requests. requestPayOrder adds keys to this same map, so values set in one attempt remain
     * for the next.
     */
    private Map<String, String> mMapString;
    MyDialogFragment dialogFragment;
    /**
     * Indexed by the bound item's position, so it covers positions 0 through 6; it gives the
     * background of the selected live-room fee.
     */
    private int[] livePayPeriodBg = {R.drawable.live_pay_bg_red, R.drawable.live_pay_bg_orange, R.drawable.live_pay_bg_yellow,
            R.drawable.live_pay_bg_blue2, R.drawable.live_pay_bg_blue2, R.drawable.live_pay_bg_pueple, R.drawable.live_pay_bg_black};

    /**
     * Resolved from the application context while the activity's fields are initialised; same
     * positions as livePayPeriodBg, used as the text colour of unselected live-room fees.
     */
    private final int[] livePayPeriodColor = {AppContext.getAppContext().getColor(R.color.color_live_pay_period_red),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_orange),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_yellow),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_blue),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_blue2),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_purple),
            AppContext.getAppContext().getColor(R.color.color_live_pay_period_black)};

    /**
     * Read from the "sxUbId" entry of the launch map and sent as analystUbId when booking an
     * appointment.
     */
    String mAnalystId;

    // 支付方式（微信/支付宝/金牛）
    PayType payType;
    // 是否同意支付协议  默认不选中
    private boolean isAgreeToAgreement = false;
    /**
     * Copied from priceType in the payInfo response and sent back as isCheckBuy in the order
     * request; LiveRoom orders overwrite it with "0".
     */
    private String isCheckBuy;
    /**
     * Shared by the three agreement click listeners in initView, each of which replaces it with a
     * new intent before starting PayAgreementActivity.
     */
    private Intent intent;
    /**
     * The currently chosen price. It is set by the single-price branch of initView or by an
     * adapter's bind or click handler, and stays null until then, which makes setDiscount return
     * early.
     */
    private PayInfoBean.GoodsPrice goodsPriceBean;
    String mGoodId; //现场直播传课程id
    private String questionText = "";//问题
    private String questionImg;//问题图片

    /**
     * The numeric value of each constant is the goodsType code sent to the server. The values are
     * not contiguous (0–5, 12, 20, 22, 24, 26–28, 1021, 1030, 1031), so lookups scan values()
     * instead of indexing by ordinal.
     */
    public enum GoodsType {
        Course(0),//课程--直播课程
        Strategy(1),//明日策略
        StockPool(2),//黑马股池
        LiveRoom(3), //现场直播
        Mall(4),//关注会员
        //消息中心的
        Capital(5),//AI资金--vip
        OnlineSales(12), //AI股票--vip
        AnnualService(20),//年度服务
        ZhimaReport(22), //芝麻信用分--vip

        //直播业务部分
        LiveShowGift(24), //直播间礼物
        LiveShowReward(26), //直播间打赏
        HeadlineReward(27), //头条红包打赏
        LiveGift(28), //课程直播间礼物
        ChaoGen(1021),//超跟余额
        QuickAskQuickAnswer(1030),//快速提问
        YouAskMeAnswer(1031);//约我回答

        private int value;

        GoodsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 根据value获取对应的枚举
         */
        public static GoodsType getGoodsTypeByValue(int value) {
            // Linear scan that returns the first constant whose value matches; a value with no
            // constant, such as 6, returns null.
            for (GoodsType goodsType : GoodsType.values()) {
                if (goodsType.getValue() == value) {
                    return goodsType;
                }
            }
            return null;
        }

        /**
         * 根据value String类型的获取对应的枚举
         */
        public static GoodsType getGoodsTypeByValue(String valueString) {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text such as
            // "abc"; that case prints the trace and returns null, like an unmatched number. For
            // example, "1030" returns QuickAskQuickAnswer.
            try {
                int value = Integer.valueOf(valueString);
                for (GoodsType goodsType : GoodsType.values()) {
                    if (goodsType.getValue() == value) {
                        return goodsType;
                    }
                }
                return null;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The value is sent as payType in the order and buy requests; requestPayBuy picks the payment
     * flow by the raw values 0, 1 and 2. Only NiuBi, WeChat and AliPay are ever assigned, by
     * onViewClicked.
     */
    private enum PayType {
        NiuBi(0), WeChat(1), AliPay(2), Point(3), Other(4);

        private final int value;

        PayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Order matters here: setContentView and ButterKnife.bind must run before any bound view is
     * used. After that the extras are read, the map is translated, pay info is requested, the
     * WeChat API is registered and the slide-in animation is scheduled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_pay);
        ButterKnife.bind(this);
        fullScreen(this);
        Intent intent = getIntent();

        // getStringExtra returns null for an absent extra, so questionText loses its "" default
        // when question_text isn't supplied.
        mScheduleId = intent.getStringExtra(you_ask_me_answer_schedule_id);
        questionText = intent.getStringExtra(question_text);
        questionImg = intent.getStringExtra(question_img);
        mServiceType = intent.getStringExtra(you_ask_me_answer_service_type);
        mPayType = intent.getStringExtra(pay_type);
        mPmoOrderId = intent.getStringExtra(pmo_order_id);
        LogUtils.e("TAG", "PayActivity---------onCreate------mScheduleId=" + mScheduleId);
        LogUtils.e("TAG", "PayActivity---------onCreate------questionText=" + questionText);
        LogUtils.e("TAG", "PayActivity---------onCreate------questionImg=" + questionImg);
        LogUtils.e("TAG", "PayActivity---------onCreate------mPayType=" + mPayType);
        LogUtils.e("TAG", "PayActivity---------onCreate------mPmoOrderId=" + mPmoOrderId);
        // The "pay_map" extra carries a map in which "goodsType" holds a GoodsType constant, while
        // the other entries read here are Strings.
        MySerializableMap serializable = (MySerializableMap) intent.getSerializableExtra("pay_map");
        Map<String, String> mMaps = new HashMap<>();
        if (serializable != null && serializable.getMap() != null) {
            Map<String, Object> mMap = serializable.getMap();
            mGoodsType = (GoodsType) mMap.get("goodsType");
            mAnalystId = (String) mMap.get("sxUbId");
            mGoodId = (String) mMap.get("goodsId");
            LogUtils.e("TAG", "PayActivity---------onCreate------mAnalystId=" + mAnalystId);
            LogUtils.e("TAG", "PayActivity---------onCreate------mGoodsType=" + mGoodsType.getValue());
            if (mGoodsType != null) {
                mMapString = new HashMap<>();
                for (Map.Entry<String, Object> entry : mMap.entrySet()) {
                    if(entry.getValue() instanceof String) {//兼容goodsType
                        mMapString.put(entry.getKey(), (String) entry.getValue());
                    }
                }
                mMapString.put("goodsType", "" + mGoodsType.getValue());
                LogUtils.e("TAG", "PayActivity---onCreate---mGoodsType.getValue()=" + mGoodsType.getValue());
                // Only StockPool keeps the discount-code rows; every other goods type hides them
                // here. For StockPool, initStockPayLayoutView later shows or disables them
                // depending on the chosen price.
                if (mGoodsType.getValue() == GoodsType.StockPool.getValue()) {
                    Log.e(TAG, "initData: initStockPayLayoutView");
                } else {
                    llDiscountCode.setVisibility(View.GONE);
                    llJinniuYouhui.setVisibility(View.GONE);
                    llWechatYouhui.setVisibility(View.GONE);
                    llAlipayYouhui.setVisibility(View.GONE);
                    tvDiscountCodeTips.setVisibility(View.GONE);
                }
                // For YouAskMeAnswer goodsId starts blank and serviceType is added;
                // requestPayOrder later puts the appointment id, or the pending order id, in
                // goodsId.
                if (mGoodsType.getValue() == GoodsType.YouAskMeAnswer.getValue()) {//约我回答
                    mMapString.put("goodsId", "");
                    mMapString.put("serviceType", mServiceType);
                }
            }
        } else {
            // Without a launch map the sheet slides out and finishes. requestPayInfor below still
            // runs, with mMapString still null.
            LogUtils.e("PayActivity", "initData:参数不能为空");
            stopAnim();
        }
        requestPayInfor();
        // The API object is kept in api for requestPayBuy, which checks it for null; the PayReq
        // sent later takes its appId from the server response.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);

        // startAnim only makes llPayMain visible after its delayed runnable fires, so the sheet
        // stays hidden for the first 500 ms.
        startAnim();
    }

    /**
     * Posts mMapString, signed, to the payInfo endpoint. A success code leads to initView;
     * HAS_NO_PAY_ORDER opens ConsumeActivity; any other code shows its message if present. Network
     * errors are ignored, so the sheet then shows no price data.
     */
    private void requestPayInfor() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PayInfoBean>() {
            @Override
            public void onResponse(PayInfoBean data, int id) {
                // A null body or a null businessCode leaves the screen as it is, with no message.
                if (data == null) return;
                if (data.businessCode == null) return;
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.businessCode)) {
                    initView(data);
                } else if (ResultCode.HAS_NO_PAY_ORDER.equals(data.businessCode)) {
                    Intent intent = new Intent(PayActivity.this, ConsumeActivity.class);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(data.businessMessage)) {
                        ToastUtils.toastMessage(data.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.payInfo), true, mMapString, PayInfoBean.class);
    }

    /**
     * Fills the sheet from one payInfo response: the tip row, the price area chosen by goods type
     * and priceType, the header texts and the agreement links. It also unchecks the agreement and
     * clears the payment-method icons, so each load requires both choices again.
     */
    private void initView(PayInfoBean data) {
        // The tip row is shown for quick questions and for YouAskMeAnswer with service type "1";
        // it is hidden for everything else.
        boolean isYouAskMeFirstService = mGoodsType == GoodsType.YouAskMeAnswer && you_ask_me_answer_service_types[0].equals(mServiceType);
        if (mGoodsType == GoodsType.QuickAskQuickAnswer || isYouAskMeFirstService) {
            llPicTextTips.setVisibility(View.VISIBLE);
            tvPicTextTips.setText(data.remindMsg);
        } else {
            llPicTextTips.setVisibility(View.GONE);
        }

        LogUtils.e("TAG", "---initView2---" + data.priceType + "----" + (mGoodsType == GoodsType.LiveRoom));
        // LiveRoom goods use the fees list and never read priceType, so isCheckBuy stays unset for
        // them.
        if (mGoodsType == GoodsType.LiveRoom) {
            llPaySinglePrice.setVisibility(View.GONE);
            rvLiveTrailPriceList.setVisibility(View.VISIBLE);
            // fees must hold at least one entry, both here and in intLiveTrailPieceList, which
            // preselects the first fee.
            LogUtils.e("TAG", "PayActivity---bindViewHolder---" + data.fees.get(0).chargeModeKey);
            intLiveTrailPieceList(data.fees);
        } else {
            // priceType "1" means one fixed price and "0" means a selectable list; any other value
            // changes neither price view.
            isCheckBuy = data.priceType;
            if ("1".equals(data.priceType)) {
                rvPayPrice.setVisibility(View.GONE);
                llPaySinglePrice.setVisibility(View.VISIBLE);
                // Picks the first list entry as the price without any user choice; the list must
                // not be empty, because get(0) is called before the null check on the element.
                if (data.goodsPriceList != null && data.goodsPriceList.get(0) != null) {
                    tvPayGoodsPrice.setText(data.goodsPriceList.get(0).niubi);
                    goodsPriceBean = data.goodsPriceList.get(0);
                }
            } else if ("0".equals(data.priceType)) {
                // "0" shows the selectable list; its adapter sets goodsPriceBean when position 0
                // is first bound.
                rvPayPrice.setVisibility(View.VISIBLE);
                llPaySinglePrice.setVisibility(View.GONE);
                // Reward goods hide the order row while still showing the gift grid.
                if (mGoodsType == GoodsType.LiveShowReward) {
                    llPopupPayOrder.setVisibility(View.GONE);
                }
                // The first load builds an adapter; later loads only swap the data on the existing
                // adapter, which keeps its own clickedPosition.
                if (rvPayPrice.getAdapter() == null) {
                    initRecyclerView(data.goodsPriceList);
                } else {
                    ((BaseRecyclerViewOfSingleTypeAdapter) rvPayPrice.getAdapter()).setDataList(data.goodsPriceList);
                }
            }
        }
        LogUtils.e("TAG", "---initView3---" + data.priceType + "----" + (mGoodsType == GoodsType.LiveRoom));

        // These fields are shown as received; a null value shows an empty view.
        tvPopupPayUserName.setText(data.udRealname);
        tvPopupPayGoodsType.setText(data.goodsName);
        tvPopupPayCopywriting.setText(data.text);
        // Builds the balance label; for example, dfNiubi "120" shows "(账户余额: 120金牛)".
        tvPopupPayMyniubi.setText("(" + "账户余额: " + data.dfNiubi + "金牛" + ")");
        // Without a protocol list, the risk link gets a fixed label and opens PayAgreementActivity
        // with inttype 7 instead of a title and url.
        if (data.protocolList == null || data.protocolList.get(0) == null) {
            tvPayRisk.setVisibility(View.VISIBLE);
            tvPayRisk.setText("《服务协议书》");
            tvPayRisk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转h5页面
                    intent = new Intent(PayActivity.this, PayAgreementActivity.class);
                    intent.putExtra("inttype", 7);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });
        }
        // The first protocol labels the risk link and the second labels the agreement link. The
        // pay button later reads both labels to build its reminder toast.
        if (data.protocolList != null && data.protocolList.get(0) != null) {
            //风险揭示书
            tvPayRisk.setVisibility(View.VISIBLE);
            tvPayRisk.setText(data.protocolList.get(0).proName);
            tvPayRisk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转h5页面
                    intent = new Intent(PayActivity.this, PayAgreementActivity.class);
                    // The listener reads data.protocolList when it is clicked, so it opens the
                    // entry of the response it was built from.
                    intent.putExtra("title", data.protocolList.get(0).proName);
                    intent.putExtra("url", data.protocolList.get(0).proUrl);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });
        }
        // The agreement link appears only when the list has a non-null second entry; otherwise
        // tvPayAgreement keeps its layout state and label.
        if (data.protocolList != null && data.protocolList.get(0) != null && data.protocolList.size() > 1 && data.protocolList.get(1) != null) {
            tvPayAgreement.setVisibility(View.VISIBLE);
            tvPayAgreement.setText(data.protocolList.get(1).proName);
            //服务协议书
            tvPayAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转h5页面
                    intent = new Intent(PayActivity.this, PayAgreementActivity.class);
                    intent.putExtra("title", data.protocolList.get(1).proName);
                    intent.putExtra("url", data.protocolList.get(1).proUrl);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });
        }

        // Agreement acceptance is cleared on every load, so a reload requires the user to accept
        // again before paying.
        ivPopupAgreementSelect.setVisibility(View.GONE);
        ivPopupAgreementNoselect.setVisibility(View.VISIBLE);
        isAgreeToAgreement = false;
        // 重置支付方式选中状态
        resetPayTypeImageView();
    }

    /**
     * Shows the live-room fees as a horizontal list in which exactly one item has defaultSelect
     * set. A tap moves the flag and redraws the whole list, and chargeModeKey tracks the selected
     * fee for the order request.
     */
    private void intLiveTrailPieceList(final List<PayInfoBean.Fee> fees) {
        rvLiveTrailPriceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Mutates the first fee so it draws as selected, and seeds chargeModeKey with its key, so
        // an order can be placed without any tap.
        fees.get(0).defaultSelect = true;
        chargeModeKey = fees.get(0).chargeModeKey;
        // The adapter and its click listener are created only on the first call; later calls only
        // reattach it.
        if (liveTrailPriceAdapter == null) {
            liveTrailPriceAdapter = new BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.Fee>(this, R.layout.item_livetrail_price, fees) {
                @Override
                public void bindViewHolder(final ViewHolder holder, final PayInfoBean.Fee itemBean) {
                    // A selected item gets the position-indexed background, white text and a white
                    // bull icon. An unselected item gets a transparent background, the
                    // position-indexed text colour and a yellow bull icon.
                    int color;
                    Drawable ivBullDrawable;
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.rl_item_pay_price);
                    if (itemBean.defaultSelect) {
                        linearLayout.setBackgroundResource(livePayPeriodBg[getPosition()]);
                        color = AppContext.getAppContext().getColor(R.color.white_color);
                        ivBullDrawable = AppContext.getAppContext().getDrawable(R.drawable.bull_white);
                    } else {
                        color = livePayPeriodColor[getPosition()];
                        ivBullDrawable = AppContext.getAppContext().getDrawable(R.drawable.bull_yellow);
                        linearLayout.setBackgroundResource(R.drawable.live_pay_bg_transparency);
                    }
                    holder.setTextOfTextView(R.id.tv_class_num, itemBean.leftPromptText, color)
                            .setTextOfTextView(R.id.iv_price, ivBullDrawable)
                            .setTextOfTextView(R.id.iv_ave_price, ivBullDrawable)
                            .setTextOfTextView(R.id.tv_period, itemBean.chargeModeName, color)
                            .setTextOfTextView(R.id.tv_price, " " + itemBean.niubi, color)
                            .setTextOfTextView(R.id.tv_price_discount, " " + itemBean.promptFee + itemBean.unit, color);

                    // Fees whose chargeModeKey is "Day" hide the average-price icon.
                    if ("Day".equals(itemBean.chargeModeKey)) {
                        ImageView avePriceIv = (ImageView) holder.getView(R.id.iv_ave_price);
                        avePriceIv.setVisibility(View.GONE);
                    }

                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // chargeModeKey ends up holding the tapped fee's chargeModeKey,
                            // because the second assignment replaces the first.
                            chargeModeKey = "" + itemBean.niubi;
                            chargeModeKey = itemBean.chargeModeKey;
                            // Clears every flag except the tapped position's. For example, with
                            // three fees, tapping index 2 leaves false, false, true;
                            // notifyDataSetChanged then rebinds all of them.
                            for (int i = 0; i < fees.size(); i++) {
                                if (i != holder.getAdapterPosition()) {
                                    fees.get(i).defaultSelect = false;
                                } else {
                                    fees.get(i).defaultSelect = true;
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            };
        }
        rvLiveTrailPriceList.setAdapter(liveTrailPriceAdapter);
    }

    /**
     * 加载RecyclerView,根据不同model设置不同的布局效果和不同的上下文操作效果
     *
     * @param goodsPrices
     */
    private void initRecyclerView(List<PayInfoBean.GoodsPrice> goodsPrices) {
        // An empty or null list leaves the RecyclerView without an adapter. Goods types with no
        // case below also get no adapter. Each adapter keeps its own clickedPosition (-1 before
        // any selection) and a position-to-view map used to repaint the previous selection when
        // another item is tapped.
        if (goodsPrices == null || goodsPrices.size() == 0) return;
        rvPayPrice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        switch (mGoodsType) {
            case LiveShowGift://直播间礼物
            case HeadlineReward://头条红包打赏
                singlePriceAdapter = new BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice>(this, R.layout.item_popup_pay_single_price, goodsPrices) {
                    int clickedPosition = -1;

                    SparseArrayCompat<View> mViews = new SparseArrayCompat<>();

                    @Override
                    public void bindViewHolder(final ViewHolder holder, final PayInfoBean.GoodsPrice itemBean) {
                        // The position is stored as the view's tag so onViewRecycled can find and
                        // remove this map entry.
                        holder.itemView.setTag(holder.getAdapterPosition());
                        mViews.put(holder.getAdapterPosition(), holder.itemView);
                        // Before any selection only position 0 is highlighted, and it becomes the
                        // price. After that, each bind repaints its item as selected or unselected
                        // by comparing with clickedPosition.
                        if (clickedPosition == -1) {
                            if (holder.getAdapterPosition() == 0) {
                                clickedPosition = 0;
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_pay_single_price_select)
                                        .setColorOfTextView(R.id.tv_item_pay_single_price, ColorUtils.getColorAccent(PayActivity.this));
                            }
                        } else {
                            if (holder.getAdapterPosition() == clickedPosition) {
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_pay_single_price_select)
                                        .setColorOfTextView(R.id.tv_item_pay_single_price, ColorUtils.getColorAccent(PayActivity.this));
                            } else {
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_pay_single_price_notselect)
                                        .setColorOfTextView(R.id.tv_item_pay_single_price, Color.parseColor("#999999"));
                            }
                        }
                        // A tap first stores its item in goodsPriceBean. Tapping the selected item
                        // does nothing more. Otherwise the old item is greyed if its view is still
                        // mapped, the tapped item is highlighted, and clickedPosition moves. For
                        // example: selected 0, tap 2 gives 0 grey, 2 accent, clickedPosition 2.
                        holder.setTextOfTextView(R.id.tv_item_pay_single_price, itemBean.niubi)
                                .setItemListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        goodsPriceBean = itemBean;
                                        if (clickedPosition != -1) {
                                            if (clickedPosition == holder.getAdapterPosition()) {
                                                return;
                                            }
                                            goodsPriceBean = itemBean;
                                            View itemView = mViews.get(clickedPosition);
                                            if (itemView != null) {
                                                // The old view is looked up by id and cast; any
                                                // exception from that lookup is caught, so a failed
                                                // repaint still lets the new item be selected.
                                                try {
                                                    itemView.findViewById(R.id.rl_item_pay_price).setBackgroundResource(R.drawable.iv_bg_pay_single_price_notselect);
                                                    ((TextView) itemView.findViewById(R.id.tv_item_pay_single_price)).setTextColor(Color.parseColor("#999999"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_pay_single_price_select)
                                                    .setColorOfTextView(R.id.tv_item_pay_single_price, ColorUtils.getColorAccent(PayActivity.this));
                                            clickedPosition = holder.getAdapterPosition();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onViewRecycled(ViewHolder holder) {
                        super.onViewRecycled(holder);
                        // Removing the recycled view stops a click from repainting a view that now
                        // shows another position; that position is repainted correctly when it is
                        // rebound.
                        mViews.remove((Integer) holder.itemView.getTag());
                    }
                };
                rvPayPrice.setAdapter(singlePriceAdapter);
                break;
            case LiveShowReward://直播间打赏--礼物
                singlePriceAdapter = new BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice>(this, R.layout.item_pay_gift, goodsPrices) {
                    int clickedPosition = -1;

                    SparseArrayCompat<View> mViews = new SparseArrayCompat<>();

                    @Override
                    public void bindViewHolder(final ViewHolder holder, final PayInfoBean.GoodsPrice itemBean) {
                        // Uses the same selection scheme as the previous adapter, but marks only
                        // the gift background and loads each gift's image from giftUrl with Glide.
                        holder.itemView.setTag(holder.getAdapterPosition());
                        mViews.put(holder.getAdapterPosition(), holder.itemView);
                        if (clickedPosition == -1) {
                            if (holder.getAdapterPosition() == 0) {
                                clickedPosition = 0;
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_gift, R.drawable.background_pay_gift_selected);
                            }
                        } else {
                            if (holder.getAdapterPosition() == clickedPosition) {
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_gift, R.drawable.background_pay_gift_selected);
                            } else {
                                holder.setBackgroundOfView(R.id.rl_gift, R.drawable.background_pay_gift_unselected);
                            }
                        }
                        holder.setTextOfTextView(R.id.tv_gift_name, itemBean.giftName)
                                .setTextOfTextView(R.id.tv_gift_price, itemBean.niubi);

                        Glide.with(PayActivity.this).load(itemBean.giftUrl).into((ImageView) holder.getView(R.id.iv_gift));
                        holder.setItemListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsPriceBean = itemBean;
                                if (clickedPosition != -1) {
                                    if (clickedPosition == holder.getAdapterPosition()) {
                                        return;
                                    }
                                    goodsPriceBean = itemBean;
                                    View itemView = mViews.get(clickedPosition);
                                    if (itemView != null) {
                                        try {
                                            itemView.findViewById(R.id.rl_gift).setBackgroundResource(R.drawable.background_pay_gift_unselected);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    holder.setBackgroundOfView(R.id.rl_gift, R.drawable.background_pay_gift_selected);
                                    clickedPosition = holder.getAdapterPosition();
                                }
                            }
                        });
                    }

                    @Override
                    public void onViewRecycled(ViewHolder holder) {
                        super.onViewRecycled(holder);
                        mViews.remove((Integer) holder.itemView.getTag());
                    }
                };
                // A 3-column vertical grid replaces the horizontal manager set above.
                // initRecyclerView runs only while rvPayPrice has no adapter, so this decoration
                // is added once.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                rvPayPrice.setLayoutManager(gridLayoutManager);
                PayGiftRvDividerDecoration divider = new PayGiftRvDividerDecoration(3, 5);
                rvPayPrice.addItemDecoration(divider);
                rvPayPrice.setAdapter(singlePriceAdapter);
                break;
            case Mall:
            case StockPool:
                cyclePriceAdapter = new BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice>(this, R.layout.item_popup_pay_cycle_price, goodsPrices) {
                    int truthWidthOfSingleItem = -1;
                    int itemMargin = 0;
                    int clickedPosition = -1;

                    SparseArrayCompat<View> viewMap = new SparseArrayCompat<>();

                    @Override
                    public void bindViewHolder(final ViewHolder holder, final PayInfoBean.GoodsPrice itemBean) {
                        // For StockPool, sizes each item so three fit across: width = (measured
                        // width − 2 × right margin) / 3. For example, 1000 px and a 20 px margin
                        // give (1000 − 40) / 3 = 320 px. Every item except the last keeps the
                        // right margin.
                        if (PayActivity.this.mGoodsType.getValue() == GoodsType.StockPool.getValue()) {
                            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_item_pay_price);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
                            // The width is recomputed when position 0 is bound or before any width
                            // is known, and reused for the other positions.
                            if (holder.getAdapterPosition() == 0 || truthWidthOfSingleItem == -1) {
                                itemMargin = layoutParams.rightMargin;
                                layoutParams.width = truthWidthOfSingleItem = (rvPayPrice.getMeasuredWidth() - (itemMargin << 1)) / 3;
                            }
                            layoutParams.width = truthWidthOfSingleItem;
                            if (holder.getAdapterPosition() < getItemCount() - 1) {
                                layoutParams.setMargins(0, 0, itemMargin, 0);
                            } else {
                                layoutParams.setMargins(0, 0, 0, 0);
                            }

                            relativeLayout.setLayoutParams(layoutParams);
                        }

                        holder.itemView.setTag(holder.getAdapterPosition());
                        viewMap.put(holder.getAdapterPosition(), holder.getView(R.id.rl_item_pay_price));

                        // Mall items are labelled with the number of days; StockPool items use
                        // giftName.
                        if (PayActivity.this.mGoodsType.getValue() == GoodsType.Mall.getValue()) {
                            holder.setTextOfTextView(R.id.tv_item_pay_time, itemBean.days);
                        } else {
                            holder.setTextOfTextView(R.id.tv_item_pay_time, itemBean.giftName);
                        }
                        // The first selection always uses the month drawable. Later selections use
                        // the arrays indexed by position % 3; for example, position 4 uses
                        // cyclePriceSelectedBackground[1].
                        if (clickedPosition == -1) {
                            if (holder.getAdapterPosition() == 0) {
                                clickedPosition = 0;
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_month_select);
                                // For StockPool, every bind and every selection change refreshes
                                // the discount-code area and the displayed prices for the new
                                // goodsPriceBean.
                                if (PayActivity.this.mGoodsType.getValue() == GoodsType.StockPool.getValue()) {//黑马股池
                                    initStockPayLayoutView();
                                    setDiscount();
                                }
                            }
                        } else {
                            if (holder.getAdapterPosition() == clickedPosition) {
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceSelectedBackground[clickedPosition % 3]);
                            } else {
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceNotSelectedBackground[holder.getAdapterPosition() % 3]);
                            }

                            if (PayActivity.this.mGoodsType.getValue() == GoodsType.StockPool.getValue()) {//黑马股池
                                initStockPayLayoutView();
                                setDiscount();
                            }
                        }
                        holder.setTextOfTextView(R.id.tv_item_pay_price, itemBean.niubi)
                                .setItemListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (clickedPosition != -1) {
                                            if (clickedPosition == holder.getAdapterPosition()) {
                                                return;
                                            }
                                            goodsPriceBean = itemBean;
                                            // viewMap holds the price container itself, not the
                                            // item root, so the background is set directly on it.
                                            View itemView = viewMap.get(clickedPosition);
                                            if (itemView != null) {
                                                itemView.setBackgroundResource(cyclePriceNotSelectedBackground[clickedPosition % 3]);
                                            }
                                            holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceSelectedBackground[holder.getAdapterPosition() % 3]);
                                            clickedPosition = holder.getAdapterPosition();
                                            if (PayActivity.this.mGoodsType.getValue() == GoodsType.StockPool.getValue()) {//黑马股池
                                                initStockPayLayoutView();
                                                setDiscount();
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onViewRecycled(ViewHolder holder) {
                        super.onViewRecycled(holder);
                        viewMap.remove((Integer) holder.itemView.getTag());
                    }
                };
                rvPayPrice.setAdapter(cyclePriceAdapter);
                break;
            // The ChaoGen list adds a struck-through original price and shows the discounted price
            // when there is one.
            case ChaoGen:
                //超跟价格
                cyclePriceAdapter = new BaseRecyclerViewOfSingleTypeAdapter<PayInfoBean.GoodsPrice>(this, R.layout.item_popup_pay_chaogen_view, goodsPrices) {
                    int clickedPosition = -1;

                    SparseArrayCompat<View> viewMap = new SparseArrayCompat<>();

                    @Override
                    public void bindViewHolder(final ViewHolder holder, final PayInfoBean.GoodsPrice itemBean) {
                        holder.itemView.setTag(holder.getAdapterPosition());
                        viewMap.put(holder.getAdapterPosition(), holder.getView(R.id.rl_item_pay_price));

                        holder.setTextOfTextView(R.id.tv_item_pay_time, itemBean.giftName);
                        TextView tvprice = (TextView) holder.getView(R.id.tvprice);
                        // When discountNiubi is not "0", the struck text shows niubi and the main
                        // price shows discountNiubi. For example, "100" and "80" show a struck 100
                        // beside 80; with discountNiubi "0", the struck text is empty and the
                        // price shows 100.
                        tvprice.setText("0".equals(itemBean.discountNiubi) ? "" : itemBean.niubi);
                        tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线(删除线)
                        if (clickedPosition == -1) {
                            if (holder.getAdapterPosition() == 0) {
                                clickedPosition = 0;
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, R.drawable.iv_bg_month_select);
                            }
                        } else {
                            if (holder.getAdapterPosition() == clickedPosition) {
                                goodsPriceBean = itemBean;
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceSelectedBackground[clickedPosition % 3]);
                            } else {
                                holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceNotSelectedBackground[holder.getAdapterPosition() % 3]);
                            }
                        }
                        holder.setTextOfTextView(R.id.tv_item_pay_price, "0".equals(itemBean.discountNiubi) ? itemBean.niubi : itemBean.discountNiubi)
                                .setItemListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (clickedPosition != -1) {
                                            if (clickedPosition == holder.getAdapterPosition()) {
                                                return;
                                            }
                                            goodsPriceBean = itemBean;
                                            View itemView = viewMap.get(clickedPosition);
                                            if (itemView != null) {
                                                itemView.setBackgroundResource(cyclePriceNotSelectedBackground[clickedPosition % 3]);
                                            }
                                            holder.setBackgroundOfView(R.id.rl_item_pay_price, cyclePriceSelectedBackground[holder.getAdapterPosition() % 3]);
                                            clickedPosition = holder.getAdapterPosition();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onViewRecycled(ViewHolder holder) {
                        super.onViewRecycled(holder);
                        viewMap.remove((Integer) holder.itemView.getTag());
                    }
                };
                rvPayPrice.setAdapter(cyclePriceAdapter);
                break;
        }
    }

    /**
     * Backgrounds for the cycle-price items, indexed by position % 3, so positions 0, 3, 6… use
     * month, 1, 4… season and 2, 5… year.
     */
    int[] cyclePriceNotSelectedBackground = {R.drawable.iv_bg_month_notselect, R.drawable.iv_bg_season_notselect, R.drawable.iv_bg_year_notselect};
    int[] cyclePriceSelectedBackground = {R.drawable.iv_bg_month_select, R.drawable.iv_bg_season_select, R.drawable.iv_bg_year_select};

    /**
     * Billing key of the chosen live-room fee, set by intLiveTrailPieceList and by taps there;
     * only LiveRoom orders send it.
     */
    private String chargeModeKey;

    /**
     * Sets up the discount-code area for the chosen StockPool price; goodsPriceBean must be
     * non-null. If the price accepts codes, it shows the input and wires its listeners. If not, it
     * hides the input, removes the listeners, invalidates any code and shows the "not supported"
     * text.
     */
    private void initStockPayLayoutView() {
        if ("1".equals(goodsPriceBean.isUsePromoCode)) {//可以使用优惠码--显示    1:可以使用  0:不能使用
            tvPopupPayJinniuTips.setText("金牛");
            llDiscountCode.setVisibility(View.VISIBLE);
            llJinniuYouhui.setVisibility(View.VISIBLE);
            llWechatYouhui.setVisibility(View.VISIBLE);
            llAlipayYouhui.setVisibility(View.VISIBLE);
            tvDiscountCodeTips.setVisibility(View.VISIBLE);

            tvJinniuYuanjia.setVisibility(View.GONE);
            tvJinniuZuizhongjiage.setVisibility(View.GONE);
            tvWechatYuanjia.setVisibility(View.GONE);
            tvWechatZuizhongjiage.setVisibility(View.GONE);
            tvAlipayYuanjia.setVisibility(View.GONE);
            tvAlipayZuizhongjiage.setVisibility(View.GONE);

            etDiscountCode.setTextColor(Color.parseColor("#FFCACACA"));
            // The 7-character limit matches the exact length that triggers requestDiscount, so a
            // full code cannot grow longer.
            InputFilter[] filters = {new InputFilter.LengthFilter(7)};
            etDiscountCode.setFilters(filters);

            tvDiscountCode.setVisibility(View.GONE);
            etDiscountCode.setVisibility(View.VISIBLE);

            // A code already in the field is checked again each time this runs, for example after
            // switching to another price that accepts codes. The request sends goodsId from
            // mMapString, not the price's own id.
            String code = etDiscountCode.getText().toString().trim();
            if (code.length() > 0) {
                ivClearDiscount.setVisibility(View.VISIBLE);
                if (code.length() == 7) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("id", mMapString.get("goodsId"));
                    map.put("promoCode", code);
                    requestDiscount(map);
                }
            }
            etDiscountCode.setFocusableInTouchMode(true);
            etDiscountCode.setFocusable(true);
            //这里是输入正确编码相关的代码
            etDiscountCode.removeTextChangedListener(textWatcher);
            // Removing before adding stops the repeated calls, on every bind and tap, from
            // stacking copies of the watcher, which would send one request per copy for a single
            // edit.
            etDiscountCode.addTextChangedListener(textWatcher);
            // setText("") fires the watcher, which hides this icon, invalidates the code and
            // refreshes the prices; the flag is then cleared here again.
            ivClearDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etDiscountCode.setText("");
                    etDiscountCode.clearFocus();
                    ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
                    isCanUsedOfDiscount = false;
                }
            });

            // showSoftInputFromWindow only makes the field focusable and requests focus; it does
            // not call InputMethodManager itself.
            etDiscountCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSoftInputFromWindow(PayActivity.this, etDiscountCode);
                }
            });
            etDiscountCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus with a full 7-character code keeps the icon as it is. With a
                    // shorter code the icon turns grey, and the clear icon stays visible while any
                    // text remains.
                    if (!hasFocus) {
                        if (etDiscountCode.getText().toString().trim().length() == 7) {
                            return;
                        }
                        ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
                        if (etDiscountCode.getText().toString().trim().length() > 0) {
                            ivClearDiscount.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        } else {
            // Prices that refuse codes invalidate any earlier code, so setDiscount then shows the
            // undiscounted price.
            isCanUsedOfDiscount = false;
            tvPopupPayJinniuTips.setText("金牛");
            etDiscountCode.setOnClickListener(null);
            etDiscountCode.setOnFocusChangeListener(null);
            etDiscountCode.removeTextChangedListener(textWatcher);
            ivClearDiscount.setVisibility(View.GONE);
            ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
            tvDiscountCode.setText("该价格不支持优惠");

            tvDiscountCode.setVisibility(View.VISIBLE);
            etDiscountCode.setVisibility(View.GONE);
        }
    }

    /**
     * True only after requestDiscount gets a success response. Edits that leave the code short of
     * 7 characters, the clear button, a network error and a price without code support all set it
     * back to false.
     */
    private boolean isCanUsedOfDiscount = false;
    /**
     * 根据支付方式和优惠码刷新优惠及价格显示
     */
    private void setDiscount() {

        // Without a chosen price there is nothing to show, so both the input area and the price
        // rows are left untouched.
        if (goodsPriceBean == null) {
            return;
        }
        // A balance payment or a price without code support shows a message instead of the input.
        // The StockPool price block below runs whichever branch is taken.
        if ((payType != null && payType.getValue() == PayType.NiuBi.getValue()) || "0".equals(goodsPriceBean.isUsePromoCode)) {//金牛 优惠码不可使用状态
            tvPopupPayJinniuTips.setText("金牛");
            etDiscountCode.setOnClickListener(null);
            etDiscountCode.setOnFocusChangeListener(null);
            etDiscountCode.removeTextChangedListener(textWatcher);
            ivClearDiscount.setVisibility(View.GONE);
            ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
            if (payType != null && payType.getValue() == PayType.NiuBi.getValue()) {
                tvDiscountCode.setText("金牛支付暂不支持优惠");
            }
            // When both conditions hold, this second setText wins, so the price message replaces
            // the balance message.
            if (goodsPriceBean != null && "0".equals(goodsPriceBean.isUsePromoCode)) {
                tvDiscountCode.setText("该价格不支持优惠");
            }
            tvDiscountCode.setVisibility(View.VISIBLE);
            etDiscountCode.setVisibility(View.GONE);

        } else {//可以使用优惠码
            // Sets the message text even while hiding it, so later code showing the label without
            // setting text would show this one.
            tvDiscountCode.setText("该价格不支持优惠");
            tvDiscountCode.setVisibility(View.GONE);
            etDiscountCode.setVisibility(View.VISIBLE);
        }

        if (goodsPriceBean != null && mGoodsType.getValue() == GoodsType.StockPool.getValue()) {//黑马股池
            boolean isUsePromoCode = "1".equals(goodsPriceBean.isUsePromoCode);

            tvJinniuYuanjia.setVisibility(View.GONE);
            tvJinniuZuizhongjiage.setVisibility(View.GONE);
            tvWechatYuanjia.setVisibility(View.GONE);
            tvWechatZuizhongjiage.setVisibility(View.GONE);
            tvAlipayYuanjia.setVisibility(View.GONE);
            tvAlipayZuizhongjiage.setVisibility(View.GONE);

            Float yuanjiawanzi = 0.0f;
            Float zuizhonghuodejiageyuee = 0.0f;
            // Without a validated code, or when the price refuses codes, the original and final
            // prices are both niubi. A non-numeric niubi leaves both at 0.0.
            if (!isCanUsedOfDiscount || payDiscountCodeBean == null || !isUsePromoCode) {//没有使用优惠或者不可以使用优惠码情况下
                try {
                    yuanjiawanzi = Float.valueOf(goodsPriceBean.niubi);
                    zuizhonghuodejiageyuee = Float.valueOf(goodsPriceBean.niubi);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                tvDiscountCodeTips.setText("未使用优惠码");
            } else {//使用优惠码;
                try {
                    yuanjiawanzi = Float.valueOf(goodsPriceBean.niubi);
                    float monthPrice = Float.valueOf(payDiscountCodeBean.monthPrice);
                    float quarterPrice = Float.valueOf(payDiscountCodeBean.quarterPrice);
                    float halfYearPrice = Float.valueOf(payDiscountCodeBean.halfYearPrice);
                    float yearPrice = Float.valueOf(payDiscountCodeBean.yearPrice);
                    zuizhonghuodejiageyuee = yearPrice;
                    // giftType selects which discounted price applies: "19" month, "20" quarter,
                    // "21" half year, "22" year, anything else the original. For example, niubi
                    // "300", giftType "20" and quarterPrice "240" give 300.0 and 240.0. Any
                    // unparseable price resets both to 0.0.
                    if ("19".equals(goodsPriceBean.giftType)) {
                        zuizhonghuodejiageyuee = monthPrice;
                    } else if ("20".equals(goodsPriceBean.giftType)) {
                        zuizhonghuodejiageyuee = quarterPrice;
                    } else if ("21".equals(goodsPriceBean.giftType)) {
                        zuizhonghuodejiageyuee = halfYearPrice;
                    } else if ("22".equals(goodsPriceBean.giftType)) {
                        zuizhonghuodejiageyuee = yearPrice;
                    } else {
                        zuizhonghuodejiageyuee = yuanjiawanzi;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    yuanjiawanzi = 0.0f;
                    zuizhonghuodejiageyuee = 0.0f;
                }
                // A balance payment labels the code as unused even when a valid code is held,
                // matching the 金牛 row, which shows only the original price.
                if (payType != null && payType.getValue() == PayType.NiuBi.getValue()) {
                    tvDiscountCodeTips.setText("未使用优惠码");
                } else {
                    tvDiscountCodeTips.setText("已使用优惠码");
                }
            }
            // With no payment method chosen yet, prices are computed but every price row stays
            // hidden.
            if (payType != null) {
                Log.e(TAG, "setDiscount: " + yuanjiawanzi + "---" + zuizhonghuodejiageyuee + "---" + isCanUsedOfDiscount);
                switch (payType) {
                    // Float concatenation prints one decimal, so niubi "300" shows "300.0金牛".
                    case NiuBi://金牛
                        tvJinniuYuanjia.setVisibility(View.GONE);
                        tvJinniuZuizhongjiage.setText(yuanjiawanzi + "金牛");
                        tvJinniuZuizhongjiage.setVisibility(View.VISIBLE);
                        break;
                    case WeChat://微信
                        // With a valid code on a price that accepts codes, the struck original and
                        // the final price are both shown, for example "300.0元" struck and
                        // "240.0元". Otherwise only the final price, equal to the original, is
                        // shown.
                        if (isCanUsedOfDiscount && isUsePromoCode) {//已经使用优惠码
                            tvWechatYuanjia.setVisibility(View.VISIBLE);
                            tvWechatZuizhongjiage.setVisibility(View.VISIBLE);
                            tvWechatYuanjia.setText(yuanjiawanzi + "元");
                            tvWechatYuanjia.setPaintFlags(tvWechatYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvWechatZuizhongjiage.setText(zuizhonghuodejiageyuee + "元");
                        } else {
                            tvWechatYuanjia.setVisibility(View.GONE);
                            tvWechatZuizhongjiage.setVisibility(View.VISIBLE);
                            tvWechatZuizhongjiage.setText(zuizhonghuodejiageyuee + "元");
                        }
                        break;
                    case AliPay://支付宝
                        if (isCanUsedOfDiscount && isUsePromoCode) {
                            tvAlipayYuanjia.setVisibility(View.VISIBLE);
                            tvAlipayZuizhongjiage.setVisibility(View.VISIBLE);
                            tvAlipayYuanjia.setText(yuanjiawanzi + "元");
                            tvAlipayYuanjia.setPaintFlags(tvAlipayYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvAlipayZuizhongjiage.setText(zuizhonghuodejiageyuee + "元");
                        } else {
                            tvAlipayYuanjia.setVisibility(View.GONE);
                            tvAlipayZuizhongjiage.setVisibility(View.VISIBLE);
                            tvAlipayZuizhongjiage.setText(zuizhonghuodejiageyuee + "元");
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * 重置支付方式的选中图标
     */
    private void resetPayTypeImageView() {
        // Callers show the new choice's icon right after this, so at most one method is marked;
        // initView leaves none marked.
        ivPopupPayNiuSelect.setVisibility(View.GONE);
        ivPopupPayNiuNoselect.setVisibility(View.VISIBLE);
        ivPopupPayWechatSelect.setVisibility(View.GONE);
        ivPopupPayWechatNoselect.setVisibility(View.VISIBLE);
        ivPopupPayAliSelect.setVisibility(View.GONE);
        ivPopupPayAliNoselect.setVisibility(View.VISIBLE);
    }

    /**
     * Created and registered in onCreate; requestPayBuy sends the WeChat payment request through
     * it.
     */
    private IWXAPI api;

    /**
     * 设置状态栏
     */
    private void fullScreen(Activity activity) {
        // On API 21 and above the layout extends under a transparent status bar. On 19–20 the
        // translucent status flag is added instead. Below 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局延伸到状态栏下方
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                TypedValue typedValue = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * On each ACTION_DOWN outside the focused EditText, it clears the focus and hides the
     * keyboard, then dispatches normally so the touch still reaches its target. Clearing focus
     * also runs the code field's focus listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                v.clearFocus();
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 触摸点是否在获得焦点的输入框之外
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focused view isn't an EditText. Otherwise it
        // compares raw screen coordinates with the field's global visible rect; for example, a
        // field at y 800–900 and a tap at y 500 gives true.
        if (v != null && (v instanceof EditText)) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            return !rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Both flags are set before requestFocus, since a view that is not focusable in touch mode
        // ignores the request in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Kept in one field so initStockPayLayoutView and setDiscount can detach the same instance
     * they attached.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon follows the trimmed text: visible when any non-space character
            // remains, hidden when empty.
            if (s.toString().trim().length() > 0) {
                ivClearDiscount.setVisibility(View.VISIBLE);
            } else {
                ivClearDiscount.setVisibility(View.GONE);
            }
            // Exactly 7 trimmed characters send a lookup with type "1" and the goods id from
            // mMapString. Any other length invalidates the code and refreshes the prices; for
            // example, deleting one character from a valid code drops back to the undiscounted
            // price.
            if (s.toString().trim().length() == 7) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("id", mMapString.get("goodsId"));
                map.put("promoCode", s.toString().trim());
                requestDiscount(map);
            } else {
                isCanUsedOfDiscount = false;
                setDiscount();
            }
        }
    };

    /**
     * Last successful code lookup; it is never cleared, so setDiscount also checks
     * isCanUsedOfDiscount before using it.
     */
    private PayDiscountCodeBean payDiscountCodeBean;

    //优惠码

    private void requestDiscount(Map<String, String> map) {
        // Looks up the promo code. Success requires businessCode "10" and the success flag; it
        // stores the response, turns the icon red, recolours the text and refreshes the prices. A
        // failure with a message greys the icon and shows the message; a failure without a message
        // changes nothing. A network error invalidates the code.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PayDiscountCodeBean>() {
            @Override
            public void onResponse(PayDiscountCodeBean data, int id) {
                if (data == null) return;
                if (data.businessCode == null) return;
                if (data.businessCode.equals("10") && data.success) {
                    isCanUsedOfDiscount = true;
                    payDiscountCodeBean = data;
                    ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_red);
                    etDiscountCode.setTextColor(getResources().getColor(R.color.applyColor));
                    setDiscount();
                } else {
                    // On this path isCanUsedOfDiscount keeps its earlier value; the watcher has
                    // already set it to false for any length other than 7.
                    if (!TextUtils.isEmpty(data.errorMessage)) {
                        ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
                        ToastUtils.toastMessage(data.errorMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                isCanUsedOfDiscount = false;
                ivDiscount.setBackgroundResource(R.drawable.iv_pay_discount_gray);
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.payDiscountOfStock), true, map, PayDiscountCodeBean.class);
    }

    /**
     * mOrderId comes from the payOrder response and mGroupId from the payBuy response; successPay
     * returns both to the caller.
     */
    String mOrderId;
    String mGroupId;

    /**
     * Slides the sheet down by its own height over 300 ms, then finishes with no window
     * transition. It is posted so it starts on llPayMain's message queue. Callers are close, back,
     * a missing launch map, a sent WeChat request and successPay.
     */
    private void stopAnim() {
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
        ctrlAnimation.setDuration(300);
        ctrlAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PayActivity.this.finish();
                PayActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Posting lets the animation start even when this is called from onCreate, before the view
        // has been laid out.
        llPayMain.post(new Runnable() {
            @Override
            public void run() {
                llPayMain.startAnimation(ctrlAnimation);
            }
        });
    }

    private void startAnim() {
        // Starts the sheet one full height below its place and slides it up to rest over 300 ms,
        // after a 500 ms delay.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ctrlAnimation.setDuration(300);
        llPayMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                llPayMain.setVisibility(View.VISIBLE);
                llPayMain.startAnimation(ctrlAnimation);
            }
        }, 500);
    }

    /**
     * Set by the close button or the back key so the slide-out starts only once; the pay flows
     * that close the sheet do not set it.
     */
    private boolean isClosing = false;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once closing, every key event is consumed, not only back, until the activity finishes.
        if (isClosing) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isClosing = true;
            stopAnim();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    String mScheduleId;//已预约的排期id
    String mServiceType;//服务类型
    private String mPayType;//支付类型(普通/待支付)
    private String mPmoOrderId;//待支付订单id

    /**
     * Saves the question text and image first. On success the returned questionId becomes goodsId
     * for requestPayOrder; a failure shows the message, and network errors are ignored.
     */
    private void dealAskAnswer(final int goodsType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("questionText", questionText);
        map.put("questionImg", questionImg);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<UpLoadQuestionBean>() {

            @Override
            public void onResponse(UpLoadQuestionBean data, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.businessCode)) {
                    String questionId = data.questionId;
                    requestPayOrder(questionId);
                } else {
                    ToastUtils.toastMessage(data.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

        }).postSign(getResources().getString(R.string.ask_answer_save_question), true, map, com.rentetia.douniu.moudle.askanswer.bean.UpLoadQuestionBean.class);
    }

    /**
     * Books the chosen schedule slot for this user, with "0" as the user id when none is stored,
     * sending the analyst, service type and question. On success the returned appointmentId is
     * passed to requestPayOrder as goodsId.
     */
    private void dealVoiceAskAppointTime(final int goodsType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ubId", SpTools.getString(this, "USERID", "0"));
        map.put("analystUbId", mAnalystId);
        map.put("type", mServiceType);
        map.put("scheduleId", mScheduleId);
        map.put("questionText", questionText);
        map.put("questionImg", questionImg);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<com.rentetia.douniu.moudle.askanswer.bean.UpLoadQuestionBean>() {

            @Override
            public void onResponse(UpLoadQuestionBean data, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.businessCode)) {
                    String appointmentId = data.appointmentId;
                    LogUtils.e("TAG", "PayActivity------------appointmentId---------------" + appointmentId);
                    requestPayOrder(appointmentId);
                } else {
                    ToastUtils.toastMessage(data.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

        }).postSign(getResources().getString(R.string.ask_answer_save_appoint_time), true, map, com.rentetia.douniu.moudle.askanswer.bean.UpLoadQuestionBean.class);
    }

    /**
     * Handles the bound controls: close, the three payment methods, the agreement checkbox pair
     * and the pay button. The two document links are listed here too, but their clicks are handled
     * by the listeners set in initView.
     */
    @OnClick({R.id.iv_popup_pay_close, R.id.rl_pay_niubi, R.id.rl_pay_alipay, R.id.rl_pay_wechat, R.id.iv_popup_agreement_noselect, R.id.iv_popup_agreement_select, R.id.tv_pay_risk, R.id.tv_pay_agreement, R.id.tv_pay_topay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_popup_pay_close:
                if (isClosing) return;
                isClosing = true;
                stopAnim();
                break;
            // Choosing a method repaints the icons, records payType and refreshes the discount
            // area, because balance payments refuse codes.
            case R.id.rl_pay_niubi:
                resetPayTypeImageView();
                ivPopupPayNiuSelect.setVisibility(View.VISIBLE);
                payType = PayType.NiuBi;
                setDiscount();
                break;
            case R.id.rl_pay_alipay:
                resetPayTypeImageView();
                ivPopupPayAliSelect.setVisibility(View.VISIBLE);
                payType = PayType.AliPay;
                setDiscount();
                break;
            case R.id.rl_pay_wechat:
                resetPayTypeImageView();
                ivPopupPayWechatSelect.setVisibility(View.VISIBLE);
                payType = PayType.WeChat;
                setDiscount();
                break;
            case R.id.iv_popup_agreement_noselect:
                ivPopupAgreementNoselect.setVisibility(View.GONE);
                ivPopupAgreementSelect.setVisibility(View.VISIBLE);
                isAgreeToAgreement = true;
                break;
            case R.id.iv_popup_agreement_select:
                ivPopupAgreementSelect.setVisibility(View.GONE);
                ivPopupAgreementNoselect.setVisibility(View.VISIBLE);
                isAgreeToAgreement = false;
                break;
            case R.id.tv_pay_topay://去支付--pmoOrder接口
                // Checks, in this order: agreement accepted, method chosen, a zero price not paid
                // through WeChat or Alipay; then it starts the goods-specific path. Each failed
                // check returns before any request is sent.
                if (SingleClickUtils.isFirstClick()) {
                    if (!isAgreeToAgreement) {
                        String riskName = tvPayRisk.getText().toString();
                        String agreementName = tvPayAgreement.getText().toString();
                        // Names both documents when both labels have text, and only the risk one
                        // when the agreement label is empty. With both labels empty it returns
                        // without any toast.
                        if (!TextUtils.isEmpty(riskName) && !TextUtils.isEmpty(agreementName)) {
                            ToastUtils.toastMessage("您需要先同意" + riskName + "和" + agreementName);
                        } else if (!TextUtils.isEmpty(riskName)) {
                            ToastUtils.toastMessage("您需要先同意" + riskName);
                        }
                        return;
                    }
                    if (payType == null) {
                        ToastUtils.toastMessage("请先选择支付方式");
                        return;
                    }

                    if (goodsPriceBean != null) {
                        String cash = goodsPriceBean.niubi;
                        if (cash != null) {
                            // niubi must be integer text here, because Integer.parseInt throws on
                            // values such as "12.5". A price of 0 can only be paid from the
                            // balance.
                            if (Integer.parseInt(cash) == 0 && (payType.getValue() == PayType.WeChat.getValue() || payType.getValue() == PayType.AliPay.getValue())) {
                                ToastUtils.toastMessage("该支付方式不支持");
                                return;
                            }
                        }
                    }
                    // Question goods first save the question or book the appointment, whose id
                    // becomes goodsId. Pending ("waiting") orders skip that step and pass an empty
                    // id, which requestPayOrder replaces with mPmoOrderId.
                    if (mGoodsType.getValue() == GoodsType.QuickAskQuickAnswer.getValue()) {
                        if (!pay_types[1].equals(mPayType)) {
                            dealAskAnswer(mGoodsType.getValue());
                        } else {
                            requestPayOrder("");
                        }
                        LogUtils.e("TAG", "-------QuickAskQuickAnswer----------");
                    } else if (mGoodsType.getValue() == GoodsType.YouAskMeAnswer.getValue()) {
                        LogUtils.e("TAG", "-------QuickAskQuickAnswer1----------");
                        if (!pay_types[1].equals(mPayType)) {
                            dealVoiceAskAppointTime(mGoodsType.getValue());
                        } else {
                            requestPayOrder("");
                        }
                    } else {
                        requestPayOrder("");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestPayOrder(String goodsId) {
        // Writes the order fields into mMapString in a fixed order where later puts win. goodsId
        // may come from the fee id, LiveRoom's course id or the question id, and a pending order
        // finally overrides it. For example, a waiting quick question sets "" and then
        // mPmoOrderId.
        mMapString.put("payType", "" + payType.getValue());
        if (goodsPriceBean != null) {
            if (mGoodsType.getValue() == GoodsType.Mall.getValue()) {//关注会员
                mMapString.put("fee", goodsPriceBean.niubi);
            }
            if (!TextUtils.isEmpty(goodsPriceBean.giftType)) {
                mMapString.put("subscribeDayType", goodsPriceBean.giftType);
            }
            if (mGoodsType.getValue() == GoodsType.LiveShowReward.getValue()
                    || mGoodsType.getValue() == GoodsType.HeadlineReward.getValue()
                    || mGoodsType.getValue() == GoodsType.LiveGift.getValue()) {
                mMapString.put("goodsId", goodsPriceBean.feeId);
            }

        }
        mMapString.put("isCheckBuy", isCheckBuy);
        // StockPool orders not paid from the balance add the trimmed code text when the price
        // accepts codes.
        if (mGoodsType.getValue() == GoodsType.StockPool.getValue() && payType.getValue() != PayType.NiuBi.getValue()) {//黑马股池
            if ("1".equals(goodsPriceBean.isUsePromoCode)) {//可以使用优惠码
                mMapString.put("promoCode", etDiscountCode.getText().toString().trim());
                Log.e(TAG, "makeOrder: 添加优惠码参数！");
            }
        }
        if (mGoodsType.getValue() == GoodsType.LiveRoom.getValue()) {//现场直播
            mMapString.put("chargeModeKey", chargeModeKey);
            mMapString.put("goodsId", mGoodId);
            mMapString.put("isCheckBuy", "0");
        }
        // ChaoGen orders send the fee id as priceId and replace goodsType with "29".
        if (mGoodsType.getValue() == GoodsType.ChaoGen.getValue()) {//超跟跟买
            mMapString.put("priceId", goodsPriceBean.feeId);
            mMapString.put("goodsType", "29");
        }
        if (mGoodsType.getValue() == GoodsType.QuickAskQuickAnswer.getValue()) {//快速提问
            mMapString.put("goodsId", goodsId);
        } else if (mGoodsType.getValue() == GoodsType.YouAskMeAnswer.getValue()) {//约我回答
            mMapString.put("goodsId", goodsId);
        }
        if (pay_types[1].equals(mPayType)) {//待支付
            mMapString.put("goodsId", mPmoOrderId);
        }

        LogUtils.e("TAG", "PayActivity-------BaseInternetRequestNew3---------");

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PayOrderResponseBean>() {
            @Override
            public void onResponse(PayOrderResponseBean data, int id) {
                LogUtils.e("TAG", "PayActivity-------BaseInternetRequestNew4---------");
                if (data == null) return;
                if (data.businessCode == null) return;
                // Code "10" keeps pmoId and asks for confirmation; other codes show the server's
                // message. confirmDialog is always called with code "" here, so its "60" branch is
                // not reached from this call.
                if (data.businessCode.equals("10")) {
                    mOrderId = data.pmoId;
                    confirmDialog(data, "");
                } else if ("60".equals(data.businessCode) || "50".equals(data.businessCode)) {
                    ToastUtils.toastMessage(data.businessMessage);
                } else {
                    if (!TextUtils.isEmpty(data.businessMessage)) {
                        ToastUtils.toastMessage(data.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG, "PayActivity onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

        }).postSign(getResources().getString(R.string.payOrder), true, mMapString, PayOrderResponseBean.class);
    }

    /**
     * 发起支付请求，并按支付方式调起对应的支付
     */
    private void requestPayBuy(PayOrderResponseBean data) {

        // Builds a new map for the buy request. pmoType is taken from mMapString, so it is null
        // unless the launch map supplied it.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", data.pmoId);
        map.put("orderNo", data.pmoOrder);
        map.put("pmoType", mMapString.get("pmoType"));
        map.put("payType", "" + payType.getValue());
        map.put("orderType", "1");
        map.put("goodsType", "" + mGoodsType.getValue());
        if (mGoodsType.getValue() == GoodsType.QuickAskQuickAnswer.getValue()) {
            map.put("goodsType", "" + GoodsType.QuickAskQuickAnswer.getValue());
        }

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PayBuyResponse>() {


            @Override
            public void onResponse(PayBuyResponse data, int id) {
                if (data == null) return;
                if (data.businessCode == null) return;
                if (data.businessCode.equals("10")) {
                    // Stores the groupId before branching, so every success branch has it for
                    // successPay.
                    mGroupId = data.groupId;

                    //支付宝
                    if (payType.getValue() == 2) {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // the result map is sent to mHandler on the main thread.
                        final String orderInfo = data.aliInfo;   // 订单信息
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        //必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else if (payType.getValue() == 1) {//微信支付
                        // Builds the request from the server's wechatInfo with the fixed package
                        // value "Sign=WXPay", sends it, sets the preference flags and slides the
                        // sheet out without setting a result.
                        if (api != null) {
                            PayReq request = new PayReq();
                            request.appId = data.wechatInfo.appId;
                            request.partnerId = data.wechatInfo.partnerid;
                            request.prepayId = data.wechatInfo.prepayId;
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = data.wechatInfo.nonceStr;
                            request.timeStamp = data.wechatInfo.timeStamp;
                            request.sign = data.wechatInfo.sign;
                            api.sendReq(request);
                            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 3);
                            SpTools.setBoolean(PayActivity.this, "BUY", true);
                            stopAnim();
                        }

                    } else if (payType.getValue() == 0) {//金牛账户
                        // For a balance payment the success response itself is the payment, so
                        // success is reported and the result returned immediately.
                        ToastUtils.toastMessage("支付成功");
                        SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 2);
                        SpTools.setBoolean(PayActivity.this, "BUY", true);

                        successPay();
                    }

                } else if (data.businessCode.equals("30")) {
                    // Code "30" shows the message, "20" does nothing, and any other code shows its
                    // message if present.
                    ToastUtils.toastMessage(data.businessMessage);
                } else if (data.businessCode.equals("20")) {

                } else {
                    if (!TextUtils.isEmpty(data.businessMessage)) {
                        ToastUtils.toastMessage(data.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG, "PayActivity onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

        }).postSign(getResources().getString(R.string.payBuy), true, map, PayBuyResponse.class);
    }

    private void confirmDialog(PayOrderResponseBean responseBean, String code) {
        // A confirmation already showing blocks a second one, so quick repeated order responses
        // open only one dialog.
        if (dialogFragment != null && dialogFragment.isAdded() && dialogFragment.getDialog().isShowing()) return;
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(R.drawable.bg_white_radius);
        // With a non-null root, View.inflate attaches the layout to linearLayout and returns that
        // root, so dialogPayAgainView is the rounded container.
        View dialogPayAgainView = View.inflate(this, R.layout.activity_confirm_pay_tips_dialog, linearLayout);
        //关闭
        dialogPayAgainView.findViewById(R.id.tv_confirm_pay_dialog_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFragment.dismiss();
            }
        });
        //确定
        dialogPayAgainView.findViewById(R.id.tv_confirm_pay_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "60" books the appointment again instead of paying; any other code pays the
                // confirmed order. Either way the dialog is then dismissed.
                if ("60".equals(code)) {
                    dealVoiceAskAppointTime(mGoodsType.getValue());
                } else {
                    requestPayBuy(responseBean);
                }
                dialogFragment.dismiss();
            }
        });

        // Touches outside the dialog do not close it, but the back key does.
        dialogFragment = new MyDialogFragment.Builder(this, 0)
                .setCancelableOutside(false)
                .setCancelable(true)
                .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogView(dialogPayAgainView)
                .show();
    }

    /**
     * Created while the activity's fields are initialised, so it is bound to the main looper and
     * the Alipay result is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult reads the raw result map. On success the preference flags are set and
                // successPay returns the ids; on failure only a toast is shown and the sheet stays
                // open.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 2);
                    SpTools.setBoolean(PayActivity.this, "BUY", true);
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    successPay();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Returns the order id and group id with RESULT_OK, then slides the sheet out, which finishes
     * the activity.
     */
    private void successPay() {
        Intent intent = new Intent();
        intent.putExtra("pmo_id", mOrderId);
        intent.putExtra("group_id",mGroupId);
        setResult(RESULT_OK, intent);
        stopAnim();
    }
}
