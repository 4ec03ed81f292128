/*
 * Shows the detail page of one pool identified by the intent extras "id" and "jgcId". It fetches
 * the pool record, then fills the header, the subscribe or renew button, a horizontal list of
 * recent picks, the current holdings and the recent sells. Holdings values are masked with "****"
 * until the user has subscribed. Subscribe taps go through login, purchase-limit and
 * risk-assessment checks before reaching the payment screen, and subscribers can open the pool's
 * group chat. A one-time, three-image overlay guide and a server-driven promotional dialog share
 * the isRequesting flag, so that only one dialog request is in flight at a time.
 */
package com.rentetia.douniu.activity.goldpool;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.myself.authentication.RiskTestActivity;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.adapter.recycleView.goldpool.GoldHasStockAdapter;
import com.rentetia.douniu.adapter.recycleView.goldpool.GoldRecSellAdapter;
import com.rentetia.douniu.adapter.recycleView.goldpool.GoldRecentAdapter;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.goldpool.GoldPoolHasStockBean;
import com.rentetia.douniu.bean.goldpool.GoldPoolRecSelltBean;
import com.rentetia.douniu.bean.goldpool.GoldPoolRecentBean;
import com.rentetia.douniu.bean.goldpool.JgcDetailBean;
import com.rentetia.douniu.bean.goldpool.JgcDialogBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.HomeMydialog;
import com.rentetia.douniu.view.dialog.HomeCustomDialog;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the views wired in initListener, and as an unread-count
 * watcher for single chats.
 */
