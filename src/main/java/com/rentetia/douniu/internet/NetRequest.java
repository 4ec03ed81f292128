/*
 * Static request helpers built on one shared Context and Gson. Each method sends one request
 * through BaseInternetRequest, which returns a raw String body, or through BaseInternetRequestNew,
 * which returns a parsed bean. It then routes the result to the listener passed with that call, to
 * a toast, or to a logout through ExitLoginModel. Success codes differ by endpoint: "10" or
 * BUSINESS_CODE_SUCCESS on the older calls, "31" as logout in postSignRequest, and
 * "200"/"401"/"501" in the postSignNewRequest pair. The four-argument postSignNewRequest and
 * refreshToken work together: a "501" answer fetches new tokens, saves TOKEN and REFRESHTOKEN
 * through SpTools, then re-sends the original url, params and listener. uplodePicture chains a
 * credentials request into an OSSUtil upload.
 */
package com.rentetia.douniu.internet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.bean.LoginResult;
import com.rentetia.douniu.bean.MessageInfo;
import com.rentetia.douniu.bean.PayStatusInfo;
import com.rentetia.douniu.bean.SearchFirstPageBean;
import com.rentetia.douniu.bean.myself.OSSInfoBean;
import com.rentetia.douniu.bean.simulation.SimulationResult;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ExitLoginModel;
import com.rentetia.net.constant.OssUploadType;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Each response goes to the listener passed with its own call.
 */
public class NetRequest {

    /**
     * Prefix for the upload log lines in uplodePicture; the onError log there uses the same text
     * as a literal.
     */
    private static final String TAG = "NewsInternetRequest";
    /**
     * Shared by the stock-list helpers; refreshToken creates its own Gson instead.
     */
    private static Gson mGson = new Gson();
    /**
     * Read once when the class is initialized, so ContextUtil must already hold a context before
     * NetRequest is first used; every request and resource lookup here goes through it.
     */
    private static Context context = ContextUtil.getContext();

