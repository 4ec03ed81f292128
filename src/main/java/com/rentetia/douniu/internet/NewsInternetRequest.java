/*
 * Static helpers that call the app's server: each builds a one-off BaseInternetRequest or
 * BaseInternetRequestNew with an anonymous listener, sends a signed post or a get, and then reads
 * a code in the reply. That code decides whether the result goes to the caller's listener, a toast
 * is shown, or the user is logged out. uplodePicture works in two stages: it first fetches upload
 * credentials from the server, then hands them to the OSSUtil singleton to push the file. The
 * overload of postSignNewRequest that takes isJEpost handles code "501" by calling refreshToken,
 * which stores new tokens in SpTools and sends the same request again. The Gson and Context fields
 * are shared by all helpers.
 */
package com.rentetia.douniu.internet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
 * Request helpers. Each call builds its own request object and reports back through the listener
 * it is given.
 */
public class NewsInternetRequest {
    private static final String TAG = "NewsInternetRequest";
    /**
     * One Gson instance is shared by the static helpers that parse replies into SimulationResult.
     */
    private static Gson mGson = new Gson();
    /**
     * Read once, when the class is first loaded; every request and every SpTools read or write
     * below uses this context.
     */
    private static Context context = ContextUtil.getContext();
    public static void uplodePicture(final String filePath, final ParseListener<LiLiCai> listener) {
        // The given path becomes the object key, and its value is the absolute path of the saved
        // copy that FileUtils returns for it; OSSUtil later puts the server's catalog in front of
        // that key.
        Map<String, String> ossFiles = new HashMap<String, String>();
        ossFiles.put(filePath, FileUtils.getBitmapFileOfSaved(filePath).getAbsolutePath());
        // First stage: the signed post at the end of this method asks the server for OSS
        // credentials, and the upload starts only when this listener receives that reply.
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(context,
                new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
                    @Override
                    public void onResponse(final OSSInfoBean ossInfoBean, int id) {
                        // A missing reply or code stops here, and the caller's listener is never
                        // told.
                        if (ossInfoBean == null || ossInfoBean.businessCode == null) {
                            return;
                        }

                        // Code "10" starts the upload with the returned credentials; "30" shows
                        // the server's message; "20" does nothing; any other code shows the
                        // message only when it is non-empty.
                        if (ossInfoBean.businessCode.equals("10")) {
                            OSSUtil.getInstance().uploadFile(ossInfoBean, ossFiles, new OSSUtil.OSSStateListener() {
                                @Override
                                public void onInitSuccess() {
                                    LogUtils.i("TAG", "NewsInternetRequest--------onInitSuccess----------"+"初始化成功");
                                }

                                // Called once for each uploaded file; only one file is in the map
                                // here. A failed upload is logged and passed to listener.onError.
                                @Override
                                public void onFileUploadSuccess(String filePathUrl) {
                                    LogUtils.i("TAG", "NewsInternetRequest--------onFileUploadSuccess----------" + "filePathUrl=" + filePathUrl);
                                    // The caller receives a LiLiCai that carries only the URL
                                    // OSSUtil built from cdnName plus the object key.
                                    LiLiCai liLiCai = new LiLiCai();
                                    liLiCai.url = filePathUrl;
                                    listener.onResponse(listener.getResponse(liLiCai));
                                }

                                @Override
                                public void onFileUploadFail(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                                    LogUtils.i("TAG", "NewsInternetRequest--------onFileUploadFail----------");
                                    // The upload reports on a worker thread; onError runs on the
                                    // main thread, as the callers' toasts need.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Whichever exception is set is passed on, with the
                                                // client-side one taken first when both are present.
                                                listener.onError(clientException != null ? clientException : serviceException);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFileUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
                                    LogUtils.i("TAG", "NewsInternetRequest--------onFileUploadProgressCallback----------");
                                }
                            });
                        } else if (ossInfoBean.businessCode.equals("30")) {
                            ToastUtils.toastMessage(ossInfoBean.businessMessage);
                        }else if (ossInfoBean.businessCode.equals("20")) {

                        }else {
                            if (!TextUtils.isEmpty(ossInfoBean.businessMessage)) {
                                ToastUtils.toastMessage(ossInfoBean.businessMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A failure while fetching credentials is only logged, and the caller's
                        // listener is not called.
                        Log.e(TAG, "NewsInternetRequest onError:" + e.getMessage());
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String businessMessage) {
                        return false;
                    }
                });
        // The reply is parsed into OSSInfoBean before it reaches onResponse above; the path ends
        // with the default upload type's type value.
        baseInternetRequest.postSign("upload/sigurature/" + OssUploadType.UPLOAD_TYPE_DEFAULT.type,true,null, OSSInfoBean.class);
    }

    /**
     * Posts params through postSigns and gives the raw reply string to the listener. When the
     * nested result.code is "31", it logs result.info and logs the user out instead of calling the
     * listener.
     */
    public static void postSignRequest(final String url,Map<String, String> params, final ParseListener<String> listener) {
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // Network failures go to the caller's onError, and anything that call throws
                    // is caught and printed.
                    listener.onError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The reply must be JSON with a "result" object that holds "code"; if not, the
                    // exception is printed below and the listener hears nothing.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject result = jsonObject.getJSONObject("result");
                    LogUtils.e("TAG","------------post----------------url="+url);
                    LogUtils.e("TAG","------------post----------------result="+jsonObject);
                    if (result.getString("code").equals("31")) {
                        LogUtils.e("post result", result.getString("info"));
                        ExitLoginModel.exitLogin(context, true);
                    }else {
                        if (response != null) {
                            LogUtils.e(response);
                            // getResponse(String) returns its argument unchanged, so the listener
                            // receives the raw JSON text.
                            listener.onResponse(listener.getResponse(response));
                        } else {
                            ToastUtils.toastMessage("数据出现问题，请联系客服");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 请求部分带签名的数据
        baseInternetRequest.postSigns(url, params);
    }
    /**
     * Reads a top-level "code" rather than result.code: "200" passes the raw reply on, "401" shows
     * the message and logs out, and any other code only shows the message. This overload does not
     * refresh the token.
     */
    public static void postSignNewRequest(final String url,Map<String, String> params, final ParseListener<String> listener) {
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if (response != null && code.equals("200")) {
                        listener.onResponse(listener.getResponse(response));
                    }else if (code.equals("401")){
                        ToastUtils.toastMessage(jsonObject.getString("message"));
                        ExitLoginModel.exitLogin(context, true);
                    }else {
                        ToastUtils.toastMessage(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // A network error reaches the caller as onResponse(null), not onError, so
                    // listeners must accept null.
                    listener.onResponse(listener.getResponse(null));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // 请求部分带签名的数据
        baseInternetRequest.postNew(url, true,params);
    }
    /**
     * Handles codes the same way as the overload above, plus "501": refreshToken fetches new
     * tokens and then calls this method again with the same url, params and listener, with
     * isJEpost set to true. params is final so the retry callback can capture it.
     */
    public static void postSignNewRequest(final String url,final Map<String, String> params, Boolean isJEpost,final ParseListener<String> listener) {
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    LogUtils.e("TAG",url+"----------post-----------"+jsonObject);
                    if (response != null && code.equals("200")) {
                        listener.onResponse(listener.getResponse(response));
                    }else if (code.equals("401")){
                        ToastUtils.toastMessage(jsonObject.getString("message"));
                        ExitLoginModel.exitLogin(context, true);
                    }else if (code.equals("501")){
                        // The listener is not called now; it gets the retried request's result
                        // later, or null if the refresh call fails on the network.
                        refreshToken(url,params,listener);
                    }else {
                        ToastUtils.toastMessage(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // As in the other overload, a network error is delivered as onResponse(null).
                    listener.onResponse(listener.getResponse(null));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // 请求部分带签名的数据
        baseInternetRequest.postNew(url, true,isJEpost,params);
    }

    /**
     * Sends a get to the refreshToken resource URL followed by "/" and the stored REFRESHTOKEN,
     * which is empty when none is stored. On code "200" it saves both tokens before retrying, so
     * they are already stored when the repeated request is built. Any other code shows the message
     * and logs the user out.
     */
    private static void refreshToken(final String url,final Map<String, String> params,final ParseListener<String> listener) {
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // If Gson cannot parse the reply, the exception thrown here is printed, and
                    // neither the retry nor the logout happens.
                    LoginResult loginResult = new Gson().fromJson(response, LoginResult.class);
                    if (response != null && loginResult.code.equals("200")) {
                        SpTools.setString(context, "TOKEN", loginResult.data.token);
                        SpTools.setString(context, "REFRESHTOKEN", loginResult.data.refreshToken);
                        postSignNewRequest(url,params,true,listener);
                    }else {
                        ToastUtils.toastMessage(loginResult.message);
                        ExitLoginModel.exitLogin(context, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network error here ends the flow, and the original listener receives null.
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    listener.onResponse(listener.getResponse(null));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        baseInternetRequest.get(context.getResources().getString(R.string.refreshToken)
                + "/" + SpTools.getString(context, "REFRESHTOKEN", ""), true, null);
    }
    public static class T {
        public String token;
    }


    //获取自选股数据
    public static void getMyZiXuanStockInformation(final ForResultZiXuanStockListener listener) {
        // Posts to the editZx resource URL with no params. The reply is parsed into
        // SimulationResult and handed over only when result.code is "10"; otherwise a generic
        // toast is shown.
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                SimulationResult simulationResult = mGson.fromJson(response, SimulationResult.class);
                if (simulationResult.result.code.equals("10")) {
                    listener.onResponseMessage(simulationResult);
                }else {
                    ToastUtils.toastMessage("网络出现问题，请重新刷新");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        baseInternetRequest.post(context.getResources().getString(R.string.editZx), true, null);
    }

    /**
     * Receives the whole SimulationResult, and only when the code was "10".
     */
    public interface ForResultZiXuanStockListener {
        public void onResponseMessage(SimulationResult simulationResult);
    }


    //删除一只股票
    public static void deleteZiXuanStockInformation(String mg_code,int type,final ForResultListener listener) {
        // type is sent as its decimal text, so 2 becomes "2".
        Map<String,String > maps = new HashMap<>();
        maps.put("mg_code",mg_code);
        maps.put("type",type + "");
        // Posts mg_code and type to the addZx resource URL. On code "10" the listener receives
        // only that code string; otherwise result.info is shown as a toast.
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                SimulationResult simulationResult = mGson.fromJson(response, SimulationResult.class);
                if (simulationResult.result.code.equals("10")) {
                    listener.onResponseMessage(simulationResult.result.code);
                }else {
                    ToastUtils.toastMessage(simulationResult.result.info);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        baseInternetRequest.post(context.getResources().getString(R.string.addZx), true, maps);
    }

    /**
     * The code passed in is always "10" when the call comes from deleteZiXuanStockInformation.
     */
    public interface ForResultListener {
        public void onResponseMessage(String code);
    }

    //获得支付状态
    public static void getPayStatus(final ForResultPayStatusListener listener, String code) {
        // This call's listener gets the reply. The code argument is sent as "id".
        Map<String, String> maps = new HashMap<>();
        maps.put("id", code);

        // The generic listener type together with PayStatusInfo.class in postSign means onResponse
        // receives an already parsed PayStatusInfo.
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(context
                , new BaseInternetRequestNew.HttpUtilsListenerNew<PayStatusInfo>() {
            @Override
            public void onResponse(PayStatusInfo payStatusInfo, int id) {
                // The listener is called whatever the business code, and a code other than success
                // also shows its message, so callers must check businessCode themselves. Comparing
                // from the constant's side means a null businessCode counts as not-success instead
                // of throwing.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(payStatusInfo.businessCode)) {
                    listener.onResponseMessage(payStatusInfo);
                } else {
                    ToastUtils.toastMessage(payStatusInfo.businessMessage);
                    listener.onResponseMessage(payStatusInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        });
        baseInternetRequest.postSign(context.getResources().getString(R.string.bannerPayStatus),true,maps,PayStatusInfo.class);
    }

    /**
     * Receives the PayStatusInfo for success and failure codes alike.
     */
    public interface ForResultPayStatusListener {
        public void onResponseMessage(PayStatusInfo payStatusInfo);
    }


    //获取搜索首页的信息
    public static void getResearchInformation(String condition, String page, String type, final ForResultResearchInfoListener listener) {
        Map<String, String> maps = new HashMap<>();
        maps.put("condition", condition);
        maps.put("page", page);
        maps.put("type", type);

        // Only a success business code reaches the listener. Other codes show their message as a
        // toast, and network errors are ignored.
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<SearchFirstPageBean>() {
            @Override
            public void onResponse(SearchFirstPageBean searchFirstPageBeanBean, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(searchFirstPageBeanBean.businessCode)) {
                    listener.onResponseMessage(searchFirstPageBeanBean);
                } else {
                    ToastUtils.toastMessage(searchFirstPageBeanBean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        });
        baseInternetRequest.postSign(context.getResources().getString(R.string.searchFirstPage), true, maps, SearchFirstPageBean.class);
    }

    /**
     * Called only with replies whose business code matched success.
     */
    public interface ForResultResearchInfoListener {
        public void onResponseMessage(SearchFirstPageBean searchFirstPageBeanBean);
    }


    //修改消息的已读状态
    public static void getMessageReadStatus(String smId) {
        // The reply and any error are both discarded, so the caller gets no sign of whether smId
        // was marked as read.
        Map<String, String> map = new HashMap<>();
        map.put("smId", smId);
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        baseInternetRequest.postNew(context.getResources().getString(R.string.messageReadStatus), true,true, map);
    }

    //删除消息
    public static void deleteMessage(String smId, String userId, ParseListener<MessageInfo> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("smId", smId);
        // The reply is parsed into MessageInfo with the listener's own Gson and delivered whatever
        // its code; network errors never reach the listener.
        BaseInternetRequest baseInternetRequest = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onResponse(String response, int id) {
                listener.onResponse(listener.getResponse(response, MessageInfo.class));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        baseInternetRequest.postNew(context.getResources().getString(R.string.messageDelete), true,true, map);
    }
}
