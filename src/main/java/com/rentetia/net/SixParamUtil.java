/*
 * Collects six device and app fields into a new map for each call. The map can be merged into form
 * bodies through @FieldMap parameters.
 */
package com.rentetia.net;

import android.content.Context;

import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.SystemInfoUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;

import java.util.HashMap;

/**
 * 请求的公共参数
 */
public class SixParamUtil {
    /**
     * 基本六要素数据
     *
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> getBaseSixParam() {
        Context context = BaseApplication.getAppContext();
        HashMap<String, String> requestMap = new HashMap<>();
        // The IP is read from the "OUTIP" preference and is empty if nothing was saved there.
        requestMap.put("pmIp", SpTools.getString(context, "OUTIP", ""));
        requestMap.put("pmMac", DeviceInforUtil.getMac(AppContext.getAppContext()));
        requestMap.put("pmSystem", "Android " + SystemInfoUtils.getSystemVersion());
        requestMap.put("pmAppVersion", "" + AppInforUtil.getAppVersionCode(context));
        requestMap.put("pmModel", DeviceInforUtil.getDeviceModel());
        requestMap.put("pmOperator", JudgeUtil.getOperators(context));
        return requestMap;
    }
}
