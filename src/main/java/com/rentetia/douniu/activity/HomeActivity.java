/*
 * Hosts the app's five-tab bottom navigation and routes the user to a tab and a sub-index from
 * several inputs: intent extras, static jump fields, a shared temp string and saved preferences.
 * onCreate applies the stored theme, builds the tabs, starts the ad image cache, reports device
 * info, logs in to IM and, on success, sets up the video-call delegate that opens the call screen
 * on invitation. Tapping tabs 0 to 3 twice within the double-click window posts a sticky
 * scroll-to-top event and notifies the registered ToTopListener. onResume consumes one-shot jump
 * requests and then clears them, and a second back press within two seconds exits. The static
 * mTabHost and index are shared with other code through the static setters, so those setters need
 * initView to have run first.
 */
package com.rentetia.douniu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentTabHost;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.huawei.hms.push.HmsMessaging;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.base.TempConstants;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.ParamsUtil;
import com.rentetia.douniu.moudle.askanswer.VideoChatActivity;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCalling;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCallingDelegate;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.impl.TRTCCallingImpl;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.utils.TIMKitConfig;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.fragment.AdviserFragment;
import com.rentetia.douniu.view.fragment.HomeFragment;
import com.rentetia.douniu.view.fragment.MarketFragment;
import com.rentetia.douniu.view.fragment.MeFragment;
import com.rentetia.douniu.view.fragment.NewsFragment;
import com.rentetia.util.ConstantValue;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity {

    /**
     * Tag string for this class; the logging calls in this class use the literal "TAG" or a fixed
     * prefix instead.
     */
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Static so the static setTabHost can reach it; it is null until initView runs, and it keeps
     * pointing at the last created HomeActivity's tab host.
     */
    public static FragmentTabHost mTabHost;
    private LayoutInflater mLayoutInflater;
    /**
     * Tab order is fixed by this array: 0 home, 1 news, 2 adviser, 3 market, 4 me; mBottomIcon,
     * mBottomIconNight and mBottomTabTitle are indexed in parallel with it.
     */
    private Class mFragments[] = {HomeFragment.class, NewsFragment.class,
    	AdviserFragment.class  , MarketFragment.class, MeFragment.class};
    /**
     * 两次点击间隔不能大于300ms，否则不生效
     */
    public static final int DOUBLE_CLICK_TO_TOP = 300;

    /**
     * Time of the previous and current tab tap in milliseconds; both are zeroed after a detected
     * double tap and on every tab change, so a tap that switches tabs always starts a new pair.
     */
    long mLastTime = 0, mCurTime = 0;
    /**
     * Sub-index inside the selected tab, written by setIndex and read back through getIndex.
     */
    static int index;
    
    public static int jumpIndex = -1;//正常情况为-1，假如需要跳转到某个Activity，就需要tabHost为实际值
    
    /**
     * Paired with jumpIndex: onResume applies the jump only when both differ from -1, then resets
     * both so it fires once.
     */
    public static int tabHost = -1;//正常情况为-1，假如需要跳转到某个Activity，就需要tabHost为实际值

    
    private int[] mBottomIcon = {R.drawable.tab_home_btn, R.drawable.tab_news_btn,
    		R.drawable.tab_advisor_btn,		 R.drawable.tab_market_btn, R.drawable.tab_myself_btn};

    /**
     * Cleared on every onPause; this class sets no other value.
     */
    public static boolean hasToSecondFloor;
    
    /**
     * Night icons used when the market tab is selected in the night theme; index 3 reuses the day
     * market drawable.
     */
    private int[] mBottomIconNight = {R.drawable.icon_home_night, R.drawable.icon_news_night,
    		R.drawable.icon_advisor_night, R.drawable.tab_market_btn, R.drawable.icon_myself_night};

    /**
     * Must hold at least as many entries as mFragments, because initView indexes it for every tab
     * and each title is also the tab tag compared in onTabChanged.
     */
    private String[] mBottomTabTitle = ResourceUtil.getResource()
            .getStringArray(R.array.tab_titles);

    /**
     * Holds getIntent() after onCreate, and again after startActivityForResult with request code
     * 0.
     */
    Intent intent;
    /**
     * Stays null until the IM login succeeds and initTRTCCalling runs, so onResume checks it
     * before use.
     */
    private TRTCCalling mTRCCalling = null;

    /**
     * 连续退出
     */
    private long exitTime = 0;
    
    /**
     * Left at the index of the last permission permissionCheck examined, whether or not that
     * permission is granted.
     */
    private int mNoPermissionIndex = 0;
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * The six permissions permissionCheck tests, in order.
     */
    private final String[] permissionManifest = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.SYSTEM_ALERT_WINDOW,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO
    };
    
    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread.
     * judgeDoubleClick sends what=1 after a single tap, and that message does nothing. It sends
     * what=2 on a double tap.
     */
    private Handler handlerToTop = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:
                break;
            case 2:    //双击
                // A sticky post keeps the latest ToTopBean in EventBus, so a subscriber that
                // registers after the double tap still receives it.
                ToTopBean mToTopBean = new ToTopBean();
                EventBus.getDefault().postSticky(mToTopBean);
                if(toTopListener != null) {
                	toTopListener.toTopListener("0");
                }
                break;
            default:
                break;
            }
        };
    };

	/**
	 * Optional single listener set by setToTopLinstener; a later call replaces the earlier one,
	 * and a null value just skips the callback.
	 */
	ToTopListener toTopListener;
    public interface ToTopListener{
    	void toTopListener(String str);
    }
    public void setToTopLinstener(ToTopListener toTopListener){
    	this.toTopListener = toTopListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("HomeActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // The stored theme must be applied before setContentView or the inflated views would not
        // use it. "0" selects the day theme and "1" the dark theme. Any other value leaves the
        // manifest theme in place, with isNightThem false.
        final String theme = SpTools.getString(getApplicationContext(), "Theme","0");
        if(theme.equals("0")){
            this.setTheme(R.style.AppTheme);
            isNightThem = false;
        }else if(theme.equals("1")){
            this.setTheme(R.style.AppDrakTheme);
            isNightThem = true;
        }
        setContentView(R.layout.activity_home);
        // 绑定activity
        ButterKnife.bind(this);
        fullScreen(this);
        initView();
        // 加载广告
        LoadAdPic();

        // 判断系统是否为华为
        String manufacturer = DeviceInforUtil.getDeviceManufacturer().toLowerCase();
        // Auto-init of HmsMessaging is enabled only when the lowercased manufacturer equals the
        // first entry of ConstantValue.manufeaturers.
        if (manufacturer.equals(ConstantValue.manufeaturers[0])) {
            HmsMessaging.getInstance(HomeActivity.this).setAutoInitEnabled(true);
        }

        // Marks the app as open; onDestroy and the exit path in onKeyDown set it back to false.
        SpTools.setBoolean(HomeActivity.this,"isOpenApp",true);

        HashMap<String, String> map = new HashMap<>();
        // Sends device information once per creation; the response and errors are ignored, and
        // dealErrorCode returns false for every code.
        ParamsUtil.putSixParams(HomeActivity.this,map);
        BaseInternetRequestNew baseNetUtil = new BaseInternetRequestNew(HomeActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public boolean dealErrorCode(String code, String content) {
                return false;
            }

            @Override
            public void onError(Call call,Exception e,int flag) {

            }

            @Override
            public void onResponse(BaseInfoOfResult info,int flag) {

            }
        });
        baseNetUtil.postSign("basic/addPhoneMsg",true,map,BaseInfoOfResult.class);

        // When launched with a chatInfo extra, logs in to IM with the saved user id and a null
        // signature. On success it opens TIMChatActivity, forwarding role (default -1), module and
        // chatInfo from this intent.
        if ((ChatInfo) getIntent().getSerializableExtra("chatInfo") != null){
            //判断UserSig是否过期
            TIMKitConfig.login(AppApplication.getAppContext(),SpTools.getString(AppApplication.getAppContext(),"USERID",""),
                    null, new TIMKitConfig.IMLoginStateListener() {
                        @Override
                        public void onSuccess(Object object) {
                            //跳转聊天页
                            Intent intent = new Intent(HomeActivity.this, TIMChatActivity.class);
                            intent.putExtra("role",getIntent().getIntExtra("role",-1));
                            intent.putExtra("module",getIntent().getStringExtra("module"));
                            intent.putExtra("chatInfo", (ChatInfo) getIntent().getSerializableExtra("chatInfo"));
                            startActivity(intent);

                        }
                        @Override
                        public void onError(String module, final int errCode, final String errMsg) {

                        }
                    });
        }

        //判断UserSig是否过期
        String userSign = SpTools.getString(ContextUtil.getContext(), "userSign", "");
        String userId = SpTools.getString(ContextUtil.getContext(), "USERID", "");
        // The video-call setup runs only after an IM login with a non-empty saved signature has
        // succeeded; on failure mTRCCalling stays null.
        if (!userSign.equals("")){
            TIMKitConfig.login(this, userId,
                    userSign, new TIMKitConfig.IMLoginStateListener() {
                        @Override
                        public void onSuccess(Object o) {
                            //初始化视频聊天
                            LogUtils.e("TAG", "HomeActivity--------trtc------------onSuccess");
                            initTRTCCalling(userId, userSign);
                        }
                        @Override
                        public void onError(String module, final int errCode, final String errMsg) {
                            //失败
                            LogUtils.e("TAG", "HomeActivity--------trtc------------onError");
                        }
            });
        }
        
        intent = getIntent();
        if(intent != null){
        	// The launch type selects the adviser tab (index 2) and a sub-index: "2" gives 2, "3"
        	// gives 3, "4" gives 1 and "6" gives 0. Any other or empty type keeps the default
        	// first tab.
        	String type = intent.getStringExtra("type");
        	if(!TextUtils.isEmpty(type)){
        		switch (type) {
				case "2":
					setTabHost(2);
					setIndex(2);
					break;
				case "3":
					setTabHost(2);
					setIndex(3);
					break;
				case "4":
					setTabHost(2);
					setIndex(1);
					break;
				case "6":
					setTabHost(2);
					setIndex(0);
					break;
				default:
					break;
				}
        	}
        }
    }
    
    /**
     * Checks every entry of permissionManifest and keeps the last non-granted result, so it
     * returns true only when all six are granted.
     */
    private boolean permissionCheck() {
        int checkCode = PackageManager.PERMISSION_GRANTED;
        for (int i=0;i<permissionManifest.length;i++){
            mNoPermissionIndex = i;
            String permission = permissionManifest[mNoPermissionIndex];
            int result = PermissionChecker.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                checkCode = result;
            }
        }
        return checkCode == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Set in onCreate from the stored theme; onTabChanged reads it to choose the night icons for
     * the market tab.
     */
    private boolean isNightThem = false;
    /**
     * 初始化视图
     */
    private void initView() {
        mLayoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab; fragments are placed in the container
        // R.id.realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);

        int count = mFragments.length;
        // Adds one tab per fragment class, tagged with its title. Tab height is 60dp on model
        // "SM-W2020" and 45dp on every other model, converted to pixels; for example, 45dp at
        // density 3.0 is 135px.
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mBottomTabTitle[i])
                    .setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, mFragments[i], null);
            String model = DeviceInforUtil.getDeviceModel();
            if ("SM-W2020".equals(model)) {
                mTabHost.getTabWidget().getChildAt(i).getLayoutParams().height = UnitTurnUtil.dip2px(this,60);
            } else {
                mTabHost.getTabWidget().getChildAt(i).getLayoutParams().height = UnitTurnUtil.dip2px(this,45);
            }
            // 第一个Tab文字默认选中色
            ((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.textview))
                    .setTextColor(ColorUtils.getColorAccent(this));
        }

        // Runs when the selected tab changes and restyles every tab. The double-tap timing is
        // reset first, so the first tap on a new tab cannot complete a double tap.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(final String s) {
                mCurTime = 0;
                mLastTime = 0;
                boolean isTabFour = false;
                // Night styling applies only when the selected tab is the market tab (title index
                // 3) and the night theme is active; then all tabs get night icons and grey text.
                if(s.equals(mBottomTabTitle[3]) && isNightThem){
                    isTabFour = true;
                }
                for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
                    LinearLayout v = (LinearLayout)mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.ll_tab_root);
                    TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.textview);
                    ImageView imageView = (ImageView) v.findViewById(R.id.imageview);
                    if(isTabFour) {
                        imageView.setImageResource(mBottomIconNight[i]);
                        textView.setTextColor(Color.parseColor("#BABABA"));
                    }else{
                        imageView.setImageResource(mBottomIcon[i]);
                        textView.setTextColor(HomeActivity.this.getResources().getColor(R.color.tabhost_colors_selector));
                    }
                    // With the market tab selected, each tab item and the host use the theme's
                    // background resource; with any other tab they are set to white.
                    if(s.equals(mBottomTabTitle[3])){
                        v.setBackgroundResource(ColorUtils.getBackgroundColorIdOfTheme(HomeActivity.this));
                        mTabHost.setBackgroundResource(ColorUtils.getBackgroundColorIdOfTheme(HomeActivity.this));
                    }else{
                        v.setBackgroundColor(Color.WHITE);
                        mTabHost.setBackgroundColor(Color.WHITE);
                    }
                    // The selected tab scales from half size to full around its centre over 200ms.
                    // Its text is then set to the accent colour, overriding the colour set earlier
                    // in the loop.
                    if (mTabHost.getCurrentTab() == i) {
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                                v.getWidth() / 2, v.getHeight() / 2);
                        scaleAnimation.setRepeatMode(Animation.REVERSE);
                        scaleAnimation.setDuration(200);
                        scaleAnimation.setStartOffset(0);
                        scaleAnimation.setFillAfter(false);
                        v.startAnimation(scaleAnimation);
                        textView.setTextColor(ColorUtils.getColorAccent(HomeActivity.this));
                    }
                }
            }
        });

        // Only tabs 0 to 3 get custom click handlers that route through judgeDoubleClick; tab 4
        // keeps the default tab switching and has no double-tap action.
        mTabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                judgeDoubleClick(0);
            }

        });
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                judgeDoubleClick(1);
            }

        });
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                judgeDoubleClick(2);
            }

        });
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeDoubleClick(3);
                // Tab 3 also logs an analytics event on every tap, both single and double.
                MobclickAgent.onEvent(HomeActivity.this, "market_Detail", "行情详情");
                
            }
        });

    }

    /**
     * Selects the tab, then compares the gap since the previous tap with DOUBLE_CLICK_TO_TOP. Taps
     * at 1000 and 1200 ms give a gap of 200, which counts as a double tap. Taps at 1000 and 1400
     * ms give 400, which counts as a single tap.
     */
    private void judgeDoubleClick(int position) {
    	// If the tab actually changes, setCurrentTab fires onTabChanged, which zeroes both times.
    	// The gap below then equals the current clock and always counts as a single tap.
    	mTabHost.setCurrentTab(position);
    	
    	mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        if (mCurTime - mLastTime < DOUBLE_CLICK_TO_TOP) {
            // 设置正常值重新计算间隔
            mLastTime = 0;
            mCurTime = 0;

            // Drops the pending single-tap message so that only the double-tap action is handled.
            handlerToTop.removeMessages(1);
            handlerToTop.sendEmptyMessage(2);
        } else {
            // 用户第一次点击
            handlerToTop.sendEmptyMessageDelayed(1, DOUBLE_CLICK_TO_TOP + 10);
        }
	}

	/**
     * 设置tab的视图
     */
    private View getTabItemView(int index) {
        // Inflated without a parent; the tab widget supplies layout params when the view is added
        // as the indicator.
        View view = mLayoutInflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mBottomIcon[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mBottomTabTitle[index]);

        return view;
    }

    /**
     * Requires initView to have created mTabHost; called before that, it throws a
     * NullPointerException.
     */
    public static void setTabHost(int i){
    	mTabHost.setCurrentTab(i);
    }
    
    public static void setIndex(int i){
    	index = i;
    }
    public static int getIndex(){
    	return index;
    }
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("HomeActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        JPushInterface.onPause(HomeActivity.this);
        hasToSecondFloor = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(HomeActivity.this);
        LogUtils.e("HomeActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // One-shot jump requested through the static fields: both must be set, and both are reset
        // after use so the next resume does not repeat it.
        if(tabHost != -1 && jumpIndex != -1){
        	setTabHost(tabHost);
        	setIndex(jumpIndex);
        	tabHost = -1;
        	jumpIndex = -1;
        }
        // One-shot routing request from a shared label. "注册" goes to the home tab. The next three
        // labels go to the adviser tab with sub-index 0, 2 or 3. The last two go to the news tab
        // with sub-index 0 or 1. The label is then cleared so the request runs only once.
        switch(TempConstants.str){
        case "注册" :
			setTabHost(0);
        	break;
        case "牛视点" :
			setTabHost(2);
			setIndex(0);
        	break;
        case "牛人课" :
			setTabHost(2);
			setIndex(2);
        	break;
        case "金股池" :
			setTabHost(2);
			setIndex(3);
        	break;
        case "看头条" :
			setTabHost(1);
			setIndex(0);
        	break;
        case "精  选" :
			setTabHost(1);
			setIndex(1);
        	break;
        }
        TempConstants.str = "";
        // 加载广告
        LoadAdPic();
        if (mTRCCalling != null) {
            mTRCCalling.addDelegate(null);
        }

        // Saved tab flag: "11" selects the news tab with sub-index 1 and "12" the news tab with
        // sub-index 2. The flag is cleared afterwards, whatever its value.
        String tabFlag = SpTools.getString(HomeActivity.this,"index_tab", "");
        if (!TextUtils.isEmpty(tabFlag)) {
            switch (tabFlag) {
                case "11":
                    setTabHost(1);
                    setIndex(1);
                    break;
                case "12":
                    setTabHost(1);
                    setIndex(2);
                    break;
                default:
                    break;
            }
        }
        SpTools.setString(ContextUtil.getContext(), "index_tab", "");

        //判断是否切换到注册有礼页
        if ("10".equals(SpTools.getString(ContextUtil.getContext(), "register_gift", ""))){
            startActivity(new Intent(this , RegisterGiftActivity.class));
            finish();
        }
    }

    /**
     * 处理广告
     */
    private void LoadAdPic() {
        // The ad image is cached under the saved name in the external cache directory. It is
        // downloaded again only when a new ad is flagged or the cached file is missing, and only
        // if a URL is saved.
        final String name = SpTools.getString(this, "AD_NAME", "");
        if (!TextUtils.isEmpty(name)) {

            File file = new File(ContextUtil.getContext().getExternalCacheDir(), name);// 图片本地地址
            boolean result = FileUtils.fileIsExists(file);

            boolean HAS_NEW_AD = SpTools.getBoolean(this, "HAS_NEW_AD", false);// 判断是否有新的广告
            if (HAS_NEW_AD || !result) {// 有新的广告或者图片缓存不存在时重新下载并缓存
                final String url = SpTools.getString(this, "AD_URL", "");
                if (!TextUtils.isEmpty(url)) {

                    // submit().get() blocks until Glide finishes, so the load runs on a separate
                    // thread instead of the UI thread; any exception is only printed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BitmapDrawable load = (BitmapDrawable) Glide.with(HomeActivity.this)
                                        .load(url)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                LogUtils.e("TAG", "HomeActivity---------onLoadFailed-----------" + e.getMessage().toString());
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                LogUtils.e("TAG", "HomeActivity---------onLoadFailed onResourceReady-----------");
                                                BitmapDrawable bd = (BitmapDrawable) resource;
                                                FileUtils.saveBitmapFile(bd.getBitmap(), name);
                                                return false;
                                            }
                                        })
                                        .submit(WindowScreenUtils.getScreenWidth(HomeActivity.this) / 2,
                                                WindowScreenUtils.getScreenHeight(HomeActivity.this) / 2).get();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
    	// Clears the open flag set in onCreate before the base teardown.
    	SpTools.setBoolean(ContextUtil.getContext(), "isOpenApp", false);
        super.onDestroy();
        LogUtils.e("HomeActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    /**
     * 全屏
     */
    private void fullScreen(Activity activity) {
        // On API 21 and above, the content is laid out behind a transparent status bar. On API 19
        // and 20 the translucent-status flag is used instead. Below API 19 the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上使用原生方法
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
                //将状态栏透明
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //4.4 全透明状态栏
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Returns 0 until the tab host has been laid out.
     */
    public int getTabHostHeight(){
        return mTabHost.getHeight();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, including the one in
        // startActivityForResult, read the new extras; onCreate does not run again for it.
        setIntent(intent);
        LogUtils.e("HomeActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());

    }

    /**
     * Registered in initTRTCCalling. Only an incoming invitation leads to an action, opening the
     * call screen for the sponsor with VideoChatActivity.types[1]; every other callback only logs.
     */
    private TRTCCallingDelegate mTRCCallingDelegate = new TRTCCallingDelegate() {
        @Override
        public void onError(int errCode, String errMsg) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onError");
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onInvited" + callType);
            //跳转到邀请弹窗页
            JumpToActivityUtil.jumpToVideoAChatActivity(HomeActivity.this, VideoChatActivity.types[1], sponsor,"");
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onGroupCallInviteeListUpdate");
        }

        @Override
        public void onUserEnter(String userId) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onUserEnter");
        }

        @Override
        public void onUserLeave(String userId) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onUserLeave");
        }

        @Override
        public void onReject(String userId) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onReject");
        }

        @Override
        public void onNoResp(String userId) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onNoResp");
        }

        @Override
        public void onLineBusy(String userId) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onLineBusy");
        }

        @Override
        public void onCallingCancel() {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onCallingCancel");
        }

        @Override
        public void onCallingTimeout() {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onCallingTimeout");
        }

        @Override
        public void onCallEnd() {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onCallEnd");
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onUserVideoAvailable");
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onUserAudioAvailable");
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            LogUtils.e("TAG", "HomeActivity--------trtc------------onUserVoiceVolume");
        }
    };

    /**
     * Takes the shared calling instance, registers the delegate before logging in so early
     * callbacks reach it, and logs in with the app id parsed from Config.SDK_APPID.
     * Integer.parseInt throws NumberFormatException if that value is not a decimal integer.
     */
    private void initTRTCCalling(String userId, String user_sign) {
        int sdkAppId = 0;
        String id = userId; // 当前 userId
        String userSig = user_sign;

        mTRCCalling = TRTCCallingImpl.sharedInstance(ContextUtil.getContext());
        mTRCCalling.addDelegate(mTRCCallingDelegate);
        sdkAppId = Integer.parseInt(Config.SDK_APPID);

        mTRCCalling.login(sdkAppId, id, userSig, null);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //双击返回键退出
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The first back press, or one more than 2000ms after the last toast, shows
                    // the toast and records the time. For example, presses at 10000 and 11500 ms
                    // are 1500 apart, which is within 2000, so the second press clears the open
                    // flag and finishes. The event is consumed either way.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        SpTools.setBoolean(ContextUtil.getContext(), "isOpenApp",false);
                        finish();
                    }
                    return true;
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Only request code 0 triggers the check. It then re-reads the "type" extra from the
        // current intent and applies the same tab and sub-index mapping as onCreate, after the
        // launch has already been requested.
        if(requestCode == 0) {
            this.intent = getIntent();
            if(this.intent != null){
                String type = this.intent.getStringExtra("type");
                if(!TextUtils.isEmpty(type)){
                    switch (type) {

                        case "2":
                            setTabHost(2);
                            setIndex(2);
                            break;
                        case "3":
                            setTabHost(2);
                            setIndex(3);
                            break;
                        case "4":
                            setTabHost(2);
                            setIndex(1);
                            break;
                        case "6":
                            setTabHost(2);
                            setIndex(0);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

}
