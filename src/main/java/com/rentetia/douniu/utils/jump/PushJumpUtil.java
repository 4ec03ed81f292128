/*
 * Turns push-notification payloads and offline IM message data into Android Intents that open the
 * matching screen. The first jumpToDetail switches on a string type code, reads jumpId and
 * sx_ub_id as a number, a URL or a list of fields, and starts the chosen activity with
 * FLAG_ACTIVITY_NEW_TASK. Most branches start from ContextUtil.getContext(), and a few start from
 * the context passed in. createJumpTIMChatIntent maps a message's bullRoles to a ChatInfo, a role
 * and a module. It then sends them either through the app's launcher activity or straight to
 * TIMChatActivity, and jumpTIMChatActivity starts that Intent.
 */
package com.rentetia.douniu.utils.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.myself.ActivityNiuBiDetail;
import com.rentetia.douniu.activity.shop.ActivityDetailList;
import com.rentetia.douniu.activity.shop.ActivityVoicedetail;
import com.rentetia.douniu.activity.shop.ShopImageDetail;
import com.rentetia.douniu.activity.shop.ShopVideoDetail;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Static-only helper with no fields of its own, so calls share no state apart from the preferences
 * read and written through SpTools.
 */
public class PushJumpUtil {

    private static final String TAG = "PushJumpUtil";

    /**
     * Source-retained, so the codes are only documentation on the String parameter and are not
     * checked at runtime; a code not listed in the switch below matches no case and nothing is
     * started.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushJumpType {
        /**
         * 常规跳转默认到首页
         */
        String regular_push = "0";
        /**
         * 直播间
         */
        String live_show_one = "1";
        /**
         * 直播回放
         */
        String live_class_five = "5";
        /**
         * 掘金池/直播间
         */
        String gold_pool_two = "2";
        /**
         * 每日掘金/直播间
         */
        String gold_pool_thirty = "30";
        /**
         * 内部浏览器打开链接
         */
        String inter_web = "12";
        /**
         * 系统浏览器打开链接
         */
        String outer_web = "11";
        /**
         * 财点头条
         */
        String head_news_detal = "14";
        /**
         * 看点新闻
         */
        String bull_view_detail_13 = "13";
        /**
         * 牛视点新闻
         */
        String bull_view_detail_15 = "15";
        /**
         * 牛币详情
         */
        String niu_bi_detail = "18";
        /**
         * 推送：已付费直播间，跳转直播间
         */
        String living_22 = "22";
        /**
         * 推送：未付费直播间，跳转直播间
         */
        String living_23 = "23";
        /*
        直播间：19专属掘金池
         */
        String gold_pool_19 = "19";
        /**
         * Opens the advisor studio; jumpId must parse as an int.
         */
        String analyst_home = "16";

        /**
         * jumpId holds three fields from StringUtils.splitDouhao: an id, a subscribe type and a
         * good type.
         */
        String shop = "17";
        /**
         * Handled entirely by HomeChannelJumpUtils with the raw jumpId.
         */
        String shop_detail = "20";
        /* 智股查询股票跳转详情 */
        String zimacelve = "24";
        /* 超跟 */
        String chao_gen = "50";

