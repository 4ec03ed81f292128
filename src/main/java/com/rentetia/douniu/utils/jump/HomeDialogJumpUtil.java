/*
 * Handles a tap on a home-screen popup. getPushMessage first posts the popup's smId to the
 * popup-record endpoint, then opens a screen chosen by smType, and finally dismisses the dialog.
 * The switch does not depend on the reply to that post. The meaning of the popup's id changes with
 * smType: it can be a number, a URL, or a list of fields split by StringUtils.splitDouhao, which
 * toLive and the type-21 branch read by position. toLive has no activity, so it starts its screen
 * through ContextUtil.getContext() with a new-task flag.
 */
package com.rentetia.douniu.utils.jump;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.goldpool.GoldPoolRankActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.myself.ActivityNiuBiDetail;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.bean.HomeDialogInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
首页弹窗跳转
 */
public class HomeDialogJumpUtil {
    private static final String TAG = "HomeDialogJumpUtil";


    /**
     * 上报弹窗记录，并按 smType 跳转到对应页面
     **/
    public static void getPushMessage(Activity activity, DialogInterface dialog, HomeDialogInfoBean info) {
        // The record is keyed by messageId, which is filled from the popup's smId.
        Map<String, String> params = new HashMap<>();
        params.put("messageId", info.smId);
        new BaseInternetRequestNew(activity, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult responseInfo, int id) {
                // Any business code other than the success one shows businessMessage as a toast. A
                // success reply does nothing further.
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(responseInfo.businessCode)) {
                    ToastUtils.toastMessage(responseInfo.businessMessage);
                    return;
                }

            }

