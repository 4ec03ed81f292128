/*
 * Receives call events, which TRTCCallingImpl fires to each added delegate. In that class,
 * onCallEnd follows onNoResp, onReject, onLineBusy and onUserLeave, but not the callee's
 * onCallingCancel or onCallingTimeout. Ending a call locally fires nothing.
 */
package com.rentetia.douniu.moudle.askanswer.modeltrtc;

import java.util.List;
import java.util.Map;

/**
 * 通话事件, 都在主线程回调.
 */
public interface TRTCCallingDelegate {

    /**
     * TRTCCallingImpl calls this with the IM error code for a failed login or a failed signal
     * send. It passes -1 when call is made while another call is active.
     */
    void onError(int code, String msg);

    /** 收到 sponsor 的呼叫 */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /** 对方进入通话 (已接通) */
    void onUserEnter(String userId);

    /** 对方离开通话 (挂断) */
    void onUserLeave(String userId);

    /** 对方拒绝了呼叫 */
    void onReject(String userId);

    /** 对方在超时前没有应答 */
    void onNoResp(String userId);

    /** 对方正在通话中 */
    void onLineBusy(String userId);

    /** 呼叫方在接听前取消了呼叫 */
    void onCallingCancel();

    /** 来电在接听前超时 */
    void onCallingTimeout();

    /** 通话结束 */
    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
