/*
 * Static checks: regex tests for mainland mobile numbers and digit-only strings, a carrier name
 * looked up from the SIM operator code, and whether a process named exactly after the app's
 * package is running.
 */
package com.rentetia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 各种判断
 */
public class JudgeUtil {

    /**
     * "13800138000" matches. "12800138000" fails the second-digit rule, and "1380013800" is one
     * digit short.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The + needs at least one digit, so "" fails, and so do "-1" and "1.5".
     */
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位数字 */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** 非空且全为数字 */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /** 运营商：中国移动、中国联通、中国电信，读不到 SIM 时为 "未知" */
    public static String getOperators(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns MCC plus MNC, for example "46001" with MCC 460. A missing manager
        // or an empty value yields "未知".
        String op = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(op)) {
            return "未知";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "中国移动";
            case "46001": case "46006": case "46009":
                return "中国联通";
            case "46003": case "46005": case "46011":
                return "中国电信";
            // Any code not listed, including every code from another country, yields "未知".
            default:
                return "未知";
        }
    }

    /** 本应用的进程是否在运行 */
    public static boolean isProessRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only an exact name match counts, so a secondary process named like "package:push"
            // does not count as running.
            if (context.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
