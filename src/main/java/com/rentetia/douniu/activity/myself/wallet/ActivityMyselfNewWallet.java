/*
 * Shows the user's wallet balance and lets them top it up, either with a prepaid card (number and
 * password) or by buying one of a grid of online tiers through WeChat or Alipay. visitInternet
 * loads the balance, the tier list, a recommendation text and a support phone number. It runs
 * again after a successful card or Alipay recharge, after showResult(2) when no type extra was
 * given, and when the shared "BUY" flag is found set on resume. The card path runs toGetPayCard,
 * then confirmDialog, then toPayCard. The online path runs confirmDialog, then toPayFor to create
 * an order, a second confirmation, and confirmOrderNew, which hands off to the payment SDK. The
 * fields chooseModel, choosetype and pos carry the user's choices between these steps, and a
 * successful card recharge, Alipay success or showResult(2) posts a RechargeEvent on EventBus.
 */
package com.rentetia.douniu.activity.myself.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.llc.RechargeEvent;
import com.rentetia.douniu.adapter.recycleView.WalletChangeAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.IndexResult;
import com.rentetia.douniu.bean.pay.RechargeListInfoBean;
import com.rentetia.douniu.bean.pay.RechargeNotifyBean;
import com.rentetia.douniu.bean.pay.RechargeOrderBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.PayAgreementActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.PayResult;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.FullyGridLayoutManager;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the click listener for every tappable view; initListener registers each one and
 * onClick routes on view id.
 */
