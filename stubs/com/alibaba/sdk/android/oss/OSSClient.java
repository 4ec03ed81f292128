/* Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.OSSClient), a cloud storage service. Uploads
 * are plain okhttp3 PUTs of the file to the endpoint, path-style (endpoint/bucket/key) as OSS addresses an IP
 * endpoint, with the STS token header, on a worker thread like the SDK's callbacks. Only a local endpoint
 * (localhost or a loopback/private/link-local IP) is contacted; for a cloud endpoint such as
 * oss-cn-beijing.aliyuncs.com the upload fails with a ClientException without any network call. */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentials;
    private final OkHttpClient http;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentials = credentialProvider;
        ClientConfiguration c = conf != null ? conf : new ClientConfiguration();
        http = new OkHttpClient.Builder()
                .connectTimeout(c.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(c.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(c.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        executor = Executors.newFixedThreadPool(Math.max(1, c.maxConcurrentRequest));
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> put(request, callback));
    }

    private void put(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        File file = new File(String.valueOf(request.getUploadFilePath()));
        if (!file.isFile()) {
            callback.onFailure(request, new ClientException("file to upload not found: " + file), null);
            return;
        }
        HttpUrl url = localObjectUrl(request);
        if (url == null) {
            callback.onFailure(request, new ClientException("no cloud storage is reachable from here (endpoint " + endpoint + ")"), null);
            return;
        }
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        if (progress != null) {
            // Progress is reported only at 0 and at the full length, unlike the SDK, which reports
            // as the bytes are sent.
            progress.onProgress(request, 0, file.length());
        }
        Request.Builder put = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Only the STS token header is sent, and the request is not signed with the access key as
        // the SDK signs it.
        if (credentials != null && credentials.getSecurityToken() != null) {
            put.header("x-oss-security-token", credentials.getSecurityToken());
        }
        OSSLog.logDebug("PUT " + url);
        try (Response response = http.newCall(put.build()).execute()) {
            String requestId = response.header("x-oss-request-id");
            if (response.isSuccessful()) {
                if (progress != null) {
                    progress.onProgress(request, file.length(), file.length());
                }
                callback.onSuccess(request, new PutObjectResult(response.code(), response.header("ETag"), requestId));
            } else {
                String body = response.body() != null ? response.body().string() : "";
                // errorCode is the HTTP status and hostId the URL host, where the SDK takes the
                // Code and HostId from the XML error body.
                callback.onFailure(request, null, new ServiceException(response.code(), response.message(),
                        String.valueOf(response.code()), requestId, url.host(), body));
            }
        } catch (IOException e) {
            callback.onFailure(request, new ClientException(String.valueOf(e.getMessage()), e), null);
        }
    }

    /** endpoint/bucket/key when the endpoint is local, else null. */
    private HttpUrl localObjectUrl(PutObjectRequest request) {
        HttpUrl base = HttpUrl.parse(endpoint.contains("://") ? endpoint : "http://" + endpoint);
        if (base == null || !isLocal(base.host())) {
            return null;
        }
        return base.newBuilder().addPathSegment(request.getBucketName()).addPathSegments(request.getObjectKey()).build();
    }

    private static boolean isLocal(String host) {
        if ("localhost".equals(host)) {
            return true;
        }
        if (!host.matches("[0-9.]+|[0-9a-fA-F:]+")) {
            return false;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress();
        } catch (IOException e) {
            return false;
        }
    }
}
