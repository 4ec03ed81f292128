/*
 * Runs a four-state machine (idle, calling, invited, talking) for one call at a time, driven from
 * both ends. The public methods change state and send a signal, and mMessageListener feeds the
 * peer's signals into onSignal. mCallId and mPeer tie every non-invite signal to the current call.
 * One timeout runnable on the main-thread handler covers both an unanswered outgoing call and an
 * unanswered incoming one. login must run first, because it registers the listener. Local actions
 * fire no delegate events except accept's onUserEnter.
 */
package com.rentetia.douniu.moudle.askanswer.modeltrtc.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCalling;
import com.rentetia.douniu.moudle.askanswer.modeltrtc.TRTCCallingDelegate;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 一对一通话. 呼叫信令是 IM 单聊的自定义消息, data 为 JSON:
 * {"businessID":"av_call","action":"invite|accept|reject|busy|cancel|timeout|hangup","callId":"..","callType":2,"data":".."}.
 * 呼叫方发 invite, 30 秒内无应答则发 timeout 并回调 onNoResp; 被叫方 accept 后双方回调 onUserEnter,
 * 任一方 hangup 后另一方回调 onUserLeave 与 onCallEnd. 通话中再收到呼叫回 busy.
 * 音视频本身由设备完成, 这里只管信令.
 */
public class TRTCCallingImpl implements TRTCCalling {
    private static final String TAG = "TRTCCallingImpl";
    static final String BUSINESS_ID = "av_call";
    /**
     * Both the caller's wait for an answer and the callee's ringing last 30 000 ms. An invite
     * older than this when it arrives is ignored.
     */
    private static final long TIMEOUT_MS = 30 * 1000;

    /**
     * mState takes only these four values. call requires IDLE, accept requires INVITED, and each
     * incoming action other than invite is acted on in exactly one state.
     */
    private static final int IDLE = 0;
    private static final int CALLING = 1;
    private static final int INVITED = 2;
    private static final int TALKING = 3;

    private static TRTCCallingImpl sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so delegates can be added or removed while an event loop iterates over them.
     */
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final Gson mGson = new Gson();
    /**
     * Empty until login. It is the only entry in the invitee list passed to onInvited.
     */
    private String mUserId = "";
    private int mState = IDLE;
    /**
     * mCallId and mPeer are set when a call starts or an invite is taken, and cleared by endCall.
     * A null mCallId means there is no current call.
     */
    private String mCallId;
    private String mPeer;
    /**
     * A single runnable instance, so removeCallbacks cancels exactly the pending timeout.
     */
    private final Runnable mTimeoutRunnable = this::onTimeout;

