/*
 * Runs one side of a one-to-one voice call: the dialing side when the intent's type extra is
 * "call", the receiving side when it is "accept". onCreate reads ids from the intent and switches
 * audio to communication mode. It then logs into the shared TRTCCalling instance with
 * callingDelegate registered, and either dials and shows the calling panel, or loads the caller's
 * profile and shows the answer panel, ringing locally in both cases. Delegate callbacks stop the
 * ring, start a seconds counter on a background HandlerThread once the other user enters, and
 * report outcome codes for the appointment through uploadCallStatus. Hang-up and reject go through
 * a confirmation dialog that calls TRTCCalling and finishes; onDestroy unregisters the delegate,
 * releases the ring and restores normal audio.
 */
package com.rentetia.douniu.moudle.askanswer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.bean.UserInforBean;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCalling;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCallingDelegate;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.impl.TRTCCallingImpl;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

// 语音拨打页面
public class VideoChatActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "VideoChatActivity";

    /**
     * types[0] marks the dialing side and types[1] the receiving side; mType is compared against
     * these, and any other value matches neither branch of onCreate, so nothing is dialed and
     * neither panel's visibility is set.
     */
    public static final String[] types = {"call", "accept"};
    /**
     * Intent extra keys read in onCreate; whoever starts this activity must put its values under
     * these names.
     */
    public static final String type = "type", acceptId = "acceptId", user_head = "user_head", user_name = "user_name",
            orderId = "orderId";
    /**
     * mAcceptId is the other party: the id dialed on the calling side, and the analystId sent to
     * the profile lookup on the receiving side.
     */
    private String mType, mAcceptId;
    @BindView(R.id.iv_base_back)
    public ImageView ivBack;
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;
    @BindView(R.id.tv_phone_time)
    public TextView tvPhoneTime;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_calling)
    RelativeLayout rlCalling;
    @BindView(R.id.ll_mute)
    LinearLayout llMute;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_microphone)
    LinearLayout llMicroPhone;
    @BindView(R.id.iv_mute)
    ImageView ivMute;
    @BindView(R.id.iv_microphone)
    ImageView ivMicroPhone;

    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.ll_accept)
    LinearLayout llAccept;
    @BindView(R.id.ll_hang_up)
    LinearLayout llHangUp;

    private String mUserName;
    private String mUserHead;
    private String mAppointmentId;

    MyDialogFragment dialogFragment;

    // 铃声
    private TimRingVibrateHelper mRingVibrateHelper;
    private TRTCCalling trtcCalling;
    /**
     * True pairs with the voice_on icon and a live microphone; onUserEnter sets it true and each
     * iv_mute click flips it.
     */
    private boolean isMute = false;
    /**
     * True means speakerphone on with MODE_NORMAL; false means earpiece in communication mode,
     * which is the state onCreate sets up.
     */
    private boolean micro = false;
    private boolean isPhoning = false; // 这个标志主要是为了要知道对方是否接通了电话

    /**
     * The counter ticks on this thread so its one-second delayed posts stay off the main looper;
     * text updates hop back through runOnUiThread.
     */
    private HandlerThread mTimeHandlerThread;
    private Handler mTimeHandler;
    private Runnable mTimeRunnable;
    /**
     * Elapsed call seconds: reset to 0 by showTimeCount and raised by one per tick.
     */
    private int mTimeCount;
    /**
     * Assigned in onCreate; onClick and onDestroy dereference it without a null check.
     */
    AudioManager audioManager =null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);

        // Singleton ring helper, so this activity stops and releases its player instead of
        // creating its own.
        mRingVibrateHelper =  TimRingVibrateHelper.getInstance();

        tvTitle.setText("语音问答");

        mType = getIntent().getStringExtra(type);
        mAcceptId = getIntent().getStringExtra(acceptId);
        mAppointmentId = getIntent().getStringExtra(orderId);
        mUserName = getIntent().getStringExtra(user_name);
        mUserHead = getIntent().getStringExtra(user_head);


        // getLooper returns null for a thread that has not been started, so start must run before
        // the Handler is built.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

         audioManager= (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // onDestroy and the speaker toggle set this back to MODE_NORMAL, since the audio mode is
        // system-wide and outlives the activity.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Must run before the dialing branch, because trtcCalling.call below uses the instance
        // created here.
        initTRTCCalling();

        setListener();
        // Starts with voice_off while isMute is false, keeping the icon and flag in step until
        // onUserEnter switches both.
        ivMute.setBackgroundResource(R.drawable.voice_off);
        LogUtils.e("TAG", "VideoChatActivity-----------onCreate------------"+ mType+"----" + mType);
        LogUtils.e("TAG", "VideoChatActivity-----------onCreate------------"+ mAcceptId +"----" + mAcceptId);
        LogUtils.e("TAG", "VideoChatActivity-----------onCreate------------"+ mAppointmentId +"----" + mAppointmentId);
        LogUtils.e("TAG", "VideoChatActivity-----------onCreate------------"+ mUserName +"----" + mUserName);
        LogUtils.e("TAG", "VideoChatActivity-----------onCreate------------"+ mUserHead +"----" + mUserHead);


        if (types[0].equals(mType)) {
            // "0" is reported when dialing starts; the delegate later reports "1" on no response,
            // "2" on reject, "3" on cancel, "4" on busy and "5" on timeout.
            uploadCallStatus("0");
            Glide.with(this).load(mUserHead)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHead);
            tvName.setText(mUserName);

            Integer.parseInt(Config.SDK_APPID);
            SpTools.getString(ContextUtil.getContext(), "userSign", "");
            SpTools.getString(ContextUtil.getContext(),"USERID","");

            // Dials mAcceptId with the appointment id attached; the outcome comes back through the
            // callingDelegate callbacks.
            trtcCalling.call(mAcceptId, 2, mAppointmentId);

            //显示正在通话界面，并播放呼叫铃声
            if (mRingVibrateHelper!=null){
                mRingVibrateHelper.initLocalCallRinging();
            }



            // The caller sees only the in-call controls; the accept/hang-up panel stays hidden.
            rlAnswer.setVisibility(View.GONE);
            rlCalling.setVisibility(View.VISIBLE);
        } else if (types[1].equals(mType)) {
            // 刷新页面，并播放来电铃声
            HashMap<String, String> map = new HashMap<>();
            // Looks up the caller's profile by the id passed as acceptId; the head and name extras
            // are not used on this side.
            map.put("analystId", mAcceptId);
            new BaseInternetRequestNew(this,
                    new BaseInternetRequestNew.HttpUtilsListenerNew<UserInforBean>() {
                        @Override
                        public void onResponse(UserInforBean responseInfo, int resultCode) {
                            // Only a success business code fills in the avatar and nickname; on
                            // any other code, or on a network error (onError is empty), the
                            // layout's defaults stay.
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseInfo.businessCode)) {
                                Glide.with(VideoChatActivity.this).load(responseInfo.usPhotoFileid)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(ivHead);
                                tvName.setText(responseInfo.usNickName);

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String message) {
                            return false;
                        }
                    }).postSign(getResources().getString(R.string.qa_selectAnalystMsg),
                    true, map,
                    UserInforBean.class);

            // The callee first sees accept and hang-up; tapping ll_accept swaps to the calling
            // panel.
            rlAnswer.setVisibility(View.VISIBLE);
            rlCalling.setVisibility(View.GONE);

            if (mRingVibrateHelper!=null){
                mRingVibrateHelper.initLocalCallRinging();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("TAG", "-----------onDestroy------------"+ mType+"----" + mAcceptId);
        // Removing the delegate stops the shared TRTCCalling instance from calling back into this
        // destroyed activity.
        if (callingDelegate != null) {
            trtcCalling.removeDelegate(callingDelegate);
        }
        if (mRingVibrateHelper !=null){
            mRingVibrateHelper.stopRing();
            mRingVibrateHelper.releaseMediaPlayer();
        }
        // Quitting the looper drops the pending tick, which ends the counter's self-rescheduling
        // chain.
        mTimeHandlerThread.quit();
        // Undoes the speaker, mute and mode changes made in onCreate and onClick, since
        // AudioManager settings outlive the activity.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMicrophoneMute(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }


    private void setListener() {
        ivBack.setOnClickListener(this);
        llMute.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llMicroPhone.setOnClickListener(this);

        ivMute.setOnClickListener(this);
        ivMicroPhone.setOnClickListener(this);

        llAccept.setOnClickListener(this);
        llHangUp.setOnClickListener(this);
    }

    /**
     * The delegate is added before login, so callbacks from login onward reach it; the user id and
     * signature come from SpTools with "" if absent, and parseInt throws NumberFormatException if
     * SDK_APPID is not numeric.
     */
    private void initTRTCCalling() {
        // TRTCCalling 单例
        trtcCalling = TRTCCallingImpl.sharedInstance(ContextUtil.getContext());
        trtcCalling.addDelegate(callingDelegate);
        int sdkAppID = Integer.parseInt(Config.SDK_APPID);
        // 当前用户 ID
        String userId = SpTools.getString(ContextUtil.getContext(), "USERID", "");

        String userSig = SpTools.getString(ContextUtil.getContext(), "userSign", "");
        trtcCalling.login(sdkAppID, userId, userSig, null);
    }

    private TRTCCallingDelegate callingDelegate = new TRTCCallingDelegate() {
        @Override
        public void onError(int code, String msg) {
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onError" + code + msg);
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onInvited" + sponsor);
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onGroupCallInviteeListUpdate");
        }

        @Override
        public void onUserEnter(String userId) {
            // The remote user joining marks the call as connected: the mic icon turns on, ringing
            // stops, the timer appears, and isPhoning makes back and ll_phone offer hangup instead
            // of reject.
            ivMute.setBackgroundResource(R.drawable.voice_on);
            isMute = true;
            ToastUtils.toastMessage("已接通");
            if (mRingVibrateHelper!=null){
                mRingVibrateHelper.stopRing();
                mRingVibrateHelper.releaseMediaPlayer();
            }
            tvPhoneTime.setVisibility(View.VISIBLE);
            isPhoning = true;
            showTimeCount();
            //有用户加入当前的通话
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onUserEnter");
        }

        @Override
        public void onUserLeave(String userId) {
            //有用户离开当前的通话
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onUserLeave");
            ToastUtils.toastMessage("聊天结束");

            // finish runs 2000 ms later on the main thread, so the page stays up while the toast
            // shows.
            tvPhoneTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);

        }

        @Override
        public void onReject(String userId) {
            //有用户拒绝了当前的通话请求
            ToastUtils.toastMessage("对方拒绝了你的语音通话");
            finish();
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onReject");

            // finish only schedules teardown, so this upload still runs with mAppointmentId set.
            uploadCallStatus("2");
        }

        @Override
        public void onNoResp(String userId) {
            //有用户没有回应当前的通话请求
            ToastUtils.toastMessage("无人接听");
            // On no response, reject is sent, the page closes and status "1" is reported.
            trtcCalling.reject();
            finish();
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onNoResp");

            uploadCallStatus("1");
        }

        @Override
        public void onLineBusy(String userId) {
            //有用户正在通话中
            ToastUtils.toastMessage("忙线中");
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onLineBusy");

            // On busy, only a toast and status "4" follow; the page stays open.
            uploadCallStatus("4");
        }

        @Override
        public void onCallingCancel() {

            /*----------------主动发起的通话，在对方挂断通话，退出通话页面-----------------*/
            ToastUtils.toastMessage("对方已挂断，聊天结束");
            finish();
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onCallingCancel");
            uploadCallStatus("3");
        }

        @Override
        public void onCallingTimeout() {
            //通话超时时无人接听
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onCallingTimeout");
            trtcCalling.reject();
            finish();
            uploadCallStatus("5");
        }

        @Override
        public void onCallEnd() {
            //通话结束
            trtcCalling.reject();
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onCallEnd");
        }

        @Override
        public void onUserVideoAvailable(final String userId, boolean isVideoAvailable) {
            //某用户的画面状态有变化
            if (mRingVibrateHelper!=null){
                // A change in either the other user's video or audio is taken as the line being
                // live, so the ringing stops here as well as in onUserEnter.
                mRingVibrateHelper.stopRing();
                mRingVibrateHelper.releaseMediaPlayer();
            }
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onUserVideoAvailable");
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
            //某用户的声音状态发生了变化
            if (mRingVibrateHelper!=null){
                mRingVibrateHelper.stopRing();
                mRingVibrateHelper.releaseMediaPlayer();
            }
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onUserAudioAvailable");
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            //某用户的音量变化
            LogUtils.e("TAG", "VideoChatActivity--------trtc------------onUserVoiceVolume");
        }

    };

    /**
     * 上传通话状态
     *
     * @param status
     */
    private void uploadCallStatus(String status) {
        // Posts the appointment id and status code through postSign; a non-success business code
        // is shown as a toast, and network errors are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("appointmentId", mAppointmentId);
        map.put("status", status);
        new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                    @Override
                    public void onResponse(BaseInfoOfResult responseInfo, int resultCode) {
                        if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseInfo.businessCode)) {
                            ToastUtils.toastMessage(responseInfo.businessMessage);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String message) {
                        return false;
                    }
                }).postSign(getResources().getString(R.string.ask_question_upload_call_status),
                true, map,
                BaseInfoOfResult.class);
    }

    @Override
    public void onBackPressed() {

        // Same choice as ll_phone: the caller always hangs up, the callee hangs up once connected
        // and rejects before that. super is not called, so back closes the page only through the
        // dialog's confirm.
        if (types[0].equals(mType)) {
            // 呼叫拨号挂断 type=call
            showSecondConfirmDialog("hangup");
        } else {
            if (isPhoning) {
                // type=accept 接通之后的挂断（hangup）
                showSecondConfirmDialog("hangup");
            } else {
                // type=accept 刚接到呼叫，未接通,拒绝（reject）
                showSecondConfirmDialog("reject");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // ll_mute and ll_microphone are registered but have no case here, so only the iv_mute and
        // iv_microphone icons toggle anything.
        switch (view.getId()) {
            case R.id.iv_base_back:
            case R.id.ll_phone: {
                if (types[0].equals(mType)) {
                    // 呼叫拨号挂断 type=call
                    showSecondConfirmDialog("hangup");
                } else {
                    if (isPhoning) {
                        // type=accept 接通之后的挂断（hangup）
                        showSecondConfirmDialog("hangup");
                    } else {
                        // type=accept 刚接到呼叫，未接通,拒绝（reject）
                        showSecondConfirmDialog("reject");
                    }
                }
            }
            break;

            case R.id.iv_microphone: {
                if (micro) {
                    audioManager.setSpeakerphoneOn(false);

                    // HONEYCOMB is API 11, where MODE_IN_COMMUNICATION first exists; older devices
                    // fall back to MODE_IN_CALL.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        audioManager.setMode(AudioManager.MODE_IN_CALL);
                    }
                    ivMicroPhone.setBackgroundResource(R.drawable.microphone_on);
                    micro = false;
                } else {

                    // Speaker on with MODE_NORMAL, shown by the microphone_off icon.
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setMode(AudioManager.MODE_NORMAL);

                    ivMicroPhone.setBackgroundResource(R.drawable.microphone_off);
                    micro = true;
                }

            }
            break;


            case R.id.iv_mute:
                // isMute true means the mic is currently live, so this branch mutes it and shows
                // voice_off.
                if (isMute) {
                    audioManager.setMicrophoneMute(true);
                    ivMute.setBackgroundResource(R.drawable.voice_off);
                    isMute = false;

                } else {
                    audioManager.setMicrophoneMute(false);

                    ivMute.setBackgroundResource(R.drawable.voice_on);
                    isMute = true;
                }
                break;


            case R.id.ll_accept:
                // 被叫方接听后标记为通话中
                if (!types[0].equals(mType)) {
                    isPhoning = true;
                }
                trtcCalling.accept();
                rlCalling.setVisibility(View.VISIBLE);
                rlAnswer.setVisibility(View.GONE);

                break;
            case R.id.ll_hang_up:
                // Both branches confirm with reject.
                if (types[0].equals(mType)) {
                    // 呼叫拨号挂断 type=call
                    showSecondConfirmDialog("reject");
                } else {
                    // type=accept 拒绝
                    showSecondConfirmDialog("reject");

                }
                break;
        }
    }

    private void showSecondConfirmDialog(final String type) {
        // Returns early while a previous dialog is still showing, so repeated taps don't stack
        // dialogs; a dismissed one is replaced by a new one.
        if (dialogFragment != null) {
            if (dialogFragment.isAdded() && dialogFragment.getDialog().isShowing()) {
                return;
            }
        }

        LogUtils.e("TAG", "VideoChatActivity----------showSecondConfirmDialog--------------"+ mType +" "+ isPhoning);

        View dialogView = View.inflate(VideoChatActivity.this,
                R.layout.activity_simple_dialog, new LinearLayout(this));
        TextView cancelTv = dialogView.findViewById(R.id.tv_confirm_pay_dialog_cannel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_confirm_pay_dialog_confirm);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        });

        // Confirm sends hangup or reject according to type, then finishes whether or not
        // trtcCalling is null.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("TAG", "VideoChatActivity----------showSecondConfirmDialog--------------"+ trtcCalling + " " + type);
                if (trtcCalling !=null){
                    if ("hangup".equals(type)){
                        LogUtils.e("TAG", "VideoChatActivity----------showSecondConfirmDialog1--------------" + trtcCalling + " " + type);
                        trtcCalling.hangup();
                    } else if ("reject".equals(type)){
                        LogUtils.e("TAG", "VideoChatActivity----------showSecondConfirmDialog2--------------" + trtcCalling + " " + type);
                        trtcCalling.reject();
                    }
                }
                finish();
            }
        });

        // Taps outside don't dismiss the dialog, but back does, which leaves the call as it is.
        dialogFragment = new MyDialogFragment.Builder(this, 0)
                .setCancelableOutside(false)
                .setCancelable(true)
                .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDialogView(dialogView)
                .show();
    }


    private String getShowTime(int timeCount) {
        // For example, 125 seconds gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds for the
        // format string.
        return getString(R.string.trtccalling_called_time_format, timeCount / 60, timeCount % 60);
    }

    private void showTimeCount() {
        // A second call returns at once, so only one tick chain ever runs and the count is not
        // reset mid-call.
        if (mTimeRunnable != null) return;
        mTimeCount = 0;
        tvPhoneTime.setText(getShowTime(mTimeCount));
        if (mTimeRunnable == null) {
            // Each tick adds one on the handler thread, posts the text update to the UI thread and
            // reschedules itself 1000 ms later; the chain ends only when onDestroy quits the
            // looper.
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    mTimeCount += 1;
                    if (tvPhoneTime != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPhoneTime.setText(getShowTime(mTimeCount));
                            }
                        });
                    }
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);
                }
            };
        }
        // The first tick lands one second after the 0:00 text set above.
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }
}
