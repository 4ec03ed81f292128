/*
 * Startup screen: on each resume it checks a stored privacy-consent flag and either hands off to
 * PrivacyAgreementActivity or, once per instance, sets up the HTTP client, an app-update check, a
 * guest token, routing, MQTT, push services, analytics/sharing and the IM kit. The update dialog's
 * callbacks either close this screen or call toFinish. toFinish either opens SplashActivity or,
 * while the static isForceLoadPatch is true, asks the server for hot-patch details. A forced patch
 * shows a progress dialog fed by a worker thread through mHandler, and toMainPage ends that wait.
 * The status, builder and loadProgressDialog fields are shared between the worker thread, the
 * handler and toMainPage.
 */
package com.rentetia.douniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.coloros.mcssdk.PushManager;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.NetInforUtils;
import com.freeds.tool.util.SystemInfoUtils;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.taobao.sophix.SophixManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.base.Offline;
import com.rentetia.douniu.base.SophixStubApplication;
import com.rentetia.douniu.bean.PatchBean;
import com.rentetia.douniu.bean.RefreshTokenBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ExitLoginModel;
import com.rentetia.douniu.view.dialog.LoadProgressDialog;
import com.rentetia.douniu.view.dialog.PrivacyProtectionDialog;
import com.rentetia.net.NetWorkManager;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class MainActivity extends BaseActivity {

    /**
     * While true, toFinish checks for a patch instead of leaving for SplashActivity. Each branch
     * that settles the patch question sets it false. Because it is static, it stays false for the
     * rest of the process, so a later instance of this screen skips the check.
     */
    public static boolean isForceLoadPatch = true; //默认检查补丁

    private static final String TAG = "MainActivity";
    WebView webView;

    /**
     * Created in requestPatch and then read by mHandler and toMainPage. The handler tests both for
     * null before touching the progress display.
     */
    LoadProgressDialog loadProgressDialog = null;
    LoadProgressDialog.Builder builder = null;
    /**
     * Each doWork call fills one slot. The worker loop stops once hasData reaches 100, so the
     * largest index written is 99.
     */
    private int[] data = new int[100];
    private int hasData = 0; // 表示数组中数据的个数
    // hasData也代表了加载的百分比
    private int status = 0; // 当前的状态
    /**
     * The worker thread puts this value in arg1 of every message, and handleMessage updates the
     * progress only when arg1 equals it.
     */
    private final int SHOW_PROGRESS = 0; // 表示子线程告诉主线程status的值改变了，你需要更新进度了
    private boolean configInitialised; // initConfig and the IM kit have been set up on this screen


    //主线程中更新进度
    Handler mHandler=new Handler(){

        // The Handler was built with no Looper argument during field initialisation, which happens
        // on the main thread, so this method runs on the main thread and may touch the dialog.
        // Each message updates the bar and then asks whether the patch has loaded.
        @Override
        public void handleMessage(Message msg) {
            // 子线程告诉主线程让主线程更新进度
            if(msg.arg1==SHOW_PROGRESS&&loadProgressDialog != null && builder != null){

                // The display is capped at 99%, and only toMainPage shows 100%. For example, the
                // worker's last message carries status 100, but the bar still reads 99%.
                if(status <= 99){
                    builder.setProgress(status);
                    builder.setProgressText("已完成"+status+"%");
                }else{
                    builder.setProgress(99);
                    builder.setProgressText("已完成"+"99"+"%");
                }

                // The 99th message starts a 30-second fallback, so the dialog closes even if no
                // "loaded" result ever arrives. The TimerTask runs on a timer thread, which is why
                // toMainPage posts its work to the UI thread.
                if(status == 99){
                    //开启定时器，到点后取消进度条
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            LogUtils.i("TAG","MainActivity-------99%的状态暂停30秒后，跳转到首页----------");
                            toMainPage();
                        }
                    },30000);
                }

                //创建进度条
                builder.create();
            }

            //检查加载补丁的结果
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    // The load result is queried again on every progress message, roughly every
                    // 300 ms. "loaded" or "preloaded" ends the wait, and any other result leaves
                    // the dialog running. Several of these calls, plus the timer, can reach
                    // toMainPage, which relies on its isFinishing check to act only once.
                    SophixStubApplication.getData(new SophixStubApplication.CallBackLoadedPatch() {
                        @Override
                        public void setData(String result) {
                            //获取补丁加载的结果
                            LogUtils.i("TAG","MainActivity-------获取补丁加载的结果----------"+result);
                            if("loaded".equals(result)){
                                toMainPage();
                            }else if("preloaded".equals(result)){
                                toMainPage();
                            }
                        }
                    });
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //保证应用唯一性
        if (!isTaskRoot()) {
            // When this activity is not the root of its task, for example when it is launched
            // again on top of a running app, it closes itself. Finishing inside onCreate means
            // onStart and onResume are never called for it.
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.e("TAG","MainActivity---onResume---");

        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set on every resume rather than once in onCreate, so each return to this
        // screen rebuilds its views.
        setContentView(R.layout.activity_main);

        LogUtils.e("MainActivity---运营商---"+ JudgeUtil.getOperators(this));
        LogUtils.e("MainActivity---系统版本号---Android "+ SystemInfoUtils.getSystemVersion());
        LogUtils.e("MainActivity---手机型号---"+DeviceInforUtil.getDeviceModel());
        // "not has" is logged when no user ID has been stored yet.
        LogUtils.e("MainActivity---userId---"+SpTools.getString(this,"USERID","not has"));

        boolean isShowedPrivacyProtec;

        // The agree button in showPrivacyProtection stores this flag as true. On a first launch it
        // is still false, so this screen opens the agreement activity and finishes without
        // initialising anything.
        isShowedPrivacyProtec = SpTools.getBoolean(this,"isShowedPrivacyProtection",false);
        if(!isShowedPrivacyProtec){
            startActivity(new Intent(this,PrivacyAgreementActivity.class));
            finish();
        }else if(!configInitialised){
            // Set up once per screen: a later resume (e.g. back from the update dialog) does not repeat it.
            configInitialised = true;
            initConfig();
            ininTUIKitConfig();
        }
    }

    /**
     * Analytics is pre-initialised and then initialised with the same key, with logging and
     * encryption turned off. The share platforms' keys and the Weibo callback are registered
     * before the share config is applied to UMShareAPI.
     */
    private void initUMengConfig() {
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY", "android");
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "android", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(false);
        //微信设置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        //QQ 设置AppID和AppKey
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        //微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com/sina2/callback");

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    /**
     * The order matters: the OkHttp client is installed before the update check and the token
     * request are sent. A failure while building the client is only printed, so the remaining
     * setup still runs. It is reached from onResume and from the privacy dialog's agree button.
     */
    private void initConfig() {

        NetWorkManager.getInstance().init();

        //初始化框架
        try {
            initNetRequestInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检查更新
        updateApk();

        //如果获取不到登录凭证，会获取游客的
        requestTouristToken();

        // 尽可能早，推荐在Application中初始化
        ARouter.init(AppApplication.getApp());

        // 初始化mqtt
        initMQTT();

        // 初始化极光
        initPushConfig();

        // 初始化友盟平台
        initUMengConfig();
    }

    /**
     * 请求补丁
     */
    private void requestPatch() {
        //加载进度条
        loadProgressDialog = new LoadProgressDialog(this);
        // The builder starts from the current status, 0 on the first run. The dialog ignores
        // outside taps and the back button, so only toMainPage closes it.
        builder = new LoadProgressDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("请稍等, 应用即将完成优化")
                .setProgress(status)
                .setProgressText("已完成" + status + "%");
        loadProgressDialog = builder.setCancelOutside(false)
                .setCancelBackButton(false)
                .create();
        loadProgressDialog.show();

        // Each doWork call sleeps 300 ms, so the 100 steps to status 100 take about 30 seconds.
        // Every step posts one SHOW_PROGRESS message to mHandler.
        new Thread() {
            @Override
            public void run() {
                while (status < 100) {    // 开始加载
                    status = doWork();
                    // 通知主线程,更新UI
                    Message m = Message.obtain();
                    m.arg1=SHOW_PROGRESS;
                    mHandler.sendMessage(m);
                }
            }
        }.start();
    }

    /**
     * 接口检查apk更新包
     */
    private void updateApk() {
        // Without a network the method shows a toast and returns. The update listeners below are
        // then never registered, so none of their callbacks lead to toFinish.
        if (!NetInforUtils.isNetworkAvailable(this)) {
            ToastUtils.toastMessage("您当前无网络，请联网再试");
            return;
        }

        HttpParams httpParams = new HttpParams();
        // The server receives update type 1 and the installed version code as POST parameters and
        // decides whether a newer APK exists.
        httpParams.put("auType", 1);
        httpParams.put("version", AppInforUtil.getAppVersionCode(this));

        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(Config.service_host_address_new.concat("unauth/app/update/apk"))
                .setRequestParams(httpParams)
                .setRequestMethod(HttpRequestMethod.POST)
                .setPauseRequestTime(2000)
                .setOnlyDownload(false)
                .setService(AppUpdateService.class)
                .setCustomDownloadActivityClass(CustomDialogActivity.class);
        HttpHeaders headers = new HttpHeaders();
        // A bearer token read from TOKEN is attached only when ISLOGIN is true; guest requests go
        // without an Authorization header.
        if (SpTools.getBoolean(getApplicationContext(), "ISLOGIN", false)) {
            headers.put("Authorization", "Bearer " + SpTools.getString(getApplicationContext(), "TOKEN", null));
            builder.setHttpHeaders(headers);
        }
        VersionParams mParams = builder.build();
        // The check is started first, and the callbacks are then set through static setters.
        // success and dismiss only close this screen without animation, while cannel carries
        // startup on through toFinish.
        AllenChecker.startVersionCheck(this, mParams);
        CustomDialogActivity.setMyApkDownloadListener(new CustomDialogActivity.MyApkDownloadListener() {
            @Override
            public void success() {
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void dismiss() {
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void cannel() {

                toFinish();

            }
        });
        try {
            // A cancel from the update service also continues through toFinish. If registering
            // this listener throws, startup still continues through toFinish.
            AppUpdateService.setMyApkDownloadListener(new AppUpdateService.MyDialogServiceListener() {
                @Override
                public void cannel() {

                    toFinish();

                }
            });
        } catch (Exception e) {
            toFinish();
            e.printStackTrace();
        }
    }

    /**
     * 请求游客token
     */
    private void requestTouristToken() {
        // The request is sent only when TOKEN is empty; a missing key also reads as "" here. A
        // non-null response stores both the access token and the refresh token, and errors leave
        // both unset.
        if (TextUtils.isEmpty(SpTools.getString(this, "TOKEN", ""))) {
            BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RefreshTokenBean>() {
                @Override
                public void onResponse(RefreshTokenBean tokenBean, int id) {
                    if (tokenBean != null) {
                        SpTools.setString(MainActivity.this, "TOKEN", tokenBean.token);
                        SpTools.setString(MainActivity.this, "REFRESHTOKEN",tokenBean.refreshToken);
                    }
                }

                @Override
                public boolean dealErrorCode(String errorCode, String message) {
                    return false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
            baseInternetRequestNew.postSign("auth/tourist", false, null, RefreshTokenBean.class);
        }
    }

    // 在子线程中初始化MQTT服务
    private void initMQTT() {
        // MQTT setup runs on its own thread so that it does not hold up the main thread during
        // start-up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MQTTConfig.getInstance().initMQTT();
            }
        }).start();
    }

    /**
     * 跳转主页
     */
    private void toFinish() {
        // The chat extras (role, defaulting to -1, module and chatInfo) are copied to
        // SplashActivity only when chatInfo is present. Each call made while isForceLoadPatch is
        // true sends a new patch-check request instead.
        if(!isForceLoadPatch) {
            Intent intent = new Intent(this, SplashActivity.class);
            if ((ChatInfo) getIntent().getSerializableExtra("chatInfo") != null) {
                intent.putExtra("role", getIntent().getIntExtra("role", -1));
                intent.putExtra("module", getIntent().getStringExtra("module"));
                intent.putExtra("chatInfo", (ChatInfo) getIntent().getSerializableExtra("chatInfo"));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);   // 跳转时不显示动画
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }else{
            //检查补丁
            requestCheckPatch();
        }
    }

    /**
     * 跳转主页
     */
    public void toMainPage(){
        // This can be reached from the timer thread or from the patch-result callback, so the work
        // is posted to the UI thread. It assumes requestPatch has already set builder and
        // loadProgressDialog, because both callers exist only after that.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A later patch result or the 99% timer finds the screen already left: nothing to do.
                if (isFinishing()) {
                    return;
                }
                builder.setProgress(100);
                builder.setProgressText("已完成"+"100"+"%");
                //创建进度条
                builder.create();

                Toast.makeText(MainActivity.this, "优化加载完成", Toast.LENGTH_SHORT).show();

                // The flag must be cleared before toFinish runs, otherwise toFinish would start
                // another patch check instead of opening SplashActivity.
                isForceLoadPatch = false;

                loadProgressDialog.dismiss();

                toFinish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so that toFinish reads its chat extras. An intent
        // with no extras leaves this screen where it is.
        setIntent(intent);
        if (getIntent().getExtras() != null) {
            toFinish();
        }
    }

    /**
     * 检查获取的补丁
     */
    private void requestCheckPatch() {
        // patchVersion "0" means there is no patch, and a value equal to the stored PATCH_UUID
        // means that patch is already here; both proceed at once. For example, with nothing
        // stored, mUUID is "no patchUUID", so any server value other than "0" counts as new. A new
        // patch is queried and its id is kept under TEMP_UUID. Type "1" waits behind the progress
        // dialog, and any other type proceeds while the patch loads in the background.
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PatchBean>() {
            @Override
            public void onResponse(PatchBean response, int id) {
                if (response != null) {
                    String mUUID = SpTools.getString(AppApplication.getAppContext(), "PATCH_UUID", "no patchUUID");
                    String uuidServer = response.getPatchVersion();
                    String className = response.getType();

                    if("0".equals(uuidServer)){
                        isForceLoadPatch = false;
                        //调转到首页
                        toFinish();
                        LogUtils.i("TAG","MainActivity-------没有补丁包----------");
                    }else if(mUUID.equals(uuidServer)){
                        LogUtils.i("TAG","MainActivity-------本地存在该补丁包----------");
                        isForceLoadPatch = false;
                        //调转到首页
                        toFinish();
                    }else{
                        //更新补丁
                        SophixManager.getInstance().queryAndLoadNewPatch();

                        LogUtils.i("TAG","MainActivity-------有新补丁包，去阿里云请求补丁----------");

                        SpTools.setString(AppApplication.getAppContext(),"TEMP_UUID",uuidServer);

                        //type 1 强制更新；其他 后台静默更新
                        if("1".equals(className)){
                            LogUtils.i("TAG","MainActivity-------弹框强制更新补丁包----------");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // requestPatch creates and shows a dialog, so it runs on the
                                    // UI thread. isForceLoadPatch stays true here until toMainPage
                                    // clears it.
                                    requestPatch();
                                }
                            });
                        }else{
                            LogUtils.i("TAG","MainActivity-------后台静默更新补丁包，前端直接跳转----------");

                            isForceLoadPatch = false;
                            //调转到首页
                            toFinish();
                        }
                    }
                } else {
                    // A null response is treated as having no patch.
                    isForceLoadPatch = false;
                    //调转到首页
                    toFinish();
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed check goes straight on without a patch, as an empty response does.
                isForceLoadPatch = false;
                //调转到首页
                toFinish();
            }
        });

        baseInternetRequestNew.postSign("unauth/checkPatch/detail", false, null, PatchBean.class);
    }

    /**
     * Stores a random value from 0 to 99 at index hasData and advances the count, then sleeps 300
     * ms. The new count becomes the status, so successive calls return 1, 2 and so on up to 100.
     * An interrupted sleep is printed, and that step still counts.
     */
    private int doWork() {
        data[hasData++] = (int) (Math.random() * 100);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return hasData;
    }

    private PrivacyProtectionDialog dialog;
    /**
     * The dialog is built only once, and a call made while it is showing returns at once. The
     * dialog is shown only after its content reports "load_success". Agreeing stores the consent
     * flag and runs initConfig; refusing kills the app's process.
     */
    private void showPrivacyProtection() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (dialog == null) {
            dialog = new PrivacyProtectionDialog(this);
            PrivacyProtectionDialog.Builder builder = new PrivacyProtectionDialog.Builder(MainActivity.this);
            dialog = builder
                    .setConfirmName("同意").setCancelName("不同意").setMessage("")
                    .setTitleVisiable(false)
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //保存状态
                            SpTools.setBoolean(ContextUtil.getContext(),"isShowedPrivacyProtection",true);
                            //初始化配置
                            initConfig();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).create();
            PrivacyProtectionDialog.getLoadResult(new PrivacyProtectionDialog.LoadListener() {
                @Override
                public void setLoadResult(String result) {
                    if("load_success".equals(result) && dialog != null){
                        dialog.show();
                    }
                }
            });
            // The dialog's WebView is kept in a field of this activity.
            webView = builder.getWebView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化 TUIKit
     */
    private void ininTUIKitConfig() {
        // The IM kit is set up only in the app's main process. Config.SDK_APPID must be a numeric
        // string, because Integer.valueOf throws NumberFormatException otherwise.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TUIKitConfigs configs = TUIKit.getConfigs();
            configs.setSdkConfig(new TIMSdkConfig(Integer.valueOf(Config.SDK_APPID)));
            configs.setGeneralConfig(new GeneralConfig());
            TUIKit.init(this, Integer.valueOf(Config.SDK_APPID), configs);
            // 设置IM事件监听
            TUIKit.setIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    super.onForceOffline();
                    if (Offline.getOffLineListener() != null) {
                        Offline.getOffLineListener().onOffline();
                    }
                }

                @Override
                public void onUserSigExpired() {
                    // An expired user signature logs the user out through ExitLoginModel, passing
                    // true.
                    super.onUserSigExpired();
                    ExitLoginModel.exitLogin(AppContext.getAppContext(),true);
                    LogUtils.e("MainActivity", "账号登录已过期，请重新登录");
                }
            });
        }
    }

    /**
     * JPush is initialised, and the custom notification layout is registered under builder id 2.
     * The registration ID is then sent to the server with no callback.
     */
    private void initPushConfig() {
        //关闭极光推送 日志
        JPushInterface.setDebugMode(false);
        //初始化极光推送
        JPushInterface.init(this);

        int notificationLayoutId = R.layout.customer_notitfication_layout;  //通知栏布局
        int iconResourceId = R.id.icon;    //布局中Image id
        int titleId = R.id.title;   //布局中标题 id
        int contentId = R.id.text;  //布局中内容 id

        CustomPushNotificationBuilder builder =
                new CustomPushNotificationBuilder(this, notificationLayoutId, iconResourceId, titleId, contentId);

        builder.statusBarDrawable = R.mipmap.ic_launcher;

        int logoIcon = R.mipmap.ic_launcher;
        builder.layoutIconDrawable = logoIcon;

        //设置自定义的通知样式
        JPushInterface.setPushNotificationBuilder(2, builder);

        //获取极光推送id
        String jpushId = JPushInterface.getRegistrationID(this);
        LogUtils.e("TAG", "MainActivity-----------registrationID-------------"+ jpushId);

        Map<String, String> map = new HashMap<>();
        map.put("jpushId", jpushId);
        BaseInternetRequestUtil.updateJPushId(this, map, BaseInfoOfResult.class, null);

        // 获取手机厂商
        String deviceMan = DeviceInforUtil.getDeviceManufacturer().toLowerCase();
        int deviceManInt = -1;

        // This result is only logged; the OPPO branch below does not consult it.
        boolean supportOppoPush = PushManager.isSupportPush(this);

        LogUtils.i("TAG", "MainActivity-----deviceMan="+deviceMan+"-----supportOppoPush="+supportOppoPush+"---"+JPushInterface.getConnectionState(this));

        // The manufacturer was lower-cased, so "HUAWEI" or "Xiaomi" still match these cases. Any
        // other maker leaves deviceManInt at -1.
        switch (deviceMan) {
            case "huawei":   //华为
                deviceManInt = 0;
                break;
            case "xiaomi": //小米
                deviceManInt = 1;
                break;
            case "meizu": // 魅族
                deviceManInt = 2;
                break;
            case "oppo": // OPPO
                deviceManInt = 3;
                break;
        }

        // Huawei only stops JPush. Xiaomi registers MiPush and stops JPush. Meizu registers Meizu
        // push only when the brand check passes, but stops JPush either way. OPPO maps to 3, which
        // has no case here, so like unknown makers it keeps JPush running.
        switch (deviceManInt) {
            case 0:
                JPushInterface.stopPush(this);  //禁用本机极光推送服务
                break;
            case 1:
                //初始化小米推送
                MiPushClient.registerPush(this, Config.PUSH_XIAOMI_APP_ID, Config.PUSH_XIAOMI_APP_KEY);
                JPushInterface.stopPush(this);
                break;
            case 2:
                //初始化魅族推送
                if (MzSystemUtils.isBrandMeizu(this)) {
                    com.meizu.cloud.pushsdk.PushManager.register(this, "YOUR_MEIZU_APPID", "YOUR_MEIZU_APPKEY");
                }
                JPushInterface.stopPush(this);
                break;
        }
    }


    /**
     * 初始化网络请求配置
     */
    private void initNetRequestInfo() {
        // Connect and read time out after 10 seconds each, and failed connections are retried.
        // Responses are cached in cacheDir/cache up to 10 * 1024 * 1024 = 10,485,760 bytes.
        final int DEFAULT_TIMEOUT = 10;
        String appCachePath = this.getCacheDir().getAbsolutePath();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS) //设置读取超时时间
                .retryOnConnectionFailure(true) //设置重连机制
                .cache(new Cache(new File(appCachePath, "cache"), 10 * 1024 * 1024)) //1024*1024代表1mb
                .build();

        //设置okHttpClient
        OkHttpUtils.initClient(okHttpClient);
    }
}
