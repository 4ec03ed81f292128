/*
 * Shows the chat panel of a live show. It pages chat history from the server through signed HTTP
 * posts and merges live messages pushed over MQTT into the same list. It also lets the user send a
 * message, open the gift payment screen or file a complaint. The room, record and host ids are
 * copied from static fields of LivingActivity when the view is built, and the requests read them.
 * initDataOnResume starts a load, pulling the list down fetches the next page keyed by tlciId, and
 * isShow blocks overlapping pulls. The MQTT listener is set in initListener and cleared in
 * onDestroyView, and the host activity must implement CallbackValue.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.ComplaintActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.adapter.recycleView.LiveShowInteractionAdapter;
import com.rentetia.douniu.adapter.recycleView.LiveShowSendMsg;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.LiveShowMQTTBean;
import com.rentetia.douniu.bean.living.LiveShowInteractionBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 互动聊天
 */
public class FragmentLiveInteraction extends BaseFragment {
    /**
     * The log calls in this class pass the literal string "TAG", not this constant.
     */
    private static final String TAG = "FragmentLiveInteraction";
    /**
     * Kept across view recreation: initViewOnCreateView inflates it only while it is null and
     * reuses it afterwards.
     */
    private View view;
    @BindView(R.id.rv_live_interaction)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * Shown when a successful response has a hasBuy other than "0", and llNotVip is shown when it
     * is "0"; neither is hidden again here.
     */
    @BindView(R.id.fl_vip)
    FrameLayout llVip;
    @BindView(R.id.ll_not_vip)
    RelativeLayout llNotVip;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    /**
     * Stays null until the first non-empty history page or the first MQTT item of type "1" creates
     * it, so code that runs earlier must not use it.
     */
    private LiveShowInteractionAdapter adapter;
    private int tlciId = -1;//上次刷新的第一条数据的id
    /**
     * True while a chat request is in flight. onRefresh checks it so a second pull does not start
     * another request. It is cleared after a successful response or a failed request.
     */
    private boolean isShow = false;
    /**
     * Kept as strings from LivingActivity and parsed with Integer.parseInt each time they go into
     * a request map; a live id of "0" stops initDataOnResume from loading.
     */
    private String mLiveId;
    /**
     * Sent as zbId with every history request and passed as sxUbId when the gift screen opens.
     */
    private String mZbId;
    /**
     * The "1" default is overwritten from LivingActivity in initViewOnCreateView, and the value is
     * only logged here.
     */
    private String mStatus = "1";
    private String mRecordId;
    /**
     * Size of the first page, compared in onRefresh with otherDataSize, the size of the latest
     * later page; a later page smaller than the first means the history has run out.
     */
    private int firstDateSize = 0;
    private int otherDataSize = 0;
    /**
     * Last value given to setUserVisibleHint; an MQTT message of type "0" is passed to the
     * activity only while this is true.
     */
    private boolean isVisibleToUser;
    /**
     * 0 until the first non-empty page has built the adapter, then 1. onRefresh requests pages
     * only when it is 1, and setUserVisibleHint resets it to 0 with tlciId -1 to reload from the
     * newest page.
     */
    private int type = 0;
    /**
     * Whether chat messages are moderated. Set from isReview on each successful response and from
     * jumpType of an MQTT item with infoType "4"; when true, the MQTT listener filters chat items
     * by status and sender.
     */
    private boolean openCheckRemark = false;
    /**
     * Holds only the items of the latest response, not the whole list, because each response
     * replaces it.
     */
    List<LiveShowInteractionBean.InteractivesBean> listBean = new ArrayList<>();
    @BindView(R.id.iv_liveshow_gif)
    ImageView ivLiveShowGif;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    /**
     * Cast from the host activity in onAttach, so attaching to an activity that does not implement
     * CallbackValue throws ClassCastException; set to null again in onDetach.
     */
    private CallbackValue callbackValue ;

