/*
 * Declares Retrofit endpoints for login, registration, verification codes, passwords, push IDs, IM
 * signatures, app updates and data-center models. Every method is a POST to a relative path and
 * returns an RxJava Observable, which sends the request only when subscribed. Methods marked
 * FormUrlEncoded send each @Field as a form body pair, and a @FieldMap such as the map from
 * SixParamUtil is merged into the same body. Retrofit omits a @Field whose value is null and
 * rejects a map that holds null keys or values. Signed calls take a timestamp and a sign; the
 * timestamp can come from BaseRequestTimeStamp. Authorization is passed per call as a header where
 * it is declared.
 */
package com.rentetia.net;

import com.rentetia.bean.AppUpdateBean;
import com.rentetia.bean.UserPhoneBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.bean.base.BaseInterResult;
import com.rentetia.bean.base.RefreshTokenBean;
import com.rentetia.bean.datacenter.DataCenterModelListBean;
import com.rentetia.bean.login.EditPwdBean;
import com.rentetia.bean.login.IMUserSigBean;
import com.rentetia.bean.login.InvateCodeGetInfo;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.bean.login.ModifyPwdBean;
import com.rentetia.bean.login.SmsCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 *
 * 登录模块接口请求
 */

public interface LoginApiService {

    /**
     * 用户登录接口
     * @param phone     手机号
     * @param pwd       密码
     * @return          LoginResult
     */
    @FormUrlEncoded
    @POST("auth/douniuapp")
    Observable<LoginResult> getLoginResult(@Field("phone") String phone,
                                           @Field("password") String pwd);

    /**
     * 用户登出接口
     * @return          BaseInfoOfResult
     */
    @POST("auth/douniuapp/logout")
    Observable<BaseInfoOfResult> getLogoutResult();

    /**
     * 游客 token 获取接口
     * @return          RefreshTokenBean
     */
    @POST("auth/tourist")
    Observable<RefreshTokenBean> getTouristResult();

    /**
     * 短信验证码接口
     * @param phone     手机号
     * @param type      短信类型
     * @return          SmsCodeBean
     */
    @FormUrlEncoded
    @POST("douniuapp/smscode")
    Observable<SmsCodeBean> getSmsCodeResult(@Field("ubPhone") String phone,
                                             @Field("type") String type,
                                             @Field("timestamp") String timestamp,
                                             @Field("sign") String sign);

    /**
     * Posts to the same SMS path as getSmsCodeResult but adds an Authorization header. It decodes
     * the reply into the BaseOutResult envelope, so callers read code, message and data from it
     * rather than a SmsCodeBean.
     */
    @FormUrlEncoded
    @POST("douniuapp/smscode")
    Observable<BaseOutResult<BaseInterResult>> getSmsCodeResult2(
                                            @Header("Authorization") String token,
                                            @Field("ubPhone") String phone,
                                            @Field("type") String type,
                                            @Field("timestamp") String timestamp,
                                            @Field("sign") String sign);

    /**
     * 语音验证码接口
     * @param phone     手机号
     * @param type      验证码类型
     * @return          BaseOutResult<BaseInterResult>
     */
    @FormUrlEncoded
    @POST("voice/code")
    Observable<BaseOutResult<BaseInterResult>> getVoiceCodeResult(@Header("Authorization") String token,
                                                                  @Field("phone") String phone,
                                                                  @Field("type") String type,
                                                                  @Field("timestamp") String timestamp,
                                                                  @Field("sign") String sign);

    /**
     * 用户注册接口
     * @param phone         手机号
     * @param vcCode        验证码
     * @param pwd           密码
     * @param inviteCode    邀请码
     * @return              LoginResult
     */
    @FormUrlEncoded
    @POST("auth/registerUser")
    Observable<LoginResult> getResgisterResult(@Header("Authorization") String p_rs_header,
                                               @Field("ubPhone") String phone,
                                               @Field("vcCode") String vcCode,
                                               @Field("udPwd") String pwd,
                                               @Field("dfCode") String inviteCode);


    /**
     * 用户忘记密码接口
     * @param phone     手机号
     * @param pwd       新密码
     * @param vcode     验证码
     * @return          ModifyPwdBean
     */
    @FormUrlEncoded
    @POST("auth/forgetPwd")
    Observable<ModifyPwdBean> getForgetPwdResult(@Field("phone") String phone,
                                                 @Field("pwd") String pwd,
                                                 @Field("vcode") String vcode);

