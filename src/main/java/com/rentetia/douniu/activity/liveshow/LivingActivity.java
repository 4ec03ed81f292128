/*
 * Runs the live text-broadcast screen: it reads room ids from the launching intent into public
 * static fields shared by every instance, subscribes to the room's MQTT topic, and, when no status
 * was passed, asks the server whether the room is live. A live room gets a two-tab ViewPager for
 * the live feed and VIP interaction; an ended room gets a single live fragment in a FrameLayout.
 * The fragments call back into sendMessagValue, which fills the header (avatar, name, follow icon)
 * or puts a red dot on the unselected tab. The follow button posts a subscription request only for
 * a logged-in user whose follow flag is "0".
 */
package com.rentetia.douniu.activity.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.NetInforUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.bean.livingshow.IsLiveBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.fragment.FragmentLiveInteraction;
import com.rentetia.douniu.view.fragment.FragmentLiveLiving;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 直播
 */
public class LivingActivity extends AppCompatActivity implements View.OnClickListener, FragmentLiveLiving.CallbackValue , FragmentLiveInteraction.CallbackValue {
    @BindView(R.id.iv_nav_back)
    LinearLayout ivBack;
    @BindView(R.id.iv_nav_head)
    ImageView ivHead;
    @BindView(R.id.tv_nav_name)
    TextView tvName;
    @BindView(R.id.iv_nav_follow)
    ImageView ivAttention;
    @BindView(R.id.iv_nav_share)
    ImageView ivShare;
    @BindView(R.id.tl_living)
    TabLayout mTabLayout;
    @BindView(R.id.vp_living)
    ViewPager mViewPager;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    public static final String KEY_CALL_BACK_FLAG = "flag_call_back_flag";
    public static final String CallBack_Flag_PersonalInfo = "PersonalInfo";
    public static final String CallBack_Flag_NewMessage= "NewMessage";
    /**
     * Only "0" counts as live in getLiveStatus. A null value makes initView ask the server. Each
     * initView call overwrites it, and so does the server response.
     */
    public static String mStatus = null;	// 0 直播中
    public static String mZbId = null;
    public static String mLiveId = null;
    public static String mRecordId = null;
    private static final String TAG = "ActivityLiving";
    public static final String HAS_NEW_MESSAGE= "has_new_message";
    /**
     * Filled only while empty, so repeated initLivingData calls reuse the same two fragments.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private Fragment mFragmentLiveLiving;			// 直播
    private Fragment mFragmentLiveInteraction;		// 互动
    private String[] tabName = new String[]{"直播间", "VIP互动"};
    /**
     * Both titles are appended on every initLivingData call, and the list is never cleared.
     */
    private List<String> mListTitle = new ArrayList<String>();
    /**
     * Set when a tab is selected and again in onResume.
     */
    public static int mCurrentTabLivingShow;
    // 判断是否有未读消息？
    public static boolean hasNewMessage;
    /**
     * MQTT topic currently subscribed. initView unsubscribes the old one before subscribing the
     * new one, so a reused activity holds one room topic. onDestroy releases it.
     */
    private String livingAdress;
    /**
     * Follow state sent by the personal-info callback. "0" means not followed, and it becomes "1"
     * after a successful request. It stays null until that callback arrives, so follow taps before
     * then do nothing.
     */
    private String attention = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living);
        ButterKnife.bind(this);
        // With no network, the error stub is inflated over the layout. Its refresh button reruns
        // initView and hides the stub once the network is back. The initView call below still runs
        // either way.
        if(!NetInforUtils.isNetworkAvailable(this)){
            final ViewStub stub = (ViewStub) findViewById(R.id.stub_error_network);
            stub.inflate();
            ImageView ivRefresh = (ImageView) findViewById(R.id.error_view).findViewById(R.id.iv_refresh);
            ivRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getIntent() still returns the launch intent here, even after onNewIntent,
                    // because setIntent is never called.
                    initView(getIntent());
                    if (NetInforUtils.isNetworkAvailable(LivingActivity.this)){
                        stub.setVisibility(View.GONE);
                    }
                }
            });
        }
        initView(getIntent());
        ivHead.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivAttention.setOnClickListener(this);
    }

    /**
     * Reads the status, sx_id, id and record_id extras, then switches the MQTT subscription to
     * this room. With a status passed, tabs are built directly. Without one, a server reply
     * supplies status, record id and zb id first.
     */
    private void initView(Intent intent) {
        mStatus = intent.getStringExtra("status");
        mZbId = intent.getStringExtra("sx_id");
        mLiveId = intent.getStringExtra("id");
        mRecordId = intent.getStringExtra("record_id");
        LogUtils.i("TAG", TAG + "-------------onCreate-----------zbId=" + mZbId);
        LogUtils.i("TAG", TAG + "-------------onCreate-----------mLivingId=" + mLiveId);
        LogUtils.i("TAG", TAG + "-------------onCreate-----------mRecordId=" + mRecordId);
        LogUtils.i("TAG", TAG + "-------------onCreate-----------mStatus=" + mStatus);
        if (livingAdress != null) {
            MQTTConfig.getInstance().mqttUnSubscribe(livingAdress);
        }
        // For example, id "42" gives the topic "text_live/42/comm".
        livingAdress = "text_live/" + mLiveId + "/comm";
        MQTTConfig.getInstance().mqttSubscribe(livingAdress);
        if (mStatus == null) {
            // Integer.parseInt throws NumberFormatException when the id extra is missing or not
            // numeric. Record id and zb id are parsed only when present. The "" + parseInt round
            // trip normalises the text, so "007" is sent as "7".
            HashMap<String, String> map = new HashMap<String, String>();
            if (mRecordId != null){
                // 有时会出现不传回放id
                map.put("recordId", "" +Integer.parseInt(mRecordId));
            }
            map.put("liveId", "" + Integer.parseInt(mLiveId));
            if(!TextUtils.isEmpty(mZbId)){
                map.put("zbId", "" +Integer.parseInt(mZbId));
            }
            // 请求服务器获知是否直播
            new BaseInternetRequestNew(LivingActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<IsLiveBean>() {
                @Override
                public void onResponse(IsLiveBean internetResultBean, int requestCode) {
                    // All three static fields are overwritten with the reply. The layout is chosen
                    // only when both status and record id came back non-null; otherwise the screen
                    // is left as inflated.
                    mStatus = internetResultBean.status;
                    mRecordId = internetResultBean.recordId;
                    mZbId = internetResultBean.zbId;
                    if (mStatus != null && mRecordId != null) {
                        dealTabLayoutSetting();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int requestCode) {
                }

                @Override
                public boolean dealErrorCode(String errorCode, String errorMessage) {
                    return false;
                }
            }).postSign(getResources().getString(R.string.textLiveIsLive), true, map, IsLiveBean.class);
        } else {
            // A passed status without a record_id extra leaves the layout untouched.
            if (mRecordId != null) {
                dealTabLayoutSetting();
            }
        }
    }

    /*
    * 直播tablayout 处理
    * */
    private void dealTabLayoutSetting() {
        // Shows tabs plus ViewPager for a live room, or only the FrameLayout for an ended one.
        // Every call also registers one more tab listener on the same TabLayout.
        if (getLiveStatus(mStatus)) {//直播中
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            initLivingData();
        } else {//直播结束
            frameLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            initHistoryLivingData();
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTabLivingShow = tab.getPosition(); // 获取当前页
                // Clearing the old custom view first lets a freshly inflated red-dot layout
                // replace it. Selecting a tab therefore hides any red dot it carried.
                tab.setCustomView(null);
                View view = getLayoutInflater().inflate(R.layout.layout_reddot, null);
                TextView rtv = view.findViewById(R.id.tv_tab_title);
                View redIM = view.findViewById(R.id.iv_tab_red);
                redIM.setVisibility(View.GONE);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the selected
                // title ends up at 18sp.
                rtv.setTextSize(TypedValue.COMPLEX_UNIT_SP,  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18,
                        getResources().getDisplayMetrics()));
                rtv.setTextColor(getResources().getColor(R.color.black));
                rtv.setGravity(Gravity.CENTER);
                rtv.setTextAppearance(LivingActivity.this, R.style.LiveShowTabLayoutBold);
                rtv.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The unselected tab gets the same layout without the bold style and size, and its
                // red dot is hidden too.
                tab.setCustomView(null);
                View view = getLayoutInflater().inflate(R.layout.layout_reddot, null);
                TextView rtv = view.findViewById(R.id.tv_tab_title);
                View redIM = view.findViewById(R.id.iv_tab_red);
                redIM.setVisibility(View.GONE);
                rtv.setTextColor(getResources().getColor(R.color.black));
                rtv.setGravity(Gravity.CENTER);
                rtv.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * 根据服务器返回的参数，判断是否是直播
     */
    private boolean getLiveStatus(String status) {
        // "0" returns true. "1", null and any other value fall through to false; the "1" branch
        // has no effect of its own.
        if ("0".equals(status)) {
            return true;
        } else if ("1".equals(status)) {
        }
        return false;
    }

    /*
    * 直播结束后的画面
    * */
    private void initHistoryLivingData() {
        // Each call adds a new FragmentLiveLiving to the FrameLayout and commits right away.
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        FragmentLiveLiving liveLiving=new FragmentLiveLiving();
        transaction.add(R.id.framelayout,liveLiving);
        transaction.commit();
    }

    private void initLivingData() {
        mListTitle.add(tabName[0]);
        mListTitle.add(tabName[1]);
        if (mFragmentLiveLiving == null) {
            mFragmentLiveLiving = new FragmentLiveLiving();
        }
        if (mFragmentLiveInteraction == null) {
            mFragmentLiveInteraction = new FragmentLiveInteraction();
        }
        if (mFragments.size() == 0) {
            mFragments.add(mFragmentLiveLiving);
            mFragments.add(mFragmentLiveInteraction);
        }
        // The adapter pairs fragments and titles by position, so index 0 is the live page and
        // index 1 is the interaction page.
        BarItemAdapter adapter = new BarItemAdapter(getSupportFragmentManager(), mFragments, mListTitle);
        mViewPager.setAdapter(adapter);// 给ViewPager设置适配器
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);// 将TabLayout和ViewPager关联起来。
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        // Read before super.onResume. TabLayout returns -1 when no tab is selected, as on the
        // ended-room layout.
        mCurrentTabLivingShow = mTabLayout.getSelectedTabPosition();
        LogUtils.i("TAG", TAG + "------- onResume ------ mCurrentTab=" + mCurrentTabLivingShow);
        super.onResume();
        // The "BUY" preference is only reset to false here; nothing else reads it in this class.
        boolean boolBuy = SpTools.getBoolean(this, "BUY", false);
        if(boolBuy){
            SpTools.setBoolean(this, "BUY", false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns initView with the new intent, which moves the MQTT subscription to the new room.
        initView(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_head:
                LogUtils.e("ActivityLiving" + "----from0509---->" +
                        Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent = new Intent(LivingActivity.this, ActivityAdvisorStudio.class);
                // parseInt throws if mZbId is still null or not numeric, for example before the
                // server reply arrives.
                intent.putExtra("id", Integer.parseInt(mZbId));
                intent.putExtra("moduleType", "us_text_live_root");
                startActivity(intent);
                break;
            case R.id.iv_nav_share:
                // Shares the current live id with type "6".
                HomeChannelJumpUtils.share(this, mLiveId, "6");
                MobclickAgent.onEvent(this, "share_zhiboxiu", "直播秀分享功能点击情况");
                break;
            case R.id.iv_nav_follow:
                // A logged-out user goes to the login screen with no transition animation, and no
                // request is sent.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    startActivity(new Intent(LivingActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                    return;
                }else {
                    // Only the "0" state sends a request. "1" or null does nothing, and there is
                    // no unfollow path here.
                    if (!TextUtils.isEmpty(attention) && "0".equals(attention)) {
                        requestAttention();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestAttention() {
        HashMap<String, String> map = new HashMap<String, String>();
        // "" + mZbId turns a null id into the text "null".
        map.put("idParam", "" + mZbId);
        map.put("type", "6");
        map.put("action", "0");
        new BaseInternetRequestNew(LivingActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult internetResultBean, int requestCode) {
                LogUtils.i("TAG", TAG + "=============businessCode==============" + internetResultBean.businessCode);
                // On the success business code, the icon switches to the unfollow drawable and
                // attention becomes "1", so further taps send nothing. Any other code shows the
                // server's message.
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(internetResultBean.businessCode)){
                    ivAttention.setBackgroundResource(R.drawable.icon_liveshow_unfollow);
                    attention = "1";
                }else {
                    ToastUtils.toastMessage(internetResultBean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        }).postSign(getResources().getString(
                R.string.textLiveSubscription), true, map, BaseInfoOfResult.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses any progress dialog left open by a request before finishing.
        ProgressDialogUtil.dismissProgressDialog();
        finish();
    }

    /*
    * 接收主播信息回传
    * */
    @Override
    public void sendMessagValue(Intent intent) {
        // Dispatches on the flag extra. PersonalInfo fills the header; NewMessage may mark a tab.
        // Any other flag is ignored.
        String back = intent.getStringExtra(KEY_CALL_BACK_FLAG);
        if(CallBack_Flag_PersonalInfo.equals(back)){
            String head = intent.getStringExtra("head");
            String name = intent.getStringExtra("name");
            attention = intent.getStringExtra("attention");
            LogUtils.i("TAG", "------------------------head=" + head);
            LogUtils.i("TAG", "------------------------name=" + name);
            LogUtils.i("TAG", "------------------------attention=" + attention);
            // "0" shows the follow icon; any other value, including null, shows the unfollow icon.
            if ("0".equals(attention)) {
                ivAttention.setBackgroundResource(R.drawable.icon_liveshow_follow);
            } else {
                ivAttention.setBackgroundResource(R.drawable.icon_liveshow_unfollow);
            }
            tvName.setText(name);
            if (head != null) {
                // The avatar is loaded only for a non-null URL and is cropped to a circle.
                Glide.with(LivingActivity.this).load(head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
            }
        }else {
            if(CallBack_Flag_NewMessage.equals(back)){
                // Stored in the static field. A false value changes nothing, so the dot is cleared
                // only by the tab listener when a tab is selected or unselected.
                hasNewMessage = intent.getBooleanExtra(HAS_NEW_MESSAGE, false);
                if(hasNewMessage){
                    TabLayout.Tab tab;
                    // The dot goes on the tab that is not selected: a selection of 0 marks tab 1,
                    // and any other position marks tab 0.
                    if(mTabLayout.getSelectedTabPosition() == 0){
                        tab = mTabLayout.getTabAt(1);
                    }else {
                        tab = mTabLayout.getTabAt(0);
                    }
                    tab.setCustomView(null);
                    View view = getLayoutInflater().inflate(R.layout.layout_reddot, null);
                    TextView rtv = view.findViewById(R.id.tv_tab_title);
                    View redIM = view.findViewById(R.id.iv_tab_red);
                    redIM.setVisibility(View.VISIBLE);
                    rtv.setTextColor(getResources().getColor(R.color.black));
                    rtv.setGravity(Gravity.CENTER);
                    rtv.setText(tab.getText());
                    tab.setCustomView(view);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the room topic subscribed by the latest initView call.
        MQTTConfig.getInstance().mqttUnSubscribe(livingAdress);
    }
}
