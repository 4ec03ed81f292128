/*
 * Turns a jump code plus an id string from an H5 page into an Android screen launch.
 * jumpToActivity switches on the code, builds an Intent for the matching activity and fills its
 * extras from fkId. For some codes fkId is first split into parts by StringUtils.splitDouhao. A
 * few codes instead delegate to JumpToActivityUtil or call static setters on HomeActivity. Codes
 * that need a signed-in user first pass through judgeLogin, which opens the login screen and stops
 * the jump when the stored flag is false; a single startActivity at the end launches whatever
 * Intent was built.
 */
package com.rentetia.douniu.utils.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.goldpool.GoldPoolRankActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.myself.install.ActivityAskQuestion;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.activity.shop.ActivityDetailList;
import com.rentetia.douniu.activity.shop.ActivityShop;
import com.rentetia.douniu.activity.shop.ActivityVoicedetail;
import com.rentetia.douniu.activity.shop.ShopImageDetail;
import com.rentetia.douniu.activity.shop.ShopVideoDetail;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.module_web.LlcActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 *
 * WebView跳转辅助类
 * 为H5界面提供统一的跳转入口
 *
 */
public class WebViewJumpUtil {

    private static final String TAG = "WebViewJumpUtil";

    /**
     * 按跳转类型打开对应界面
     */
    public static void jumpToActivity(Context context, String type, String fkId) {
        // type is matched against the WebJumpType codes. A null type makes the String switch throw
        // NullPointerException. An unknown code falls to default and opens nothing; this includes
        // analyst, customer_manager and customer_service, which have no case.
        LogUtils.i("TAG","WebViewJumpUtil----jumpToActivity----type="+type+",---fkId="+fkId);
        // Stays null for branches that navigate some other way or not at all, so the check before
        // startActivity skips them.
        Intent intent = null;
        switch (type) {
            case WebJumpType.gool_stock_pool:
                intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                // fkId must be a decimal integer here, otherwise Integer.valueOf throws
                // NumberFormatException out of this method; the same holds for bull_viewpoint,
                // see_headline and chief_studio.
                intent.putExtra("jgcId", Integer.valueOf(fkId));
                break;
            case WebJumpType.shop_mall:
                // Expects at least three parts: id, subscribe type and goods type. With subscribe
                // type "1", the goods type picks video ("1"), voice ("2") or image (anything else)
                // detail; any other subscribe type opens the list screen with both types as
                // extras. For example, parts [12, 1, 2] open ActivityVoicedetail with id "12", and
                // parts [12, 0, 3] open ActivityDetailList with sg_subscribe_type "0" and
                // sg_good_type "3".
                ArrayList<String> idAndType = StringUtils.splitDouhao(fkId);
                if (idAndType==null||idAndType.size()<3) return;
                if (idAndType.get(1).equals("1")){
                    if (idAndType.get(2).equals("1")){
                        intent = new Intent(ContextUtil.getContext(), ShopVideoDetail.class);
                    }
                    else if (idAndType.get(2).equals("2")){
                        intent = new Intent(ContextUtil.getContext(), ActivityVoicedetail.class);
                    }
                    else {
                        intent = new Intent(ContextUtil.getContext(), ShopImageDetail.class);
                    }
                }
                else {
                    intent = new Intent(ContextUtil.getContext(), ActivityDetailList.class);
                    intent.putExtra("sg_subscribe_type",idAndType.get(1));
                    intent.putExtra("sg_good_type",idAndType.get(2));
                }
                // Only this branch sets FLAG_ACTIVITY_NEW_TASK. Every shop_mall path reaches here
                // with a non-null intent, so the id extra is added for the three detail screens
                // and the list alike.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", idAndType.get(0));
                break;
            case WebJumpType.bullfight_tv:
                // Needs at least three parts, the first becoming lvr_id. A third part of "1" opens
                // the landscape screen with lvr_type "1". Otherwise a second part of "0" opens
                // landscape with lvr_type "0", and anything else opens the portrait screen; for
                // example, parts [7, 1, 0] open PortraitLiveActivity with lvr_id "7".
                ArrayList<String> sub_type = StringUtils.splitDouhao(fkId);
                if (sub_type==null||sub_type.size()<3) return;
                if (sub_type.get(2).equals("1")){
                    intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
                    intent.putExtra("lvr_type","1");
                }
                else {
                    if (sub_type.get(1).equals("0")){
                        intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
                        intent.putExtra("lvr_type","0");
                    }
                    else {
                        intent = new Intent(ContextUtil.getContext(), PortraitLiveActivity.class);
                    }
                }
                intent.putExtra("lvr_id",sub_type.get(0));
                break;
            case WebJumpType.strategy:
                intent = new Intent(context, ActivityZhimaContent.class);
                intent.putExtra("id", fkId);
                break;
            case WebJumpType.asset_price:
                // judgeLogin has already opened the login screen when it returns false, so the
                // jump simply ends here.
                if (!judgeLogin((context))) {
                    return;
                }
                intent = new Intent(context, ActivityZibentongjian.class);
                break;
            case WebJumpType.live_show:
                intent = new Intent(ContextUtil.getContext(), LivingActivity.class);
                intent.putExtra("id", fkId);
                break;
            case WebJumpType.bull_viewpoint:
                intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                intent.putExtra("type", "参考详情");
                intent.putExtra("newsinfoId", Integer.valueOf(fkId));
                break;
            case WebJumpType.see_headline:
                intent = new Intent(ContextUtil.getContext(), HeadLineDetailActivity.class);
                intent.putExtra("newsinfoId", Integer.valueOf(fkId));
                break;
            case WebJumpType.chief_studio:
                intent = new Intent(context, ActivityAdvisorStudio.class);
                intent.putExtra("id", Integer.parseInt(fkId));
                break;
            case WebJumpType.gool_pool_profit:
                intent = new Intent(context, GoldPoolRankActivity.class);
                intent.putExtra("recommendId", fkId);
                break;
            case WebJumpType.genius_lesson:
                if (!judgeLogin(context)) {
                    return;
                }
                ArrayList<String> idAndTypes = StringUtils.splitDouhao(fkId);
                // At least two parts are needed, and a third only when the second is "0", because
                // only that branch reads it; anything shorter returns without navigating. Parts
                // [5, 0, 0] open ActivityNiurenVideo, [5, 0, 1] open ActivityNiurenSound and [5,
                // 1] open ActivityNiurenOnce, each with nc_id "5".
                if (idAndTypes==null||idAndTypes.size()<2||(idAndTypes.get(1).equals("0")&&idAndTypes.size()<3)) return;
                if (idAndTypes.get(1).equals("0")){
                    if (idAndTypes.get(2).equals("0")){
                        intent = new Intent(context, ActivityNiurenVideo.class);
                        intent.putExtra("nc_id", idAndTypes.get(0));
                    }
                    else {
                        intent = new Intent(context, ActivityNiurenSound.class);
                        intent.putExtra("nc_id", idAndTypes.get(0));
                    }
                }
                else {
                    intent = new Intent(context, ActivityNiurenOnce.class);
                    intent.putExtra("nc_id", idAndTypes.get(0));
                }
                break;
            case WebJumpType.interWeb:
                intent = new Intent(context, ActivityShipinWeb.class);
                // fkId is passed whole as the url extra, without splitting or parsing.
                intent.putExtra("url",fkId);
                break;
            case WebJumpType.outerWeb:
                // ACTION_VIEW lets the system choose an app for the parsed URI; if none can handle
                // it, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(fkId);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                break;
            case WebJumpType.ask_question:
                if (!judgeLogin(context)) {
                    return;
                }
                intent = new Intent(context, ActivityAskQuestion.class);
                break;
            case WebJumpType.announcement:
                // No Intent is built for announcements: only these two static HomeActivity setters
                // run, with 2 and 1.
                HomeActivity.setTabHost(2);
                HomeActivity.setIndex(1);
                break;
            case WebJumpType.shop_home:
                intent = new Intent(context, ActivityShop.class);
                break;
            case WebJumpType.courtesy_financing:
                if (!judgeLogin(context)) {
                    return;
                }
                intent = new Intent(context, LlcActivity.class);
                break;
            case WebJumpType.ask_answer_home:
                // Delegated jumps start their own screens and leave intent null.
                JumpToActivityUtil.jumpToAskActivity(context);
                break;
            case WebJumpType.ask_answer_anylyst_home:
                // Concatenating with an empty string turns a null fkId into the text "null" rather
                // than passing null.
                JumpToActivityUtil.jumpToAnalystDetailActivity(context,""+fkId);
                break;
            default:
        }
        // The caller's context starts every Intent, including those constructed with
        // ContextUtil.getContext().
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static boolean judgeLogin(Context context) {
        // The login state is the boolean stored under "ISLOGIN" through SpTools, and it is treated
        // as signed out when absent. When signed out, the login screen is opened and false tells
        // the caller to abandon its jump.
        boolean isLogin = SpTools.getBoolean(context, "ISLOGIN", false);
        if (!isLogin) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Source-retention annotation used only to hold code strings. Its fields are implicitly public
     * static final constants, so the switch above can use them as case labels. The values must
     * stay distinct, because two equal case labels would not compile.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebJumpType{
        //金池股票
        String gool_stock_pool = "m1001";
        //斗牛商城
        String shop_mall = "m1002";
        //斗牛TV
        String bullfight_tv = "m1003";
        //投顾策略
        String strategy = "m1004";
        //资金统减
        String asset_price = "m1005";
        //策略直播
        String live_show = "m1006";
        //牛气观点
        String bull_viewpoint = "m1007";
        //参考头条
        String see_headline = "m1008";
        /**
         * Handled in jumpToActivity by changing HomeActivity's tab state rather than opening a
         * screen.
         */
        String announcement = "m1009";
        //资金借贷
        String courtesy_financing = "m1010";
        //分析师
        String analyst = "m1011";
        //客户经理
        String customer_manager = "m1012";
        //客服通道
        String customer_service = "m1013";
        //提问
        String ask_question = "m1014";
        //站内连接
        String interWeb = "m1015";
        //站外连接
        String outerWeb = "m1016";
        //天才课堂
        String genius_lesson = "m1017";
        //金池收益榜
        String gool_pool_profit = "m1018";
        //首席工作室
        String chief_studio = "m1019";
        //产品介绍页
        String shop_home = "m1020";
        //问答首页（我关注的 - 斗牛问答列表）
        String ask_answer_home = "m1029";
        // 首席问答页
        String ask_answer_anylyst_home = "m1031";
    }
}
