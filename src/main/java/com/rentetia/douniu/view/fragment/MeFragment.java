/*
 * Shows the user's profile header and a horizontally scrolling grid of feature entries, and opens
 * other screens when they are tapped. onResume first makes sure a token is stored, asking for a
 * guest token when none exists and TempConstants.isExit is set. It then loads the support phone
 * number and the pinned-conversation list. If the ISLOGIN preference is true, it fetches
 * user-centre data, which fills the header and lets initLocalData rebuild the grid from the
 * account's flags. Network callbacks write fields such as isShowSaleSingleChat, imRelation and
 * phoneNum, which the click handlers read later. The EventBus registration and the IM message
 * listener are both removed in onDestroyView.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.base.TempConstants;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.im.ActivityConversationList;
import com.rentetia.douniu.activity.liveuser.ActivityBanRoomList;
import com.rentetia.douniu.activity.llc.LoginOutEvent;
import com.rentetia.douniu.activity.myself.ActivityMyRewatchList;
import com.rentetia.douniu.activity.myself.ActivityMyselfAttentionAdvisor;
import com.rentetia.douniu.activity.myself.ActivityMyselfBuyAll;
import com.rentetia.douniu.activity.myself.ActivityMyselfGoldPond;
import com.rentetia.douniu.activity.myself.ActivityMyselfInvatation;
import com.rentetia.douniu.activity.myself.ActivityMyselfMission;
import com.rentetia.douniu.activity.myself.ActivityMyselfSubscribe;
import com.rentetia.douniu.activity.myself.ActivityNiuBiDetail;
import com.rentetia.douniu.activity.myself.AllAgreementActivity;
import com.rentetia.douniu.activity.myself.ConsumeActivity;
import com.rentetia.douniu.activity.myself.PersonalInfoActivity;
import com.rentetia.douniu.activity.myself.authentication.InforAuthenticateActivity;
import com.rentetia.douniu.activity.myself.contract.ContractListActivity;
import com.rentetia.douniu.activity.myself.install.FeedbackActivity;
import com.rentetia.douniu.activity.myself.install.SettingActivity;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.adapter.MeAdapter;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.LoginResult;
import com.rentetia.douniu.bean.MeBean;
import com.rentetia.douniu.bean.RefreshTokenBean;
import com.rentetia.douniu.bean.label.StickListBean;
import com.rentetia.douniu.bean.myself.AreaPhoneGetBean;
import com.rentetia.douniu.bean.myself.UserHealthScoreBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.WebView2Activity;
import com.rentetia.douniu.moudle.askanswer.analyst.AnalystHomeActivity;
import com.rentetia.douniu.moudle.clientmanager.CustomerActivity;
import com.rentetia.douniu.moudle.clientmanager.CustomerManagerActivity;
import com.rentetia.douniu.moudle.clientmanager.CustomerServiceActivity;
import com.rentetia.douniu.moudle.pointmall.PointDetailActivity;
import com.rentetia.douniu.moudle.stockcommunity.StockCommunityListActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.JudgeLoginStatus;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.TIMKitConfig;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.constant.UrlConstantH5;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements View.OnClickListener {

  private static final String TAG = "MeFragment";
  /**
   * Running total of horizontal scroll distance, added to by the grid's scroll listener and read
   * only by its log line.
   */
  int sum = 0;
  /**
   * Grid entries in display order. initLocalData clears and refills this one instance and hands it
   * to each new MeAdapter, and the scroll listener reads its size.
   */
  List<MeBean> mBeanList = new ArrayList<>();
  private View view;
  /**
   * Set from user-centre data while logged in and null before that; "1", "2" or "3" picks the
   * label, the message-count mode and the target screen of the type-1 entry.
   */
  private String isShowSaleSingleChat = null;
  /**
   * Only roles[3], the value 3, is read; it goes out as the "role" extra for the conversation
   * list.
   */
  private int[] roles = {0, 1, 2, 3, 4, 5, 6};
  /**
   * Set to 0, 5 or 6 when isShowSaleSingleChat is "1", "2" or "3". It stays -1, or keeps its last
   * value, for any other flag.
   */
  private int roleCurrent = -1;
  /**
   * Default to "0" and are overwritten from user-centre data when logged in; both go to
   * CustomerActivity as extras on a type-1 tap.
   */
  private String imRelation = "0", imCustomerManage = "0";
  private String nameCustomerService = null, nameCustomerManager = null;
  /**
   * Set to true when the type-1 grid entry is tapped.
   */
  private boolean hasRead = false;
  /**
   * Refreshes the client on each new message.
   */
  private final TIMMessageListener messageListener = new TIMMessageListener() {
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
      ConversationManagerKit.getInstance().getClient();
      return false;
    }
  };

  /**
   * Header row that shares a case with the name label in onClick: it opens the profile screen when
   * logged in and the login screen otherwise.
   */
  @BindView(R.id.rl_myself_img)
  public RelativeLayout login;

  /**
   * 头像
   */
  @BindView(R.id.iv_myself_img)
  public ImageView img;

  /**
   * 姓名
   */
  @BindView(R.id.tv_myself_name)
  public TextView name;

  /**
   * 我的钱包
   */
  @BindView(R.id.rl_myself_wallet)
  public RelativeLayout wallet;

  /**
   * 包年服务
   */
  @BindView(R.id.rl_myself_stock)
  public RelativeLayout stock;

  /**
   * 我的订阅
   */
  @BindView(R.id.rl_myself_account)
  public RelativeLayout account;

  /**
   * 我的关注
   */
  @BindView(R.id.rl_myself_follow)
  public RelativeLayout follow;

  /**
   * 反馈建议
   */
  @BindView(R.id.ll_myself_fankui)
  public LinearLayout fankui;

  /**
   * 设置
   */
  @BindView(R.id.ll_myself_shezhi)
  public ImageView shezhi;

  /**
   * 牛币总额
   */
  @BindView(R.id.ll_totle_niubi)
  public LinearLayout llTotleNiubi;

  /**
   * 右边的牛币额
   */
  @BindView(R.id.tv_self_right)
  public TextView tvSelfRight;

  /**
   * 消费纪录
   */
  @BindView(R.id.ll_myself_niubi)
  public LinearLayout llMyselfNiubi;

  /**
   * 左边的积分值
   */
  @BindView(R.id.tv_self_left)
  public TextView tvSelfLeft;

  /**
   * 斗牛积分
   */
  @BindView(R.id.tv_self_score)
  public TextView tvSelfScore;

  /**
   * Visible only when ISLOGIN is true; initLocalData gives it its layout manager and adapter.
   */
  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  /**
   * Moved sideways by the grid's scroll listener by a fraction of each scroll step.
   */
  @BindView(R.id.indicator)
  TextView tvIndicator;

  /**
   * Request codes for startActivityForResult. onActivityResult switches on the result code only,
   * so these values do not decide whether data is refreshed.
   */
  private static final int LOGIN = 101;//去登录请求码
  private static final int EDITINFOR = 102;//去编辑资料请求码

  private boolean hasSign;


  /**
   * 合同协议
   */
  @BindView(R.id.ll_myself_agreement)
  public LinearLayout llAgreement;

  /**
   * Scratch field shared by the click handlers and toLogin. onClick and onViewClicked reset it,
   * and several grid cases declare a local Intent that hides it.
   */
  Intent intent;
  /**
   * 客服电话
   */
  String phoneNum;

  @Override
  public View initViewOnCreateView(LayoutInflater inflater) {
    LogUtils.e("MeFragment----lifeCycle---->" +
        Thread.currentThread().getStackTrace()[2].getMethodName());
    EventBus.getDefault().register(this);
    if (view == null) {
      // With a null root, the layout_ attributes on the XML root are not applied until a parent
      // adds the view.
      view = inflater.inflate(R.layout.fragment_me, null);
    }
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
    }

    ButterKnife.bind(this, view);

    // Static flag that onResume checks as one of the two conditions for asking for a guest token.
    TempConstants.isExit = true;

    return view;
  }


  @Override
  public void initListener() {
    super.initListener();
    this.wallet.setOnClickListener(this);
    this.stock.setOnClickListener(this);
    this.account.setOnClickListener(this);
    this.follow.setOnClickListener(this);
    this.fankui.setOnClickListener(this);
    this.shezhi.setOnClickListener(this);
    this.login.setOnClickListener(this);
    this.name.setOnClickListener(this);
    this.llAgreement.setOnClickListener(this);//合同协议点击

  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.e("MeFragment----lifeCycle---->" +
        Thread.currentThread().getStackTrace()[2].getMethodName());

    // A guest token is requested only when isExit is true and no TOKEN is stored. Its success
    // callback saves both tokens and only then loads the phone number and pinned list. If the
    // response is null or the request fails, neither load runs on this resume. When a token
    // already exists, both loads start at once.
    if (TempConstants.isExit && TextUtils.isEmpty(SpTools.getString(AppApplication.getAppContext(),
        "TOKEN", ""))) {
      new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<RefreshTokenBean>() {
        @Override
        public void onResponse(RefreshTokenBean response, int code) {
          if (response != null) {
            SpTools.setString(getContext(), "TOKEN", response.token);
            SpTools.setString(getContext(), "REFRESHTOKEN", response.refreshToken);
            getPhoneNumber();
            loadNetStickToSaveLocalSp();
          }
        }

        @Override
        public boolean dealErrorCode(String errorCode, String errorMessage) {
          return false;
        }

        @Override
        public void onError(Call call, Exception mException, int requestType) {

        }
      }).postSign("auth/tourist", false, null, RefreshTokenBean.class);
    } else {
      getPhoneNumber();
      loadNetStickToSaveLocalSp();
    }

    //是否已经登录
    if (SpTools.getBoolean(getActivity(), "ISLOGIN", false)) {
      mRecyclerView.setVisibility(View.VISIBLE);
      getUserInformation();

    } else {
      // Logged-out state: the grid and coin total are hidden, and the header falls back to the
      // default avatar and the register/login label.
      mRecyclerView.setVisibility(View.GONE);
      img.setImageResource(R.drawable.home_adviosr_img);
      name.setText("注册/登录");
      llTotleNiubi.setVisibility(View.GONE);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    TIMManager.getInstance().removeMessageListener(messageListener);

  }

  /**
   * 订阅登出消息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LoginOutEvent event) {
    if (event.getResult()) {
      img.setImageResource(R.drawable.home_adviosr_img);
      name.setText("注册/登录");
      llTotleNiubi.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view) {
    intent = null;

    switch (view.getId()) {
      case R.id.rl_myself_wallet://我的钱包
        //是否登录
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
          toLogin();
        } else {
          startActivity(intent=new Intent(ContextUtil.getContext(), ActivityMyselfNewWallet.class));
          getActivity().overridePendingTransition(0,0);
        }
        break;
      case R.id.rl_myself_stock://包年服务
        //是否登录
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
          toLogin();
        } else {
          startActivity(intent=new Intent(ContextUtil.getContext(), ActivityMyselfBuyAll.class));
          getActivity().overridePendingTransition(0,0);
          // The analytics event is logged only after a logged-in launch, not on the login
          // redirect.
          MobclickAgent.onEvent(getActivity(), "my_servicepackage", "个人中心包年服务点击情况");

        }
        break;

      case R.id.rl_myself_account://我的订阅
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
          toLogin();
        } else {
          startActivity(intent=new Intent(ContextUtil.getContext(), ActivityMyselfSubscribe.class));
          getActivity().overridePendingTransition(0,0);
          MobclickAgent.onEvent(getActivity(), "my_wodedingyue", "我的订阅");
        }
        break;
      case R.id.rl_myself_follow://我的关注
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
          toLogin();
        } else {
          startActivity(intent=new Intent(ContextUtil.getContext(), ActivityMyselfAttentionAdvisor.class));
          getActivity().overridePendingTransition(0,0);
          MobclickAgent.onEvent(getActivity(), "my_guanzhu", "我的关注");
        }
        break;
      case R.id.ll_myself_fankui:
        startActivity(intent=new Intent(ContextUtil.getContext(), FeedbackActivity.class));
        getActivity().overridePendingTransition(0,0);
        break;
      case R.id.ll_myself_shezhi://设置
        startActivity(intent=new Intent(ContextUtil.getContext(), SettingActivity.class));
        getActivity().overridePendingTransition(0,0);
        break;

      case R.id.rl_myself_img://头像
      case R.id.tv_myself_name://我的账号
        //登录了进入个人信息页面
        if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
          startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class), EDITINFOR);
          getActivity().overridePendingTransition(0,0);
        } else {
          //跳转到登录页面进行登录
          startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGIN);
          getActivity().overridePendingTransition(0,0);
        }
        break;

      case R.id.ll_myself_agreement://合同协议
        startActivity(intent=new Intent(ContextUtil.getContext(), AllAgreementActivity.class));
        getActivity().overridePendingTransition(0,0);
        break;
    }
    // Cleared again so the field keeps no reference to the Intent just started.
    intent=null;
  }

  @OnClick({R.id.ll_totle_niubi, R.id.ll_myself_niubi, R.id.tv_self_score})
  public void onViewClicked(View view) {
    intent = null;
    switch (view.getId()) {
      case R.id.ll_myself_niubi://消费纪录
        // Clickability is turned off around the launch. ll_totle_niubi reaches no case.
        llMyselfNiubi.setClickable(false);
        intent = new Intent(getActivity(), ActivityNiuBiDetail.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        llMyselfNiubi.setClickable(true);

        break;
      case R.id.tv_self_score://积分明细
        intent = new Intent(getActivity(), PointDetailActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        break;
    }
  }


  /**
   * 获取用户信息
   */
  private void getUserInformation() {
    Boolean isSign = true;
    NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.user_center), null, isSign, new ParseListener<String>() {
      @Override
      public void onResponse(String response) {
        LogUtils.i("TAG", "MeFragment---douniu/userCenter---" + response);
        ProgressDialogUtil.dismissProgressDialog();  //让旋转的小圆环消失
        if (SpTools.getString(getContext(), "userSign", "") != null) {
          // IM login uses the stored USERID and userSign. Both callbacks ignore the outcome, so
          // this screen goes on whether or not the login succeeds.
          TIMKitConfig.login(getContext(), SpTools.getString(getContext(), "USERID", ""), SpTools.getString(getContext(), "userSign", ""),
              new TIMKitConfig.IMLoginStateListener() {
                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override

                public void onSuccess(Object data) {

                }
              });
        }
        // The reply must carry data and data.userInfo, because both are dereferenced with no
        // check.
        LoginResult result = new Gson().fromJson(response, LoginResult.class);


        llTotleNiubi.setVisibility(View.VISIBLE);
        tvSelfRight.setText(result.data.totalNiubi);
        Glide.with(getActivity()).load(result.data.userInfo.avatar).apply(RequestOptions.circleCropTransform().error(R.drawable.home_adviosr_img)
        .placeholder(R.drawable.home_adviosr_img)).into(img);
        // An empty nickname shows a prompt and leaves the stored NICKNAME preference as it was.
        if (TextUtils.isEmpty(result.data.userInfo.nickName)) {
          name.setText("请您去设置昵称");
        } else {
          name.setText(result.data.userInfo.nickName);
          SpTools.setString(getActivity(), "NICKNAME", result.data.userInfo.nickName);//昵称
        }

        // The grid is rebuilt on every successful user-centre reply, including refreshes from
        // onActivityResult and signinModel.
        initLocalData(result);
      }

      @Override
      public String onError(Exception e) {
        ProgressDialogUtil.dismissProgressDialog();  //让旋转的小圆环消失
        return null;
      }
    });