public class GoldPondDetailActivity extends BaseActivity implements View.OnClickListener, ConversationManagerKit.MessageUnreadWatcherOfSingleChat {
    private static final String TAG = "ActivityGoldPond";
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_gold_type)
    TextView tvGoldType;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_gold_name)
    TextView tvGoldName;
    @BindView(R.id.iv_bell)
    ImageView ivBell;
    @BindView(R.id.tv_subCount)
    TextView tvSubCount;
    @BindView(R.id.tv_djfFxts)
    TextView tvDjfFxts;
    @BindView(R.id.tv_djfSyrq)
    TextView tvDjfSyrq;
    @BindView(R.id.tv_djfGcts)
    TextView tvDjfGcts;
    @BindView(R.id.tv_djfCwts)
    TextView tvDjfCwts;
    @BindView(R.id.ll_jqzj)
    LinearLayout llJqzj;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_hasStockCount)
    TextView tvHasStockCount;
    @BindView(R.id.rv_choice_stock)
    RecyclerView rvChoiceStock;
    @BindView(R.id.srl_gold_detail)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.control_message)
    ImageView ivControlMessage;
    @BindView(R.id.control_tip)
    ImageView ivControlTip;
    @BindView(R.id.ll_gold_root)
    LinearLayout llGoldRoot;
    @BindView(R.id.tv_hasStock_empty)
    TextView tvHasStockEmpty;
    @BindView(R.id.iv_hasstock_empty)
    ImageView ivHasstockEmpty;
    @BindView(R.id.rv_sell)
    RecyclerView rvSell;
    @BindView(R.id.iv_add_45)
    ImageView ivAdd45;
    @BindView(R.id.rl_control_guide)
    RelativeLayout rlControlGuide;
    /**
     * Shared field that is reused for both the history launch and the chat launch; it holds no
     * state between clicks.
     */
    Intent intent;

    /**
     * Read from the "jgcId" extra and defaults to 0 when the extra is missing. It is sent as djfId
     * and goodsId, and its string form is the group conversation id, the share id and the chat
     * identify value.
     */
    private int mJgcId;
    /**
     * Read from the "id" extra and defaults to 0. It is sent as sxUbId in both the detail request
     * and the pay request.
     */
    private int mSx_id;
    /**
     * Stays null until the first response whose code is "200". onViewClicked and the
     * control_message branch of onClick return early while it is null.
     */
    private JgcDetailBean result;
    private String buyType;//金股池列表 点击带过来的类型
    private HomeMydialog dialog;
    private HomeCustomDialog imgDialog;
    private JgcDialogBean bean;
    private PopupWindow pw;
    private ImageView iv;
    /**
     * Step of the overlay guide. It is -1 until the first image has been loaded, so taps before
     * then are ignored; 1, 2 and 3 mark which image is shown.
     */
    private int click = -1;
    /**
     * Assigned only in the unsubscribed branch of initBasic and read by toPay, which shows a toast
     * instead of starting payment while it is true.
     */
    private boolean isLimit = false;//购买限制的标识
    /**
     * Set by initBasic from the subscription and limit fields, and checked first in updateUnread.
     */
    private boolean isCanToTIMChat = false;//是否能进群
    /**
     * Set by each caller just before showDialog and cleared in both callbacks of the dialog
     * request. It stops pull-to-refresh, onResume and overlay dismissal from sending duplicate
     * requests.
     */
    private boolean isRequesting = false;
    /**
     * Both adapters are kept as fields so that requetNewIcon can refresh the matching list after
     * the server acknowledges that a "new" badge has been seen.
     */
    private GoldHasStockAdapter hasadapter;
    private GoldRecSellAdapter selladapter;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that was added here.
     */
    private TIMMessageListener messageListener;

    /**
     * Views are bound before initView writes to them, and initView reads the ids from the intent
     * before initData puts them in the request. Every new message triggers another unread lookup
     * for this pool's group.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_pond);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        //获取当前某个会话下未读消息
        messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                getUnreadCount();
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(messageListener);
        // Uses Glide's GIF mode so the bell icon animates instead of showing a static frame.
        Glide.with(this).asGif().load(R.drawable.gold_pool_add).into(ivBell);
    }

    /**
     * Decides the type badge: a missing "buytype" or the value "short" shows "短", and any other
     * value, for example "middle", shows "中".
     */
    private void initView() {
        tvBaseTitle.setText("详情");
        ivBaseShare.setVisibility(View.VISIBLE);
        mSx_id = getIntent().getIntExtra("id", 0);
        mJgcId = getIntent().getIntExtra("jgcId", 0);
        if (getIntent().getStringExtra("buytype") != null) {
            buyType = getIntent().getStringExtra("buytype");
            if (buyType.equals("short")) {
                tvGoldType.setText("短");
            } else {
                tvGoldType.setText("中");
            }
        } else
            tvGoldType.setText("短");
    }

    /**
     * Pull-down refresh reloads the detail and asks for the promotional dialog unless a request
     * for it is already running. finishRefresh(500) closes the header after 500 ms without waiting
     * for the response. Load-more ends up disabled because the later setter call with false is the
     * one that takes effect.
     */
    private void initListener() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setPrimaryColors(ColorUtils.getColorAccent(this), Color.WHITE);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(mClassicsHeader);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                if (isRequesting == false) {
                    isRequesting = true;
                    showDialog();
                }
                smartRefresh.finishRefresh(500);
            }
        });
        ivAdd45.setOnClickListener(this);
        ivControlMessage.setOnClickListener(this);
        ivControlTip.setOnClickListener(this);
        rlControlGuide.setOnClickListener(this);
    }

    /**
     * Sends djfId, sxUbId and the stored USERID, which defaults to "0" when none is saved. A
     * successful response fills the sections in order and then shows the overlay and the agreement
     * dialog.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("djfId", mJgcId + "");
        map.put("sxUbId", mSx_id + "");
        map.put("ubId", SpTools.getString(this, "USERID", "0"));
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.jgcDetail),
                map,
                true,
                new ParseListener<String>() {
                    @Override
                    public void onResponse(String jsonObject) {
                        LogUtils.i("TAG", TAG + "-----------jgcDetail-----" + jsonObject);
                        // Runs before the code check, so the progress dialog closes even when the
                        // server answers with a non-200 code.
                        ProgressDialogUtil.dismissProgressDialog();
                        // result is replaced only when code is "200", because click handlers read
                        // it later.
                        JgcDetailBean detail = new Gson().fromJson(jsonObject, JgcDetailBean.class);
                        if (detail != null
                                && detail.code.equals("200")
                        ) {
                            result = detail;
                            //拿到数据 设置
                            initBasic();
                            // initRecent, initHasStock and initRecSell all read result.data, so
                            // they must run after result has been assigned above.
                            initRecent();
                            initHasStock();
                            initRecSell();
                            // Runs after the lists are filled. Because of its stored flag, the
                            // overlay appears only the first time any detail page loads.
                            showPopupw();
                            // The isAgree value and this pool's id are handed to
                            // DialogUtil.showXieYi on every successful load, including loads
                            // triggered by a refresh.
                            String isAgree = result.data.isAgree;
                            DialogUtil.showXieYi(isAgree, GoldPondDetailActivity.this, 2, 0, Integer.toString(mJgcId));
                        }
                    }

                    @Override
                    public String onError(Exception error) {
                        ProgressDialogUtil.dismissProgressDialog();
                        smartRefresh.finishRefresh();
                        return null;
                    }
                });
    }

    /**
     * Looks up the group conversation whose id is mJgcId as a string, for example 42 becomes "42",
     * and passes it to ConversationManagerKit.
     */
    private void getUnreadCount() {
        //获取当前某个会话下未读消息
        ConversationManagerKit.getInstance().get(TIMManager.getInstance().getConversation(TIMConversationType.Group, mJgcId + ""));
    }

    /**
     * Sets the header text, then picks the button state. If the pool belongs to the user, both the
     * deadline and the button are hidden and the chat and limit flags are left unchanged. For an
     * unsubscribed user, djfLimit "1" gives a grey "已售罄" button, otherwise "立即订阅". For a
     * subscriber, the deadline is shown and djfLimit decides between hiding the button and
     * offering "续订服务".
     */
    private void initBasic() {
        tvSubCount.setText(result.data.dyCount);
        tvDjfFxts.setText(result.data.djfFxts);
        tvDjfSyrq.setText(result.data.djfSyrq);
        tvDjfGcts.setText(result.data.djfGcts);
        tvDjfCwts.setText(result.data.djfStorage);
        String jgcNickname = result.data.jgcNickname;
        tvGoldName.setText(jgcNickname);
        tvHasStockEmpty.setText(result.data.tips);
        // The count comes from the list size; three holdings display as "当前持股  (3支)".
        tvHasStockCount.setText("当前持股" + "  (" + result.data.rxJgcInfoList.size() + "支)");
        if (result.data.isMyselfJgcfa.equals("1")) {//是本人的金股池 隐藏到期时间和订阅按钮
            tvDeadline.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            return;
        }
        if (result.data.isSubscription.equals("0")) {//未订阅
            isCanToTIMChat = false;
            if (result.data.djfLimit.equals("1")) {//是否限制购买
                isLimit = true;
                tvDeadline.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("已售罄");
                tvConfirm.setTextColor(0xffffffff);
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.stopSelling));
            } else {
                isLimit = false;
                tvDeadline.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("立即订阅");
            }
            return;
        }
        //已经订阅了
        tvDeadline.setText(result.data.djfEdate + "到期");
        isCanToTIMChat = true;
        // A subscriber of a limited pool loses both the renew button and chat permission, even
        // though the deadline stays visible.
        if (result.data.djfLimit.equals("1")) {
            isCanToTIMChat = false;
            tvDeadline.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvDeadline.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("续订服务");
        }
    }

    /**
     * Saves the flag before showing anything, so a crash or a back press during the guide still
     * counts as seen. The popup fills the window, anchored on llGoldRoot, while the fullscreen
     * flag is set. Taps move through the images in order: image 1 is loaded by the posted task, a
     * tap shows 2, another shows 3, and the next closes the popup, requests the promotional dialog
     * and clears fullscreen.
     */
    private void showPopupw() {
        boolean meng = SpTools.getBoolean(ContextUtil.getContext(), "MENGCENG", false);
        if (!meng) {
            SpTools.setBoolean(ContextUtil.getContext(), "MENGCENG", true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 中间图层布局对象
            View popup = View.inflate(this, R.layout.activity_main, null);
            // 创建PopupWindow
            pw = new PopupWindow(this);
            // 设置宽度
            pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置高度
            pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置根布局
            pw.setContentView(popup);
            iv = popup.findViewById(R.id.iv_activity_main);
            if (pw != null) {
                pw.showAtLocation(llGoldRoot, Gravity.CENTER, 0, 0);
            }
            // Posting defers the first image until after the popup has been laid out, so that
            // popup.getWidth() and getHeight() return its real size for scaling.
            iv.post(new Runnable() {
                @Override
                public void run() {
                    popup.measure(0, 0);
                    Bitmap bitmap = BitmapFactory.decodeResource(GoldPondDetailActivity.this.getResources(), R.drawable.goldpool_mengceng1);
                    Bitmap bitmap1 = changeBitmapSize(bitmap, popup.getWidth(), popup.getHeight());
                    Glide.with(GoldPondDetailActivity.this).load(bitmap1).into(iv);
                    click = 1;
                }
            });
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click == -1)
                        return;
                    if (click == 1) {
                        Bitmap bitmap = BitmapFactory.decodeResource(GoldPondDetailActivity.this.getResources(), R.drawable.goldpool_mengceng2);
                        Bitmap bitmap1 = changeBitmapSize(bitmap, popup.getWidth(), popup.getHeight());
                        Glide.with(GoldPondDetailActivity.this).load(bitmap1).into(iv);
                        click = 2;
                    } else if (click == 2) {
                        Bitmap bitmap = BitmapFactory.decodeResource(GoldPondDetailActivity.this.getResources(), R.drawable.goldpool_mengceng3);
                        Bitmap bitmap1 = changeBitmapSize(bitmap, popup.getWidth(), popup.getHeight());
                        Glide.with(GoldPondDetailActivity.this).load(bitmap1).into(iv);
                        click = 3;
                    } else {
                        pw.dismiss();
                        if (isRequesting == false) {
                            isRequesting = true;
                            showDialog();
                        }
                        // 清除全屏的FLAG
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            });
        }
    }

    // 缩放的代码
    private Bitmap changeBitmapSize(Bitmap mitmap, float width, float height) {
        Bitmap bitmapOrg = mitmap;
        int w = bitmapOrg.getWidth();
        int h = bitmapOrg.getHeight();
        float bitmapWidth = width;
        float bitmapHeight = height;
        // The division is done in float because width is a float, so ratios below 1 are not
        // truncated to 0.
        float widthBl = bitmapWidth / w;
        Bitmap afterBitmap = null;
        // 判断缩放比例
        if (h * widthBl >= bitmapHeight) {
            // When the scaled height is below the target height, the else branch returns the
            // width-scaled bitmap uncropped. Example: 750x1000 scales to 1080x1440.
            Matrix matrix1 = null;
            matrix1 = new Matrix();
            matrix1.postScale(widthBl, widthBl);
            Bitmap bitmap1 = null;
            bitmap1 = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) (w + 0.5), (int) (h + 0.5), matrix1,
                    true);
            int h2 = bitmap1.getHeight();
            // 从左上角截取目标尺寸
            Bitmap bitmap2 = null;
            // Adding 0.5 before the int cast rounds the target size to the nearest pixel, so
            // 1079.6 becomes 1080.
            bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, (int) (bitmapWidth + 0.5), (int) (bitmapHeight + 0.5));
            afterBitmap = bitmap2;
        } else {
            Matrix matrix2 = new Matrix();
            matrix2.postScale(widthBl, widthBl);
            afterBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, w, h, matrix2, true);
        }
        return afterBitmap;
    }

    /**
     * Copies latestSellJgcInfoList into adapter rows and prefixes each sell reason with "卖出理由：".
     * Tapping a row reports its djBakId with stockType "1" so that its badge is cleared.
     */
    private void initRecSell() {
        ArrayList<GoldPoolRecSelltBean> data = new ArrayList<>();
        for (int i = 0; i < result.data.latestSellJgcInfoList.size(); i++) {
            GoldPoolRecSelltBean recentbean = new GoldPoolRecSelltBean();
            recentbean.name = result.data.latestSellJgcInfoList.get(i).lName;
            recentbean.code = result.data.latestSellJgcInfoList.get(i).lCode;
            recentbean.allCode = result.data.latestSellJgcInfoList.get(i).allCode;
            recentbean.djBakId = result.data.latestSellJgcInfoList.get(i).djBakId;
            recentbean.isBakShow = result.data.latestSellJgcInfoList.get(i).isBakShow;
            recentbean.buyPrice = result.data.latestSellJgcInfoList.get(i).lRxjg;
            recentbean.sellPrice = result.data.latestSellJgcInfoList.get(i).lMcjg;
            recentbean.increase = result.data.latestSellJgcInfoList.get(i).lZfz;
            recentbean.buyTime = result.data.latestSellJgcInfoList.get(i).lRxDate;
            recentbean.sellTime = result.data.latestSellJgcInfoList.get(i).lMcDate;
            recentbean.recReason = "卖出理由：" + result.data.latestSellJgcInfoList.get(i).sellReason;
            data.add(recentbean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSell.setLayoutManager(manager);
        selladapter = new GoldRecSellAdapter(this, data);
        rvSell.setAdapter(selladapter);
        selladapter.setOnItemClickListener(new GoldRecSellAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, ArrayList<GoldPoolRecSelltBean> list, int position) {
                // The sell bean is passed and the holding bean is null, which matches stockType
                // "1", the branch of requetNewIcon that touches only the sell bean.
                requetNewIcon("1", list.get(position).djBakId, list.get(position), null);
            }
        });

    }

    /**
     * Reports that a row has been viewed. On success, stockType "1" clears isBakShow on sellbean
     * and refreshes the sell list; any other type clears isShow on hasbean and refreshes the
     * holdings list. Callers pass null for the bean that does not match the type. Errors are
     * ignored, so the badge stays until a later tap succeeds.
     */
    private void requetNewIcon(String stockType, String fkStockId, GoldPoolRecSelltBean sellbean, GoldPoolHasStockBean hasbean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("stockType", stockType);//股票类型（卖出：1，持有：0）
        map.put("fkStockId", fkStockId);
        map.put("fkUbId", SpTools.getString(GoldPondDetailActivity.this, "USERID", "0"));//用户Id
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.goldSellNewIcon),
                map,
                true,
                new ParseListener<String>() {
                    @Override
                    public void onResponse(String jsonObject) {
                        if (stockType.equals("1")) {
                            sellbean.isBakShow = "0";
                            selladapter.notifyDataSetChanged();
                        } else {
                            hasbean.isShow = "0";
                            hasadapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public String onError(Exception error) {
                        return null;
                    }
                });
    }

    /**
     * The empty-position hint appears only for a subscriber with zero holdings. An unsubscribed
     * user with an empty list gets an empty RecyclerView instead. For unsubscribed users the rows
     * keep their code, date and reason, but the name and all prices are masked.
     */
    private void initHasStock() {
        ArrayList<GoldPoolHasStockBean> data = new ArrayList<>();
        if (result.data.isSubscription.equals("1")
                && result.data.rxJgcInfoList.size() < 1) {//已订阅，当前持股空代表已经空仓，显示空仓提示
            ivHasstockEmpty.setVisibility(View.VISIBLE);
            tvHasStockEmpty.setVisibility(View.VISIBLE);
            rvChoiceStock.setVisibility(View.GONE);
        } else {
            ivHasstockEmpty.setVisibility(View.GONE);
            tvHasStockEmpty.setVisibility(View.GONE);
            rvChoiceStock.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < result.data.rxJgcInfoList.size(); i++) {
            GoldPoolHasStockBean bean = new GoldPoolHasStockBean();
            bean.mgCode = result.data.rxJgcInfoList.get(i).mgCode;
            bean.isShow = result.data.rxJgcInfoList.get(i).isShow;
            bean.djId = result.data.rxJgcInfoList.get(i).djId;
            bean.code = result.data.rxJgcInfoList.get(i).code;
            if (result.data.isSubscription.equals("1")) {//已订阅
                bean.buyPrice = result.data.rxJgcInfoList.get(i).mgRxjg;
                bean.sellPrice = result.data.rxJgcInfoList.get(i).mgNowjg;
                bean.profit = result.data.rxJgcInfoList.get(i).mgZfz;
                bean.name = result.data.rxJgcInfoList.get(i).mgName;
                bean.isSubscription = "1";
            } else {
                bean.isSubscription = "0";
                bean.name = "订阅后查看 >";
                bean.buyPrice = "****";
                bean.sellPrice = "****";
                bean.profit = "****%";
            }
            bean.date = result.data.rxJgcInfoList.get(i).djBuyDate;
            bean.recomenReson = "推荐理由：" + result.data.rxJgcInfoList.get(i).mgTjly;
            data.add(bean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChoiceStock.setLayoutManager(manager);
        hasadapter = new GoldHasStockAdapter(this, data);
        rvChoiceStock.setAdapter(hasadapter);
        hasadapter.setOnItemClickListener(new GoldHasStockAdapter.setOnItemClick() {
            @Override
            public void onItemClick(View view, ArrayList<GoldPoolHasStockBean> data, int position) {
                // Reads result when the row is tapped, so a refresh that changed the subscription
                // state in the meantime decides whether the tap opens the stock page or the
                // payment flow.
                if (result.data.isSubscription.equals("1")) {//已订阅
                    Intent intent = new Intent(GoldPondDetailActivity.this, StockInfoActivity.class);
                    // The colour is chosen from the profit text: "-3.21%" gives "green", and
                    // "5.00%" gives "red".
                    if (data.get(position).profit.contains("-")) {
                        intent.putExtra("color", "green");
                    } else {
                        intent.putExtra("color", "red");
                    }
                    intent.putExtra("code", data.get(position).code);
                    intent.putExtra("StockName", data.get(position).name);
                    startActivity(intent);
                    // The stock page is started first, then the badge for this holding's djId is
                    // cleared with stockType "0".
                    requetNewIcon("0", data.get(position).djId, null, data.get(position));
                } else {
                    toPay();
                }
            }
        });
    }

    /**
     * When there are no recent picks, the method returns before touching llJqzj, so the section
     * keeps the visibility set by the layout.
     */
    private void initRecent() {
        if (result.data.recentRecommendInfoList.size() <= 0)
            return;
        llJqzj.setVisibility(View.VISIBLE);
        ArrayList<GoldPoolRecentBean> data = new ArrayList<>();
        for (int i = 0; i < result.data.recentRecommendInfoList.size(); i++) {
            GoldPoolRecentBean recentbean = new GoldPoolRecentBean();
            recentbean.tittle = result.data.recentRecommendInfoList.get(i).stockName;
            recentbean.increase = result.data.recentRecommendInfoList.get(i).stockZfz;
            recentbean.buyPrice = result.data.recentRecommendInfoList.get(i).stockRxjg;
            recentbean.sellPrice = result.data.recentRecommendInfoList.get(i).stockMcjg;
            // The holding period is shown with a day suffix; a cycle of 5 displays as "5天".
            recentbean.period = result.data.recentRecommendInfoList.get(i).stockHeldCycle + "天";
            data.add(recentbean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHistory.setLayoutManager(manager);
        GoldRecentAdapter adapter = new GoldRecentAdapter(this, data);
        rvHistory.setAdapter(adapter);
    }

    /**
     * Views bound by ButterKnife. Every case, including back, does nothing until the detail has
     * loaded. The bell shows the guide overlay, and the history case passes both ids and the raw
     * subscription value as "isVip".
     */
    @OnClick({R.id.iv_base_backto, R.id.tv_confirm, R.id.iv_base_share, R.id.ll_look_history, R.id.iv_bell})
    public void onViewClicked(View view) {
        if (result == null)
            return;
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_share:
                //弹出分享框,传入金股池ID
                HomeChannelJumpUtils.share(this, mJgcId + "", "5");
                MobclickAgent.onEvent(this, "share_jinguchi", "金股池分享功能点击情况");
                break;
            case R.id.iv_bell:
                rlControlGuide.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                toPay();
                break;
            case R.id.ll_look_history:
                if (result.data.isSubscription != null) {
                    intent = new Intent(this, GoldHistoryHoldActivity.class);
                    intent.putExtra("sx_ub_id", mSx_id);
                    intent.putExtra("djf_id", mJgcId);
                    intent.putExtra("isVip", result.data.isSubscription);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    MobclickAgent.onEvent(this, "jinguchi_history", "金股池最近卖出");
                }
                break;
        }
    }

    /**
     * Stops repeated taps through SingleClickUtils, then sends logged-out users to login and
     * blocks limited pools with a toast. Otherwise RiskinfoUtil decides whether payment may
     * continue. Nothing happens here when onCannotToPay is called.
     */
    private void toPay() {
        if (!SingleClickUtils.isFirstClick())
            return;
        boolean isLogin = SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false);
        if (isLogin == false) {
            //进登录页
            startActivity(new Intent(GoldPondDetailActivity.this, LoginActivity.class));
            overridePendingTransition(0, 0);
            return;
        }
        if (isLimit) {//限制购买
            ToastUtils.toastMessage("该金股池目前服务用户已经达到上限，暂不支持购买");
        } else {
            RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.StockPool.getValue(), mJgcId + "", new RiskinfoUtil.PayListener() {
                @Override
                public void onCanToPay() {
                    // When riskGrade is "0" and no successful assessment has been stored locally,
                    // the user is asked to take the risk test instead of being sent to payment.
                    if (result.data.riskGrade.equals("0") && SpTools.getBoolean(AppApplication.getAppContext(), "RVALUATESUCCESS", false) == false) {
                        new AlertDialog.Builder(GoldPondDetailActivity.this)
                                .setTitle("请完成风险评估后操作")
                                .setMessage("为保障您的权益，购买合适的金股池产品，请完成风评后继续")
                                .setPositiveButton("开始风测", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(GoldPondDetailActivity.this, RiskTestActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {//已经风测成功过了
                        MySerializableMap myMap = new MySerializableMap();
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", mJgcId + "");
                        map.put("goodsType", PayActivity.GoodsType.StockPool);
                        map.put("sxUbId", mSx_id + "");
                        map.put("pmoType", "0");
                        map.put("rechargeFrom", "0");
                        myMap.setMap(map);
                        Intent intent = new Intent(GoldPondDetailActivity.this, PayActivity.class);
                        intent.putExtra("pay_map", myMap);
                        // The request code is the StockPool goods value, which onActivityResult
                        // compares against to detect a finished purchase.
                        startActivityForResult(intent, PayActivity.GoodsType.StockPool.getValue());
                    }
                }

                @Override
                public void onCannotToPay(String content) {
                }
            });
        }
    }

    /**
     * A stored payment-success flag triggers one reload and is then reset so it is not handled
     * twice. The promotional dialog is requested only once the guide flag is set. On the very
     * first visit the flag is still false at this point, so the dialog waits until the overlay is
     * closed; on later visits it is requested on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean wxpaysuccess = SpTools.getBoolean(this, "WX_PAY_SUCCESS", false);
        //微信支付成功后刷新数据
        if (wxpaysuccess) {
            initData();
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
        }
        getUnreadCount();
        boolean meng = SpTools.getBoolean(ContextUtil.getContext(), "MENGCENG", false);
        if (meng != false) {
            if (isRequesting == false) {
                isRequesting = true;
                showDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时去掉回调
        ConversationManagerKit.getInstance().removeUnreadWatcherOfSingleChat(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in onCreate, so new messages no longer call
        // getUnreadCount on a destroyed activity.
        TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDestroy();
    }

    @Override
    public void updateUnread(int count, String id) {
        // Counts are ignored while isCanToTIMChat is false, and the group id is compared with
        // mJgcId in its string form.
        if (!isCanToTIMChat)//不能进群
            return;
        if (id.equals(Integer.toString(mJgcId))) {//确保是本页面id对应的群组
        }
    }

    /**
     * Asks the server for promotional content only when neither dialog is already on screen. In
     * the response, isRequesting is cleared, and nothing is shown unless isShow is "1". Both
     * dialogs are checked again because one may have opened while the request was running. Type
     * "1" builds an image dialog, anything else a text dialog, and both confirm buttons go to
     * jumpRecomend.
     */
    private void showDialog() {
        if (imgDialog == null || !imgDialog.isShowing()) {
            if (dialog == null || !dialog.isShowing()) {
                Map<String, String> map = new HashMap<>();
                map.put("jgcId", mJgcId + "");
                NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.dialog),
                        map,
                        true,
                        new ParseListener<String>() {
                            @Override
                            public void onResponse(String jsonObject) {
                                isRequesting = false;
                                bean = new Gson().fromJson(jsonObject, JgcDialogBean.class);
                                if (!bean.data.isShow.equals("1")) {
                                    return;
                                }
                                if (imgDialog != null && imgDialog.isShowing()
                                        || dialog != null && dialog.isShowing()) {//禁止同时出现两个弹窗
                                    return;
                                } else {
                                    if (bean.data.type.equals("1")) {//图片
                                        HomeCustomDialog.Builder builder = new HomeCustomDialog.Builder(GoldPondDetailActivity.this);
                                        imgDialog = builder.setBackground(bean.data.imgUrl)
                                                .setNegativeButton(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        imgDialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //跳转
                                                        jumpRecomend();
                                                        imgDialog.dismiss();
                                                    }
                                                }).create();
                                        // The image dialog is sized from the screen: on a
                                        // 1080x2340 screen it is 864 wide and 1170 tall.
                                        imgDialog.setProperty(0, -100, (int) (WindowScreenUtils.getScreenWidth(GoldPondDetailActivity.this) * 0.8), (int) (WindowScreenUtils.getScreenHeight(GoldPondDetailActivity.this) * 0.5));
                                        imgDialog.show();
                                    } else {
                                        dialog = new HomeMydialog(GoldPondDetailActivity.this);
                                        dialog.setTitle(bean.data.title);
                                        dialog.setMessage(bean.data.text);
                                        dialog.setYesOnclickListener("确定", new HomeMydialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                jumpRecomend();
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setNoOnclickListener("", new HomeMydialog.onNoOnclickListener() {
                                            @Override
                                            public void onNoClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        // The text dialog cannot be cancelled, so it closes only
                                        // through its two buttons.
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.show();
                                    }
                                }
                            }

                            @Override
                            public String onError(Exception error) {
                                isRequesting = false;
                                return null;
                            }
                        });
            }
        }
    }

    /**
     * Reads the bean kept from the last dialog response. djeType "1" opens djeWebUrl in a web
     * view. Anything else opens another copy of this page, passing fkDjfUbId as "id" and fkDjfId
     * as "jgcId", and maps djfType "0" to "short" and any other value to "middle".
     */
    private void jumpRecomend() {
        //跳网页 或 跳金股池
        if (bean.data.djeType.equals("1")) {//网页
            Intent intent = new Intent(GoldPondDetailActivity.this, WebViewActivity.class);
            intent.putExtra("web_type", "stock_news");
            intent.putExtra("url_web", bean.data.djeWebUrl);
            startActivity(intent);
        } else {//金股池
            Intent intent = new Intent(GoldPondDetailActivity.this, GoldPondDetailActivity.class);
            intent.putExtra("id", bean.data.fkDjfUbId);
            if (bean.data.djfType.equals("0"))
                intent.putExtra("buytype", "short");
            else
                intent.putExtra("buytype", "middle");
            intent.putExtra("jgcId", bean.data.fkDjfId);
            startActivity(intent);
        }
    }

    //支付页和操作提示页返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("TAG", TAG + "-----CLOSE_GOLD_POOL-----" + requestCode + "---" + resultCode);
        if (requestCode == PayActivity.GoodsType.StockPool.getValue() && resultCode == RESULT_OK) {
            initData();
            //操作提示
            startActivityForResult(new Intent(this, GoldPoolOpertorTipActivity.class), 199);
        } else if (resultCode == 199) {
            rlControlGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the views wired in initListener. Both the add icon and a tap on the overlay itself
     * hide the guide.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_45:
                rlControlGuide.setVisibility(View.GONE);
                break;
            case R.id.control_message:
                if (result == null)
                    return;
                // Users who are not subscribed, or whose detail has no nickname, are sent into the
                // payment flow instead of the chat.
                if (result.data == null
                        || result.data.jgcNickname == null
                        || !result.data.isSubscription.equals("1")) {
                    toPay();
                } else {//可以聊天
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.Group);
                    chatInfo.setId("" + mJgcId);
                    chatInfo.setChatName(result.data.jgcNickname);
                    intent = new Intent(GoldPondDetailActivity.this, TIMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.putExtra("identify", "" + mJgcId);
                    // The pool owner is given roles[3] and any other user roles[0]. Both use
                    // module[2] and pass clearTime from the detail.
                    if ("1".equals(result.data.isMyselfJgcfa))
                        intent.putExtra("role", TIMChatActivity.roles[3]);
                    else
                        intent.putExtra("role", TIMChatActivity.roles[0]);
                    intent.putExtra("module", TIMChatActivity.module[2]);
                    intent.putExtra("groupTitle", result.data.jgcNickname);
                    intent.putExtra("type", TIMConversationType.Group);
                    intent.putExtra("clearTime", result.data.clearTime);
                    startActivity(intent);
                }
                break;
            case R.id.control_tip:
                // Uses request code 199, the same code used after payment, so returning from the
                // tip screen with result 199 shows the guide overlay.
                startActivityForResult(new Intent(this, GoldPoolOpertorTipActivity.class), 199);
                break;
            case R.id.rl_control_guide:
                rlControlGuide.setVisibility(View.GONE);
                break;
        }
    }
}
