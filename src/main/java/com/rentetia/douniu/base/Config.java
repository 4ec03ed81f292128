/*
 * Static configuration, filled in once when the class is first used. The static block picks one of
 * three sets of string resources (simulated, debug or release) from AppApplication's environment
 * checks and copies them into public static fields. It then lets the DOUNIU_SERVER environment
 * variable replace all four host addresses and logs the result. The block calls
 * AppApplication.getApp().getString. If the class is loaded before AppApplication.onCreate has
 * stored the instance, that call hits null and the class fails to initialise with
 * ExceptionInInitializerError. After that, any later use of the class fails with
 * NoClassDefFoundError. The constants after the block are compile-time flags and intervals in
 * milliseconds.
 */
package com.rentetia.douniu.base;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;

public class Config {


    public static String service_host_address;
    public static String service_host_address_new;
    public static String file_host_address;//上传
    public static String h5_host_address;
    public static String APOLLO_USER;
    public static String APOLLO_PASSWORD;
    public static String APOLLO_HOST;
    public static String APOLLO_PORT;
    public static String ACCOUNT_TYPE;
    public static String SDK_APPID;
    public static String PUSH_XIAOMI_APP_ID;
    public static String PUSH_XIAOMI_APP_KEY;
    public static String HUAWEI_PUSHID;
    public static String XIAOMI_PUSHID;
    public static String MEIZU_PUSHID;
    public static String OPPO_PUSHID;
    public static String secret_key;