//新的积分
    NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.user_health_points),
        null, isSign, new ParseListener<String>() {
          @Override
          public void onResponse(String response) {
            LogUtils.i("TAG", "MeFragment---douniu/userCenter---" + response);

            UserHealthScoreBean result = new Gson().fromJson(response, UserHealthScoreBean.class);
            // Adding "" turns the number into a String, because TextView.setText(int) would treat
            // a plain int as a resource id.
            tvSelfScore.setText(result.data.vipUserInfo.crmIntegral + "");
            LogUtils.i("TAG", "MeFragment---douniu/userCenter---" + result.data.vipUserInfo.crmIntegral);
            LogUtils.i("TAG", "MeFragment---douniu/userCenter222---" + result.data.vipUserInfo.bounsPoint);
            tvSelfLeft.setText(result.data.vipUserInfo.bounsPoint + "");
          }

          @Override
          public String onError(Exception e) {
            // Only this request's error path dismisses the dialog here; its success path does not
            // touch it.
            ProgressDialogUtil.dismissProgressDialog();  //让旋转的小圆环消失
            return null;
          }
        });
  }

  /**
   * 各个图标的点击事件根据角色是否有权限来做相应的处理
   */
  private void initLocalData(LoginResult result) {

    MeBean bean;
    // Cleared first because this runs on every refresh; without it, entries would repeat in the
    // list the old adapter also holds.
    mBeanList.clear();
    String qaDisplayTag = result.data.qaDisplayTag;
    //百问百答权限判断
    if (!TextUtils.isEmpty(qaDisplayTag) && "1".equals(qaDisplayTag)) {
      bean = new MeBean();
      bean.type = 0;
      bean.name = "百问百答";
      bean.res = R.drawable.me_ask_answer;
      mBeanList.add(bean);
    }
    if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
      isShowSaleSingleChat = result.data.isShowSaleSingleChat;
      // A bean is built even when no flag branch matches, but only the three branches add it to
      // the list.
      bean = new MeBean();
      if ("1".equals(isShowSaleSingleChat)) {
        roleCurrent = 0;
        bean.name = "我的专享服务";
        bean.type = 1;
        bean.res = R.drawable.me_my_client;
        mBeanList.add(bean);
      } else if ("2".equals(isShowSaleSingleChat)) {
        bean.name = "我的客户";
        bean.type = 1;
        bean.res = R.drawable.me_my_client;
        mBeanList.add(bean);
        roleCurrent = 5;
      } else if ("3".equals(isShowSaleSingleChat)) {
        bean.name = "我的客户";
        bean.type = 1;
        bean.res = R.drawable.me_my_client;
        mBeanList.add(bean);
        roleCurrent = 6;
      }

      imRelation = result.data.imReletionSale;
      imCustomerManage = result.data.imCustomerManage;
      nameCustomerService = result.data.customerManageName;
      nameCustomerManager = result.data.saleName;
      LogUtils.i(TAG, "MeFragment-----------imRelation--------------" + imRelation);
      // Flag "2" counts messages in "sum" mode and "1" in "single" mode. Other flags, "3"
      // included, start no conversation load and add no listener.
      if ("2".equals(isShowSaleSingleChat)) {
        dealCustomerManagerMessCount("sum");
      } else if ("1".equals(isShowSaleSingleChat)) {
        dealCustomerManagerMessCount("single");
      }
    }
    //消费纪录
    bean = new MeBean();
    bean.type = 2;
    bean.name = "消费记录";
    bean.res = R.drawable.me_costom_recoder;
    mBeanList.add(bean);
    //任务中心
    bean = new MeBean();
    bean.type = 3;
    bean.name = "任务中心";
    bean.res = R.drawable.me_taskcenter;
    mBeanList.add(bean);
    //我的邀请码
    if ("5".equals(result.data.dfSfsx) || "1".equals(result.data.isInviter)) {
      bean = new MeBean();
      bean.type = 4;
      bean.name = "我的邀请码";
      bean.res = R.drawable.me_invate_code;
      mBeanList.add(bean);
    }
    //我的历史回听
    if (!result.data.isAnchor.equals("0")) {
      bean = new MeBean();
      bean.type = 5;
      bean.name = "我的历史回听";
      bean.res = R.drawable.me_history_relplay;
      mBeanList.add(bean);
    }
    //直播间管理
    if (result.data.role.equals("1") ||
        result.data.role.equals("2")) {
      bean = new MeBean();
      bean.type = 6;
      bean.name = "直播间管理";
      bean.res = R.drawable.me_live_manager;
      mBeanList.add(bean);
    }
    //模拟炒股
    String chaoGenPower = result.data.chaoGenPower;
    if (!TextUtils.isEmpty(chaoGenPower) && "1".equals(chaoGenPower)) {
      bean = new MeBean();
      bean.type = 7;
      bean.name = "模拟炒股";
      bean.res = R.drawable.me_stock;
      mBeanList.add(bean);
    }
    if (result.data.dfSfsx.equals("1") || result.data.dfSfsx.equals("2")) {
      //金股池
      bean = new MeBean();
      bean.type = 8;
      bean.name = "我的金股池";
      bean.res = R.drawable.me_gold_pool;
      mBeanList.add(bean);
      if ("1".equals(result.data.isSingleRoot)) {
        //好友私信
        bean = new MeBean();
        bean.type = 9;
        bean.name = "私信好友列表";
        bean.res = R.drawable.me_friend_private;
        mBeanList.add(bean);
      }
    }
    //个人信息认证
    bean = new MeBean();
    bean.type = 11;
    bean.name = "个人信息认证";
    bean.res = R.drawable.me_personal_infor;
    mBeanList.add(bean);

    //电子合同
    bean = new MeBean();
    bean.type = 12;
    bean.name = "电子合同";
    bean.res = R.drawable.me_contract;
    mBeanList.add(bean);

    //健康积分
    bean = new MeBean();
    bean.type = 14;
    bean.name = "斗牛积分消费记录";
    bean.res = R.drawable.me_point_health;
    mBeanList.add(bean);

    //客服电话
    bean = new MeBean();
    bean.type = 13;
    bean.name = "客服电话";
    bean.res = R.drawable.me_hotline;
    mBeanList.add(bean);

    LogUtils.e("TAG", "---873---" + mBeanList.size());
    // In a horizontal GridLayoutManager the span count is the row count. Items fill two rows
    // column by column, so eight entries make four columns.
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
    manager.setOrientation(RecyclerView.HORIZONTAL);
    MeAdapter adapter = new MeAdapter(getActivity(), mBeanList);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(adapter);
    // Clears old scroll listeners first; otherwise each rebuild would add another listener and the
    // indicator would move several times per scroll.
    mRecyclerView.clearOnScrollListeners();
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        sum += dx;
        // The divisor is integer arithmetic: size * 5 / 16. The list always holds at least the six
        // fixed entries, and 6 * 5 / 16 is 1, so the divisor is never zero. With 8 entries the
        // divisor is 40 / 16 = 2, and dx = 3 moves the indicator by 1. offsetLeftAndRight shifts
        // the view relative to where it already is.
        tvIndicator.offsetLeftAndRight(dx / (mBeanList.size() * 5 / 16));

        LogUtils.e("---873---dx=" + dx + "---dy=" + dy + "---sum=" + sum);
      }
    });

    adapter.setOnItemClickListener(new MeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int pos, MeBean bean) {
        LogUtils.e("---mefragmemt---" + pos + "---" + bean.name);
        switch (bean.type) {
          case 0://百问百答
            intent = new Intent(getActivity(), AnalystHomeActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
            break;
          case 1:
            hasRead = true;
            // Uses the flag captured at load time; a flag other than "1", "2" or "3" makes the tap
            // do nothing but set hasRead.
            if (!TextUtils.isEmpty(isShowSaleSingleChat) ) {
              if("1".equals(isShowSaleSingleChat)){
                intent = new Intent(ContextUtil.getContext(), CustomerActivity.class);
                intent.putExtra("ID_CUSTOMER_MANAGER", imRelation);
                intent.putExtra("ID_CUSTOMER_SERVICE", imCustomerManage);
                intent.putExtra("NAME_CUSTOMER_SERVICE", nameCustomerService);
                intent.putExtra("NAME_CUSTOMER_MANAGER", nameCustomerManager);
                startActivity(intent);
              }else if("2".equals(isShowSaleSingleChat)){
                intent = new Intent(ContextUtil.getContext(), CustomerManagerActivity.class);
                startActivity(intent);

              }else if("3".equals(isShowSaleSingleChat)){
                intent = new Intent(ContextUtil.getContext(), CustomerServiceActivity.class);
                startActivity(intent);
              }
            }
            break;
          case 2://消费纪录
            //是否登录
            if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
              toLogin();
            } else {
              intent = new Intent(ContextUtil.getContext(), ConsumeActivity.class);
              startActivity(intent);
              getActivity().overridePendingTransition(0,0);
              MobclickAgent.onEvent(getActivity(),"my_xiaofeijilu","我的消费记录");
            }
            break;
          case 3://任务中心
            //去登录
            if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
              startActivity(new Intent(getActivity(), ActivityMyselfMission.class));
              getActivity().overridePendingTransition(0,0);
              MobclickAgent.onEvent(getActivity(), "my_renwuzhongxin", "我的任务中心");
            } else {
              ToastUtils.toastMessage("请先登录");
              Intent intent = new Intent(getActivity(), LoginActivity.class);
              startActivityForResult(intent, LOGIN);
              getActivity().overridePendingTransition(0,0);
            }
            break;
          case 4://我的邀请码
            if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
              intent = new Intent(ContextUtil.getContext(), ActivityMyselfInvatation.class);
              startActivity(intent);
              getActivity().overridePendingTransition(0,0);
            } else {
              ToastUtils.toastMessage("请先登录");
              Intent intent = new Intent(getActivity(), LoginActivity.class);
              startActivityForResult(intent, LOGIN);
              getActivity().overridePendingTransition(0,0);
            }
            break;
          case 5: {//我的历史回听
            Intent intent = new Intent(getActivity(), ActivityMyRewatchList.class);
            // result is the reply that built this adapter, so the extra reflects the data from
            // that load.
            intent.putExtra("isAnchor", result.data.isAnchor);
            startActivity(intent);
            getActivity().overridePendingTransition(0,0);
            break;
          }
          case 6: {//直播间管理
            Intent intent = new Intent(getActivity(), ActivityBanRoomList.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0,0);
            break;
          }
          case 7: {
            Intent intent = new Intent(ContextUtil.getContext(), StockCommunityListActivity.class);
            intent.putExtra("flag_type", StockCommunityListActivity.TYPE_STRING[1]);
            startActivity(intent);
            break;
          }

          case 8:
            if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
              toLogin();
            } else {
              Intent intent = new Intent(ContextUtil.getContext(), ActivityMyselfGoldPond.class);
              startActivity(intent);
              getActivity().overridePendingTransition(0,0);
            }
            break;
          case 9://好友私信
            //没登录就去登录，登录了就跳页面
            if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
              toLogin();
            } else {

              Intent intent = new Intent(ContextUtil.getContext(), ActivityConversationList.class);
              intent.putExtra("role", roles[3]);
              intent.putExtra("module", TIMChatActivity.module[1]);
              startActivity(intent);
              getActivity().overridePendingTransition(0,0);
            }
            break;
          case 11://个人信息认证
            // Type 11 checks login through JudgeLoginStatus instead of the ISLOGIN preference that
            // the other cases read.
            if (!JudgeLoginStatus.getUserLoginStatus(getActivity())) {

              toLogin();
            } else {
              Intent intent = new Intent(ContextUtil.getContext(), InforAuthenticateActivity.class);
              startActivity(intent);
              getActivity().overridePendingTransition(0,0);
            }
            break;
          case 12: {//合同列表点击事件
            Intent intent = new Intent(ContextUtil.getContext(), ContractListActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0,0);
            break;
          }
          case 13: {//客服电话跳转
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a null phoneNum gives an empty "tel:" URI. setFlags replaces any existing
            // flags with FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNum == null ? "" : phoneNum)));//直接唤醒电话拨号界面
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
          }
          case 14: {//斗牛积分消费记录
            Intent intent = new Intent(getActivity(), WebView2Activity.class);
            intent.putExtra("web_type", "other_url");
            // The stored token is appended as a query parameter, with "0" used when no TOKEN is
            // stored.
            intent.putExtra("url_web", UrlConstantH5.H5_Health_Score_List + "?token=" + SpTools.getString(getActivity(), "TOKEN", "0"));
            getActivity().startActivity(intent);

            break;
          }
        }
      }
    });
  }

  /**
   * calType is a static setting on ConversationManagerKit and is set before both conversation
   * loads start. The results of both loads are ignored. The listener is then removed and added
   * again so each call leaves it registered.
   */
  public void dealCustomerManagerMessCount(String calType) {
    ConversationManagerKit.setCalType(calType);
    ConversationManagerKit.getInstance().loadConversationGroup(TIMConversationType.Group, new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
      }
    });
    ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {

      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
      }
    });

    // The same listener is registered at most once. Returning false leaves the messages for any
    // other registered listeners.
    TIMManager.getInstance().removeMessageListener(messageListener);
    TIMManager.getInstance().addMessageListener(messageListener);

  }

  /**
   * Posts the sign-in request. Business code "10" refreshes the user data and then shows the
   * server message; any other code only shows the message. Network errors are dropped.
   */
  private void signinModel() {
    NewsInternetRequest.postSignNewRequest(getActivity().getResources().getString(R.string.tosign), null, true, new ParseListener<String>() {

      @Override
      public void onResponse(String response) {
        LoginResult result = new Gson().fromJson(response, LoginResult.class);
        LogUtils.e("--signinModel--" + response);
        if (result.data.businessCode.equals("10")) {
          getUserInformation();
          ToastUtils.toastMessage(result.data.businessMessage);
        } else {
          ToastUtils.toastMessage(result.data.businessMessage);
        }
      }

      @Override
      public String onError(Exception e) {
        return null;
      }
    });
  }


  //去登录
  private void toLogin() {
    intent = new Intent(getActivity(), LoginActivity.class);
    getActivity().startActivity(intent);
    getActivity().overridePendingTransition(0,0);

  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (resultCode) {
      case 1:
      case 2:
        getUserInformation();//刷新信息
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Sends a signed request with an empty parameter map for the pinned-chat user ids. On success,
   * each id becomes a ConversationInfo marked top, kept in reply order with duplicates included,
   * and the list is saved under "top_list". Any other business code shows the server message.
   * Network errors are dropped.
   */
  public void loadNetStickToSaveLocalSp() {
    HashMap<String, String> map = new HashMap<>();
    new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<StickListBean>() {
      @Override
      public void onResponse(StickListBean response, int requestType) {
        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
          List<String> userList = response.userList;
          LinkedList<ConversationInfo> tops = new LinkedList<>();
          // userList must be non-null whenever the success code is returned. An empty list saves
          // an empty pinned list.
          for (int i = 0; i < userList.size(); i++) {
            ConversationInfo info = new ConversationInfo();
            info.setId(userList.get(i));
            info.setTop(true);
            tops.add(info);
          }
          // The preference file is per IM login user ("<user>" + "top_conversion_list"), so each
          // account keeps its own pinned list.
          SharedPreferenceUtils.putListData(TUIKit.getAppContext().
                  getSharedPreferences(TIMManager.getInstance().getLoginUser() + "top_conversion_list", Context.MODE_PRIVATE),
              "top_list", tops);
        }else{
          ToastUtils.toastMessage(response.businessMessage);
        }
      }
      @Override
      public boolean dealErrorCode(String errorCode, String errorMessage) {
        return false;
      }

      @Override
      public void onError(Call call, Exception mException, int requestType) {

      }
    }).postSign(getResources().getString(R.string.saleStickList), true, map, StickListBean.class);
  }

  /**
   *获取客服电话
   */
  private void getPhoneNumber() {

    new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<AreaPhoneGetBean>() {
      @Override
      public void onResponse(AreaPhoneGetBean response, int requestType) {
        if (response != null && response.businessCode!= null) {
          if(response.businessCode.equals("10")){
            phoneNum = response.noticePhone;
          }else if(!TextUtils.isEmpty(response.businessMessage)){
              ToastUtils.toastMessage(response.businessMessage);
            }
        }
      }

      @Override
      public boolean dealErrorCode(String errorCode, String errorMessage) {
        return false;
      }

      @Override
      public void onError(Call call, Exception mException, int requestType) {

      }
    }).postSign(getResources().getString(R.string.getContactNew), true, null, AreaPhoneGetBean.class);
  }
}