    /**
     * 修改个人密码接口
     * @param vcode     验证码
     * @param newPwd    新密码
     * @return          EditPwdBean
     */
    @FormUrlEncoded
    @POST("douniu/editPwd")
    Observable<EditPwdBean> getModifyPwdResult(@Header("Authorization") String p_rs_header,
                                               @Field("timestamp") String timestamp,
                                               @Field("sign") String sign,
                                               @Field("vcode") String vcode,
                                               @Field("newPwd") String newPwd);

    /**
     * 获取用户手机号接口
     * @return          UserPhoneBean
     */
    @FormUrlEncoded
    @POST("douniu/getUserPhone")
    Observable<BaseOutResult<UserPhoneBean>> getUserPhoneResult(@Header("Authorization") String p_rs_header,
                                                                @Field("timestamp") String timestamp,
                                                                @Field("sign") String sign);

    /**
     * 用于第三方注册/登录接口
     * @param code              验证code
     * @param phone             手机号
     * @param inviteCode        邀请码
     * @param tpOpenId          第三方标示
     * @param tpTpartyInfo      第三方信息
     * @param tpTpartyType      第三方类型
     * @return
     */
    @FormUrlEncoded
    @POST("auth/douniuhird")
    Observable<LoginResult> getThirdRegisterResult(@Field("vcode") String code,
                                                   @Field("phone") String phone,
                                                   @Field("inviteCode") String inviteCode,
                                                   @Field("tpOpenId") String tpOpenId,
                                                   @Field("tpTpartyInfo") String tpTpartyInfo,
                                                   @Field("tpTpartyType") String tpTpartyType);

    /**
     * 上传极光ID（活跃用户）
     * @param jpushId     极光id
     * @return
     */
    @FormUrlEncoded
    @POST("basic/jpushInfo")
    Observable<BaseInfoOfResult> getJpushInfo(@Header("Authorization") String token,
                                              @Field("timestamp") String timestamp,
                                              @Field("sign") String sign,
                                              @Field("jpushId") String jpushId,
                                              @FieldMap HashMap<String, String> params);

    /**
     * IM获取用户签名接口
     * @return      IMUserSigBean
     */
    @FormUrlEncoded
    @POST("getUserSig/getNew")
    Observable<IMUserSigBean> getUserSigResult(@Field("timestamp") String timestamp,
                                               @Field("sign") String sign);

    /**
     * 更新直播间试听时长
     * @param lvrId         lvrId
     * @param duration      时长
     * @return
     */
    @FormUrlEncoded
    @POST("app/live/update/duration")
    Observable<BaseOutResult<BaseInfoOfResult>> getLiveTrialTime(@Header("Authorization") String p_rs_header,
                                                                 @Field("timestamp") String timestamp,
                                                                 @Field("sign") String sign,
                                                                 @Field("lvrId") String lvrId,
                                                                 @Field("duration") String duration);

    /**
     * 邀请码获取信息
     * @param timestamp
     * @param sign
     * @return          InvateCodeGetInfo
     */
    @FormUrlEncoded
    @POST("unauth/inviteCode/getInfo")
    Observable<InvateCodeGetInfo> getInviteCodeInfo(@Field("timestamp") String timestamp,
                                                    @Field("sign") String sign);

    /**
     * 验证码登录接口
     * @param phone     手机号
     * @param vCode     验证码
     * @return          LoginResult
     */
    @FormUrlEncoded
    @POST("auth/douniuphone")
    Observable<LoginResult> getCodeLogin(@Field("phone") String phone,
                                         @Field("vcode") String vCode);

    /**
     * 接口版本更新
     * @param timestamp 时间戳
     * @param sign      sign签名
     * @param auType    用户权限
     * @return
     */
    @FormUrlEncoded
    @POST("unauth/app/update/apk")
    Observable<BaseOutResult<AppUpdateBean>> getAppUpdateResult(@Field("timestamp") String timestamp,
                                                                @Field("sign") String sign,
                                                                @Field("auType") String auType);

    /**
     * 获取数据中心的框架数据
     * @param token
     * @param timestamp
     * @param sign
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("unauth/dataCenter/modelList")
    Observable<BaseOutResult<DataCenterModelListBean>> getDataCenterModerList(
            @Header("Authorization") String token,
            @Field("timestamp")String timestamp,
            @Field("sign")String sign,
            @FieldMap HashMap<String,String> map);

}
