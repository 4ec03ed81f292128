/*
 * Shows one IM chat screen whose layout, input box and extra panels depend on a module name and an
 * integer role passed in the launching Intent. onCreate and onNewIntent read the extras. If no IM
 * user is logged in, they fetch a signature from the server and log in. Otherwise they route by
 * module: some build the chat view at once, while the customer-service and AskAnswer modules first
 * make a server request whose reply builds it. initView creates the ChatLayout through
 * initLayoutOfChat and initLayoutByChatType, then wires recall sync, item clicks, the title and
 * read reporting. mInputLayout and mChatLayout stay null until initView has run, so code that uses
 * them must run after it.
 */
package com.rentetia.douniu.activity.customermanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.im.ActivityChangeRemark;
import com.rentetia.douniu.activity.im.ChatLayoutHelper;
import com.rentetia.douniu.activity.im.TIMPushNotification;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.activity.zhima.TextViewHelper;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.FinishOrderBean;
import com.rentetia.douniu.bean.IM.IMUserSigBean;
import com.rentetia.douniu.bean.SingleChatCallReplyMsgBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.bean.AAChatTipsBean;
import com.rentetia.douniu.moudle.clientmanager.GroupMemActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.CornerTransform;
import com.rentetia.douniu.utils.TIMKitConfig;
import com.rentetia.douniu.view.dialog.RemarkGradeDialog;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the click listener for the bottom tip bar and the end-question text registered in
 * onCreate; onClick picks the action by view id.
 */