    private final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                Signal signal = parse(msg);
                // Messages this user sent are skipped, so its own signals never act on its own
                // state. Messages that are not signals parse to null.
                if (signal != null && !msg.isSelf()) {
                    onSignal(msg.getSender(), signal, msg.timestamp());
                }
            }
            return false;
        }
    };

    /** 一条信令 */
    static class Signal {
        /**
         * Field names are the JSON keys Gson reads and writes, so renaming one changes the signal
         * format.
         */
        String businessID;
        String action;
        String callId;
        int callType;
        String data;
    }

    private TRTCCallingImpl() {
    }

    /**
     * Creates the single instance on first use. The context is not stored, and the synchronized
     * method keeps two first callers from making two instances.
     */
    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCallingImpl();
        }
        return sInstance;
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void login(int sdkAppId, final String userId, String userSig, final ActionCallBack callback) {
        // Switching to another user resets any call state locally without sending anything.
        // Logging in again as the same user keeps the current call.
        if (!userId.equals(mUserId)) {
            endCall();
        }
        mUserId = userId;
        // The listener is added before the login check, so signals are handled even when IM was
        // already logged in.
        TIMManager.getInstance().addMessageListener(mMessageListener);
        // When IM is already logged in as this user, the callback succeeds at once and userSig is
        // not used.
        if (userId.equals(TIMManager.getInstance().getLoginUser())) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "login failed " + code + " " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
                for (TRTCCallingDelegate d : mDelegates) {
                    d.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void call(String userId, int type, String data) {
        // A call made while not idle only reports error -1 to delegates. The current call is left
        // untouched.
        if (mState != IDLE) {
            for (TRTCCallingDelegate d : mDelegates) {
                d.onError(-1, "already in a call");
            }
            return;
        }
        mState = CALLING;
        // A fresh random callId lets the peer match later signals to this call and not to earlier
        // ones.
        mCallId = UUID.randomUUID().toString();
        mPeer = userId;
        send(userId, "invite", mCallId, type, data);
        // If no accept, reject or busy arrives within 30 s, onTimeout sends timeout and reports
        // onNoResp.
        mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MS);
    }

    @Override
    public void accept() {
        if (mState != INVITED) {
            return;
        }
        // Cancels the ringing timeout. Even if it had already run, onTimeout ignores the TALKING
        // state.
        mHandler.removeCallbacks(mTimeoutRunnable);
        mState = TALKING;
        // Every signal except invite goes out with callType 0 and null data. Only invite carries
        // the caller's values.
        send(mPeer, "accept", mCallId, 0, null);
        String peer = mPeer;
        // Reports the caller as entered with audio, matching what the caller's side reports when
        // it receives accept.
        for (TRTCCallingDelegate d : mDelegates) {
            d.onUserEnter(peer);
            d.onUserAudioAvailable(peer, true);
        }
    }

    @Override
    public void reject() {
        leave();
    }

    @Override
    public void hangup() {
        leave();
    }

    /** 按当前状态告诉对方: 来电则拒绝, 呼叫中则取消, 通话中则挂断. */
    private void leave() {
        // When idle, nothing is sent, but the state is still reset by endCall.
        if (mState == INVITED) {
            send(mPeer, "reject", mCallId, 0, null);
        } else if (mState == CALLING) {
            send(mPeer, "cancel", mCallId, 0, null);
        } else if (mState == TALKING) {
            send(mPeer, "hangup", mCallId, 0, null);
        }
        // No delegate event fires on this side; the peer learns of the change from the signal.
        endCall();
    }

    private void endCall() {
        // Removing the runnable keeps a stale timeout from ending a later call.
        mHandler.removeCallbacks(mTimeoutRunnable);
        mState = IDLE;
        mCallId = null;
        mPeer = null;
    }

    private void onTimeout() {
        // peer is copied before endCall clears mPeer, so onNoResp still gets the callee's id.
        String peer = mPeer;
        if (mState == CALLING) {
            send(peer, "timeout", mCallId, 0, null);
            endCall();
            for (TRTCCallingDelegate d : mDelegates) {
                d.onNoResp(peer);
                d.onCallEnd();
            }
        } else if (mState == INVITED) {
            // An unanswered incoming call ends with nothing sent back; only local delegates are
            // told.
            endCall();
            for (TRTCCallingDelegate d : mDelegates) {
                d.onCallingTimeout();
            }
        }
    }

    private void onSignal(String sender, Signal signal, long timestampSeconds) {
        if ("invite".equals(signal.action)) {
            // 登录时才送到的过期呼叫不再响铃
            if (System.currentTimeMillis() - timestampSeconds * 1000 > TIMEOUT_MS) {
                // The timestamp is in seconds. An invite stamped 40 s ago gives 40 000 ms, which
                // is over 30 000, so it is dropped.
                return;
            }
            if (mState != IDLE) {
                // busy echoes the incoming callId so the caller can match it to its own call. The
                // current call here continues.
                send(sender, "busy", signal.callId, 0, null);
                return;
            }
            mState = INVITED;
            mCallId = signal.callId;
            mPeer = sender;
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MS);
            // The invitee list holds only this user and isFromGroup is false, because each call
            // has a single peer.
            List<String> invitees = Collections.singletonList(mUserId);
            for (TRTCCallingDelegate d : mDelegates) {
                d.onInvited(sender, invitees, false, signal.callType);
            }
            return;
        }
        // Every action other than invite must carry the current callId and come from the current
        // peer. Signals from old calls or other users are dropped.
        if (mCallId == null || !mCallId.equals(signal.callId) || !sender.equals(mPeer)) {
            return;
        }
        int state = mState;
        switch (signal.action) {
            case "accept":
                if (state == CALLING) {
                    mHandler.removeCallbacks(mTimeoutRunnable);
                    mState = TALKING;
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onUserEnter(sender);
                        d.onUserAudioAvailable(sender, true);
                    }
                }
                break;
            case "reject":
            case "busy":
                // reject and busy end only an outgoing call. A reject that arrives after accept,
                // while talking, is ignored.
                if (state == CALLING) {
                    endCall();
                    for (TRTCCallingDelegate d : mDelegates) {
                        if ("busy".equals(signal.action)) {
                            d.onLineBusy(sender);
                        } else {
                            d.onReject(sender);
                        }
                        d.onCallEnd();
                    }
                }
                break;
            case "cancel":
            case "timeout":
                // cancel and timeout end only a ringing incoming call.
                if (state == INVITED) {
                    endCall();
                    for (TRTCCallingDelegate d : mDelegates) {
                        if ("timeout".equals(signal.action)) {
                            d.onCallingTimeout();
                        } else {
                            d.onCallingCancel();
                        }
                    }
                }
                break;
            case "hangup":
                // A hangup is acted on only while talking. Before that, the peer's cancel or
                // reject covers ending the call.
                if (state == TALKING) {
                    endCall();
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onUserLeave(sender);
                        d.onCallEnd();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void send(String to, String action, String callId, int callType, String data) {
        Signal signal = new Signal();
        signal.businessID = BUSINESS_ID;
        signal.action = action;
        signal.callId = callId;
        signal.callType = callType;
        signal.data = data;
        TIMCustomElem elem = new TIMCustomElem();
        // The signal is sent as UTF-8 JSON bytes, which parse decodes with the same charset.
        elem.setData(mGson.toJson(signal).getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Sending is asynchronous. The state has already changed when a send fails, and the
        // failure reaches delegates only as onError.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, to).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "send " + action + " failed " + code + " " + desc);
                for (TRTCCallingDelegate d : mDelegates) {
                    d.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    private Signal parse(TIMMessage msg) {
        // Only the first element is examined. A message whose first element is not custom data is
        // not treated as a signal.
        TIMElem elem = msg.getElement(0);
        if (!(elem instanceof TIMCustomElem) || ((TIMCustomElem) elem).getData() == null) {
            return null;
        }
        try {
            Signal signal = mGson.fromJson(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), Signal.class);
            // Valid JSON from another feature, or JSON without an action, is rejected by requiring
            // businessID av_call.
            return signal != null && BUSINESS_ID.equals(signal.businessID) && signal.action != null ? signal : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
