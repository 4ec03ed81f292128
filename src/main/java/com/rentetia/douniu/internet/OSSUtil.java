/*
 * Uploads local files to Alibaba Cloud OSS with temporary STS credentials issued by the app's
 * server. A single lazily created instance holds the OSS client. Each uploadFile call first
 * rebuilds that client from the OSSInfoBean, then starts one asynchronous put for each usable map
 * entry. Progress, success with a public URL, and failure are reported through the
 * OSSStateListener the caller passes in.
 */
package com.rentetia.douniu.internet;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.bean.myself.OSSInfoBean;

import java.util.Map;

//文件说明: Oss工具
public class OSSUtil {
    private static final String TAG = "OSSUtil";
    /**
     * Declared volatile so that double-checked locking in getInstance cannot publish a partly
     * constructed instance to another thread.
     */
    private static volatile OSSUtil instance;
    /**
     * Null until the first initOss; uploadFile calls initOss before it uses this field.
     */
    private OSS oss;
    /**
     * The environment variable is read twice; when it is unset, the fixed default host is used.
     */
    private String endpoint = System.getenv("DOUNIU_OSS") != null ? System.getenv("DOUNIU_OSS") : "oss-cn-beijing.aliyuncs.com";//OSS替身 (the server stand-in), if set

    private OSSUtil() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static OSSUtil getInstance() {
        if (instance == null) {
            synchronized (OSSUtil.class) {
                if (instance == null) {
                    instance = new OSSUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化oss上传工具，使用后台下发的STS临时凭证（accessKeyId、accessKeySecret、securityToken）
     */
    public void initOss(final OSSInfoBean mInfoBean) {
        // Builds a new client on every call, replacing the previous one.
        // mInfoBean.assumeRoleResponse must be non-null, because its three STS fields are read
        // directly.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                mInfoBean.assumeRoleResponse.accessKeyId,
                mInfoBean.assumeRoleResponse.accessKeySecret,
                mInfoBean.assumeRoleResponse.securityToken
        );
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(AppApplication.getAppContext(), endpoint, credentialProvider, conf);
    }

    /**
     * 上传文件
     * <p>
     * 后台返回的catalog非空时，作为oss内的文件夹前缀。
     *
     * @param mInfoBean
     * @param mLocalFileList
     * @param mOssStateListener
     */
    public void uploadFile(final OSSInfoBean mInfoBean,
                           final Map<String, String> mLocalFileList,
                           final OSSStateListener mOssStateListener) {

        // 上传的本地路径为空
        if (mLocalFileList == null || 0 == mLocalFileList.size()) {
            // A null or empty map returns before any credentials are used, and no listener method
            // is called.
            return;
        }
        //用后台下发的凭证初始化
        initOss(mInfoBean);
        // Each entry starts its own asynchronous put, so several files can upload at once, up to
        // the client's limit of five, and their callbacks can arrive in any order.
        for (Map.Entry<String, String> entry :
                mLocalFileList.entrySet()) {
            //上传到阿里云的约定路径
            String fileKey = entry.getKey();
            //要上传到阿里云的本地文件路径
            String localFilePath = entry.getValue();

            // 上传的本地路径为空
            if (TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(localFilePath)) {
                LogUtils.e(TAG, "uploadFile: 上传的约定路径为空或者要上传的本地路径为空");
                // A skipped entry reports nothing to the listener.
                continue;
            }

            // With catalog "img" and key "a.jpg" the object key is "img/a.jpg"; a null or empty
            // catalog leaves the key unchanged.
            final String objectKey = mInfoBean.catalog != null && !mInfoBean.catalog.isEmpty()
                    ? mInfoBean.catalog + "/" + fileKey
                    : fileKey;

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(
                    mInfoBean.bucketName,
                    objectKey,
                    localFilePath

            );
            // Progress is forwarded only when a listener was given.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (null != mOssStateListener) {
                        //当前文件上传的进度
                        mOssStateListener.onFileUploadProgressCallback(request, currentSize, totalSize);
                    }
                }
            });

            //异步方式开始上传
            oss.asyncPutObject(put,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                        // The URL is cdnName followed directly by the object key with no separator
                        // added, so cdnName "c/" and key "img/a.jpg" give "c/img/a.jpg".
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            //请求成功，返回的url为cdn地址加路径
                            mOssStateListener.onFileUploadSuccess(mInfoBean.cdnName + objectKey);

                        }

                        // The listener is told first and the exceptions are logged afterwards;
                        // either exception may be null.
                        @Override
                        public void onFailure(PutObjectRequest request,
                                              ClientException clientExcepion,
                                              ServiceException serviceException) {
                            //请求异常
                            mOssStateListener.onFileUploadFail(request, clientExcepion, serviceException);

                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                                LogUtils.i("TAG", "OSSUtil------Message-------" + clientExcepion.getMessage());
                            }
                            if (serviceException != null) {
                                // 服务异常
                                Log.e("ErrorCode", serviceException.getErrorCode());
                                Log.e("RequestId", serviceException.getRequestId());
                                Log.e("HostId", serviceException.getHostId());
                                Log.e("RawMessage", serviceException.getRawMessage());
                                LogUtils.i("TAG", "OSSUtil------ErrorCode-------" + serviceException.getErrorCode());
                                LogUtils.i("TAG", "OSSUtil------RequestId-------" + serviceException.getRequestId());
                                LogUtils.i("TAG", "OSSUtil------HostId-------" + serviceException.getHostId());
                                LogUtils.i("TAG", "OSSUtil------RawMessage-------" + serviceException.getRawMessage());
                            }
                        }

                    });

            /*****************************以下是开启日志文件，调试OSS使用的 *****************************/
            OSSLog.enableLog();
        }

    }

    /**
     * uploadFile reports through the last three methods: once per file for success or failure, and
     * repeatedly for progress.
     */
    public interface OSSStateListener {

        void onInitSuccess();

        void onFileUploadSuccess(String filePathUrl);

        void onFileUploadFail(PutObjectRequest request,
                              ClientException clientExcepion,
                              ServiceException serviceException);

        void onFileUploadProgressCallback(PutObjectRequest request,
                                          long currentSize,
                                          long totalSize);

    }

}