public class ActivityMyselfNewWallet extends BaseActivity implements View.OnClickListener {
    /**
     * Values sent to the server as payType; toPayFor maps choosetype 1 to 2 (WeChat) and
     * choosetype 2 to 3 (Alipay).
     */
    public static final int RECHARGE_PAY_TYPE_ALIPAY = 3;
    public static final int RECHARGE_PAY_TYPE_WECHAT = 2;
    /**
     * Message code for an Alipay result; the handler acts only on messages whose what is 1.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set in onCreate to the most recently created instance and returned by getInstance.
     */
    private static ActivityMyselfNewWallet instance;
    /**
     * Created and registered in onCreate; confirmOrderNew sends the WeChat payment request through
     * it and skips WeChat payment when it is null.
     */
    private IWXAPI api;
    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.tv_myself_new_wallet_confirm)
    TextView confirm;
    @BindView(R.id.tv_myself_wallet)
    TextView count;
    /**
     * Support number from the last successful load; tapping tv_phone does nothing while it is
     * empty.
     */
    private String customerPhone;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    /**
     * Tiers from the last successful load; while null, the confirm button in online mode does
     * nothing.
     */
    private List<RechargeListInfoBean.GoldReward> goldReward;
    @BindView(R.id.ll_myself_new_wallet_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_myself_new_wallet_online)
    LinearLayout ll_online;
    WalletChangeAdapter mAdapter;
    private AlertDialog mDialog;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.rv_myself_new_wallet_online)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_myself_new_wallet_allipay)
    RelativeLayout rl_allipay;
    @BindView(R.id.rl_myself_new_wallet_card)
    RelativeLayout rl_card;
    @BindView(R.id.rl_myself_new_wallet_online)
    RelativeLayout rl_online;
    @BindView(R.id.rl_myself_new_wallet_weixin)
    RelativeLayout rl_weixin;
    @BindView(R.id.et_myself_new_wallet_number)
    EditText rt_number;
    @BindView(R.id.et_myself_new_wallet_password)
    EditText rt_password;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_myself_recommand)
    TextView tvRecommend;
    @BindView(R.id.tv_myself_new_wallet_card)
    TextView tv_card;
    @BindView(R.id.tv_myself_new_wallet_online)
    TextView tv_online;
    @BindView(R.id.tv_myself_new_wallet_phone)
    TextView tv_phone;
    @BindView(R.id.tv_myself_new_wallet_xieyi)
    TextView tv_xieyi;
    /**
     * Intent extra "type"; when it is non-null, a successful Alipay payment or showResult(2)
     * closes the activity instead of reloading or staying open.
     */
    private String type;
    @BindView(R.id.v_myself_new_wallet_card)
    View v_card;
    @BindView(R.id.v_myself_new_wallet_online)
    View v_online;
    /**
     * 1 means the card panel is showing, 2 means the online panel (the default); onClick and the
     * dialog's confirm button branch on it.
     */
    private int chooseModel = 2;
    /**
     * 1 means WeChat (the default) and 2 means Alipay; toPayFor turns it into the server payType.
     */
    private int choosetype = 1;
    /**
     * Index into goldReward for the selected tile, updated by the adapter's item click and reset
     * to 0 on each reload.
     */
    private int pos = 0;
    // Receives the Alipay result posted from the payment thread
    private Handler mHandler = new Handler() {

        // Runs on the main thread, because the handler was built with the no-argument constructor
        // while the activity was being constructed, so the UI calls here need no extra posting.
        // Only status "9000" counts as success: the balance is reloaded, a RechargeEvent is
        // posted, and the activity finishes when it was opened with a type extra. Any other status
        // shows a failure toast.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ActivityMyselfNewWallet.this.visitInternet();
                    EventBus.getDefault().post(new RechargeEvent(true));
                    Toast.makeText(ActivityMyselfNewWallet.this, "支付成功", Toast.LENGTH_SHORT).show();
                    if (ActivityMyselfNewWallet.this.type != null) {
                        ActivityMyselfNewWallet.this.finish();
                        return;
                    }
                    return;
                }
                Toast.makeText(ActivityMyselfNewWallet.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched, so the title, the WeChat
        // setup and the data load all follow it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_new_wallet);
        ButterKnife.bind(this);
        this.title.setText("我的钱包");
        this.edit.setVisibility(View.INVISIBLE);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.api.registerApp("YOUR_WECHAT_APP_ID");
        instance = this;
        this.type = getIntent().getStringExtra("type");
        // initdata starts the first load and initListener then wires the clicks; online confirm
        // stays inert until goldReward arrives.
        initdata();
        initListener();
    }

    private void initdata() {
        visitInternet();
    }

    /**
     * Posts a signed request for the recharge info with no parameters, behind a progress dialog
     * that each response path dismisses. On business code "10" it rebuilds the tier grid and
     * updates the balance, recommendation text and phone. Any other code only shows the server's
     * message when there is one, and a null result or null code shows nothing.
     */
    private void visitInternet() {
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RechargeListInfoBean>() {

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(RechargeListInfoBean result, int id) {
                ProgressDialogUtil.dismissProgressDialog();
                // Business codes are strings, and "10" is the only code treated as success by
                // every server request in this activity.
                if (result != null && result.businessCode != null) {
                    if (result.businessCode.equals("10")) {
                        // The layout manager is built on the first successful load only and
                        // reused later. The adapter is rebuilt for each loaded list.
                        if (ActivityMyselfNewWallet.this.mLayoutManager == null) {
                            ActivityMyselfNewWallet.this.mLayoutManager = new FullyGridLayoutManager(ActivityMyselfNewWallet.this, 3);
                        }
                        // A null list leaves the previous adapter on screen but sets goldReward to
                        // null, which makes online confirm return early.
                        ActivityMyselfNewWallet.this.goldReward = result.iosGoldRewardList;
                        if (ActivityMyselfNewWallet.this.goldReward == null) {
                            ToastUtils.toastMessage("没有获取到在线充值信息，请重试");
                            ProgressDialogUtil.dismissProgressDialog();
                            return;
                        }
                        ActivityMyselfNewWallet.this.mAdapter = new WalletChangeAdapter(ActivityMyselfNewWallet.this, ActivityMyselfNewWallet.this.goldReward);
                        ActivityMyselfNewWallet.this.mRecyclerView.setLayoutManager(ActivityMyselfNewWallet.this.mLayoutManager);
                        ActivityMyselfNewWallet.this.mRecyclerView.setAdapter(ActivityMyselfNewWallet.this.mAdapter);
                        ActivityMyselfNewWallet.this.mAdapter.setBoolean();
                        // The first tile is marked selected and pos is reset to 0, so
                        // confirming without tapping buys the first item.
                        ActivityMyselfNewWallet.this.mAdapter.getmBooleans().set(0, true);
                        ActivityMyselfNewWallet.this.pos = 0;
                        // Tapping a tile only records its index here; confirm and toPayFor read
                        // pos later.
                        ActivityMyselfNewWallet.this.mAdapter.setOnItemClickListener(new WalletChangeAdapter.MyItemClickListener() {

                            @Override
                            public void onItemClick(View view, int posID) {
                                ActivityMyselfNewWallet.this.pos = posID;
                            }
                        });
                        String myWallet = result.myWallet;
                        // A null or empty balance shows 0 rather than a blank label.
                        if (TextUtils.isEmpty(myWallet)) {
                            ActivityMyselfNewWallet.this.count.setText("0");
                        } else {
                            ActivityMyselfNewWallet.this.count.setText(myWallet);
                        }
                        ActivityMyselfNewWallet.this.customerPhone = result.customerService;
                        ActivityMyselfNewWallet.this.tvRecommend.setText(result.recommendText);
                        // Without a number, the label keeps its layout text and tapping it does
                        // nothing.
                        if (!TextUtils.isEmpty(ActivityMyselfNewWallet.this.customerPhone)) {
                            ActivityMyselfNewWallet.this.tv_phone.setText("充值问题咨询热线 : " + ActivityMyselfNewWallet.this.customerPhone);
                            return;
                        }
                        return;
                    } else if (!TextUtils.isEmpty(result.businessMessage)) {
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialogUtil.dismissProgressDialog();
                ToastUtils.toastMessage("网络异常，请重试");
            }
        }).postSign(getResources().getString(R.string.getRechargeInfo), true, null, RechargeListInfoBean.class);
    }

    /**
     * Each listener is the activity itself, so a view added here also needs a matching case in
     * onClick.
     */
    private void initListener() {
        this.back.setOnClickListener(this);
        this.rl_card.setOnClickListener(this);
        this.rl_online.setOnClickListener(this);
        this.rl_weixin.setOnClickListener(this);
        this.rl_allipay.setOnClickListener(this);
        this.confirm.setOnClickListener(this);
        this.tv_xieyi.setOnClickListener(this);
        this.tv_phone.setOnClickListener(this);
    }

    /**
     * The two tab cases switch chooseModel and the visible panel. The two pay-method cases switch
     * choosetype and swap the selected background. Confirm checks the input for the current mode
     * before any request is sent.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finishAll();
                finish();
                return;
            case R.id.rl_myself_new_wallet_allipay:
                this.choosetype = 2;
                this.rl_allipay.setBackgroundResource(R.drawable.red_bg_wallet_change_select);
                this.rl_weixin.setBackgroundResource(R.drawable.bg_wallet_no_select);
                return;
            case R.id.rl_myself_new_wallet_card:
                this.chooseModel = 1;
                this.tv_card.setTextColor(ColorUtils.getColorAccent(this));
                // The card and online panels are switched as a pair.
                this.v_card.setVisibility(View.VISIBLE);
                this.ll_card.setVisibility(View.VISIBLE);
                this.tv_online.setTextColor(getResources().getColor(R.color.colorText));
                this.v_online.setVisibility(View.INVISIBLE);
                this.ll_online.setVisibility(View.GONE);
                return;
            case R.id.rl_myself_new_wallet_online:
                this.chooseModel = 2;
                this.tv_online.setTextColor(ColorUtils.getColorAccent(this));
                this.v_online.setVisibility(View.VISIBLE);
                this.ll_online.setVisibility(View.VISIBLE);
                this.tv_card.setTextColor(getResources().getColor(R.color.colorText));
                this.v_card.setVisibility(View.INVISIBLE);
                this.ll_card.setVisibility(View.GONE);
                return;
            case R.id.rl_myself_new_wallet_weixin:
                this.choosetype = 1;
                this.rl_weixin.setBackgroundResource(R.drawable.red_bg_wallet_change_select);
                this.rl_allipay.setBackgroundResource(R.drawable.bg_wallet_no_select);
                return;
            case R.id.tv_myself_new_wallet_confirm:
                // Card mode first only looks the card up with toGetPayCard; the actual recharge
                // happens after the user confirms the returned amounts.
                if (this.chooseModel == 1) {
                    String number = this.rt_number.getText().toString();
                    String password = this.rt_password.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.toastMessage("输入的充值卡号不能为空");
                        return;
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils.toastMessage("输入的充值卡密码不能为空");
                        return;
                    } else {
                        toGetPayCard(number, password);
                        return;
                    }
                } else {
                    // The recharge list may not have been loaded yet
                    if (this.goldReward == null || this.pos >= this.goldReward.size()) {
                        return;
                    }
                    // Example: with pos 1, the dialog shows tier 1's grMoney as the price, niubi
                    // as the gold amount and grRewardOnlineNiubi as the bonus points.
                    confirmDialog(this.goldReward.get(this.pos).grMoney, this.goldReward.get(this.pos).niubi, this.goldReward.get(this.pos).grRewardOnlineNiubi);
                    return;
                }
            case R.id.tv_myself_new_wallet_phone:
                if (TextUtils.isEmpty(this.customerPhone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the trimmed number filled in and does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.customerPhone.trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            case R.id.tv_myself_new_wallet_xieyi:
                // The agreement page gets inttype 0, and overridePendingTransition(0, 0) turns off
                // the switch animation.
                Intent intent2 = new Intent(this, PayAgreementActivity.class);
                intent2.putExtra("inttype", 0);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                return;
            default:
                return;
        }
    }

    /**
     * Both modes share this dialog, which shows price, gold amount and bonus points. Its confirm
     * button reads chooseModel at tap time and calls toPayCard with the current card fields or
     * toPayFor for the selected tier. mDialog holds only the latest dialog, and both buttons
     * dismiss it before doing anything else.
     */
    private void confirmDialog(String money, String niuNum, String recomment) {
        this.mDialog = new AlertDialog.Builder(this).create();
        this.mDialog.show();
        View contentView = View.inflate(this, R.layout.activity_confirm_niu_dialog, null);
        this.mDialog.getWindow().setContentView(contentView);
        TextView tv_niu = (TextView) contentView.findViewById(R.id.tv_confirm_pay_dialog_niu);
        TextView tv_reward = (TextView) contentView.findViewById(R.id.tv_confirm_pay_dialog_reward);
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_confirm_pay_dialog_price);
        contentView.findViewById(R.id.tv_confirm_pay_dialog_cannel).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ActivityMyselfNewWallet.this.mDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_confirm_pay_dialog_confirm).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ActivityMyselfNewWallet.this.mDialog.dismiss();
                if (ActivityMyselfNewWallet.this.chooseModel == 1) {
                    ActivityMyselfNewWallet activityMyselfNewWallet = ActivityMyselfNewWallet.this;
                    // The number and password are read from the fields at tap time rather than
                    // passed along from toGetPayCard.
                    activityMyselfNewWallet.toPayCard(activityMyselfNewWallet.rt_number.getText().toString(), ActivityMyselfNewWallet.this.rt_password.getText().toString());
                    return;
                }
                ActivityMyselfNewWallet.this.toPayFor();
            }
        });
        // Price and gold amount go through getMoney; the bonus points are shown exactly as
        // received.
        tv_money.setText("价格：¥ " + getMoney(money));
        tv_niu.setText("等值金牛：" + getMoney(niuNum) + "金牛");
        tv_reward.setText("赠送积分：" + recomment + "积分");
    }

    /**
     * Abbreviates values of 10000 or more to whole units of 万 using integer division: "9999" stays
     * "9999", "25000" becomes "2万", and "15000" becomes "1万" because the remainder is dropped. A
     * null or non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public String getMoney(String moneyStr) {
        int money = Integer.parseInt(moneyStr);
        if (money < 10000) {
            return moneyStr;
        }
        return (money / 10000) + "万";
    }

    /**
     * Closes any progress dialog still open from a pending load when the user leaves with the back
     * key.
     */
    public void onBackPressed() {
        super.onBackPressed();
        ProgressDialogUtil.dismissProgressDialog();
    }

    /**
     * The "BUY" flag is cleared before reloading, so each time it is set it triggers exactly one
     * refresh.
     */
    protected void onResume() {
        super.onResume();
        if (SpTools.getBoolean(this, "BUY", false)) {
            SpTools.setBoolean(this, "BUY", false);
            visitInternet();
        }
    }

    /**
     * Redeems the card through the real_recharge path. On code "10" it clears both fields, posts a
     * RechargeEvent and reloads the balance; any other code shows the server's message.
     */
    private void toPayCard(String number, String password) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cardNo", number);
        maps.put("cardPwd", password);
        String path = getResources().getString(R.string.real_recharge);
        NewsInternetRequest.postSignNewRequest(path, maps, true, new ParseListener<String>() {

            @Override
            public String onError(Exception e) {
                return null;
            }

            @Override
            public void onResponse(String json) {
                IndexResult data = new Gson().fromJson(json, IndexResult.class);
                // A failed request arrives here as null.
                if (data == null || data.data == null) {
                    ToastUtils.toastMessage("网络异常，请重试");
                    return;
                }
                // Putting the constant first means a null businessCode falls through to the
                // message toast instead of throwing.
                if ("10".equals(data.data.businessCode)) {
                    ActivityMyselfNewWallet.this.rt_number.setText("");
                    ActivityMyselfNewWallet.this.rt_password.setText("");
                    EventBus.getDefault().post(new RechargeEvent(true));
                    ActivityMyselfNewWallet.this.visitInternet();
                    return;
                }
                ToastUtils.toastMessage(data.data.businessMessage);
            }
        });
    }

    /**
     * Sends the same number and password to the goldCard path to learn what the card is worth. On
     * code "10", the returned money, jinNiu and jiFen fill the confirm dialog, whose confirm
     * button then redeems through toPayCard because chooseModel is 1.
     */
    private void toGetPayCard(String number, String password) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cardNo", number);
        maps.put("cardPwd", password);
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.goldCard), maps, true, new ParseListener<String>() {

            @Override
            public String onError(Exception e) {
                return null;
            }

            @Override
            public void onResponse(String json) {
                IndexResult data = new Gson().fromJson(json, IndexResult.class);
                if (data == null || data.data == null) {
                    ToastUtils.toastMessage("网络异常，请重试");
                    return;
                }
                if (data.data.businessCode.equals("10")) {
                    ActivityMyselfNewWallet.this.confirmDialog(data.data.money, data.data.jinNiu, data.data.jiFen);
                } else {
                    ToastUtils.toastMessage(data.data.businessMessage);
                }
            }
        });
    }

    /**
     * Creates an order for the tier at pos. Example: choosetype 2 gives payType 3, so the request
     * carries that tier's grId as rechargeId and "3" as payType. A code "10" reply asks for a
     * second confirmation before confirmOrderNew runs; other codes show the server's message if
     * there is one.
     */
    private void toPayFor() {
        // Final so the nested callbacks can capture it and hand the same type on to
        // confirmOrderNew.
        final int payType = this.choosetype == 1 ? RECHARGE_PAY_TYPE_WECHAT : RECHARGE_PAY_TYPE_ALIPAY;
        Map<String, String> map = new HashMap<>();
        map.put("rechargeId", this.goldReward.get(this.pos).grId);
        map.put("payType", payType + "");
        BaseInternetRequestNew internetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RechargeOrderBean>() {

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(final RechargeOrderBean bean, int id) {
                if (bean == null || bean.businessCode == null) {
                    return;
                }
                if (bean.businessCode.equals("10")) {
                    // Nothing more is sent unless the positive button is tapped; the negative
                    // button only closes the dialog.
                    new AlertDialog.Builder(ActivityMyselfNewWallet.this).setTitle("确认提交订单").setPositiveButton("提交", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            ActivityMyselfNewWallet.this.confirmOrderNew(payType, bean);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (!TextUtils.isEmpty(bean.businessMessage)) {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
        String path = getResources().getString(R.string.createRechargeOrder);
        internetRequestNew.postSign(path, true, map, RechargeOrderBean.class);
    }

    /**
     * Sends the order number, order id, orderType "1" and payType to the notify path, which
     * returns the payment parameters. For WeChat it copies bean.wechatInfo into a PayReq with
     * package "Sign=WXPay", sends it and stores PAYWEIXIN = 1 in shared preferences. For Alipay it
     * passes bean.aliInfo to the SDK.
     */
    private void confirmOrderNew(final int payType, RechargeOrderBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", bean.orderNo);
        map.put("orderId", bean.orderId);
        map.put("orderType", "1");
        map.put("payType", payType + "");
        BaseInternetRequestNew internetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RechargeNotifyBean>() {

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(final RechargeNotifyBean bean, int id) {
                if (bean == null || bean.businessCode == null) {
                    return;
                }
                if (bean.businessCode.equals("10")) {
                    if (payType == RECHARGE_PAY_TYPE_WECHAT) {
                        if (ActivityMyselfNewWallet.this.api != null) {
                            PayReq req = new PayReq();
                            req.appId = bean.wechatInfo.appId;
                            req.partnerId = bean.wechatInfo.partnerid;
                            req.prepayId = bean.wechatInfo.prepayId;
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = bean.wechatInfo.nonceStr;
                            req.timeStamp = bean.wechatInfo.timeStamp;
                            req.sign = bean.wechatInfo.sign;
                            ActivityMyselfNewWallet.this.api.sendReq(req);
                            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
                        }
                    } else if (payType == RECHARGE_PAY_TYPE_ALIPAY) {
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                        // thread and hands the result map to mHandler on the main thread.
                        new Thread(new Runnable() {

                            public void run() {
                                // The second argument, true, asks the SDK to show its loading
                                // indicator while paying.
                                Map<String, String> result = new PayTask(ActivityMyselfNewWallet.this).payV2(bean.aliInfo, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                ActivityMyselfNewWallet.this.mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                } else if (!TextUtils.isEmpty(bean.businessMessage)) {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
        String path = getResources().getString(R.string.rechargeNotify);
        internetRequestNew.postSign(path, true, map, RechargeNotifyBean.class);
    }

    /**
     * Returns the most recently created wallet activity, or null before any onCreate has run.
     */
    public static ActivityMyselfNewWallet getInstance() {
        return instance;
    }

    /**
     * Acts only when chooseType is 2: it posts a RechargeEvent, then finishes if the activity was
     * opened with a type extra, or reloads the wallet otherwise. Any other value is ignored.
     */
    public void showResult(int chooseType) {
        if (chooseType == 2) {
            EventBus.getDefault().post(new RechargeEvent(true));
            if (this.type != null) {
                finish();
            } else {
                visitInternet();
            }
        }
    }

    private void finishAll() {
    }
}
