/*
 * Shows a stock's valuation detail screen (company basics, a live quote with colour coding, a star
 * rating and paid analysis text), all filled from one signed POST whose JSON is parsed into
 * ZibenDetailBean. The launching intent supplies code, sviCode and simpleName, and every request
 * sends them unchanged. While the screen is resumed, a Timer reruns initdata at once and then
 * every ten seconds, and onPause cancels it. Each response replaces the shared result field, and a
 * code of "200" then repaints through initBasic, initStock and intRank in that order. The isFree
 * and hasBuy flags decide whether the analysis is locked behind a pay button, and the click
 * handlers read result to open the web explainer, the rating page, the payment flow or the stock
 * chart.
 */
package com.rentetia.douniu.activity.ziben;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.stock.ZibenDetailBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RankUtils;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ActivtyZibenDetail extends BaseActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_question)
    ImageView ivBaseQuestion;
    @BindView(R.id.tv_bubblePrice)
    TextView tvBubblePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_periodL)
    TextView tvPeriodL;
    @BindView(R.id.tv_periodR)
    TextView tvPeriodR;
    @BindView(R.id.tv_jk)
    TextView tvJk;
    @BindView(R.id.tv_zsh)
    TextView tvZsh;
    @BindView(R.id.tv_zg)
    TextView tvZg;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_cje)
    TextView tvCje;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_assess_introduce)
    ImageView ivAssess;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_zibenPrice)
    TextView tvZibenPrice;
    @BindView(R.id.tv_theme_content)
    TextView tvThemeContent;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.iv_analyze_lock)
    ImageView ivAnalyzeLock;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_remark_lock)
    ImageView ivRemarkLock;
    @BindView(R.id.ll_stock_basic)
    LinearLayout llStockBasic;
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
    @BindView(R.id.tv_perCount)
    TextView tvPerCount;
    @BindView(R.id.tv_managerCount)
    TextView tvManagerCount;
    @BindView(R.id.tv_dongmi)
    TextView tvDongmi;
    @BindView(R.id.tv_fTime)
    TextView tvFTime;
    @BindView(R.id.tv_rCapital)
    TextView tvRCapital;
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
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_di)
    TextView tvDi;
    @BindView(R.id.tv_pao)
    TextView tvPao;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.tv_lei)
    TextView tvLei;
    @BindView(R.id.rl_hcode)
    RelativeLayout rlHcode;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Read once from the launching intent in onCreate and sent on every poll as sviNumCode,
     * sviCode and simpleName. A missing extra leaves the field null, and it goes into the
     * parameter map as null.
     */
    private String code, sviCode, simpleName;
    /**
     * This screen's own, replaced on every poll. Click handlers read it, so they act on the most
     * recent successful parse.
     */
    public ZibenDetailBean result;

    /**
     * Reused by the ll_price handler for each launch of StockInfoActivity; the pay flow builds its
     * own local Intent instead.
     */
    Intent intent;
    @BindView(R.id.ll_analyze)
    LinearLayout llAnalyze;

    /**
     * Created in onResume, then cancelled and set to null in onPause, so polling runs only while
     * the screen is in the foreground. A cancelled Timer cannot take new tasks, which is why
     * onPause drops the reference and onResume makes a fresh one.
     */
    Timer timer;

    /**
     * The layout's own background of tvPeriodL, captured in initView before any data arrives, so
     * initStock can put it back after a suspended quote has swapped in the gray drawable.
     */
    private Drawable periodLBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziben_detail);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        sviCode = getIntent().getStringExtra("sviCode");
        simpleName = getIntent().getStringExtra("simpleName");
        initView();
    }

    /**
     * Fires one request and does all UI work in the callback, so it returns before any data is
     * shown. It is called by the timer and by onResume after a purchase, and it never cancels a
     * request already in flight.
     */
    private void initdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sviNumCode", code);
        params.put("sviCode", sviCode);
        params.put("simpleName", simpleName);

        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.getStockDetail),
                params, true, new ParseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The field is overwritten before the code check, so a non-200 reply or a
                        // null parse also replaces what the click handlers later read.
                        result = new Gson().fromJson(response, ZibenDetailBean.class);

                        // Only code "200" repaints. Any other parsed reply just shows its message,
                        // and a null parse does nothing further.
                        if (result != null && result.code.equals("200")) {
                            // Two lines, name over code, which fits the two-line limit set on the
                            // title in initView.
                            tvBaseTitle.setText(result.data.stockBasic.zSName + "\n" + result.data.stockBasic.aCode);
                            //资本估值-股票基础
                            initBasic();
                            //资本估值-估值走势以及交易
                            initStock();
                            //资本估值-股票等级
                            if (result.data.stockInfo != null) {
                                // The valuation block stays at its layout visibility until a reply
                                // carries stockInfo. Once shown here, no later poll hides it
                                // again.
                                llHaveData.setVisibility(View.VISIBLE);
                                // intRank reads stockInfo fields directly, which is why it sits
                                // inside this null check.
                                intRank();
                                tvZibenPrice.setText(result.data.stockInfo.stockValue);
                                tvBubblePrice.setText(result.data.stockInfo.bubbleValue);
                                tvThemeContent.setText(result.data.stockInfo.sviTheme);
                                tvRemarkContent.setText(result.data.stockInfo.sviComment);
                                tvDi.setText(result.data.stockInfo.sviItem1);
                                tvPao.setText(result.data.stockInfo.sviItem2);
                                tvShi.setText(result.data.stockInfo.sviItem3);
                                tvLei.setText(result.data.stockInfo.sviItem4);
                            }

                            // Locked when the item is not free and not bought, for example isFree
                            // "1" with hasBuy "0". In that case the pay button and both lock icons
                            // show, and the analysis and remark text are hidden. Both flags are
                            // compared with equals, so neither may be null in a "200" reply.
                            if (!result.data.isFree.equals("0") && result.data.hasBuy.equals("0")) {
                                tvPay.setVisibility(View.VISIBLE);
                                ivAnalyzeLock.setVisibility(View.VISIBLE);
                                ivRemarkLock.setVisibility(View.VISIBLE);
                                llAnalyze.setVisibility(View.GONE);
                                tvRemarkContent.setVisibility(View.GONE);
                            } else {
                                // Reached when isFree is "0" or hasBuy is anything but "0". The
                                // basic-info block and its divider are hidden only when stockInfo
                                // is present and hasBuy is "1" or isFree is "0". With isFree "1"
                                // and hasBuy "2", for example, the content unlocks but the basic
                                // block stays visible.
                                if (result.data.stockInfo != null && (result.data.hasBuy.equals("1") || result.data.isFree.equals("0"))) {
                                    llStockBasic.setVisibility(View.GONE);
                                    view.setVisibility(View.GONE);
                                }
                                tvPay.setVisibility(View.GONE);
                                ivAnalyzeLock.setVisibility(View.GONE);
                                ivRemarkLock.setVisibility(View.GONE);
                                llAnalyze.setVisibility(View.VISIBLE);
                                tvRemarkContent.setVisibility(View.VISIBLE);
                            }

                        } else if (result != null) {
                            ToastUtils.toastMessage(result.message);
                        }
                    }

                    @Override
                    public String onError(Exception error) {
                        // Failures change nothing: the screen keeps its last content, and the next
                        // timer tick sends a new request.
                        return null;
                    }
                });
    }

    //股票评级
    private void intRank() {
        LogUtils.e("TAG", "------" + result.data.stockInfo.stockValue);
        // RankUtils fills the three driver stars from driverBlack and driverRed; the five rating
        // images below are set here.
        RankUtils.intBRstar(this, ivStar1, ivStar2, ivStar3, result.data.stockInfo.driverBlack, result.data.stockInfo.driverRed);
        // Level1 to level5 are held in iv5 down to iv1. Each case therefore loads hongxing into
        // the first stockValueRate levels and kongxin into the rest; a rate of 3, for example,
        // puts hongxing on level1 to level3 and kongxin on level4 and level5.
        ImageView iv5 = findViewById(R.id.iv_item_industry_level1);
        ImageView iv4 = findViewById(R.id.iv_item_industry_level2);
        ImageView iv3 = findViewById(R.id.iv_item_industry_level3);
        ImageView iv2 = findViewById(R.id.iv_item_industry_level4);
        ImageView iv1 = findViewById(R.id.iv_item_industry_level5);
        switch (result.data.stockInfo.stockValueRate) {//stockValueRate 股值评级
            case 0:
                Glide.with(this).load(R.drawable.kongxin).into(iv5);
                Glide.with(this).load(R.drawable.kongxin).into(iv4);
                Glide.with(this).load(R.drawable.kongxin).into(iv3);
                Glide.with(this).load(R.drawable.kongxin).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
            case 1:
                Glide.with(this).load(R.drawable.hongxing).into(iv5);
                Glide.with(this).load(R.drawable.kongxin).into(iv4);
                Glide.with(this).load(R.drawable.kongxin).into(iv3);
                Glide.with(this).load(R.drawable.kongxin).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
            case 2:
                Glide.with(this).load(R.drawable.hongxing).into(iv5);
                Glide.with(this).load(R.drawable.hongxing).into(iv4);
                Glide.with(this).load(R.drawable.kongxin).into(iv3);
                Glide.with(this).load(R.drawable.kongxin).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
            case 3:
                Glide.with(this).load(R.drawable.hongxing).into(iv5);
                Glide.with(this).load(R.drawable.hongxing).into(iv4);
                Glide.with(this).load(R.drawable.hongxing).into(iv3);
                Glide.with(this).load(R.drawable.kongxin).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
            case 4:
                Glide.with(this).load(R.drawable.hongxing).into(iv5);
                Glide.with(this).load(R.drawable.hongxing).into(iv4);
                Glide.with(this).load(R.drawable.hongxing).into(iv3);
                Glide.with(this).load(R.drawable.hongxing).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
            case 5:
                Glide.with(this).load(R.drawable.hongxing).into(iv5);
                Glide.with(this).load(R.drawable.hongxing).into(iv4);
                Glide.with(this).load(R.drawable.hongxing).into(iv3);
                Glide.with(this).load(R.drawable.hongxing).into(iv2);
                Glide.with(this).load(R.drawable.hongxing).into(iv1);
                break;
            // Any rate below 0 or above 5 is drawn the same as 0, with kongxin in all five images.
            default:
                Glide.with(this).load(R.drawable.kongxin).into(iv5);
                Glide.with(this).load(R.drawable.kongxin).into(iv4);
                Glide.with(this).load(R.drawable.kongxin).into(iv3);
                Glide.with(this).load(R.drawable.kongxin).into(iv2);
                Glide.with(this).load(R.drawable.kongxin).into(iv1);
                break;
        }
    }

    /**
     * Skips everything when stockDetailInfo is absent, leaving the quote views as the previous
     * poll left them. The texts are set before the colours because the suspended branch overwrites
     * the tvPeriodL text just set.
     */
    private void initStock() {
        if (result.data.stockDetailInfo != null) {
            tvPrice.setText(result.data.stockDetailInfo.price);
            tvPeriodL.setText(result.data.stockDetailInfo.change);
            tvPeriodR.setText(result.data.stockDetailInfo.increase);
            tvJk.setText(result.data.stockDetailInfo.openPrice);
            tvZsh.setText(result.data.stockDetailInfo.preClosePx);
            tvZg.setText(result.data.stockDetailInfo.highPrice);
            tvZs.setText(result.data.stockDetailInfo.tradeVolume);
            tvZd.setText(result.data.stockDetailInfo.lowPrice);
            tvCje.setText(result.data.stockDetailInfo.totalValueTraded);

            // High and low each follow their own colour flag: "0" gives price_down, "1" gives
            // price_up, and any other non-null value gives color63.
            if (result.data.stockDetailInfo.highPriceColor.equals("0")) {
                tvZg.setTextColor(getResources().getColor(R.color.price_down));
            } else if (result.data.stockDetailInfo.highPriceColor.equals("1")) {
                tvZg.setTextColor(getResources().getColor(R.color.price_up));
            } else {
                tvZg.setTextColor(getResources().getColor(R.color.color63));
            }
            if (result.data.stockDetailInfo.lowPriceColor.equals("0")) {
                tvZd.setTextColor(getResources().getColor(R.color.price_down));
            } else if (result.data.stockDetailInfo.lowPriceColor.equals("1")) {
                tvZd.setTextColor(getResources().getColor(R.color.price_up));
            } else {
                tvZd.setTextColor(getResources().getColor(R.color.color63));
            }
            // Type "1" or "3" replaces the change figure with the 停牌 label on a gray background
            // and sets the price to color69. tvPeriodR keeps whatever colour an earlier poll gave
            // it.
            if (result.data.stockDetailInfo.type.equals("1") || result.data.stockDetailInfo.type.equals("3")) {
                tvPrice.setTextColor(getResources().getColor(R.color.color69));
                tvPeriodL.setText("停牌");
                tvPeriodL.setTextColor(Color.WHITE);
                tvPeriodL.setBackground(getResources().getDrawable(R.drawable.backgroud_gray_color_d7));
            }else{
                // Restoring the saved background is needed because the views persist across polls.
                // Without it, a quote that trades again after a suspension would keep the gray
                // label background.
                tvPeriodL.setBackground(periodLBackground);
                // One stockColor flag colours price, change and increase together, using the same
                // "0", "1", other mapping as the high and low flags.
                if (result.data.stockDetailInfo.stockColor.equals("0")) {
                    tvPrice.setTextColor(getResources().getColor(R.color.price_down));
                    tvPeriodL.setTextColor(getResources().getColor(R.color.price_down));
                    tvPeriodR.setTextColor(getResources().getColor(R.color.price_down));
                } else if (result.data.stockDetailInfo.stockColor.equals("1")) {
                    tvPrice.setTextColor(getResources().getColor(R.color.price_up));
                    tvPeriodL.setTextColor(getResources().getColor(R.color.price_up));
                    tvPeriodR.setTextColor(getResources().getColor(R.color.price_up));
                } else {
                    tvPrice.setTextColor(getResources().getColor(R.color.color63));
                    tvPeriodL.setTextColor(getResources().getColor(R.color.color63));
                    tvPeriodR.setTextColor(getResources().getColor(R.color.color63));
                }
            }
        }
    }

    /**
     * Copies stockBasic straight into the company-info views. stockBasic must be present, since
     * neither this method nor the title line before its call checks it.
     */
    private void initBasic() {
        tvTittle.setText(result.data.stockBasic.cName);
        tvCName.setText(result.data.stockBasic.oName);
        tvCodeA.setText(result.data.stockBasic.aCode);
        tvNameA.setText(result.data.stockBasic.zSName);
        // An empty or null hCode leaves rlHcode at its current visibility. A non-empty one shows
        // the row, and no later poll hides it again.
        if (result.data.stockBasic.hCode == null || result.data.stockBasic.hCode.isEmpty()) {

        } else {
            rlHcode.setVisibility(View.VISIBLE);
            tvCodeH.setText(result.data.stockBasic.hCode);
            tvNameH.setText(result.data.stockBasic.hSName);
        }
        tvArea.setText(result.data.stockBasic.area);
        tvGainian.setText(result.data.stockBasic.industry);
        tvPresident.setText(result.data.stockBasic.president);
        tvIperson.setText(result.data.stockBasic.lPerson);
        tvManager.setText(result.data.stockBasic.gManager);
        tvDongmi.setText(result.data.stockBasic.dMi);
        tvFTime.setText(result.data.stockBasic.fTime);
        tvRCapital.setText(result.data.stockBasic.rCapital);
        tvPhone.setText(result.data.stockBasic.phone);
        tvMail.setText(result.data.stockBasic.email);
        tvCompanyWeb.setText(result.data.stockBasic.cWebsite);
        tvOffAddress.setText(result.data.stockBasic.oAddress);
        tvSigAddress.setText(result.data.stockBasic.rAddress);
        tvComJianjie.setText(result.data.stockBasic.mBusiness);
    }

    /**
     * Runs once, before any data. It must capture periodLBackground here, while tvPeriodL still
     * has its layout background.
     */
    private void initView() {
        tvBaseTitle.setTextSize(14);
        tvBaseTitle.setMaxLines(2);
        ivBaseQuestion.setVisibility(View.VISIBLE);
        periodLBackground = tvPeriodL.getBackground();

        list_fragment.clear();

    }

    /**
     * All handlers except back and the question mark read result.
     */
    @OnClick({R.id.iv_base_backto, R.id.iv_base_question, R.id.iv_assess_introduce, R.id.tv_pay, R.id.iv_analyze_lock, R.id.iv_remark_lock, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_question:
                //问号
                Intent to_web = new Intent(ActivtyZibenDetail.this, WebViewActivity.class);
                to_web.putExtra("web_type", "capital_price");
                startActivity(to_web);
                break;
            case R.id.iv_assess_introduce:
                //评级
                if (result != null && result.data != null && result.data.starUrl != null) {
                    Intent to_web1 = new Intent(ActivtyZibenDetail.this, WebViewActivity.class);
                    to_web1.putExtra("web_type", "capital_price");
                    to_web1.putExtra("url_web", result.data.starUrl);
                    startActivity(to_web1);
                }
                break;
            // Payment needs a logged-in user. Without the ISLOGIN flag the login screen opens and
            // nothing else happens, so the user has to tap again after logging in.
            case R.id.tv_pay:
                //立即支付
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    //登录
                    startActivity(new Intent(ContextUtil.getContext(), LoginActivity.class));
                    return;
                }
                // The goods id comes from stockInfo.sviId, so without stockInfo there is nothing
                // to buy and the tap is ignored.
                if (result == null || result.data == null || result.data.stockInfo == null) {
                    break;
                }
                // RiskinfoUtil decides whether payment may go ahead and calls back. Only
                // onCanToPay acts, and it reads result at the moment it runs, so a poll that
                // finishes in between decides which sviId is sent.
                RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Capital.getValue(), result.data.stockInfo.sviId, new RiskinfoUtil.PayListener() {
                    @Override
                    public void onCanToPay() {
                        MySerializableMap myMap_live = new MySerializableMap();
                        Map<String, Object> map_live = new HashMap<>();
                        map_live.put("goodsId", result.data.stockInfo.sviId);
                        map_live.put("goodsType", PayActivity.GoodsType.Capital);
                        map_live.put("pmoType", "0");
                        map_live.put("rechargeFrom", "0");
                        myMap_live.setMap(map_live);
                        Intent intent = new Intent(ActivtyZibenDetail.this, PayActivity.class);
                        intent.putExtra("pay_map", myMap_live);
                        // Started for a result, with the Capital goods type value as request code,
                        // and shown with no transition animation.
                        startActivityForResult(intent, PayActivity.GoodsType.Capital.getValue());
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onCannotToPay(String status) {

                    }
                });
                break;
            // Both lock icons fall through to the same toast and do not read result.
            case R.id.iv_analyze_lock:
                //分析价值
            case R.id.iv_remark_lock:
                //资本观察
                ToastUtils.toastMessage("请订阅后查看");
                break;
            case R.id.ll_price:
                //股指
                if (result == null || result.data == null || result.data.stockDetailInfo == null || result.data.stockDetailInfo.stockColor == null || result.data.stockDetailInfo.sviCode == null || result.data.stockBasic.zSName == null) {
                    return;
                }
                intent = new Intent(this, StockInfoActivity.class);
                // Only stockColor "0" passes green; "1" and every other value pass red to
                // StockInfoActivity.
                if (result.data.stockDetailInfo.stockColor.equals("0")) {
                    //green
                    intent.putExtra("color", "green");
                } else {
                    //red
                    intent.putExtra("color", "red");
                }
                intent.putExtra("code", result.data.stockDetailInfo.sviCode);
                intent.putExtra("StockName", result.data.stockBasic.zSName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Stops polling whenever the screen leaves the foreground, so no request is sent while it
        // is paused.
        super.onPause();
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored PAYWEIXIN of 3 or SHOPBUY of 2 triggers an immediate reload. Both are then set
        // to 1, so the next resume does not reload again for the same reason.
        int isWXpay = SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
        int isPhoneType = SpTools.getInt(ContextUtil.getContext(), "SHOPBUY", 0);
        if (isWXpay == 3 || isPhoneType == 2) {
            initdata();
            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
            SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 1);
        }

        // The timer is null here after any onPause, so a fresh one is created.
        if(timer == null){
            timer = new Timer();
        }
        // The task runs initdata on the Timer's own thread, once right away and then every 10000
        // ms, until onPause cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                initdata();
            }
        }, 0,10000L);
    }
}