public class TIMChatActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TIMChatActivity";
    /**
     * Prefix that dealSpecialGroupId adds to ClientManager group ids; initLayoutByChatType tests
     * startsWith on it to decide whether the bottom tip bar shows. Example: id "123" becomes
     * "single_chat_label_123", and a second call leaves it unchanged because it already starts
     * with the prefix.
     */
    private static final String Client_Group_ID_Pro = "single_chat_label_";
    private RemarkGradeDialog remarkGradeDialog = null;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;

    /**
     * Starts true, is overwritten by bottomTag from the AskAnswer info reply, and is set false
     * once the interaction confirm succeeds; confirmEndAskDialog opens the rating dialog only
     * while it is false.
     */
    private boolean showBottomView = true;

    @BindView(R.id.ll_client_manager_client)
    LinearLayout llBottomTip;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.tv_see_question)
    TextView tvEndAsk;


    /**
     * Peer id and name taken from the extras in onCreate only; a tap on the bottom tip bar uses
     * them to open a new one-to-one chat.
     */
    private String sellId = null;
    private String sellName = null;

    /**
     * Intent extra keys; callers put the role as an int and the module as one of the strings in
     * module.
     */
    public static final String ROLE = "role";
    public static final String MODULE = "module";
    public static final String SELL_CONVERSATION_ID = "client_conversation_id";
    public static final String SELL_CONVERSATION_NAME = "client_conversation_";
    public static final String order_id = "order_id";

    /**
     * Raw extra handed to ChatLayout.setIsClearInitMessageTime on every initView; it is null when
     * the launcher did not set it.
     */
    private String clearTime;

    /**
     * -1 when the ROLE extra is missing, which matches no entry in roles, so every role-specific
     * branch is skipped.
     */
    private int mRoleCurrent = -1;
    /**
     * Each entry equals its index, so a test such as roles[3] == mRoleCurrent is the same as
     * mRoleCurrent == 3.
     */
    public static final int[] roles = { 0, 1, 2, 3,4,5,6};
    private String mModuleCurrent = null;
    /**
     * Routing compares mModuleCurrent against index 0 (ClientManager), 3 (CustomerService) and 4
     * (AskAnswer); this class never compares against entries 1 and 2.
     */
    public static String[] module = {"ClientManager", "AskQuestion", "GoldPool","CustomerService","AskAnswer"};
    /**
     * Either "Group" or "C2C". It is passed with the module and role to ChatLayout.initDefault,
     * and any conversation type other than Group counts as "C2C".
     */
    private String mType = null;
    private String mChatId = null;
    private String mChatTitle = null;
    private ChatInfo mChatInfo;

    /**
     * Copied from insertTag in the AskAnswer info reply; JudgeShowInputLayout and
     * requestChatInforLimit read this field to decide whether the input box is shown.
     */
    private boolean askAnswerOfUserShowInputLayout = false;

    /**
     * Assigned in initLayoutOfChat from the freshly built ChatLayout, so it is null until the
     * first initView and is replaced on each rebuild.
     */
    private InputLayout mInputLayout;

    private String mOrderId = null;

    /**
     * Parsed with Integer.parseInt from the count and totalCount strings of the AskAnswer reply; a
     * null or non-numeric string throws there, after initView has already run.
     */
    private int askAnswerCountChatNumCan;
    private int askAnswerCountChatNumHasChat;
    private int askAnswerCountChatNumTotal;
    /**
     * Dialog instances kept so the show methods can test whether one is already added and showing
     * before building another.
     */
    MyDialogFragment dialogFragment;
    MyDialogFragment questionDetail;
    MyDialogFragment dialogEndAsk;
    private String askAnswerQuestionText;
    private String questionId;
    private String questionAnalystId;

    @BindView(R.id.ll_question_detail)
    LinearLayout llQuestionDetail;
    @BindView(R.id.ll_ask_answer_top_tip)
    LinearLayout llAskAnswerTopTip;
    @BindView(R.id.tv_top_tips)
    TextView tvAskAnswerTopTips;
    @BindView(R.id.iv_top_tip)
    ImageView ivAskAnswerTopTips;
    @BindView(R.id.iv_close_question_detail)
    ImageView ivCloseQuestionDetail;

    @BindView(R.id.ll_question_detail_sub)
    LinearLayout llQuestionDetailSub;

    /**
     * Tracks whether the question-detail sub panel is expanded; the close icon toggles it and the
     * 5-second timer in requestChatInforLimit clears it.
     */
    private boolean isShowQuestionDetail=true;

    /**
     * Created when the activity is constructed on the main thread, so its delayed runnables touch
     * views on that thread; onDestroy drops anything still pending.
     */
    Handler handler=new Handler();

    /**
     * Reads the launch extras, derives mType, requests the group member list for group chats, then
     * either logs in to IM or routes by module to build the view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timchat);
        // Extras are read before setting any listener, because the routing below and every later
        // initView depend on them.
        clearTime = getIntent().getStringExtra("clearTime");
        mRoleCurrent = getIntent().getIntExtra(ROLE, -1);
        mModuleCurrent = getIntent().getStringExtra(MODULE);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        sellId = getIntent().getStringExtra(SELL_CONVERSATION_ID);
        sellName = getIntent().getStringExtra(SELL_CONVERSATION_NAME);
        //订单号
        mOrderId = getIntent().getStringExtra(order_id);
        // mChatInfo is dereferenced here, before the null check further down, so the launcher must
        // supply a "chatInfo" extra.
        if (TIMConversationType.Group==mChatInfo.getType()){
            mType="Group";
        }else {
            mType="C2C";
        }
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------mModuleCurrent=" + mModuleCurrent);
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------mRoleCurrent=" + mRoleCurrent);
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------mChatInfo=" + mChatInfo);
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------mOrderId=" + mOrderId);
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------sellId=" + sellId);
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------getType-----" + mChatInfo.getType());
        LogUtils.e("TAG", "TIMChatActivity--------onCreate---------mType=" + mType);
        if (mChatInfo != null) {
            LogUtils.e("TAG", "TIMChatActivity--------onCreate---------getChatName-----" + mChatInfo.getChatName());
            mChatTitle=mChatInfo.getChatName();
            LogUtils.e("TAG", "TIMChatActivity--------onCreate---------getId-----" + mChatInfo.getId());
            mChatId=mChatInfo.getId();
            LogUtils.e("TAG", "TIMChatActivity--------onCreate---------isTopChat-----" + mChatInfo.isTopChat());
            LogUtils.e("TAG", "TIMChatActivity--------onCreate---------toString-----" + mChatInfo.toString());
            if (TIMConversationType.Group==mChatInfo.getType()){
                // Only a failure has a visible effect: the SDK's description is shown as a toast
                // and logged.
                TIMGroupManager.getInstance().getGroupMembers(mChatId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.toastMessage(desc);
                        LogUtils.e("TAG", "TIMChatActivity---onError---" + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> groupList) {

                    }
                });
            }
        }
        // An empty login user sends control to getUserSigAndLoginIM, whose login success calls
        // initView() directly; that path does not run dealSpecialGroupId, the system-tip request
        // or the AskAnswer info request.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            getUserSigAndLoginIM();
        } else {
            // ClientManager: the group id gets its label prefix first, so initLayoutByChatType
            // sees the prefixed id when it decides on the bottom tip.
            if (module[0].equals(mModuleCurrent)){
                if (mChatInfo != null) {
                    dealSpecialGroupId();
                }
                initView();
            }else if (module[3].equals(mModuleCurrent)){
                if (mRoleCurrent==0){
                    showBottomSystemTip();
                }
            }else if (module[4].equals(mModuleCurrent)){
                requestChatInforLimit();
            }else {
                initView();
            }
        }
        // initLayoutByChatType may later replace the bottom bar's listener with one that opens
        // confirmDialog; until then a tap reaches onClick.
        llBottomTip.setOnClickListener(this);
        tvEndAsk.setOnClickListener(this);
    }

    /**
     * Posts the group id and, on success, copies the AskAnswer settings into fields, schedules the
     * question panel to collapse, updates the end button, question panel and top tip, then
     * rebuilds the chat view and sets input visibility. It is called on entry, after each
     * successful send and after ending a question, so every reply rebuilds the layout and
     * schedules another collapse.
     */
    private void requestChatInforLimit() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", mChatInfo.getId());
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AAChatTipsBean>() {
            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AAChatTipsBean bean, int id) {
                // Any business code other than success only shows businessMessage as a toast; a
                // transport error reaches the empty onError and changes nothing.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                    LogUtils.e("TAG", "TIMChatActivity----requestChatInforLimit-----questionText："+bean.questionText);
                    LogUtils.e("TAG", "TIMChatActivity----requestChatInforLimit-----questionImg："+bean.questionImg);
                    LogUtils.e("TAG", "TIMChatActivity----requestChatInforLimit-----bottomTag："+bean.bottomTag);
                    LogUtils.e("TAG", "TIMChatActivity----requestChatInforLimit-----insertTag："+bean.insertTag);
                    LogUtils.e("TAG", "TIMChatActivity----requestChatInforLimit-----qaType："+bean.qaType);

                    // Collapses the question detail after 5000 ms. If the user has already hidden
                    // it (GONE), nothing changes, and a later tap on the close icon expands it
                    // again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (llQuestionDetailSub != null && llQuestionDetailSub.getVisibility() != View.GONE){
                                llQuestionDetailSub.setVisibility(View.GONE);
                                isShowQuestionDetail=false;
                            }
                        }
                    },5000);

                    // b is the same value as bottomTag; it goes to initView as isTopChat, so in a
                    // group chat it decides whether the "confirm interaction" bar appears.
                    boolean b = bean.bottomTag;
                    showBottomView = bean.bottomTag;
                    // The server's user name replaces the chat name before initView, so
                    // setTitleText shows it for group chats and the confirm dialogs use it in
                    // their text.
                    mChatTitle=bean.chatUserName;
                    mChatInfo.setChatName(bean.chatUserName);
                    askAnswerQuestionText = bean.questionText;
                    askAnswerOfUserShowInputLayout = bean.insertTag;
                    // Only role 0 has its end button updated: "1" shows it, and any other value
                    // clears and hides it; other roles keep whatever tvEndAsk already had.
                    if (mRoleCurrent==roles[0]) {
                        if ("1".equals(bean.endButton)){
                            tvEndAsk.setVisibility(View.VISIBLE);
                        }else {
                            tvEndAsk.setText("");
                            tvEndAsk.setVisibility(View.GONE);
                        }
                    }
                    questionId = bean.fkQaId;
                    questionAnalystId = bean.analystId;
                    // Only the qaType value "1030" shows the question-detail panel and fills it
                    // from this reply; any other value hides it.
                    if ("1030".equals(bean.qaType)) {
                        llQuestionDetail.setVisibility(View.VISIBLE);
                        showAskAnswerQuestionDetail(bean);
                    } else {
                        llQuestionDetail.setVisibility(View.GONE);
                    }

                    // A non-empty messageCount shows the top tip with that text. msgTipLobalStatus
                    // "1" to "5" each pick an icon, and any other value keeps the previous
                    // background.
                    if (!TextUtils.isEmpty(bean.messageCount)) {
                        llAskAnswerTopTip.setVisibility(View.VISIBLE);
                        tvAskAnswerTopTips.setText(bean.messageCount);
                        String msgTipLobalStatus = bean.msgTipLobalStatus;
                        if ("1".equals(msgTipLobalStatus)) {
                            ivAskAnswerTopTips.setBackgroundResource(R.drawable.tim_top_light);
                        } else if ("2".equals(msgTipLobalStatus)) {
                            ivAskAnswerTopTips.setBackgroundResource(R.drawable.pay_tip);
                        } else if ("3".equals(msgTipLobalStatus)) {
                            ivAskAnswerTopTips.setBackgroundResource(R.drawable.ask_answer_top_tip);
                        } else if ("4".equals(msgTipLobalStatus)) {
                            ivAskAnswerTopTips.setBackgroundResource(R.drawable.tim_top_end);
                        } else if ("5".equals(msgTipLobalStatus)) {
                            ivAskAnswerTopTips.setBackgroundResource(R.drawable.tim_top_time);
                        }
                    } else {
                        llAskAnswerTopTip.setVisibility(View.GONE);
                    }
                    // initView must come before the two input-visibility steps below, because
                    // mInputLayout is only assigned while the layout is built.
                    initView(b);
                    JudgeShowInputLayout(askAnswerOfUserShowInputLayout);
                    askAnswerCountChatNumCan = Integer.parseInt(bean.count);
                    askAnswerCountChatNumTotal = Integer.parseInt(bean.totalCount);
                    // This final step sets the input box from insertTag alone, overriding the role
                    // checks in JudgeShowInputLayout. Example: role 3 with insertTag false ends
                    // with the input GONE.
                    if (askAnswerOfUserShowInputLayout) {
                        mInputLayout.setVisibility(View.VISIBLE);
                    }else {
                        mInputLayout.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }
        }).postSign(getResources().getString(R.string.ask_answer_get_some_tips), true, params, AAChatTipsBean.class);

    }

    /**
     * GETs the reply-tip settings with the chat id appended to the endpoint path and an empty
     * parameter map.
     */
    private void showBottomSystemTip(){
        Map<String, String> params = new HashMap<>();
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<SingleChatCallReplyMsgBean>() {
            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(SingleChatCallReplyMsgBean msgBean, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(msgBean.businessCode)) {
                    // initView runs first because getSysTipView needs mChatLayout, which is
                    // assigned during the build. Tag "1" shows text followed by phone, "0" hides
                    // the tip, and any other tag leaves it as it is.
                    initView();
                    String tag = msgBean.tag;
                    TextView textView = mChatLayout.getSysTipView();
                    if ("1".equals(tag)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(msgBean.text + msgBean.phone);
                    } else if ("0".equals(tag)) {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.toastMessage(msgBean.businessMessage);
                }
            }
        }).getSign(getResources().getString(R.string.callReplyMsg) +mChatInfo.getId(), true, params, SingleChatCallReplyMsgBean.class);

    }

    /**
     * Finds the ChatLayout and initialises it with module, type and role as strings (role -1
     * becomes "-1"), applies ChatLayoutHelper's customisation, and caches the title bar and input
     * layout. It then installs a send handler and lets initLayoutByChatType set visibility. It
     * runs on every initView, so the handler is re-installed each time.
     */
    private void initLayoutOfChat(boolean isTopChat) {
        mChatLayout = findViewById(R.id.chat_layout);
        String[] params={mModuleCurrent,mType,mRoleCurrent+""};
        mChatLayout.initDefault(params);
        ChatLayoutHelper.customizeChatLayout(this, mChatLayout);
        mTitleBar = mChatLayout.getTitleBar();
        mInputLayout = mChatLayout.getInputLayout();
        if (mInputLayout != null) {
            mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
                @Override
                public void sendMessage(MessageInfo msg) {
                    // On success the soft keyboard is shown again, and the scroll to the newest
                    // message is posted to the UI thread through BackgroundTasks.
                    mChatLayout.getChatManager().sendMessage(msg, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            mChatLayout.getInputLayout().showSoftInput();
                            Log.e("TAG","TIMChatActivity-------sendMessage--------onSuccess-------");
                            // In the AskAnswer module, the AskAnswer info is fetched again after
                            // every successful send. Its success handler calls initView again, which
                            // rebuilds the chat layout and re-registers these handlers.
                            if (module[4].equals(mModuleCurrent)) {
                                requestChatInforLimit();
                            }
                            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    scrollToEnd();
                                }
                            });
                        }

                        @Override
                        public void onError(String module, final int errCode, String errMsg) {
                            Log.e("TAG","-------sendMessage----敏感词----onError-------errCode="+errCode+",---errMsg="+errMsg);
                            // Two server codes share one fixed sensitive-content message and a
                            // third gets a fixed network message; any other code shows the SDK's
                            // errMsg as it is.
                            if (errCode == 10016 || errCode == 20006) {
                                Toast.makeText(TUIKit.getAppContext(), "您发送的内容含敏感词语，请重新发送！", Toast.LENGTH_SHORT).show();
                            } else if (errCode == 9508) {
                                Toast.makeText(TUIKit.getAppContext(), "网络已中断，请您检查是否联网！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TUIKit.getAppContext(), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                    LogUtils.e("TAG", "TIMChatActivity-------------sendMessage--------------" + msg.getId() + "  " + msg.toString());
                }
            });
        } else {
            // Reached only when the ChatLayout has no input layout; nothing is installed and the
            // log line prints null.
            LogUtils.e("TAG", "TIMChatActivity-------------sendMessage--------------" + mInputLayout);
        }
        initLayoutByChatType(isTopChat);
    }

    /**
     * Scrolls the ChatLayout's message list to its last item; send success calls it on the UI
     * thread.
     */
    public void scrollToEnd() {
        mChatLayout.getMessageLayout().scrollToEnd();
    }

    /**
     * Posts with no parameters for an IM signature. Business code "10" with a non-empty userSig
     * stores it under "userSign" and logs in with the "USERID" value from SpTools (default "").
     * Any other code shows businessMessage if it has one, and a null bean or code does nothing.
     */
    private void getUserSigAndLoginIM() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<IMUserSigBean>() {
            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(IMUserSigBean bean, int id) {
                if (bean!=null && bean.businessCode!=null){
                    if (bean.businessCode.equals("10")){
                        if (!TextUtils.isEmpty(bean.userSig)){

                            SpTools.setString(ContextUtil.getContext(), "userSign",bean.userSig);
                            // Login success builds the view with initView(), so isTopChat is
                            // false; a login failure only shows errMsg as a toast.
                            TIMKitConfig.login(TIMChatActivity.this, SpTools.getString(TIMChatActivity.this, "USERID", ""), bean.userSig, new TIMKitConfig.IMLoginStateListener() {
                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    LogUtils.e("TAG", "TIMChatActivity---onError---" + errMsg);
                                    ToastUtils.toastMessage(errMsg);
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    initView();
                                }
                            });
                        }
                    }else {
                        if (!TextUtils.isEmpty(bean.businessMessage)){
                            ToastUtils.toastMessage(bean.businessMessage);
                        }
                    }
                }
            }
        }).postSign(getResources().getString(R.string.getIMUserSig), true, null,IMUserSigBean.class);
    }

    /**
     * Replaces the stored Intent so later getIntent calls read the new extras, then repeats
     * onCreate's routing. clearTime, sellId, sellName and mOrderId are not re-read and keep their
     * values from onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mRoleCurrent = getIntent().getIntExtra(ROLE, -1);
        mModuleCurrent = getIntent().getStringExtra(MODULE);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (TIMConversationType.Group==mChatInfo.getType()){
            mType="Group";
        }else {
            mType="C2C";
        }
        if (mChatInfo != null) {
            // dealSpecialGroupId may run twice on the ClientManager path; its startsWith test
            // keeps the id at one prefix.
            dealSpecialGroupId();
            LogUtils.i("TAG", "TIMChatActivity---onNewIntent---getChatName-----" + mChatInfo.getChatName());
            LogUtils.i("TAG", "TIMChatActivity---onNewIntent---getId-----" + mChatInfo.getId());
            LogUtils.i("TAG", "TIMChatActivity---onNewIntent---getType-----" + mChatInfo.getType());
            LogUtils.i("TAG", "TIMChatActivity---onNewIntent---isTopChat-----" + mChatInfo.isTopChat());
            LogUtils.i("TAG", "TIMChatActivity---onNewIntent---toString-----" + mChatInfo.toString());
        }
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            getUserSigAndLoginIM();
        } else {
            if (module[0].equals(mModuleCurrent)){
                if (mChatInfo != null) {
                    dealSpecialGroupId();
                }
                initView();
            }else if (module[3].equals(mModuleCurrent)){
                if (mRoleCurrent==0){
                    showBottomSystemTip();
                }
            }else if (module[4].equals(mModuleCurrent)){
                requestChatInforLimit();
            }else {
                initView();
            }
        }

        // Uses the mInputLayout assigned by the most recent initView. Routes that build the view
        // after a server reply have not rebuilt it yet at this point. Id "0" in a one-to-one chat
        // shows the empty placeholder and hides the input.
        RelativeLayout rlNull = findViewById(R.id.rl_conversation_null);
        TextView tvNull = findViewById(R.id.tv_bg_text);
        if (mChatInfo != null) {
            if (mChatInfo.getType() == TIMConversationType.C2C) {
                if ("0".equals(mChatInfo.getId())){
                    rlNull.setVisibility(View.VISIBLE);
                    tvNull.setText("您没有专属客户经理哦，快联系客服绑定吧~");
                    mInputLayout.setVisibility(View.GONE);
                }else {
                    mInputLayout.setVisibility(View.VISIBLE);
                    rlNull.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 客户管理群聊id补全label前缀
     */
    private void dealSpecialGroupId() {
        // Only group chats in the ClientManager module are changed; one-to-one chats and other
        // modules keep their ids.
        if (mChatInfo != null && TIMConversationType.Group==mChatInfo.getType()) {
            if ("ClientManager".equals(mModuleCurrent)) {
                if (!mChatInfo.getId().startsWith(Client_Group_ID_Pro)) {
                    mChatInfo.setId(Client_Group_ID_Pro + mChatInfo.getId());
                }
            }
        }
    }

    /**
     * Builds the view with isTopChat false, so the AskAnswer interaction bar stays hidden; only
     * requestChatInforLimit passes a server value.
     */
    private void initView() {
        initView(false);
    }

    /**
     * Logs the IM conversation list, builds the layout, hands the ChatLayout its clear time and
     * chat info, installs the recall hook, module and role, and item clicks, then styles the title
     * and reports the conversation read. initLayoutOfChat must run first because every later step
     * uses mChatLayout or mTitleBar.
     */
    private void initView(boolean isTopChat) {
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < conversationList.size(); i++){
            TIMConversation tim=conversationList.get(i);
            LogUtils.e("TAG", "TIMChatActivity--conversation--getGroupName="+tim.getGroupName());
            LogUtils.e("TAG", "TIMChatActivity--conversation--getPeer="+tim.getPeer());
            LogUtils.e("TAG", "TIMChatActivity--conversation--getPeer="+tim);
        }
        initLayoutOfChat(isTopChat);
        mChatLayout.setIsClearInitMessageTime(clearTime);
        mChatLayout.setChatInfo(mChatInfo);
        // Runs when the chat manager recalls a message. Group recalls return at once; one-to-one
        // recalls post the message sequence number as scMsgSeq, and the reply is only logged.
        mChatLayout.getChatManager().setMessageInvoke(new ChatManagerKit.MessageInvoke() {
            @Override
            public void onInvoke(TIMMessageLocator locator) {
                if (locator.getConversationType() != TIMConversationType.C2C){
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("scMsgSeq", locator.getSeq()+"");
                new BaseInternetRequestNew(TIMChatActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseInfoOfResult baseInfo, int id) {
                        if (baseInfo != null) {
                            if (baseInfo.businessCode != null && baseInfo.businessCode.equals("10")) {
                                LogUtils.e("TIMChatActivity", "onResponse:消息撤回同步服务器成功");
                            }
                        }
                    }
                }).postSign(getResources().getString(R.string.singleChatInvoke), true, params, BaseInfoOfResult.class);
            }
        });

        // Passes module and role to the ChatLayout after setChatInfo, so the layout has both the
        // conversation and the permissions.
        mChatLayout.setModuleRole(mModuleCurrent, mRoleCurrent);
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, final MessageInfo messageInfo) {
                // The item pop menu is given position minus one, not the raw adapter position.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo != null && messageInfo.getTIMMessage() == null) {
                }
            }
            @Override
            public void onMessageClick(final View view, int position, MessageInfo info) {
                Intent intent=new Intent(TIMChatActivity.this, GroupMemActivity.class);
                intent.putExtra("group_message_id",info.getId());
                startActivity(intent);
            }
        });
        // Styles and fills the title bar's left title view; setTitleText needs mChatInfo, so it
        // runs after setChatInfo.
        setTitleText(mTitleBar.getLeftTitle());
        setReadMessage();
    }

    /**
     * Sizes the back icon to dm032 and makes it finish the activity, colours the title bar, then
     * sets bottom tip and input visibility by conversation type, role and module. One-to-one chats
     * show the input; roles 3, 5 and 6 keep emoji input, and other roles disable it and check for
     * the "no manager" id "0". Types other than one-to-one or group hide the input.
     */
    private void initLayoutByChatType(boolean isTopChat) {
        ViewGroup.LayoutParams para = mTitleBar.getLeftIcon().getLayoutParams();
        para.height = (int) getResources().getDimension(R.dimen.dm032);
        para.width = (int) getResources().getDimension(R.dimen.dm032);
        mTitleBar.getLeftIcon().setLayoutParams(para);
        mTitleBar.setLeftIcon(R.drawable.base_back);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleLayoutBackgroundColor(ColorUtils.getColorAccent(TIMChatActivity.this));
        LogUtils.i("TAG", "TIMChatActivity----initLayoutByChatType------------mRoleCurrent=" + mRoleCurrent);
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            llBottomTip.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);

            if (roles[3] == mRoleCurrent) {
                mInputLayout.disableEmojiInput(false);
            } else if (roles[5] == mRoleCurrent) {
                mInputLayout.disableEmojiInput(false);
            } else if (roles[6] == mRoleCurrent) {
                mInputLayout.disableEmojiInput(false);
            } else {
                mInputLayout.disableEmojiInput(true);
                RelativeLayout rlNull = findViewById(R.id.rl_conversation_null);
                TextView tvNull = findViewById(R.id.tv_bg_text);
                if ("0".equals(mChatInfo.getId())){
                    rlNull.setVisibility(View.VISIBLE);
                    tvNull.setText("您没有专属客户经理哦，快联系客服绑定吧~");
                    mChatLayout.getInputLayout().setVisibility(View.GONE);
                }else {
                    mChatLayout.getInputLayout().setVisibility(View.VISIBLE);
                    rlNull.setVisibility(View.GONE);
                }
            }
        } else if (mChatInfo.getType() == TIMConversationType.Group) {
            // Example: "single_chat_label_123" with role 0 or 3 shows the bottom tip. Other roles
            // leave it as it was, and unprefixed groups hide it.
            if (mChatInfo.getId().startsWith(Client_Group_ID_Pro)) {
                if (roles[0] == mRoleCurrent) {
                    llBottomTip.setVisibility(View.VISIBLE);
                    LogUtils.e("TAG", "TIMChatActivity---------llBottomTip1--------");
                } else if (roles[3] == mRoleCurrent) {
                    llBottomTip.setVisibility(View.VISIBLE);
                }
            } else {
                if (llBottomTip != null) {
                    llBottomTip.setVisibility(View.GONE);
                }
            }

            // In AskAnswer groups the ChatLayout default view is hidden; setHideView is a static
            // call on ChatLayout, so it is not tied to this instance.
            if (module[4].equals(mModuleCurrent)) {
                if (module[4].equals(mModuleCurrent) && mChatLayout != null) {
                    ChatLayout.setHideView(true);
                    mChatLayout.getDefaultView().setVisibility(View.GONE);
                }

                // isTopChat comes from bottomTag. This listener replaces the one set in onCreate,
                // so a tap now opens confirmDialog instead of the friend check in onClick.
                if (isTopChat) {
                    llBottomTip.setVisibility(View.VISIBLE);
                    LogUtils.e("TAG", "TIMChatActivity---------llBottomTip2--------");
                    tvBottomTip.setText("确定与" + mChatTitle + "进行互动");
                    llBottomTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog();
                        }
                    });
                } else {
                    llBottomTip.setVisibility(View.GONE);
                }
            }

            // Roles 3 and 5 get the input without emoji. For other roles, ClientManager uses
            // INVISIBLE, which keeps the input's space in the layout, while other modules use
            // GONE.
            if (roles[3] == mRoleCurrent || roles[5] == mRoleCurrent) {
                mInputLayout.setVisibility(View.VISIBLE);
                mInputLayout.disableEmojiInput(true);
            } else {
                if ("ClientManager".equals(mModuleCurrent)) {
                    mInputLayout.setVisibility(View.INVISIBLE);
                } else {
                    mInputLayout.setVisibility(View.GONE);
                }
            }
            // Runs last so that, in AskAnswer, its role and insertTag rules override the
            // visibility set just above.
            JudgeShowInputLayout(askAnswerOfUserShowInputLayout);
        }else{
            mInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Always disables emoji input, in every module. Visibility changes only in AskAnswer, and they
     * read the askAnswerOfUserShowInputLayout field. Roles 0 and 3 show the input when the field
     * is true, and every other case hides it. Example: role 5 with the field true ends GONE.
     */
    private void JudgeShowInputLayout(boolean flag){
        mInputLayout.disableEmojiInput(true);
        if (module[4].equals(mModuleCurrent)) {
            if (roles[0] == mRoleCurrent && askAnswerOfUserShowInputLayout) {
                mInputLayout.setVisibility(View.VISIBLE);
            }else{
                mInputLayout.setVisibility(View.GONE);
            }
            if (roles[3] == mRoleCurrent && askAnswerOfUserShowInputLayout) {
                mInputLayout.setVisibility(View.VISIBLE);
            }
            if (module[4].equals(mModuleCurrent) && mChatLayout != null) {
                ChatLayout.setHideView(true);
                mChatLayout.getDefaultView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new dialog unless one is already added and showing, so repeated taps do not stack
     * dialogs. Confirm posts groupId = mChatId and leaves the dialog open until the reply. Success
     * hides the bar, shows the input, labels the end button and clears showBottomView; failure
     * dismisses and shows businessMessage.
     */
    private void confirmDialog(){
        if (dialogFragment == null || !dialogFragment.isAdded() || !dialogFragment.getDialog().isShowing()) {
            LinearLayout linearLayout = new LinearLayout(TIMChatActivity.this);
            linearLayout.setBackgroundResource(R.drawable.bg_white_radius);
            // View.inflate with a root attaches the layout to the rounded white LinearLayout and
            // returns that container, which becomes the dialog's view.
            View view = View.inflate(TIMChatActivity.this, R.layout.activity_common_dialog, linearLayout);
            TextView tvContent = view.findViewById(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setText("确定与" + mChatTitle + "互动，并将咨询费用支付给他");
            }
            view.findViewById(R.id.tv_confirm_pay_dialog_cannel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.dismiss();
                }
            });

            view.findViewById(R.id.tv_confirm_pay_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("groupId", mChatId);

                    new BaseInternetRequestNew(TIMChatActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMsg) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(BaseInfoOfResult bean, int id) {
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                dialogFragment.dismiss();
                                showBottomView = false;
                                llBottomTip.setVisibility(View.GONE);
                                mInputLayout.setVisibility(View.VISIBLE);
                                tvEndAsk.setText("结束提问");
                            } else {
                                dialogFragment.dismiss();
                                ToastUtils.toastMessage(bean.businessMessage);
                            }

                        }
                    }).postSign(getResources().getString(R.string.ask_question_update_question_status), true, params, BaseInfoOfResult.class);
                }
            });

            dialogFragment = new MyDialogFragment.Builder(TIMChatActivity.this, 0)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogView(view)
                    .show();

        }
    }

    /**
     * Same show-once guard as confirmDialog. Confirm posts groupId to the finish endpoint and
     * dismisses the dialog right after sending, without waiting for the reply.
     */
    private void confirmEndAskDialog(){
        if (dialogEndAsk == null || !dialogEndAsk.isAdded() || !dialogEndAsk.getDialog().isShowing()) {
            LinearLayout linearLayout = new LinearLayout(TIMChatActivity.this);
            linearLayout.setBackgroundResource(R.drawable.bg_white_radius);
            View view = View.inflate(TIMChatActivity.this, R.layout.activity_common_dialog_title, linearLayout);
            TextView tvContent = view.findViewById(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setText("结束提问以后将不能再对分析师进行提问 也不能再接收分析师的回答？");
            }
            view.findViewById(R.id.tv_confirm_pay_dialog_cannel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogEndAsk.dismiss();
                }
            });

            view.findViewById(R.id.tv_confirm_pay_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("groupId", mChatId);

                    new BaseInternetRequestNew(TIMChatActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<FinishOrderBean>() {
                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMsg) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(FinishOrderBean bean, int id) {
                            LogUtils.e("TAG", "TIMChatActivity----------onResponse------------" + ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode));
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                // Success fetches the AskAnswer info again, whose reply rebuilds
                                // the layout and sets input visibility from insertTag. The GONE
                                // states set just after it hold until that reply arrives. The
                                // rating dialog opens only when showBottomView is false, using the
                                // orderId from this reply.
                                requestChatInforLimit();
                                mInputLayout.setVisibility(View.GONE);
                                llBottomTip.setVisibility(View.GONE);
                                if (!showBottomView) {
                                    showRemarkDialog(bean.orderId);
                                }
                            } else {
                                ToastUtils.toastMessage(bean.businessMessage);
                            }

                        }
                    }).postSign(getResources().getString(R.string.ask_answer_finish), true, params, FinishOrderBean.class);

                    dialogEndAsk.dismiss();
                }
            });

            dialogEndAsk = new MyDialogFragment.Builder(TIMChatActivity.this, 0)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogView(view)
                    .show();

        }
    }

    /**
     * Builds the rating dialog; each star click stores a score of 1 to 5 in the builder. The
     * positive button needs a score of at least 1, then posts orderId, questionAnalystId from the
     * last AskAnswer reply, and grade. Success dismisses the dialog and toasts; failure toasts and
     * keeps it open. The instance made first is replaced by create().
     */
    public void showRemarkDialog(String orderId) {
        remarkGradeDialog = new RemarkGradeDialog(this);
        final RemarkGradeDialog.Builder builder = new RemarkGradeDialog.Builder(this);
        remarkGradeDialog = builder.setCloseDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkGradeDialog.dismiss();
            }
        }).setTitle("请对" + mChatTitle + "老师的分析做出评论？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int remarkStart = builder.getRemarkScore();
                        if (remarkStart >= 1) {

                            Map<String, String> params = new HashMap<>();
                            params.put("orderId", orderId);
                            params.put("analystId", questionAnalystId);
                            params.put("grade", remarkStart + "");

                            new BaseInternetRequestNew(TIMChatActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                                @Override
                                public boolean dealErrorCode(String errorCode, String errorMsg) {
                                    return false;
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(BaseInfoOfResult bean, int id) {
                                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                        remarkGradeDialog.dismiss();
                                        ToastUtils.toastMessage(bean.businessMessage);
                                    } else {
                                        ToastUtils.toastMessage(bean.businessMessage);
                                    }

                                }
                            }).postSign(getResources().getString(R.string.ask_answer_commit_remark), true, params, BaseInfoOfResult.class);

                        } else {
                            ToastUtils.toastMessage("请对分析师服务做出评价");
                        }
                    }
                })
                .setFirstStar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setRemarkStart(1);
                    }
                }).setSecondStar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setRemarkStart(2);
                    }
                }).setThreeStar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setRemarkStart(3);
                    }
                }).setFourStar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setRemarkStart(4);
                    }
                }).setFiveStar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setRemarkStart(5);
                    }
                }).create();

        remarkGradeDialog.show();
    }

    /**
     * Styles the title at 19sp, at most 10 ems on one line with an end ellipsis, then chooses its
     * text. One-to-one chats use the friend remark, then the nickname, then the current chat name,
     * then the id, and write a found remark or nickname back to mChatInfo. Group chats use the
     * chat name or the group's queried name.
     */
    private void setTitleText(final TextView tvMiddle) {
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        tvMiddle.setMaxEms(10);
        tvMiddle.setMaxLines(1);
        tvMiddle.setSingleLine();
        tvMiddle.setEllipsize(TextUtils.TruncateAt.END);
        tvMiddle.setTextColor(getResources().getColor(R.color.white));
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            LogUtils.i("TAG", "-----------聊天名------------" + mChatInfo.getChatName());
            // A CustomerService chat seen by role 0 gets a fixed title and skips the friend
            // lookup.
            if (module[3].equals(mModuleCurrent) && roles[0]==mRoleCurrent){
                tvMiddle.setText("人工客服");
            }else {
                TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(mChatInfo.getId());
                if (friend == null) {
                    // The friend is not found locally, so the whole list is fetched. Error falls
                    // back to chat name then id. Success uses the first entry whose identifier
                    // matches, and no match leaves the title unchanged.
                    TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                        @Override
                        public void onError(int i, String s) {
                            if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
                                tvMiddle.setText(mChatInfo.getChatName());
                            } else if (!TextUtils.isEmpty(mChatInfo.getId())) {
                                tvMiddle.setText(mChatInfo.getId());
                            }
                        }

                        @Override
                        public void onSuccess(List<TIMFriend> timFriends) {
                            for (TIMFriend friend : timFriends) {
                                if (friend == null) {
                                    continue;
                                }
                                if (friend.getIdentifier().equals(mChatInfo.getId())) {
                                    if (!TextUtils.isEmpty(friend.getRemark())) {
                                        tvMiddle.setText(friend.getRemark());
                                        mChatInfo.setChatName(friend.getRemark());
                                    } else if (!TextUtils.isEmpty(friend.getTimUserProfile().getNickName())) {
                                        tvMiddle.setText(friend.getTimUserProfile().getNickName());
                                        mChatInfo.setChatName(friend.getTimUserProfile().getNickName());
                                    } else if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
                                        tvMiddle.setText(mChatInfo.getChatName());
                                    } else {
                                        tvMiddle.setText(mChatInfo.getId());
                                    }
                                    break;
                                }
                            }
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(friend.getRemark())) {
                        tvMiddle.setText(friend.getRemark());
                        mChatInfo.setChatName(friend.getRemark());
                    } else if (!TextUtils.isEmpty(friend.getTimUserProfile().getNickName())) {
                        tvMiddle.setText(friend.getTimUserProfile().getNickName());
                        mChatInfo.setChatName(friend.getTimUserProfile().getNickName());
                    } else if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
                        tvMiddle.setText(mChatInfo.getChatName());
                    } else {
                        tvMiddle.setText(mChatInfo.getId());
                    }
                }
            }
            // Runs right away with the current chat name, so when the friend list is still
            // loading, its reply later sets plain text over the icon.
            if (roles[3]==mRoleCurrent||roles[5]==mRoleCurrent||roles[6]==mRoleCurrent) {
                setRemarkIconOfTitle(tvMiddle);
                tvMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TIMChatActivity.this, ActivityChangeRemark.class);
                        intent.putExtra("chatInfo", mChatInfo);
                        startActivityForResult(intent, REQUEST_REMARK);
                    }
                });
            }
        } else if (mChatInfo.getType() == TIMConversationType.Group) {
            if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
                tvMiddle.setText(mChatInfo.getChatName());
            } else {
                // Used only when the chat name is empty; if the query returns null or an empty
                // name, the title keeps its earlier text.
                TIMGroupDetailInfo groupInfo = TIMGroupManager.getInstance().queryGroupInfo(mChatInfo.getId());
                if (groupInfo != null) {
                    String groupName = groupInfo.getGroupName();
                    if (!TextUtils.isEmpty(groupName)) {
                        tvMiddle.setText(groupName);
                    }
                }
            }
        }
    }

    /**
     * Marks the conversation read up to its last message; both outcomes are only logged.
     */
    private void setReadMessage() {
        TIMConversation conversation = TIMManager.getInstance().getConversation(mChatInfo.getType(), mChatInfo.getId());
        conversation.setReadMessage(conversation.getLastMsg(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("TIMChatActivity", "onError:上报已读" + ", getType=" + mChatInfo.getType() + ", getId=" + mChatInfo.getId());
            }
            @Override
            public void onSuccess() {
                LogUtils.e("TIMChatActivity", "onSuccess:上报已读" + ", getType=" + mChatInfo.getType() + ", getId=" + mChatInfo.getId());
            }
        });
    }


    /**
     * Replaces the title text with mChatInfo's chat name plus the iv_im_remark image on its right,
     * passing size arguments 50 and 50.
     */
    private void setRemarkIconOfTitle(TextView tvMiddle) {
        tvMiddle.setText(TextViewHelper.setRightImage(this, R.drawable.iv_im_remark, mChatInfo.getChatName(), 50, 50));
    }

    /**
     * Request code for ActivityChangeRemark, started from the title click in setTitleText.
     */
    public static final int REQUEST_REMARK = 1;

    /**
     * Forwards every result to the input layout's "more" fragment when it exists, then handles
     * remark results. For one-to-one chats the title is set to remarkName, but
     * setRemarkIconOfTitle then replaces it with mChatInfo's name plus the icon. An empty
     * remarkName therefore ends up showing the previous name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mChatLayout.getInputLayout().getmInputMoreFragment()!=null) {
            mChatLayout.getInputLayout().getmInputMoreFragment().onActivityResult(requestCode, resultCode, data);
        }
        // Remark results must use ActivityChangeRemark.RESULT_REMARK (1). RESULT_OK is -1 on
        // Android, so a screen that just reports RESULT_OK is ignored here.
        if (requestCode == REQUEST_REMARK && resultCode == ActivityChangeRemark.RESULT_REMARK) {
            if (data.getBooleanExtra("isSuccess", false)) {
                String remarkName = data.getStringExtra("remarkName");
                if (!TextUtils.isEmpty(remarkName)) {
                    mChatInfo.setChatName(remarkName);
                }

                if (mChatInfo.getType() == TIMConversationType.C2C){
                    mTitleBar.getLeftTitle().setText(remarkName);
                    setRemarkIconOfTitle(mTitleBar.getLeftTitle());
                }
            }
        }
    }

    /**
     * Records this chat's id with TIMPushNotification; onPause clears it. The listener registered
     * through MessageListAdapter hides the system tip when freshDats is called.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("TAG", "TIMChatActivity--------onResume----------" + mChatInfo.getId());
        if (mChatInfo != null && !TextUtils.isEmpty(mChatInfo.getId())) {
            TIMPushNotification.setChattingId(mChatInfo.getId());
        }

        MessageListAdapter.getShowPhone(new MessageListAdapter.ShowTipListener() {
            @Override
            public void freshDats(int posititon) {
                mChatLayout.getSysTipView().setVisibility(View.GONE);
            }
        });

    }

    /**
     * If a voice record is playing, it is stopped and the chatting id is kept. Only when nothing
     * is playing is the id cleared and enterBackground called.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("TIMChatActivity", "application enter background");
        if (AudioPlayer.getInstance().isPlayingRecord()) {
            AudioPlayer.getInstance().stopPlayRecord();
        } else {
            TIMPushNotification.setChattingId(null);
            TIMPushNotification.enterBackground();
        }
    }

    /**
     * Drops the pending 5-second collapse so it does not run against this activity's views after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * A tap on the bottom tip bar runs a friend check on sellId. Any success, whatever the result
     * list holds, opens a new one-to-one chat with sellId and sellName as role 0 in ClientManager;
     * an error shows a toast. A tap on the end text opens the end-question dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_client_manager_client: {
                LogUtils.e("TAG", "TIMChatActivity---------------sellId---------------" + sellId);
                //首先判断对方是否在自己好友列表
                TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
                List<String> checkUsers = new ArrayList<>();
                checkUsers.add(sellId);
                checkInfo.setUsers(checkUsers);
                checkInfo.setCheckType(2);
                TIMFriendshipManager.getInstance().checkFriends(checkInfo, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("TAG", "TIMChatActivity" + "checkFriends------onError--------");
                        ToastUtils.toastMessage("请返回上一级联系您的专属经理");
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                        LogUtils.e("TAG", "TIMChatActivity" + "checkFriends------onSuccess--------");
                        Intent intent = new Intent(TIMChatActivity.this, TIMChatActivity.class);
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(sellId);
                        chatInfo.setChatName(sellName);
                        chatInfo.setType(TIMConversationType.C2C);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.putExtra(ROLE, roles[0]);
                        intent.putExtra(MODULE, module[0]);
                        startActivity(intent);
                    }
                });
                break;
            }
            case R.id.tv_see_question:{
                confirmEndAskDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills the question-detail panel that is already in the layout: the question text, a close
     * icon that toggles the sub panel, and up to three question images. The guard reads
     * questionDetail, which this class never assigns, so the body runs on every call.
     */
    private void showAskAnswerQuestionDetail(AAChatTipsBean bean) {
        if (questionDetail == null || !questionDetail.isAdded() || !questionDetail.getDialog().isShowing()) {
            LinearLayout linearLayout = new LinearLayout(TIMChatActivity.this);
            linearLayout.setBackgroundResource(R.color.white_color);

            TextView tvContent = findViewById(R.id.tv_answer);

            RelativeLayout rlPic = findViewById(R.id.rl_pic);
            ImageView ivLeft = findViewById(R.id.iv_left);
            ImageView ivMiddle = findViewById(R.id.iv_middle);
            ImageView ivRight = findViewById(R.id.iv_right);


            tvContent.setText(askAnswerQuestionText);

            String questionImg = bean.questionImg;

            // Collapsing makes the outer panel transparent and hides the sub panel; expanding
            // restores the gray background and shows it. The flag is kept in step so the 5-second
            // timer and this toggle agree.
            ivCloseQuestionDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowQuestionDetail) {
                        llQuestionDetailSub.setVisibility(View.GONE);
                        llQuestionDetail.setBackgroundColor(getResources().getColor(R.color.transparent));
                        isShowQuestionDetail = false;
                    }else {
                        llQuestionDetail.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));
                        llQuestionDetailSub.setVisibility(View.VISIBLE);
                        isShowQuestionDetail = true;
                    }
                }
            });

            if (!TextUtils.isEmpty(questionImg)) {
                rlPic.setVisibility(View.VISIBLE);
                // The URLs are split on commas. Example: "a,b" gives two entries, so the left view
                // gets a and the middle gets b, while the right view keeps whatever it held.
                String[] questionImgArys = questionImg.split(",");
                CornerTransform transformation = new CornerTransform(TIMChatActivity.this, 5);
                transformation.setExceptCorner(false, false, false, false);
                RequestOptions options = RequestOptions.bitmapTransform(transformation);
                LogUtils.e("TAG", "TIMChatActivity-----------------1111111111114-----------------" + questionImgArys);
                if (questionImgArys == null || questionImgArys.length <= 0) {
                    String picUrl1 = questionImgArys[0];
                    Glide.with(TIMChatActivity.this).load(picUrl1).apply(options).into(ivLeft);
                    ivLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TIMChatActivity.this, ActivityPicturePreView.class);
                            intent.putExtra("url", picUrl1);
                            startActivity(intent);
                        }
                    });
                }

                // The first URL goes to the left image, and tapping it opens
                // ActivityPicturePreView with that URL; each following block uses the next index
                // for the next view.
                if (questionImgArys.length >= 1) {
                    String picUrl2 = questionImgArys[0];
                    Glide.with(TIMChatActivity.this).load(picUrl2).apply(options).into(ivLeft);
                    ivLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TIMChatActivity.this, ActivityPicturePreView.class);
                            intent.putExtra("url", picUrl2);
                            startActivity(intent);
                        }
                    });
                }

                if (questionImgArys.length >= 2) {
                    String picUrl3 = questionImgArys[1];
                    Glide.with(TIMChatActivity.this).load(picUrl3).apply(options).into(ivMiddle);
                    ivMiddle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TIMChatActivity.this, ActivityPicturePreView.class);
                            intent.putExtra("url", picUrl3);
                            startActivity(intent);
                        }
                    });
                }

                if (questionImgArys.length >= 3) {
                    String picUrl4 = questionImgArys[2];
                    Glide.with(TIMChatActivity.this).load(picUrl4).apply(options).into(ivRight);
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TIMChatActivity.this, ActivityPicturePreView.class);
                            intent.putExtra("url", picUrl4);
                            startActivity(intent);
                        }
                    });
                }

            } else {
                // With no question images, the whole picture row is hidden.
                rlPic.setVisibility(View.GONE);
            }
        }
    }
}