    /**
     * Two round trips: first fetch OSS upload credentials, then upload the file with them. The
     * listener is called after a successful upload, and its onError after a failed upload. Request
     * errors and codes other than "10" never reach it.
     */
    public static void uplodePicture(final String filePath, final ParseListener<LiLiCai> listener) {
        // The key is the caller's path and the value is the absolute path of the saved bitmap file
        // from FileUtils. The map is built before the request so the onResponse closure can hand
        // it to OSSUtil.uploadFile.
        final Map<String, String> ossFiles = new HashMap<>();
        ossFiles.put(filePath, FileUtils.getBitmapFileOfSaved(filePath).getAbsolutePath());
        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
            @Override
            public void onResponse(OSSInfoBean response, int id) {
                // A null response or null businessCode ends the flow silently, so the listener
                // hears nothing.
                if (response != null) {
                    if (response.businessCode != null) {
                        // "10" starts the upload, "30" always toasts the message, "20" is silent,
                        // and any other code toasts only when the message is non-empty.
                        if (response.businessCode.equals("10")) {
                            OSSUtil.getInstance().uploadFile(response, ossFiles, new OSSUtil.OSSStateListener() {
                                @Override
                                public void onInitSuccess() {
                                    LogUtils.i("TAG", TAG + "--------onInitSuccess----------初始化成功");
                                }

                                @Override
                                public void onFileUploadSuccess(final String fileMd5) {
                                    //上传文件成功
                                    LogUtils.i("TAG", TAG + "--------onFileUploadSuccess----------filePathUrl=" + fileMd5);
                                    // The url field is set to the string that onFileUploadSuccess
                                    // reports, then wrapped through the listener's getResponse
                                    // before onResponse.
                                    LiLiCai liLiCai = new LiLiCai();
                                    liLiCai.url = fileMd5;
                                    listener.onResponse(listener.getResponse(liLiCai));
                                }

                                @Override
                                public void onFileUploadFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    //上传文件失败了
                                    LogUtils.i("TAG", TAG + "--------onFileUploadFail----------");
                                    try {
                                        // The client exception is passed when present, otherwise
                                        // the service exception. The try keeps an exception thrown
                                        // by the listener out of the upload callback.
                                        listener.onError(clientException != null ? clientException : serviceException);
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFileUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                                    //上传文件过程中的回调
                                    LogUtils.i("TAG", TAG + "--------onFileUploadProgressCallback----------");
                                }
                            });
                        } else if (response.businessCode.equals("30")) {
                            ToastUtils.toastMessage(response.businessMessage);
                        } else if (!response.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed credentials request is only logged, so the caller's listener is never
                // called in this case.
                Log.e("NewsInternetRequest", "NewsInternetRequest onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        });
        // The upload-type string is appended to the path, and no parameters are sent.
        internetRequest.postSign("upload/sigurature/".concat(OssUploadType.UPLOAD_TYPE_DEFAULT.type), true, null, OSSInfoBean.class);
    }


    /**
     * Expects a "result" object with a "code" in the response body. Code "31" logs the user out
     * and the listener is not called. A body that fails to parse is printed and passed to the
     * listener's onError.
     */
    public static void postSignRequest(final String url, final Map<String, String> param, final ParseListener<String> listener) {
        // Results go to the listener only when the body parses and its code is not "31". Network
        // errors go to listener.onError.
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    listener.onError(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A non-JSON body, or one without a "result" object or "code" string, throws
                    // here and ends in the catch below.
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    LogUtils.e("TAG", "------------post----------------" + "url=" + url);
                    LogUtils.e("TAG", "------------post----------------" + "result=" + json);
                    // For "31", the info text is logged and the user is logged out, and the method
                    // returns before the listener is reached.
                    if (result.getString("code").equals("31")) {
                        LogUtils.e("post result", result.getString("info"));
                        ExitLoginModel.exitLogin(context, true);
                        return;
                    }
                    if (response != null) {
                        LogUtils.e(response);
                        listener.onResponse(listener.getResponse(response));
                    } else {
                        ToastUtils.toastMessage("数据出现问题，请联系客服");
                    }
                } catch (Exception e) {
                    // This catch also covers exceptions thrown by listener.onResponse, so a
                    // listener can get onError after onResponse has already started.
                    e.printStackTrace();
                    try {
                        listener.onError(e);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).postSigns(url, param);
    }

    /**
     * A network error calls listener.onResponse with getResponse(null), so listeners must accept a
     * null body. Only "200" reaches the listener. "401" toasts and logs out, and other codes only
     * toast. A body that fails to parse is printed, and the listener hears nothing.
     */
    public static void postSignNewRequest(final String url, final Map<String, String> param, final ParseListener<String> listener) {
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    listener.onResponse(listener.getResponse(null));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // A body whose top-level "code" is "200" is passed unparsed to getResponse,
                    // leaving the listener to parse the rest.
                    if (response != null && code.equals("200")) {
                        listener.onResponse(listener.getResponse(response));
                    } else if (code.equals("401")) {
                        ToastUtils.toastMessage(json.getString("message"));
                        ExitLoginModel.exitLogin(context, true);
                    } else {
                        ToastUtils.toastMessage(json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).postNew(url, true, param);
    }

    /**
     * Same handling as the three-argument overload, plus "501", and the refreshtoken flag is
     * forwarded to postNew.
     */
    public static void postSignNewRequest(final String url, final Map<String, String> param, Boolean refreshtoken, final ParseListener<String> listener) {
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    listener.onResponse(listener.getResponse(null));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // Each response body is logged with its url before the code is checked.
                    LogUtils.e("TAG", url + "----------post-----------" + json);
                    if (response != null && code.equals("200")) {
                        listener.onResponse(listener.getResponse(response));
                    } else if (code.equals("401")) {
                        ToastUtils.toastMessage(json.getString("message"));
                        ExitLoginModel.exitLogin(context, true);
                    } else if (code.equals("501")) {
                        // token expired: refresh it and retry the request
                        refreshToken(url, param, listener);
                    } else {
                        ToastUtils.toastMessage(json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).postNew(url, true, refreshtoken, param);
    }

    /**
     * The stored refresh token is appended as the last path segment of the GET. If the refresh
     * call itself fails, the original listener gets getResponse(null).
     */
    private static void refreshToken(final String urll, final Map<String, String> mapp, final ParseListener<String> listenerr) {
        // The renamed parameters hold the original request so it can be sent again unchanged after
        // the tokens are stored.
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    listenerr.onResponse(listenerr.getResponse(null));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body is parsed as a LoginResult, not as a JSONObject. A parse failure or
                    // missing field lands in the catch, where it is only printed.
                    LoginResult loginResult = new Gson().fromJson(response, LoginResult.class);
                    if (response != null && loginResult.code.equals("200")) {
                        // Both tokens are stored before the retry, so the repeated request and any
                        // later refresh read the new values from SpTools.
                        SpTools.setString(context, "TOKEN", loginResult.data.token);
                        SpTools.setString(context, "REFRESHTOKEN", loginResult.data.refreshToken);
                        // The retry goes through the four-argument overload with refreshtoken
                        // true, so another "501" on it starts another refresh.
                        NetRequest.postSignNewRequest(urll, mapp, true, listenerr);
                    } else {
                        // Any code other than "200" from the refresh endpoint shows the server
                        // message and logs the user out.
                        ToastUtils.toastMessage(loginResult.message);
                        ExitLoginModel.exitLogin(context, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).get(context.getResources().getString(R.string.refreshToken) + "/" + SpTools.getString(context, "REFRESHTOKEN", ""), true, null);
    }

    /**
     * Posts to the editZx resource with no parameters. Network errors are ignored, so the listener
     * is called only when result.code is "10"; otherwise a fixed toast is shown.
     */
    public static void getMyZiXuanStockInformation(ForResultZiXuanStockListener ziXuanStockListener) {
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Parsed with the shared Gson. A body without a "result" object leaves result
                // null, and the next line would throw.
                SimulationResult resultss = mGson.fromJson(response, SimulationResult.class);
                if (resultss.result.code.equals("10")) {
                    ziXuanStockListener.onResponseMessage(resultss);
                } else {
                    ToastUtils.toastMessage("网络出现问题，请重新刷新");
                }

            }
        }).post(context.getResources().getString(R.string.editZx), true, null);
    }

    /**
     * The position is sent as its decimal string under "type", for example 2 becomes "2", next to
     * "mg_code". The request posts to the addZx resource.
     */
    public static void deleteZiXuanStockInformation(String mgCode, int currentPosition, ForResultListener resultListener) {
        Map<String, String> params = new HashMap<>();
        params.put("mg_code", mgCode);
        params.put("type", currentPosition + "");
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                SimulationResult resultss = mGson.fromJson(response, SimulationResult.class);
                if (resultss.result.code.equals("10")) {
                    // On success the listener receives the code string itself, which is always
                    // "10" here.
                    resultListener.onResponseMessage(resultss.result.code);
                } else {
                    ToastUtils.toastMessage(resultss.result.info);
                }

            }
        }).post(context.getResources().getString(R.string.addZx), true, params);
    }


    /**
     * The mobile1 argument is sent under the key "id". Network errors are ignored.
     */
    public static void getPayStatus(ForResultPayStatusListener payStatusListener, String mobile1) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", mobile1);
        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<PayStatusInfo>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PayStatusInfo loginResult, int id) {
                // The listener is called on success and on failure alike; failure only adds a
                // toast, so callers must check businessCode themselves.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(loginResult.businessCode)) {
                    payStatusListener.onResponseMessage(loginResult);
                } else {
                    ToastUtils.toastMessage(loginResult.businessMessage);
                    payStatusListener.onResponseMessage(loginResult);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign(context.getResources().getString(R.string.bannerPayStatus), true, param, PayStatusInfo.class);
    }

    /**
     * Sends the search text, page and view code as strings under "condition", "page" and "type".
     */
    public static void getResearchInformation(String condition, String pageIndex, String viewCode, ForResultResearchInfoListener researchInfoListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("condition", condition);
        param.put("page", pageIndex);
        param.put("type", viewCode);
        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<SearchFirstPageBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(SearchFirstPageBean loginResult, int id) {
                // Unlike getPayStatus, a non-success code only toasts, and the listener is not
                // called.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(loginResult.businessCode)) {
                    researchInfoListener.onResponseMessage(loginResult);
                } else {
                    ToastUtils.toastMessage(loginResult.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign(context.getResources().getString(R.string.searchFirstPage), true, param, SearchFirstPageBean.class);
    }

    /**
     * The request is sent and its result is discarded: both callbacks are empty.
     */
    public static void getMessageReadStatus(String smId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("smId", smId);
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
        baseInternetRequest.postNew(context.getResources().getString(R.string.messageReadStatus), true, true, param);
    }

    /**
     * The raw response is parsed into MessageInfo by the listener's two-argument getResponse.
     * Network errors are ignored, so the listener is called only on a response.
     */
    public static void deleteMessage(String smId, String ms, ParseListener<MessageInfo> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("smId", smId);
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                listener.onResponse(listener.getResponse(response, MessageInfo.class));
            }
        });
        baseInternetRequest.postNew(context.getResources().getString(R.string.messageDelete), true, true, param);
    }

    public interface ForResultZiXuanStockListener {
        void onResponseMessage(SimulationResult resultss);
    }

    public interface ForResultListener {
        void onResponseMessage(String code);
    }

    /**
     * Called for both success and failure codes; see getPayStatus.
     */
    public interface ForResultPayStatusListener {
        void onResponseMessage(PayStatusInfo resultss);
    }

    public interface ForResultResearchInfoListener {
        void onResponseMessage(SearchFirstPageBean resultss);
    }

    public static class T {

        public String token;
    }
}