            @Override
            public boolean dealErrorCode(String businessCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign("msg/popupRecord", true, params, BaseInfoOfResult.class);
        // smType is matched as a string. A value that matches no case opens nothing and goes
        // straight to dismiss. Because this is a switch on a String, a null smType throws.
        switch (info.smType) {
            case "5":
                // The intent is built on the application context, but it is started from the
                // activity.
                Intent intent2 = new Intent(ContextUtil.getContext(), LivingActivity.class);//跳转直播
                intent2.putExtra("id", info.id);
                intent2.putExtra("sx_id", info.sxUbId);
                activity.startActivity(intent2);
                // Passing (0, 0) turns off the enter and exit animations. Most branches below
                // repeat this call.
                activity.overridePendingTransition(0, 0);
                break;
            case "2":
                Intent intent = new Intent(activity, GoldPondDetailActivity.class);//跳转黄金池
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Integer.parseInt throws NumberFormatException when id or sxUbId is not numeric.
                // sxUbId is only added when it is non-null.
                intent.putExtra("jgcId", Integer.parseInt(info.id));
                if (info.sxUbId != null) {
                    intent.putExtra("id", Integer.parseInt(info.sxUbId));
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            case "11":
                Uri uri = Uri.parse(info.id.startsWith("http") ? info.id : "http://" + info.id);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                activity.overridePendingTransition(0, 0);
                break;
            case "12": // 12视频web
                Intent intent1 = new Intent(activity, ActivityShipinWeb.class);
                intent1.putExtra("url", info.id);
                activity.startActivity(intent1);
                activity.overridePendingTransition(0, 0);
                break;
            case "13": // 13资讯详情
                Intent intent6 = new Intent(activity, BullViewPointActivity.class);//资讯详情
                intent6.putExtra("type", "资讯详情");
                // The id is passed as an Integer, so a non-numeric id throws here.
                intent6.putExtra("newsinfoId", Integer.valueOf(info.id));
                activity.startActivity(intent6);
                activity.overridePendingTransition(0, 0);
                break;
            case "14":
                Intent intent4 = new Intent(ContextUtil.getContext(), HeadLineDetailActivity.class);
                intent4.putExtra("newsinfoId", Integer.valueOf(info.id));
                activity.startActivity(intent4);
                activity.overridePendingTransition(0, 0);
                break;
            case "15":
                Intent intent5 = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);//参考详情
                intent5.putExtra("type", "参考详情");
                intent5.putExtra("newsinfoId", Integer.valueOf(info.id));
                activity.startActivity(intent5);
                activity.overridePendingTransition(0, 0);
                break;
            case "16":
                // Logs a method name taken from the current thread's stack trace before the
                // advisor studio opens.
                LogUtils.e(TAG+"----from0509---->"+Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent3 = new Intent(activity, ActivityAdvisorStudio.class);//跳转投顾首页
                intent3.putExtra("id", Integer.parseInt(info.id));
                activity.startActivity(intent3);
                activity.overridePendingTransition(0, 0);
                break;
            case "17":
                // The raw id goes to HomeChannelJumpUtils, which handles the shop detail jump.
                HomeChannelJumpUtils.jumpToShopDetail(activity,info.id);
                break;
            case "29":
                Intent intent666 = new Intent(activity, GoldPoolRankActivity.class);
                intent666.putExtra("recommendId", info.id);
                activity.startActivity(intent666);
                break;
            case "18":
                Intent intent13 = new Intent(activity, ActivityNiuBiDetail.class);//牛币详情
                activity.startActivity(intent13);
                break;
            case "21":  // 牛人客跳转
                // A user who is not logged in (ISLOGIN false or absent) is sent to login. The
                // early return skips dialog.dismiss(), so the popup stays open.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // At least three fields are needed. Field 0 goes out as nc_id and smTitle as
                // nc_name. If field 2 is not "0", ActivityNiurenOnce opens. Otherwise field 1
                // equal to "0" opens the video screen, and any other value opens the sound screen.
                // Example: fields [7, 0, 0] open ActivityNiurenVideo with nc_id "7".
                ArrayList<String> bullSplit = StringUtils.splitDouhao(info.id);
                // Too few fields also returns without dismissing the dialog.
                if (bullSplit.size() < 3) {
                    return;
                }
                if (bullSplit.get(2).equals("0")) {
                    if (bullSplit.get(1).equals("0")) {
                        Intent intentNc2 = new Intent(activity, ActivityNiurenVideo.class);
                        intentNc2.putExtra("nc_id", bullSplit.get(0));
                        intentNc2.putExtra("nc_name", info.smTitle);
                        activity.startActivity(intentNc2);
                    } else {
                        Intent intentNc3 = new Intent(activity, ActivityNiurenSound.class);
                        intentNc3.putExtra("nc_id", bullSplit.get(0));
                        intentNc3.putExtra("nc_name", info.smTitle);
                        activity.startActivity(intentNc3);
                    }
                } else {
                    Intent intentNc1 = new Intent(activity, ActivityNiurenOnce.class);
                    intentNc1.putExtra("nc_id", bullSplit.get(0));
                    intentNc1.putExtra("nc_name", info.smTitle);
                    activity.startActivity(intentNc1);
                }
                break;
            // Types 22 and 23 share toLive, which picks the screen from the id fields rather than
            // from smType.
            case "22":
                toLive(info);
                break;
            case "23":
                toLive(info);
                break;
            case "24": // 项目跳转 smUbId 项目id
                Intent intent14 = new Intent(activity, ActivityZhimaContent.class);
                // An empty smUbId skips the jump but still reaches dismiss. The intent built just
                // above is then dropped.
                if (TextUtils.isEmpty(info.smUbId)) {
                    break;
                }
                intent14.putExtra("id", info.smUbId);
                activity.startActivity(intent14);
                break;
            case "1029":
                JumpToActivityUtil.jumpToAskActivity(activity);
                break;

            case "1031":
                // The "" + concatenation turns id into a String. A null id would reach the analyst
                // page as the text "null".
                JumpToActivityUtil.jumpToAnalystDetailActivity(activity,"" + info.id);
                break;
        }

        // Every break lands here. The two returns in type 21 and any exception thrown above never
        // reach it.
        dialog.dismiss();
    }

    /**
     * Opens a live room from the popup's id fields. It does nothing when there are fewer than
     * three fields or when field 1 is unrecognised.
     */
    private static void toLive(HomeDialogInfoBean info) {
        ArrayList<String> split = StringUtils.splitDouhao(info.id);
        if (split == null || split.size() < 3) {
            return;
        }

        Intent intent = null;
        // Field 2 equal to "1" always opens the landscape screen with lvr_type "1". Otherwise
        // field 1 picks the screen: "0" gives landscape and "1" gives portrait, both with lvr_type
        // "0". Example: fields [42, 1, 0] open PortraitLiveActivity with lvr_id "42".
        if (split.get(2).equals("1")) {
            intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
            intent.putExtra("lvr_id", split.get(0));
            intent.putExtra("lvr_type", "1");
        } else {
            if (split.get(1).equals("0")) {
                //横屏
                intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
                intent.putExtra("lvr_id", split.get(0));
                intent.putExtra("lvr_type", "0");
            } else if (split.get(1).equals("1")) {
                //竖屏
                intent = new Intent(ContextUtil.getContext(), PortraitLiveActivity.class);
                intent.putExtra("lvr_id", split.get(0));
                intent.putExtra("lvr_type", "0");
            }
        }
        // intent is still null only when field 2 is not "1" and field 1 is neither "0" nor "1". In
        // that case nothing opens.
        if (intent == null) {
            return;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity. This method only has the application-wide context to start from.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtil.getContext().startActivity(intent);
    }
}
