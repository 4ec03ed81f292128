/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served: what AllenChecker passes to the
 * AVersionService: where and how to ask for the latest version, and which dialog activity to show. */
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.Serializable;

public class VersionParams implements Serializable {
    private String requestUrl;
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private HttpParams requestParams;
    private HttpHeaders httpHeaders;
    private Class<? extends AVersionService> service;
    private Class<? extends VersionDialogActivity> customDownloadActivityClass = VersionDialogActivity.class;
    private boolean onlyDownload;
    private long pauseRequestTime;

    public String getRequestUrl() {
        return requestUrl;
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public HttpParams getRequestParams() {
        return requestParams;
    }

    public HttpHeaders getHttpHeaders() {
        return httpHeaders;
    }

    public Class<? extends AVersionService> getService() {
        return service;
    }

    public Class<? extends VersionDialogActivity> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String url) {
            params.requestUrl = url;
            return this;
        }

        public Builder setRequestMethod(HttpRequestMethod method) {
            params.requestMethod = method;
            return this;
        }

        public Builder setRequestParams(HttpParams requestParams) {
            params.requestParams = requestParams;
            return this;
        }

        public Builder setHttpHeaders(HttpHeaders headers) {
            params.httpHeaders = headers;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        /** Kept for the caller; the stand-in always asks the server first (the app passes false). */
        public Builder setOnlyDownload(boolean onlyDownload) {
            params.onlyDownload = onlyDownload;
            return this;
        }

        /** Kept for the caller; the stand-in asks once per startVersionCheck and does not ask again later. */
        public Builder setPauseRequestTime(long pauseRequestTime) {
            params.pauseRequestTime = pauseRequestTime;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
