/* Stand-in for Umeng share's PlatformConfig (com.umeng.socialize): platform keys, kept but never used since
 * the share stand-in reaches no platform. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
