/*
 * Holds the hosts, push IDs and key for each environment in static fields. The static block sets
 * them once, when the class is first used. UrlConstantH5 copies two of these hosts into its own
 * constants when that class loads.
 */
package com.rentetia.net.constant;

import com.freeds.tool.LogUtils;
import com.rentetia.net.base.NetApplication;

/**
 * network config 网络配置常量类
 *
 */

public class HostConfig {

    private static final String TAG = "Config";

    /**业务请求地址*/
    public static String service_host_address;
    /**业务请求新地址*/
    public static  String service_host_address_new;
    /**文件请求地址*/
    public static String file_host_address;

    /**H5页面请求*/
    public static String h5_host_address;

    public static String HUAWEI_PUSHID;
    public static String XIAOMI_PUSHID;
    public static String MEIZU_PUSHID;
    public static String OPPO_PUSHID;

    public static String secret_key;

    static {
        // 模拟上线环境（非正式）时不设置地址
        if (NetApplication.isReleaseEnvironment() || !NetApplication.isSimulatedReleaseEnvironment()) {
            if (!NetApplication.isReleaseEnvironment() && !NetApplication.isSimulatedReleaseEnvironment()) {//测试环境
                String inter = "test";


                service_host_address = "https://" + inter + "1.appserver.example/";//测试(业务)请求地址

                service_host_address_new = "https://" + inter + "6.appserver.example/";//业务请求地址
                h5_host_address = "https://" + inter + "14.appserver.example/";//H5页面请求地址

                HUAWEI_PUSHID =  "12879";//HUAWEI_PUSHID
                XIAOMI_PUSHID =  "12878";//XIAOMI_PUSHID
                MEIZU_PUSHID =  "4805";//MEIZU_PUSHID
                OPPO_PUSHID =  "6706";//OPPO_PUSHID



                secret_key = "YOUR_TEST_SECRET_KEY";

                file_host_address = "https://" + inter + "2.appserver.example/";//测试(文件)请求地址
            } else {
                //上线环境
                service_host_address = "https://app.appserver.example/";
                service_host_address_new = "https://api.appserver.example/";
                file_host_address = "https://img-cdn.appserver.example/";
                h5_host_address = "https://activity.appserver.example/";

                HUAWEI_PUSHID =  "4875";//HUAWEI_PUSHID
                XIAOMI_PUSHID =  "4876";//XIAOMI_PUSHID
                MEIZU_PUSHID =  "4877";//MEIZU_PUSHID
                OPPO_PUSHID =  "5063";//OPPO_PUSHID

                secret_key = "YOUR_SECRET_KEY";
            }
        }
        String server = System.getenv("DOUNIU_SERVER");//服务器替身 (server stand-in), if set
        // When the DOUNIU_SERVER environment variable is set, it replaces all four hosts in any
        // branch, including the one where nothing was assigned.
        if (server != null) service_host_address = service_host_address_new = file_host_address = h5_host_address = server;


        LogUtils.e("TAG", "Config" + "-------------------" + NetApplication.isSimulatedReleaseEnvironment() + "------" + NetApplication.isSimulatedReleaseEnvironment());
    }

}
