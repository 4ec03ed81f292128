package com.rentetia.douniu.moudle.askanswer.modeltrtc;

/**
 * 语音/视频通话: 用户与分析师之间的呼叫, 接听, 拒绝, 挂断. 呼叫信令走 IM 的单聊自定义消息.
 */
public interface TRTCCalling {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    /**
     * 通话事件发给所有已加入的 delegate; null 不加入.
     */
    void addDelegate(TRTCCallingDelegate delegate);

    void removeDelegate(TRTCCallingDelegate delegate);

    /**
     * 以 userId 登录 (IM 已以该账号登录时直接成功), 之后才收得到呼叫.
     */
    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    /**
     * 呼叫 userId; data 随邀请一起送到对方 (如预约单号).
     */
    void call(String userId, int type, String data);

    /** 接听当前来电 */
    void accept();

    /** 拒绝来电; 在呼叫中则取消呼叫, 已接通则挂断 */
    void reject();

    /** 挂断: 呼叫中取消, 已接通结束通话, 来电未接听则拒绝 */
    void hangup();
}
