/* Stand-in for iFlytek MSC (com.iflytek.cloud.ErrorCode), a cloud speech service: the codes the stand-in uses. */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No usable network connection to the speech service. */
    public static final int ERROR_NO_NETWORK = 20001;
}
