/*
 * Fills a map the caller supplies with the common request parameters, in nested layers. putParams
 * adds the token on top of putSevenParams, which adds a timestamp on top of the device and app
 * fields from putSixParams. The map is changed in place, and keys already present are overwritten.
 */
package com.rentetia.douniu.internet;

import android.content.Context;

import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.SystemInfoUtils;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;

import java.util.Map;

public class ParamsUtil {

    /**
     * 存放七个参数和其他一些必要的内容
     *
     * @param context
     * @param paramsMap
     */
    public static void putParams(Context context, Map<String, String> paramsMap) {
        putSevenParams(context, paramsMap);
        // Falls back to "0" when no TOKEN is stored.
        paramsMap.put("token", SpTools.getString(context, "TOKEN", "0"));
    }

    //七个参数必须存在
    public static void putSevenParams(Context context, Map<String, String> paramsMap) {
        putSixParams(context, paramsMap);
        // Seconds, not milliseconds: 1234567 ms becomes "1234".
        paramsMap.put("timestamp", (System.currentTimeMillis() / 1000) + "");//当前时间戳
    }

    //原有六个参数
    public static void putSixParams(Context context, Map<String, String> paramsMap) {
        // 是否隐私开启
        if (SpTools.getBoolean(context, "isShowedPrivacyProtection", false)) {
            // pmMac is added only when the privacy flag is stored as true.
            paramsMap.put("pmMac", "passxiaomi");//mac地址
        }
        paramsMap.put("pmIp", SpTools.getString(context, "OUTIP", ""));//ip
        paramsMap.put("pmSystem", "Android " + SystemInfoUtils.getSystemVersion());//系统版本
        paramsMap.put("pmAppVersion", AppInforUtil.getAppVersionCode(context) + "");  //app版本
        paramsMap.put("pmModel", DeviceInforUtil.getDeviceModel());  //终端型号
        paramsMap.put("pmOperator", JudgeUtil.getOperators(context));    //终端运营商
        paramsMap.put("applicationType","0");
    }
}