    // 定义一个回调接口
    public interface CallbackValue{
        /**
         * Receives an intent whose extras are flag_call_back_flag "NewMessage" and has_new_message
         * true when a type "0" message for this room arrives while the tab is visible.
         */
        public void sendMessagValue(Intent intent);
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        callbackValue = (CallbackValue) getActivity();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        callbackValue = null;
    }
    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // A reused view may still belong to the previous container, and adding a view that already
        // has a parent throws IllegalStateException, so it is detached first.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_live_interaction, null);
        }
        //创建之前先移除
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // The ids are read each time the view is built, so they follow whatever LivingActivity
        // holds at that moment.
        mLiveId = LivingActivity.mLiveId;
        mStatus = LivingActivity.mStatus;
        mRecordId = LivingActivity.mRecordId;
        mZbId = LivingActivity.mZbId;
        LogUtils.i("TAG", "FragmentLiveInteraction----------mLiveId---------" + mLiveId);
        LogUtils.i("TAG", "FragmentLiveInteraction----------mRecordId---------" + mRecordId);
        LogUtils.i("TAG", "FragmentLiveInteraction----------mZbId---------" + mZbId);
        LogUtils.i("TAG", "FragmentLiveInteraction----------mStatus---------" + mStatus);
        //投诉
        ivComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),ComplaintActivity.class);
                startActivity(intent);

            }
        });
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Any id but "0" starts a request on every resume; with type already 1 this fetches the
        // next page from the current tlciId rather than reloading.
        if (!"0".equals(mLiveId)) {
            visitInternet();
        }
    }

    private void visitInternet() {
        BaseInternetRequestNew mBaseInternetRequestNew;
        // Set before posting so onRefresh can tell that a request is in flight.
        isShow = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("liveId", "" + Integer.parseInt(mLiveId));
        map.put("recordId", "" + Integer.parseInt(mRecordId));
        map.put("zbId", "" + Integer.parseInt(mZbId));
        // Paging key: -1 on the first load, afterwards the tlciId of the first item of the last
        // non-empty page received.
        map.put("tlciId", "" + tlciId);
        //互动聊天
        mBaseInternetRequestNew = new BaseInternetRequestNew(getContext(), new
                BaseInternetRequestNew.HttpUtilsListenerNew<LiveShowInteractionBean>() {
                    @Override
                    public void onResponse(LiveShowInteractionBean liveShowInteractionBean, int i) {
                        // The answer may come after the view is destroyed and unbound: then it
                        // only ends the request.
                        if (mRecyclerView == null) {
                            isShow = false;
                            return;
                        }
                        LogUtils.i("TAG", "FragmentLiveInteraction-----------加载http数据---------" + liveShowInteractionBean.businessCode);
                        // Only a success business code touches the list; any other code clears
                        // isShow and shows the server message as a toast.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(liveShowInteractionBean.businessCode)) {
                            // "0" shows the not-purchased panel; any other value shows the
                            // purchased panel and starts the gift animation with Glide.
                            if ("0".equals(liveShowInteractionBean.getHasBuy())) {
                                llNotVip.setVisibility(View.VISIBLE);
                            } else {
                                llVip.setVisibility(View.VISIBLE);
                                //gif图片加载
                                Glide
                                        .with(getContext())
                                        .load(R.drawable.liveshow_gift_gif)
                                        .into(ivLiveShowGif);
                            }
                            if ("1".equals(liveShowInteractionBean.getIsReview())) {
                                openCheckRemark = true;
                            } else {
                                openCheckRemark = false;
                            }
                            listBean = liveShowInteractionBean.getInteractives();
                            // An empty page closes the pull animation; a null list skips this and
                            // the steps below.
                            if (listBean != null && listBean.size() == 0) {
                                mRecyclerView.setPullLoadMoreCompleted();
                            }
                            //第一次进入直接加载
                            if (type == 0 && tlciId == -1) {
                                // An empty first page returns here, so type stays 0 and tlciId -1,
                                // and the next call runs the first-load path again.
                                if (listBean != null && listBean.size() < 1) {
                                    return;
                                }
                                adapter = new LiveShowInteractionAdapter(getActivity(), listBean);
                                mRecyclerView.setLinearLayout();
                                mRecyclerView.setAdapter(adapter);
                                //不加载更多数据
                                mRecyclerView.setPushRefreshEnable(false);
                                // Posted so the scroll runs after the adapter is attached; aiming
                                // at getItemCount moves the view to the end of the list.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter != null) {
                                            mRecyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
                                        }
                                    }
                                });
                                //保存最后第一条数据的id值
                                tlciId = liveShowInteractionBean.getInteractives().get(0).getTlciId();
                                type = 1;
                                firstDateSize = listBean.size();

                            } else {
                                // Read before the new items are added so the view can be put back
                                // near the row the user was looking at.
                                int itemPosition = mRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition();
                                // An empty page keeps the previous tlciId, so the next pull sends
                                // the same key.
                                if (listBean != null && !listBean.isEmpty()) {
                                    tlciId = liveShowInteractionBean.getInteractives().get(0).getTlciId();
                                }
                                adapter.addDatas(listBean);
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                        // Example: with the last visible row at position 3 and 20
                                        // new items, this scrolls to position 22.
                                        mRecyclerView.getRecyclerView().scrollToPosition(itemPosition + listBean.size() - 1);
                                        mRecyclerView.setPullLoadMoreCompleted();
                                    }
                                });
                                // Compared with firstDateSize on the next pull to decide whether
                                // to show the end-of-history toast.
                                otherDataSize = listBean.size();
                            }
                            isShow = false;
                        } else {
                            isShow = false;
                            ToastUtils.toastMessage(liveShowInteractionBean.businessMessage);
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String msg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isShow = false;
                    }
                });
        // Signed POST to the endpoint named by R.string.textLiveInteract, with the response parsed
        // into LiveShowInteractionBean.
        mBaseInternetRequestNew.postSign(getActivity().getResources().getString(R.string.textLiveInteract), true, map, LiveShowInteractionBean.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        //输入框监听事件
        etSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mEdittext = charSequence.toString();
                // Switches the send icon to active when the field has text and back to inactive
                // when it is empty.
                if (!TextUtils.isEmpty(mEdittext) && mEdittext.length() > 0) {
                    ivSend.setBackgroundResource(R.drawable.icon_liveshow_interation_send);
                } else {
                    ivSend.setBackgroundResource(R.drawable.icon_liveshow_interation_unsend);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("TAG", "--------------isShow-------------------" + isShow);
                LogUtils.i("TAG", "--------------tlciId-------------------" + tlciId);
                // While a request is in flight, the pull animation is only closed after 200 ms, so
                // a second request cannot start.
                if (isShow) {//防止多次刷新
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be destroyed and unbound within the delay: then this
                            // changes nothing.
                            if (mRecyclerView == null) {
                                return;
                            }
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }, 200);
                } else {
                    // Before the first non-empty page (type 0) a pull requests nothing.
                    if (type == 1) {
                        visitInternet();
                    }
                    LogUtils.i("TAG", "FragmentLiveInteraction--------------------otherDataSize=" + otherDataSize);
                    LogUtils.i("TAG", "FragmentLiveInteraction--------------------firstDateSize=" + firstDateSize);
                    // visitInternet only starts a request, so these sizes still describe earlier
                    // responses. Example: a first page of 20 and a later page of 7 shows the
                    // toast; an otherDataSize of 0 means no later page has arrived yet, so there
                    // is no toast.
                    if (otherDataSize != 0 && otherDataSize < firstDateSize) {
                        Toast.makeText(ContextUtil.getContext(), "没有数据了", Toast.LENGTH_SHORT).show();
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The view may be destroyed and unbound within the delay: then
                                // this changes nothing.
                                if (mRecyclerView == null) {
                                    return;
                                }
                                mRecyclerView.setPullLoadMoreCompleted();
                            }
                        }, 200);
                    }
                }
            }

            // Left empty because push-up loading is disabled once the first page is shown.
            @Override
            public void onLoadMore() {
            }
        });
        //发送信息
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etSend.getText().toString();
                // An empty field only shows a toast, and a user without the ISLOGIN flag in
                // SpTools is sent to login; in both cases nothing is posted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.toastMessage("评论内容不能为空");
                    return;
                }
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                BaseInternetRequestNew mBaseInternetRequestNew;
                HashMap<String, String> map = new HashMap<>();
                //互动消息
                map.put("liveId", "" + Integer.parseInt(mLiveId));
                map.put("message", content);
                // Sent as a plain chat message with no reply target, with tlciType and createrType
                // fixed at "0".
                map.put("tlciType", "0");
                map.put("tlciReplyId", "");
                map.put("tlciReplyMsg", "");
                map.put("createrType", "0");
                //互动消息
                mBaseInternetRequestNew = new BaseInternetRequestNew(getActivity(), new
                        BaseInternetRequestNew.HttpUtilsListenerNew<LiveShowSendMsg>() {
                            // Runs for any business code. It clears the field and hides the
                            // keyboard but does not add the message to the list.
                            @Override
                            public void onResponse(LiveShowSendMsg liveShowSendMsg, int i) {
                                // The answer may come after the view is destroyed and unbound:
                                // then it changes nothing.
                                if (etSend == null) {
                                    // Exits when the view is already gone, before the field is
                                    // cleared or the keyboard hidden.
                                    return;
                                }
                                LogUtils.i("TAG", "------------liveShowSendMsg---------------" + liveShowSendMsg.businessCode);
                                etSend.setText("");

                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                //隐藏软键盘
                                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                            }

                            @Override
                            public boolean dealErrorCode(String errorCode, String msg) {
                                return false;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
                mBaseInternetRequestNew.postSign(getResources().getString(R.string.textLiveInteractiveMsg), true, map, LiveShowSendMsg.class);

            }
        });
        //礼物
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users without the ISLOGIN flag are sent to login, with the transition animation
                // switched off by overridePendingTransition(0, 0).
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    return;
                }
                // The host id and fixed type values travel to PayActivity as a MySerializableMap
                // in the pay_map extra.
                MySerializableMap mySerializableMap = new MySerializableMap();
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("sxUbId",mZbId);
                tempMap.put("pmoType", "0");
                tempMap.put("rechargeFrom", "0");
                tempMap.put("goodsType", PayActivity.GoodsType.LiveShowReward);
                mySerializableMap.setMap(tempMap);
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("pay_map", mySerializableMap);
                startActivity(intent);
            }
        });
        //订阅新消息的监听
        dealMQTTSubscribe();
    }

    /**
     * When LivingActivity.hasNewMessage is set, type and tlciId are reset so that the next
     * response rebuilds the adapter from the newest page. The request starts only with an attached
     * activity, because visitInternet reads its resources; this method never clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (LivingActivity.hasNewMessage) {//收到新的消息
            tlciId = -1;
            type = 0;
            if (getActivity()!=null){
                visitInternet();
            }
        }
    }

    /**
     * Parses each MQTT payload with Gson into LiveShowMQTTBean and routes it by type. Type "2"
     * reports the real viewer count, type "0" on a visible tab notifies the host activity, and
     * type "1" for this room changes the chat list as set by infoType.
     */
    public void dealMQTTSubscribe() {
        //订阅新消息的监听
        MQTTConfig.setInteractListener(new MQTTConfig.InteractListener() {
            @Override
            public void interactionResult(String HAS_NEW_MESSAGE) {
                LogUtils.i("TAG", "FragmentLiveInteraction --interactionResult-- " + HAS_NEW_MESSAGE);
                Gson gson = new Gson();
                LiveShowMQTTBean liveShowMQTTBean = gson.fromJson(HAS_NEW_MESSAGE, LiveShowMQTTBean.class);
                int liveId = liveShowMQTTBean.getLiveId();
                String type = liveShowMQTTBean.getType();
                // Runs for any room, before the room check below: it posts the message's live id
                // and timestamp to the textLiveRealCountTiming endpoint. Success is only logged,
                // and a failure shows the server message.
                if ("2".equals(type)) {//获取直播秀直播间真实观看人数
                    String timestamp = liveShowMQTTBean.getTimeStamp();
                    LogUtils.i("TAG", "FragmentLiveInteraction ---------textLiveRealCountTiming---------timestamp= " + timestamp);
                    HashMap<String, String> textLiveRealCountTiming = new HashMap<>();
                    textLiveRealCountTiming.put("liveId", "" + liveId);
                    textLiveRealCountTiming.put("timestamp", timestamp);
                    new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                        @Override
                        public void onResponse(BaseInfoOfResult liveBeautifulComment, int i) {
                            if (liveBeautifulComment != null) {
                                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(liveBeautifulComment.businessCode)) {
                                    LogUtils.i("TAG", "FragmentLiveInteraction-------获取直播秀直播间真实观看人数---------");
                                } else {
                                    ToastUtils.toastMessage(liveBeautifulComment.businessMessage);
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String msg) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    }).postSignAddTimeStamp(getActivity().getResources().getString(R.string.textLiveRealCountTiming), true, textLiveRealCountTiming, timestamp, null, BaseInfoOfResult.class);
                }
                // Every later step needs the message's liveId to equal this room's id.
                if (liveShowMQTTBean != null && mLiveId.equals("" + liveId)) {
                    LogUtils.i("TAG", "FragmentLiveInteraction--HAS_NEW_MESSAGE--type=" + type);
                    // Type "0" on a hidden tab falls into the else branch, where only type "1"
                    // acts, so that message is dropped.
                    if ("0".equals(type) && isVisibleToUser) {//有新消息,在聊天界面，发送到直播间，显示送出⬆
                        Intent intent = new Intent();
                        intent.putExtra("flag_call_back_flag","NewMessage");
                        intent.putExtra("has_new_message",true);
                        if (callbackValue != null) {
                            callbackValue.sendMessagValue(intent);
                        }
                    } else {
                        int id = liveShowMQTTBean.getId();
                        String infoType = liveShowMQTTBean.getInfoType();
                        String textType = liveShowMQTTBean.getTextType();
                        String status = liveShowMQTTBean.getStatus();
                        String targetId = liveShowMQTTBean.getTargetId();
                        String sendContext = liveShowMQTTBean.getText();
                        String senderName = liveShowMQTTBean.getSenderName();
                        int senderId = liveShowMQTTBean.getSenderId();
                        String replyText = liveShowMQTTBean.getReplyText();
                        if ("1".equals(type)) {//有新消息,在互动栏；
                            LiveShowInteractionBean.InteractivesBean interactivesBeanUDP = new LiveShowInteractionBean.InteractivesBean();
                            //设置各项数据
                            interactivesBeanUDP.setTlciId(id);
                            interactivesBeanUDP.setCreaterId(senderId);
                            interactivesBeanUDP.setPhotoFileid(liveShowMQTTBean.getPhotoFielid());
                            interactivesBeanUDP.setTime(liveShowMQTTBean.getSendTime());
                            interactivesBeanUDP.setCreaterName(senderName);
                            interactivesBeanUDP.setTlciContext(sendContext);
                            interactivesBeanUDP.setTlciReplyName(liveShowMQTTBean.getReplyName());
                            interactivesBeanUDP.setTlciReplyMsg(replyText);
                            // The user's id from SpTools, "0" when none is stored, decides whether
                            // a message is the user's own.
                            int ubId = Integer.parseInt(SpTools.getString(getActivity(),"USERID","0"));
                            LogUtils.i("TAG","-------------------------------ubId="+ubId);
                            LogUtils.i("TAG","-------------------------------senderId="+senderId);
                            // isSelfTalk is 0 for the user's own messages and 1 for other users'
                            // messages.
                            if (ubId == senderId) {
                                interactivesBeanUDP.setIsSelfTalk(0);
                            } else {
                                interactivesBeanUDP.setIsSelfTalk(1);
                            }
                            // infoType "4" only turns moderation on or off through jumpType and
                            // adds no item.
                            if ("4".equals(infoType)) {
                                if ("1".equals(liveShowMQTTBean.getJumpType())) {
                                    openCheckRemark = true;
                                } else {
                                    openCheckRemark = false;
                                }
                            }
                            // infoType "5" asks the adapter to delete the item whose tlciId equals
                            // the message id.
                            if ("5".equals(infoType) && adapter != null) {//删除
                                adapter.deleteData(id);
                            }
                            // A message that arrives before any history has loaded builds the
                            // adapter over the current listBean.
                            if (adapter == null ) {
                                adapter = new LiveShowInteractionAdapter(getActivity(), listBean);
                                mRecyclerView.setLinearLayout();
                                mRecyclerView.setAdapter(adapter);
                            }
                            // With moderation off, every chat message is added. With it on, the
                            // user's own message is added only with status "0", other users'
                            // messages only with status "1", and any other pair adds nothing.
                            // Example: status "1", sender 12, user 12 adds nothing.
                            if ("0".equals(infoType)) {//聊天消息
                                //是否开启审核
                                if (!openCheckRemark) {//没有开启审核
                                    interactivesBeanUDP.setTlciType(infoType);
                                    adapter.addNewDatas(interactivesBeanUDP);
                                } else {//开启审核
                                    if ("0".equals(status) && senderId == ubId) {//待审核，并且是自己的消息
                                        interactivesBeanUDP.setTlciType(infoType);
                                        adapter.addNewDatas(interactivesBeanUDP);
                                    } else if ("1".equals(status) && senderId == ubId) {//审核通过，自己的消息


                                    } else if ("1".equals(status) && senderId != ubId) {//审核通过，别人的消息
                                        interactivesBeanUDP.setTlciType(infoType);
                                        adapter.addNewDatas(interactivesBeanUDP);
                                    }
                                }
                            } else if ("1".equals(infoType)) {
                                interactivesBeanUDP.setTlciType(infoType);
                                adapter.addNewDatas(interactivesBeanUDP);
                            } else if ("2".equals(infoType)) {
                                //是否是私信
                                if (ubId == Integer.parseInt(targetId)) {
                                    interactivesBeanUDP.setTlciType("2");
                                    adapter.addNewDatas(interactivesBeanUDP);
                                }
                            } else if ("3".equals(infoType)) {
                                // For infoType "3", replyText carries the gift picture.
                                interactivesBeanUDP.setTlciType("3");
                                interactivesBeanUDP.setGiftPic(liveShowMQTTBean.getReplyText());
                                adapter.addNewDatas(interactivesBeanUDP);
                            }
                            LogUtils.e("收到来自mqtt的消息。。。........");
                            // Measured before the delayed refresh, so the scroll decision reflects
                            // where the user was when the message arrived.
                            final int lastPosition = mRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition();
                            final int pos = lastPosition - mRecyclerView.getLinearLayoutManager().findFirstVisibleItemPosition();
                            if (mRecyclerView != null) {
                                mRecyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The view may be destroyed and unbound within the
                                        // delay: then this changes nothing.
                                        if (mRecyclerView == null) {
                                            return;
                                        }
                                        adapter.notifyDataSetChanged();
                                        // Scrolls to the end only when the user was near the
                                        // bottom. Example: 50 items with rows 40 to 48 visible
                                        // gives pos 8, and 50 - 48 = 2 < 8, so it scrolls; with
                                        // row 20 last visible, 30 is not below 8 and the position
                                        // stays.
                                        if (adapter.getItemCount() - lastPosition < pos)
                                            mRecyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
                                    }
                                }, 200);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment builds the view, and binding here keeps the Unbinder that onDestroyView
        // needs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pushed messages from reaching this fragment, then unbinds, which sets the bound
        // views to null; the null checks in the callbacks above depend on that.
        MQTTConfig.setInteractListener(null);
        unbinder.unbind();
    }

    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created through
     * onCreateView before it is destroyed.
     */
    Unbinder unbinder;
}