        /*小牛快问*/
        String ask_answer_quick = "1030";
        /*你问我答*/
        String ask_answer_you_ask = "1031";
        /*语音问诊*/
        String ask_answer_voice_phone = "103101";
    }


    /**
     * Dispatches one push by its type code; switching on a null type throws NullPointerException,
     * and branches that parse jumpId or sx_ub_id throw NumberFormatException on non-numeric text.
     */
    public static void jumpToDetail(Context context, String sx_ub_id, @PushJumpType String type, String jumpId) {
        LogUtils.i("TAG","PushJumpUtil-------jumpToDetail-----------type="+type+", id="+jumpId+", sx_ub_id="+sx_ub_id);
        // 按推送类型跳转到对应界面
        switch (type) {
            // Only opens the home screen; jumpId and sx_ub_id are ignored.
            case PushJumpType.regular_push://常规跳转，不带参数
                Intent intentHome = new Intent(ContextUtil.getContext(), HomeActivity.class);
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(intentHome);
                break;
            case PushJumpType.live_class_five://直播回放
            case PushJumpType.live_show_one:
                // Codes 5 and 1 share LivingActivity and pass both ids as unparsed strings.
                Intent intentLive = new Intent(ContextUtil.getContext(),LivingActivity.class);
                intentLive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentLive.putExtra("id", jumpId);
                intentLive.putExtra("sx_id", sx_ub_id);
                ContextUtil.getContext().startActivity(intentLive);
                break;
            case PushJumpType.gold_pool_two:
            case PushJumpType.gold_pool_thirty:
                Intent intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both values must be decimal integers, e.g. jumpId "12" and sx_ub_id "3" give
                // jgcId 12 and id 3; a null or empty value throws before any activity starts.
                intent.putExtra("jgcId", Integer.parseInt(jumpId));
                intent.putExtra("id",Integer.parseInt(sx_ub_id));
                ContextUtil.getContext().startActivity(intent);
                break;
            case PushJumpType.outer_web://系统浏览器打开链接
                // jumpId is used as the full URL, and ACTION_VIEW lets the system pick the
                // handling app.
                Uri uri = Uri.parse(jumpId);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(browserIntent);
                break;
            case PushJumpType.inter_web://内置浏览器打开链接
                Intent intentWs = new Intent(ContextUtil.getContext(), ActivityShipinWeb.class);
                intentWs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The in-app web screen receives the raw jumpId string as its url extra.
                intentWs.putExtra("url", jumpId);
                ContextUtil.getContext().startActivity(intentWs);
                break;
            case PushJumpType.head_news_detal:
                Intent intent2 = new Intent(ContextUtil.getContext(), HeadLineDetailActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra is stored as an Integer, so the receiving screen must read it as an
                // int.
                intent2.putExtra("newsinfoId", Integer.valueOf(jumpId));
                ContextUtil.getContext().startActivity(intent2);
                break;
            case PushJumpType.bull_view_detail_13:
            case PushJumpType.bull_view_detail_15:
                Intent intent3 = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Codes 13 and 15 open the same screen with a fixed type label, and only the news
                // id differs.
                intent3.putExtra("type", "参考详情");
                intent3.putExtra("newsinfoId", Integer.valueOf(jumpId));
                ContextUtil.getContext().startActivity(intent3);
                break;
            case PushJumpType.analyst_home:
                LogUtils.e("PushJumpUtil----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent4 = new Intent(ContextUtil.getContext(), ActivityAdvisorStudio.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id is parsed to int, and position is passed as an empty string.
                intent4.putExtra("id", Integer.parseInt(jumpId));
                intent4.putExtra("position", "");
                ContextUtil.getContext().startActivity(intent4);
                break;
            case PushJumpType.shop:

                // Returns without starting anything when the list is null or has fewer than three
                // entries.
                ArrayList<String> list = StringUtils.splitDouhao(jumpId);
                if (list == null || list.size() < 3) {
                    return;
                }
                Intent intentShop;
                // Entry 1 equal to "1" picks a single-item screen by entry 2, e.g. [id, "1", "2"]
                // opens ActivityVoicedetail and [id, "1", "9"] opens ShopImageDetail; any other
                // entry 1 opens the list screen, which also receives entries 1 and 2.
                if (list.get(1).equals("1")) {
                    if (list.get(2).equals("1")) {
                        intentShop = new Intent(ContextUtil.getContext(), ShopVideoDetail.class);
                    } else if (list.get(2).equals("2")) {
                        intentShop = new Intent(ContextUtil.getContext(), ActivityVoicedetail.class);
                    } else {
                        intentShop = new Intent(ContextUtil.getContext(), ShopImageDetail.class);
                    }
                } else {
                    intentShop = new Intent(ContextUtil.getContext(), ActivityDetailList.class);
                    intentShop.putExtra("sg_subscribe_type", list.get(1));
                    intentShop.putExtra("sg_good_type", list.get(2));
                }
                intentShop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every shop target gets entry 0 as a String id.
                intentShop.putExtra("id", list.get(0));
                ContextUtil.getContext().startActivity(intentShop);
                break;
            case PushJumpType.niu_bi_detail:
                // Opens the detail screen with no extras, so jumpId is not used.
                Intent i15 = new Intent(ContextUtil.getContext(), ActivityNiuBiDetail.class);
                i15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(i15);
                break;

            case PushJumpType.shop_detail:
                HomeChannelJumpUtils.jumpToShopDetail(ContextUtil.getContext(), jumpId);
                break;
            case PushJumpType.gold_pool_19:
                // Passes sx_ub_id, jumpId and a fixed 0 on to HomeChannelJumpUtils.
                HomeChannelJumpUtils.jumpToGoldPond(ContextUtil.getContext(), sx_ub_id, jumpId, 0);
                break;

            //直播间跳转
            case PushJumpType.living_22:
            case PushJumpType.living_23:
                // Paid and unpaid live rooms go the same way, and only jumpId is used.
                toLive(jumpId);
                break;

            case PushJumpType.zimacelve:
                // Only the first comma-separated field is used, e.g. "600000,abc" opens the
                // content screen with id "600000"; a null or empty jumpId returns early.
                if (TextUtils.isEmpty(jumpId)) return;
                String[] split = jumpId.split(",");
                if (null != split && !TextUtils.isEmpty(split[0])) {
                    // This branch and the ones below start from the caller's context, a receiver's
                    // or the application's, so they set FLAG_ACTIVITY_NEW_TASK.
                    Intent intentResult = new Intent(context, ActivityZhimaContent.class);
                    intentResult.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentResult.putExtra("id", split[0]);
                    context.startActivity(intentResult);
                }
                break;

            case PushJumpType.chao_gen:
                Intent intentChaoGen = new Intent(context, ChaogenDetailActivity.class);
                intentChaoGen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // jumpId is passed through unparsed as detailId.
                intentChaoGen.putExtra("detailId", jumpId);
                context.startActivity(intentChaoGen);
                break;
            /* 小牛快问 你问我答 小牛语音问诊 */
            case PushJumpType.ask_answer_quick:
            case PushJumpType.ask_answer_you_ask:
            case PushJumpType.ask_answer_voice_phone:
                // These three codes ignore jumpId and open only login or home, depending on the
                // stored ISLOGIN flag.
                if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                    context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                }
                break;
        }
    }

    /**
     * Overload for group pushes: it carries nothing in the Intent and instead writes groupId,
     * groupTitle and an offline flag of "1" to preferences before starting MainActivity.
     */
    public static void jumpToDetail(Context context, String groupId, String groupTitle) {
        SpTools.setString(context, "groupId", groupId);
        SpTools.setString(context, "groupTitle", groupTitle);
        SpTools.setString(context, "offline", "1");
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Needs at least three fields, and entry 2 takes precedence: [77, "1", "1"] opens landscape
     * with lvr_type "1", although entry 1 alone would pick portrait. [77, "0", "0"] opens
     * landscape and [77, "1", "0"] opens portrait, both with lvr_type "0".
     */
    private static void toLive(String jumpId) {
        ArrayList<String> strings = StringUtils.splitDouhao(jumpId);
        if (strings == null || strings.size() < 3) return;
        Intent intent = null;
        // 按参数选择横屏或竖屏直播界面
        if (strings.get(2).equals("1")) {
            intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
            intent.putExtra("lvr_id", strings.get(0));
            intent.putExtra("lvr_type", "1");
        } else if (strings.get(1).equals("0")) {
            intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
            intent.putExtra("lvr_id", strings.get(0));
            intent.putExtra("lvr_type", "0");
        } else if (strings.get(1).equals("1")) {
            intent = new Intent(ContextUtil.getContext(), PortraitLiveActivity.class);
            intent.putExtra("lvr_id", strings.get(0));
            intent.putExtra("lvr_type", "0");
        }
        // Any entry 1 other than "0" or "1" (with entry 2 not "1") leaves no target, so nothing is
        // started.
        if (intent == null) return;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtil.getContext().startActivity(intent);
    }

    /**
     * Starts the Intent with the caller's context, and every Intent the builder returns carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void jumpTIMChatActivity(Context context, CustomTIMOfflineInfoBean data) {
        Intent intent = createJumpTIMChatIntent(context, data);
        context.startActivity(intent);
    }

    /**
     * A null payload falls back to MainActivity with no chat extras.
     */
    public static Intent createJumpTIMChatIntent(Context context, CustomTIMOfflineInfoBean data) {
        if (data == null) {
            return new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ChatInfo chatInfo = new ChatInfo();

        LogUtils.i("TAG","PushJumpUtilbullRoles="+data.bullRoles);

        LogUtils.i("TAG","PushJumpUtilchatId="+data.chatId);

        // Stays -1, and module stays null, when bullRoles matches no case; the ChatInfo then has
        // no type or id.
        int role = -1;//身份

        String module = null;
        //不同的消息类型跳转的界面不同
        switch (data.bullRoles) {
            case 0:
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                module = TIMChatActivity.module[2];

                role = 0;
                break;
            case 2:
                module = TIMChatActivity.module[2];
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");

                role = 0;
                break;
            case 3:
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");

                module = TIMChatActivity.module[2];

                role = 3;
                break;
            case 8://在线客服
                module = TIMChatActivity.module[3];
                role = 6;
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                break;
            case 9://在线客服
                module = TIMChatActivity.module[3];
                role = 0;
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");
                // Case 9 shows a fixed title instead of data.title.
                chatInfo.setChatName("我的客服");
                break;
            case 4:
                module = TIMChatActivity.module[0];
                role = 5;
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                break;
            case 5:
                module = TIMChatActivity.module[0];
                role = 0;
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                break;
            case 6:
                module = TIMChatActivity.module[0];
                role = 5;
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                break;
            case 7:
                module = TIMChatActivity.module[0];
                role = 0;
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);
                break;
            case 10://小牛快问（1030）/你问我答（1031）/语音问诊（103101）
                // chatId must have at least four "-" separated parts or indexing throws. With
                // "1030-x-u1-u2", a stored USERID of u1 gives role 3, u2 gives role 0, and any
                // other value leaves role at -1.
                module = TIMChatActivity.module[4];
                // chatId 以 "-" 分隔：类型-?-用户1-用户2
                String[] split = data.chatId.split("-");
                String serverId = split[0];
                String uid1 = split[2];
                String uid2 = split[3];
                if ("1030".equals(serverId) || "1031".equals(serverId)) {
                    module = TIMChatActivity.module[4];
                }
                String userId = SpTools.getString(ContextUtil.getContext(), "USERID", "");
                if (userId.equals(uid1)) {
                    role = 3;
                } else if (userId.equals(uid2)) {
                    role = 0;
                }

                chatInfo.setType(TIMConversationType.Group);//群聊
                chatInfo.setId(data.chatId + "");
                chatInfo.setChatName(data.title);//设置标题
                break;

            default:
                break;
        }
        LogUtils.e("TAG", "PushJumpUtil-------role=" + role + ", --" + data.chatId + ", ---bullRoles=" + data.bullRoles
                + "----type=" + chatInfo.getType());
        LogUtils.e("TAG", "PushJumpUtil-------module=" + module);
        Intent intent;
        // If JudgeUtil reports the process not running, or the IM SDK has no logged-in user, the
        // app restarts through its launcher activity with a cleared task, carrying the same three
        // extras.
        if (!JudgeUtil.isProessRunning(context) || TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            //启动界面
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            //将info参数带给跳转界面
            intent.putExtra("chatInfo", chatInfo);
            intent.putExtra("role", role);
            intent.putExtra("module", module);
        } else {
            //直接跳转到聊天界面
            intent = new Intent(context, TIMChatActivity.class);
            // Otherwise the chat opens directly, and CLEAR_TOP reuses an existing TIMChatActivity
            // in the task instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            //将info参数带给跳转界面
            intent.putExtra("chatInfo", chatInfo);
            intent.putExtra("role", role);
            intent.putExtra("module", module);
        }
        return intent;
    }
}