    static {
        // The simulated set applies only to a non-release build with the simulated check on. The
        // second branch is plain debug. Everything else takes the release set, including a release
        // build whose simulated check is also true.
        if (! AppApplication.isReleaseEnvironment() && AppApplication.isSimulatedReleaseEnvironment()){
            service_host_address = AppApplication.getApp().getString(R.string.service_host_address_simulated);//app服务器api
            service_host_address_new = AppApplication.getApp().getString(R.string.service_host_address_new_simulated);//app服务器api
            file_host_address = AppApplication.getApp().getString(R.string.file_host_address_simulated);
            h5_host_address = AppApplication.getApp().getString(R.string.activity_host_address_simulated);
            APOLLO_USER = AppApplication.getApp().getString(R.string.APOLLO_USER_simulated);
            APOLLO_PASSWORD = AppApplication.getApp().getString(R.string.APOLLO_PASSWORD_simulated);
            APOLLO_HOST = AppApplication.getApp().getString(R.string.APOLLO_HOST_simulated);
            APOLLO_PORT = AppApplication.getApp().getString(R.string.APOLLO_PORT_simulated);
            ACCOUNT_TYPE = AppApplication.getApp().getString(R.string.ACCOUNT_TYPE_simulated);
            SDK_APPID = AppApplication.getApp().getString(R.string.SDK_APPID_simulated);
            HUAWEI_PUSHID = AppApplication.getApp().getString(R.string.HUAWEI_PUSHID_simulated);
            XIAOMI_PUSHID = AppApplication.getApp().getString(R.string.XIAOMI_PUSHID_simulated);
            MEIZU_PUSHID = AppApplication.getApp().getString(R.string.MEIZU_PUSHID_simulated);
            OPPO_PUSHID = AppApplication.getApp().getString(R.string.OPPO_PUSHID_simulated);
            secret_key = AppApplication.getApp().getString(R.string.secret_key_simulated);
            // The Xiaomi app id and key are the same literals in all three branches; only the
            // resource-backed values change with the environment.
            PUSH_XIAOMI_APP_ID ="YOUR_XIAOMI_APP_ID" ;
            PUSH_XIAOMI_APP_KEY ="YOUR_XIAOMI_APP_KEY" ;
        }else if(! AppApplication.isReleaseEnvironment() && ! AppApplication.isSimulatedReleaseEnvironment()){
            service_host_address = AppApplication.getApp().getString(R.string.service_host_address_debug);//app服务器api
            service_host_address_new = AppApplication.getApp().getString(R.string.service_host_address_new_debug);//app服务器api
            file_host_address = AppApplication.getApp().getString(R.string.file_host_address_debug);
            h5_host_address = AppApplication.getApp().getString(R.string.activity_host_address_debug);
            APOLLO_USER = AppApplication.getApp().getString(R.string.APOLLO_USER_debug);
            APOLLO_PASSWORD = AppApplication.getApp().getString(R.string.APOLLO_PASSWORD_debug);
            APOLLO_HOST = AppApplication.getApp().getString(R.string.APOLLO_HOST_debug);
            APOLLO_PORT = AppApplication.getApp().getString(R.string.APOLLO_PORT_debug);
            ACCOUNT_TYPE = AppApplication.getApp().getString(R.string.ACCOUNT_TYPE_debug);
            SDK_APPID = AppApplication.getApp().getString(R.string.SDK_APPID_debug);
            HUAWEI_PUSHID = AppApplication.getApp().getString(R.string.HUAWEI_PUSHID_debug);
            XIAOMI_PUSHID = AppApplication.getApp().getString(R.string.XIAOMI_PUSHID_debug);
            MEIZU_PUSHID = AppApplication.getApp().getString(R.string.MEIZU_PUSHID_debug);
            OPPO_PUSHID = AppApplication.getApp().getString(R.string.OPPO_PUSHID_debug);
            secret_key = AppApplication.getApp().getString(R.string.secret_key_debug);
            PUSH_XIAOMI_APP_ID ="YOUR_XIAOMI_APP_ID" ;
            PUSH_XIAOMI_APP_KEY ="YOUR_XIAOMI_APP_KEY" ;
        }else {
            service_host_address = AppApplication.getApp().getString(R.string.service_host_address_release);//app服务器api
            service_host_address_new = AppApplication.getApp().getString(R.string.service_host_address_new_release);//app服务器api
            file_host_address = AppApplication.getApp().getString(R.string.file_host_address_release);
            h5_host_address = AppApplication.getApp().getString(R.string.activity_host_address_release);
            APOLLO_USER = AppApplication.getApp().getString(R.string.APOLLO_USER_release);
            APOLLO_PASSWORD = AppApplication.getApp().getString(R.string.APOLLO_PASSWORD_release);
            APOLLO_HOST = AppApplication.getApp().getString(R.string.APOLLO_HOST_release);
            APOLLO_PORT = AppApplication.getApp().getString(R.string.APOLLO_PORT_release);
            ACCOUNT_TYPE = AppApplication.getApp().getString(R.string.ACCOUNT_TYPE_release);
            SDK_APPID = AppApplication.getApp().getString(R.string.SDK_APPID_release);
            HUAWEI_PUSHID = AppApplication.getApp().getString(R.string.HUAWEI_PUSHID_release);
            XIAOMI_PUSHID = AppApplication.getApp().getString(R.string.XIAOMI_PUSHID_release);
            MEIZU_PUSHID = AppApplication.getApp().getString(R.string.MEIZU_PUSHID_release);
            OPPO_PUSHID = AppApplication.getApp().getString(R.string.OPPO_PUSHID_release);
            secret_key = AppApplication.getApp().getString(R.string.secret_key_release);
            PUSH_XIAOMI_APP_ID ="YOUR_XIAOMI_APP_ID" ;
            PUSH_XIAOMI_APP_KEY ="YOUR_XIAOMI_APP_KEY" ;
        }
        // This runs after a branch has been chosen, so when the variable is set it overrides that
        // branch's hosts. When it is unset, System.getenv returns null and the resource values
        // stay.
        String server = System.getenv("DOUNIU_SERVER");//服务器替身 (server stand-in), if set
        // The chained assignment evaluates right to left, so all four hosts end up holding the
        // same server string.
        if (server != null) service_host_address = service_host_address_new = file_host_address = h5_host_address = server;
        // Logs every chosen value except APOLLO_PASSWORD, secret_key and the Xiaomi app id and
        // key.
        LogUtils.e("环境---",service_host_address + "---" + service_host_address_new + "---" +
                file_host_address + "---" + h5_host_address + "---" + APOLLO_USER + "---" + APOLLO_HOST + "---" + APOLLO_PORT + "---" +
                ACCOUNT_TYPE + "---" + SDK_APPID + "---" + HUAWEI_PUSHID + "---" + XIAOMI_PUSHID + "---" + MEIZU_PUSHID + "---" + OPPO_PUSHID);
    }

    //是否打开日志
    public static final boolean openLoging = true;

    //打开 ARouter 的log日志
    public static final boolean openARouterLogDebug = false;

    //首页接口更新
    public static final boolean homePageIndexUpdateApi = true;
    //更新直播房间人数间隔
    public static final long liveRoomUpDateAudienceNum = 1 * 1000;
    //定时更新用户信息
    public static final long liveRoomUpUserInfo = 60 * 1000;
}
