/*
 * Routes taps on home-screen recommendations, banners, icons, subscribed services and shop items
 * to the matching Android activity, picking the target from type codes and comma-joined id strings
 * carried by the tapped bean. Paid content follows one chain: bought or free items open directly;
 * otherwise the stored ISLOGIN flag sends logged-out users to LoginActivity, and
 * RiskinfoUtil.getRiskinfo must report success before PayActivity receives a serializable map of
 * goods data. Some routes wait for a network reply, such as the live-room status check and the
 * pay-status lookup, and start the activity from the callback after the calling method has
 * returned. share and the static shareListener both use the static type field, so share sets it
 * before the share board's result callback reads it. Most entry points catch exceptions and only
 * print the stack trace, so a bad id or missing field simply starts nothing.
 */
package com.rentetia.douniu.utils.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.RecommendStockListActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.goldpool.GoldPoolRankActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.activity.myself.install.ActivityAskQuestion;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.activity.shop.ActivityDetailList;
import com.rentetia.douniu.activity.shop.ActivityShop;
import com.rentetia.douniu.activity.shop.ActivityVoicedetail;
import com.rentetia.douniu.activity.shop.ShopImageDetail;
import com.rentetia.douniu.activity.shop.ShopVideoDetail;
import com.rentetia.douniu.activity.zhima.ActivityZhimaIndex;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.bean.HomeBean;
import com.rentetia.douniu.bean.MyServer.MyServerInfo;
import com.rentetia.douniu.bean.PayStatusInfo;
import com.rentetia.douniu.bean.ShareBean;
import com.rentetia.douniu.bean.living.ZhiboCheckLiveNew;
import com.rentetia.douniu.bean.task.TaskCompleteBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInterRequestUtils;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.module_web.LlcActivity;
import com.rentetia.douniu.module_web.WebView2Activity;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.askanswer.activity.AskAnswerHomeActivity;
import com.rentetia.douniu.moudle.datacenter.BigTradeActivity;
import com.rentetia.douniu.moudle.datacenter.DataCenterActivity;
import com.rentetia.douniu.moudle.datacenter.DragonListActivity;
import com.rentetia.douniu.moudle.datacenter.FundFlowListActivity;
import com.rentetia.douniu.moudle.datacenter.LimitRelieveActivity;
import com.rentetia.douniu.moudle.datacenter.MarginTradeActivity;
import com.rentetia.douniu.moudle.datacenter.ShareBonusActivity;
import com.rentetia.douniu.moudle.datacenter.StockSearchActivity;
import com.rentetia.douniu.moudle.datacenter.StopStartMarketActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.moudle.stockcommunity.StockCommunityActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.moudle.stockselect.StockSelectActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//统一处理跳转
public class HomeChannelJumpUtils {
    /**
     * Prefix for the diagnostic log lines written by the banner route and the subscribed-service
     * route.
     */
    private static final String TAG  = "JumpUtils";


    /**
     * Share type of the most recent share call. share writes it and shareListener reads it when a
     * share completes, so if two shares are in flight the later call's type decides the reward
     * toast for both.
     */
    public static String type;


    /**
     * Decodes a comma-joined shop descriptor "id,subscribeType,goodType" and opens the matching
     * detail screen. When subscribeType is "1", goodType picks the detail: "1" video, "2" voice,
     * anything else images. Any other subscribeType opens the generic detail list with both codes
     * passed on. Example: "12,1,2" opens ActivityVoicedetail with id "12"; "12,0,3" opens
     * ActivityDetailList with sg_subscribe_type "0", sg_good_type "3" and id "12".
     */
    public static void jumpToShopDetail(Context context, String adjd) {
        try {
            // StringUtils.splitDouhao does the splitting; the parts are then read by position, 0
            // as id, 1 as subscribe type, 2 as good type.
            ArrayList<String> adjd_id = StringUtils.splitDouhao(adjd);

            // With fewer than two parts there is no type code to branch on, so the method returns
            // without starting anything.
            if (adjd_id.size() < 2) {
                return;
            }

            Intent intent;
            if (adjd_id.get(1).equals("1")) {
                if (adjd_id.get(2).equals("1")) {
                    intent = new Intent(context, ShopVideoDetail.class);
                } else if (adjd_id.get(2).equals("2")) {
                    // The Intent takes only its component from the application context; the launch
                    // itself still goes through the caller's context below.
                    intent = new Intent(ContextUtil.getContext(), ActivityVoicedetail.class);
                } else {
                    intent = new Intent(context, ShopImageDetail.class);
                }
            } else {
                intent = new Intent(context, ActivityDetailList.class);
                intent.putExtra("sg_subscribe_type", adjd_id.get(1));
                intent.putExtra("sg_good_type", adjd_id.get(2));
            }

            intent.putExtra("id", adjd_id.get(0));
            // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context such as the application context; without it the launch throws.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including a part missing from the descriptor, is printed here and no
            // screen opens.
            e.printStackTrace();
        }

    }


    /**
     * Same routing as the descriptor form, but with the three codes already separated;
     * ("12","1","1") opens ShopVideoDetail with id "12". It adds no FLAG_ACTIVITY_NEW_TASK, so it
     * expects an Activity context. A null adjd_type or adjd2 throws on equals and ends in the
     * catch below.
     */
    public static void jumpToShopDetail(Context context, String adjd_id, String adjd_type, String adjd2) {
        try {
            Intent intent;

            if (adjd_type.equals("1")) {
                if (adjd2.equals("1")) {
                    intent = new Intent(context, ShopVideoDetail.class);
                } else if (adjd2.equals("2")) {
                    intent = new Intent(context, ActivityVoicedetail.class);
                } else {
                    intent = new Intent(context, ShopImageDetail.class);
                }
            } else {

                intent = new Intent(context, ActivityDetailList.class);
                intent.putExtra("sg_subscribe_type", adjd_type);
                intent.putExtra("sg_good_type", adjd2);
            }

            intent.putExtra("id", adjd_id);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //跳转金股池详情
    public static void jumpToGoldPond(Context context, String fkId, String jgcId, int kind) {
        // Opens a gold-pool detail with both ids parsed to Integer; a non-numeric fkId or jgcId
        // throws NumberFormatException inside the try, which is printed, and nothing starts. The
        // buy type is fixed to "short" on this route.
        Intent intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
        try {

            intent.putExtra("id", Integer.valueOf(fkId));
            intent.putExtra("jgcId", Integer.valueOf(jgcId));
            intent.putExtra("buytype", "short");
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //来自股圈的跳转
    public static void jumpToStockCommunity(Context context, String resId) {
        // Opens a stock-community post detail keyed by resId as text. This route has no try block
        // and adds no FLAG_ACTIVITY_NEW_TASK, so the caller must pass an Activity context and any
        // launch failure reaches the caller.
        Intent intent = new Intent(ContextUtil.getContext(), ChaogenDetailActivity.class);
        intent.putExtra("detailId", resId);
        context.startActivity(intent);
    }


    /**
     * 首页 推荐
     */
    public static void homeTuijianJump(View v, Context context, HomeBean.HomeDataBean.ModelList.InfoBean info, int position) {
        try {

            LogUtils.i("TAG", "JumpUtilstype=" + info.newsType + "------fkId=" + info.ccId + ", ncConType=" + info.ncConType + ", ncProType=" + info.ncProType);
            LogUtils.i("TAG", "JumpUtils--------m1017=" + "m1017".equals(info.newsType));
            LogUtils.i("TAG", "JumpUtils--------m1002=" + "m1002".equals(info.newsType));


            // fkId is the content id handed to the destination; for most news types it is ccId
            // unchanged.
            String fkId = info.ccId;  //跳转的内容id

            // For these two types the destination gets a comma-joined id: ccId "35", ncProType "1"
            // and ncConType "0" give "35,1,0". A null type code is written as "null" by Java
            // string concatenation.
            if ("m1017".equals(info.newsType) || "m1002".equals(info.newsType)) {

                //这里需要拼接  fkId 属性
                fkId += "," + info.ncProType + "," + info.ncConType;

                LogUtils.i("TAG", "JumpUtils----------------fkId=" + fkId);
            }

            // Live shows are checked on the server before opening. The request posts lvrId and the
            // method returns at once, so the purchase logic below never runs for this type; any
            // screen is started later from onResponse.
            if ("m1003".equals(info.newsType)) {  //直播秀，要判断是否结束
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("lvrId", fkId);
                new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCheckLiveNew>() {
                    @Override
                    public void onResponse(final ZhiboCheckLiveNew bean, int id) {
                        if (bean != null && bean.businessCode != null) {
                            // businessCode "10" opens the live room, "30" shows the server's
                            // businessMessage, "20" currently does nothing; any other code, or a
                            // null bean or code, is ignored.
                            if (bean.businessCode.equals("10")) {
                                // lvrLiveType "0" opens the landscape player with lvr_type "0";
                                // any other value opens the portrait player. This runs later in
                                // the callback, so the try around the enclosing method does not
                                // cover a null lvrLiveType here.
                                if (bean.lvrLiveType.equals("0")) { //0 横屏，其他 竖屏
                                    //直播  横屏
                                    Intent intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
                                    intent.putExtra("lvr_type", "0");
                                    // info.ccId equals fkId here, because only m1017 and m1002
                                    // receive the comma suffix.
                                    intent.putExtra("lvr_id", info.ccId);
                                    context.startActivity(intent);
                                } else {
                                    //直播  竖屏
                                    Intent intent = new Intent(ContextUtil.getContext(), PortraitLiveActivity.class);
                                    intent.putExtra("lvr_id", info.ccId);
                                    context.startActivity(intent);
                                }
                            } else if (bean.businessCode.equals("30")) {
                                ToastUtils.toastMessage(bean.businessMessage);
                            } else if (bean.businessCode.equals("20")) {
                                //回放
                            }
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMessage) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                }).postSign(context.getResources().getString(R.string.checkLiveNew), true, maps, ZhiboCheckLiveNew.class);
                return;
            }

            //判断是不是购买了
            if (info.hasBuy.equals("1")) { //已购买
                // Bought content opens directly through WebViewJumpUtil with the possibly
                // comma-joined fkId. A null hasBuy throws at the check above and ends in the
                // catch.
                WebViewJumpUtil.jumpToActivity(context, info.newsType, fkId);
            } else {  //未购买
                //是否免费
                if ("0".equals(info.ccFee) || info.ccFee == null) {     //免费
                    // Free means ccFee is "0" or null; any other text, even "0.0", counts as paid.
                    WebViewJumpUtil.jumpToActivity(context, info.newsType, fkId);
                } else {

                    // Paid content needs a logged-in user, read as the boolean ISLOGIN from
                    // SpTools with default false; a logged-out user is sent to LoginActivity and
                    // the jump stops.
                    if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // newsType "0" is the only paid type that must pass RiskinfoUtil.getRiskinfo
                    // before paying; every other paid type opens through WebViewJumpUtil exactly
                    // as a bought item would.
                    if (info.newsType.equals("0")) {
                        RiskinfoUtil.getRiskinfo(context, PayActivity.GoodsType.Strategy.getValue(), info.ccId, new RiskinfoUtil.PayListener() {
                            @Override
                            public void onCanToPay() {
                                // The order is handed to PayActivity as one MySerializableMap
                                // under pay_map: ccId as goodsId, the Strategy goods type, ccUbId
                                // as sxUbId, and pmoType and rechargeFrom both "0".
                                MySerializableMap myMap=new MySerializableMap();
                                Map<String,Object> map = new HashMap<>();
                                map.put("goodsId", info.ccId);
                                map.put("goodsType", PayActivity.GoodsType.Strategy);
                                map.put("sxUbId", info.ccUbId);
                                map.put("pmoType", "0");
                                map.put("rechargeFrom", "0");
                                myMap.setMap(map);
                                Intent intent = new Intent(context,PayActivity.class);
                                intent.putExtra("pay_map",myMap);
                                context.startActivity(intent);
                            }

                            // onCannotToPay ignores the message, so a failed risk check leaves the
                            // user on the current screen with no feedback from this class.
                            @Override
                            public void onCannotToPay(String message) {

                            }
                        });

                    } else {  // 付费

                        WebViewJumpUtil.jumpToActivity(context, info.newsType, fkId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * 首页 牛策略
     */
    public static void advisorNiuCeLueJump(Context context, AdvisorNiuCeLueBean.ZixunData.NiuceLveList info) {
        // Opens a strategy item from the advisor list. Bought items open BullViewPointActivity as
        // "视点详情" with fee ccFee; free items open it as "参考详情" with fee niubi, and the free test
        // uses yuan rather than ccFee. Paid items follow the same login, risk-check and
        // PayActivity chain as homeTuijianJump, with ccUbIdString as sxUbId.
        try {
            if (info.hasBuy.equals("1")) { //已购买
                Intent intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                intent.putExtra("type", "视点详情");
                // ccId must be numeric: Integer.valueOf throws NumberFormatException otherwise,
                // which the catch prints, and no screen opens.
                intent.putExtra("newsinfoId", Integer.valueOf(info.ccId));
                intent.putExtra("fee", info.ccFee);
                context.startActivity(intent);

                // The home_dacankao event is counted only after startActivity returns, so a launch
                // that throws is not counted.
                MobclickAgent.onEvent(context, "home_dacankao", "首页进入大参考详情");
            } else {  //未购买
                //是否免费
                if ("0".equals(info.yuan) || info.yuan == null) {     //免费
                    Intent intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                    intent.putExtra("type", "参考详情");
                    intent.putExtra("newsinfoId", Integer.valueOf(info.ccId));
                    intent.putExtra("fee", info.niubi);
                    context.startActivity(intent);

                    MobclickAgent.onEvent(context, "home_dacankao", "首页进入大参考详情");
                } else {
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    RiskinfoUtil.getRiskinfo(context, PayActivity.GoodsType.Strategy.getValue(), info.ccId, new RiskinfoUtil.PayListener() {
                        @Override
                        public void onCanToPay() {
                            MySerializableMap myMap=new MySerializableMap();
                            Map<String,Object> map = new HashMap<>();
                            map.put("goodsId", info.ccId);
                            map.put("goodsType", PayActivity.GoodsType.Strategy);
                            map.put("sxUbId", info.ccUbIdString);
                            map.put("pmoType", "0");
                            map.put("rechargeFrom", "0");
                            myMap.setMap(map);
                            Intent intent = new Intent(context,PayActivity.class);
                            intent.putExtra("pay_map",myMap);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCannotToPay(String message) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页banners
     */
    public static void homeTextandPicJump(Context context, HomeBean.HomeDataBean.BannerList info) {
        // Handles banner taps: every call first records the home_bannerImg event, then switches on
        // the banner's Chinese type label. info.url carries the target id or address and is parsed
        // to int where the target needs a number. Unknown labels and 公开课, 私密课, 斗牛吧 and 微问答 start
        // nothing.
        try {
            MobclickAgent.onEvent(context, "home_bannerImg", "App首页Banner图");
            // A null type makes the String switch throw NullPointerException, which ends in the
            // catch after the event was already counted.
            switch (info.type) {
                case "商城首页":
                    context.startActivity(new Intent(ContextUtil.getContext(), ActivityShop.class));
                    break;
                case "商城":
                    // 商城 banners carry the comma-joined shop descriptor in url, e.g. "12,1,2",
                    // which jumpToShopDetail decodes.
                    jumpToShopDetail(context, info.url);
                    break;
                case "直播":
                    Intent neintent = new Intent(ContextUtil.getContext(), LivingActivity.class);
                    neintent.putExtra("id", info.url);
                    neintent.putExtra("sx_id", info.ubId);
                    context.startActivity(neintent);
                    break;
                case "首席": {
                    // The logged method name is read from the current thread's stack trace at a
                    // fixed depth of 2.
                    LogUtils.e(TAG + "----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                    Intent intent = new Intent(context, ActivityAdvisorStudio.class);
                    intent.putExtra("id", Integer.parseInt(info.url));
                    context.startActivity(intent);
                }
                    break;
                case "外部web": {
                    // The url is handed to whichever app handles ACTION_VIEW for it, typically a
                    // browser; if none does, startActivity throws ActivityNotFoundException, which
                    // the catch prints.
                    Uri uri = Uri.parse(info.url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                    break;
                case "内部web": {
                    Intent intent = new Intent(context, ActivityShipinWeb.class);
                    intent.putExtra("url", info.url);
                    context.startActivity(intent);
                }
                    break;
                case "看头条": {
                    Intent intent = new Intent(ContextUtil.getContext(), HeadLineDetailActivity.class);
                    intent.putExtra("newsinfoId", Integer.valueOf(info.url));
                    context.startActivity(intent);
                }
                    break;
                case "金股池":
                    Intent intent2 = new Intent(context, GoldPondDetailActivity.class);
                    // setFlags replaces any flags already set, and NEW_TASK is applied even when
                    // context is an Activity. url is parsed as jgcId and ubId as id; either being
                    // non-numeric aborts via the catch.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("jgcId", Integer.parseInt(info.url));
                    intent2.putExtra("id", Integer.parseInt(info.ubId));

                    context.startActivity(intent2);
                    break;
                case "大参考":
                case "牛视点":
                    // Both labels open the same reference detail, but only for logged-in users and
                    // only after the server reports the item as bought.
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }

                    //判断是不是购买回来的
                    NewsInternetRequest.getPayStatus(new NewsInternetRequest.ForResultPayStatusListener() {
                        @Override
                        public void onResponseMessage(PayStatusInfo info2) {

                            // isBuy "0" and any value other than "1" start nothing; only "1" opens
                            // the detail.
                            if ("0".equals(info2.isBuy)) {

                            } else if ("1".equals(info2.isBuy)) {

                                Intent intent3 = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                                intent3.putExtra("type", "参考详情");
                                // With an empty url the detail opens without newsinfoId and fee. A
                                // non-empty non-numeric url throws inside the callback, which the
                                // method's try does not cover.
                                if (!TextUtils.isEmpty(info.url)) {
                                    intent3.putExtra("newsinfoId", Integer.valueOf(info.url));
                                    intent3.putExtra("fee", info.fee);
                                }
                                context.startActivity(intent3);

                            }
                        }
                    }, info.url);
                    break;
                case "精选":
                    Intent intent4 = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                    intent4.putExtra("type", "资讯详情");
                    intent4.putExtra("newsinfoId", Integer.valueOf(info.url));
                    context.startActivity(intent4);
                    break;
                case "牛人课":
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // ncProType "0" with ncConType "0" opens the video course, ncProType "0" with
                    // any other content type opens the audio course, and any other ncProType opens
                    // ActivityNiurenOnce; all three get nc_id from url and nc_name from context.
                    if (info.ncProType.equals("0")) {
                        if (info.ncConType.equals("0")) { //视频
                            Intent intent5 = new Intent(context, ActivityNiurenVideo.class);
                            intent5.putExtra("nc_id", info.url);
                            intent5.putExtra("nc_name", info.context);
                            context.startActivity(intent5);
                        } else {  // 语音
                            Intent intent5 = new Intent(context, ActivityNiurenSound.class);
                            intent5.putExtra("nc_id", info.url);
                            intent5.putExtra("nc_name", info.context);
                            context.startActivity(intent5);
                        }
                    } else {
                        Intent intent5 = new Intent(context, ActivityNiurenOnce.class);
                        intent5.putExtra("nc_id", info.url);
                        intent5.putExtra("nc_name", info.context);
                        context.startActivity(intent5);
                    }
                    break;
                case "公开课":
                    break;
                case "私密课":
                    break;
                case "视频直播":
                    Intent zhiboIntent;
                    // lvrType "1" always opens the landscape player with lvr_type "1"; otherwise
                    // lvrLiveType chooses the orientation as in homeTuijianJump, with lvr_type "0"
                    // in both branches.
                    if (info.lvrType.equals("1")) {
                        //横屏
                        zhiboIntent = new Intent(context, LandscapeLiveActivity.class);
                        zhiboIntent.putExtra("lvr_id", info.url);
                        zhiboIntent.putExtra("lvr_type", "1");
                    } else {
                        if (info.lvrLiveType.equals("0")) { //0 横屏，其他 竖屏
                            //直播  横屏
                            zhiboIntent = new Intent(context, LandscapeLiveActivity.class);
                            zhiboIntent.putExtra("lvr_id", info.url);
                            zhiboIntent.putExtra("lvr_type", "0");
                        } else {
                            //直播  竖屏
                            zhiboIntent = new Intent(context, PortraitLiveActivity.class);
                            zhiboIntent.putExtra("lvr_id", info.url);
                            zhiboIntent.putExtra("lvr_type", "0");
                        }
                    }
                    context.startActivity(zhiboIntent);
                    break;
                case "斗牛吧":
                    break;
                case "微问答":
                    break;
                case "金股池收益": {
                    LogUtils.e("TAG", "-------------金股池收益--------------");
                    Intent intent7 = new Intent(context, GoldPoolRankActivity.class);
                    // The url is passed on as recommendId as text, without parsing.
                    intent7.putExtra("recommendId", info.url);
                    context.startActivity(intent7);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页图标跳转
     */
    public static void homeIconsJump(Context context, HomeBean.HomeDataBean.IconManageList icons, int position) {
        // Icon taps are keyed by the numeric icJump code: codes 1 to 13 switch HomeActivity tabs
        // or open a feature, and codes from 1021 to 1042 open data screens and web pages. Codes
        // with no case, such as 8 or 1030, do nothing.
        String iconTitle = icons.icName;
        int ic_jump = icons.icJump;

        try {
            LogUtils.e("TAG", "-------homeIconsJump-------ic_jump= " + ic_jump);
            switch (ic_jump) {
                case 1: //斗牛tv
                    context.startActivity(new Intent(context, TVHomeActivity.class));
                    MobclickAgent.onEvent(context, "home_douniutv", "App首页斗牛tv入口");
                    break;

                case 2: //斗牛学院
                    // These cases start no new activity; they call HomeActivity's static
                    // setTabHost and setIndex, e.g. code 3 calls setTabHost(2) then setIndex(3).
                    HomeActivity.setTabHost(2);
                    HomeActivity.setIndex(2);
                    MobclickAgent.onEvent(context, "home_college", "App首页斗牛学院入口");
                    break;
                case 3:  //"金股池"
                    HomeActivity.setTabHost(2);
                    HomeActivity.setIndex(3);
                    MobclickAgent.onEvent(context, "home_stock", "App首页金股池入口点击");
                    break;
                case 4: //"直播秀"
                    HomeActivity.setTabHost(2);
                    HomeActivity.setIndex(1);
                    MobclickAgent.onEvent(context, "home_zhiboxiu", "App首页直播秀入口点击");
                    break;
                case 5: //商城
                    context.startActivity(new Intent(context, ActivityShop.class));
                    MobclickAgent.onEvent(context, "home_shop_App", "首页点击商城");
                    break;
                case 6: //"牛视点"
                    HomeActivity.setTabHost(2);
                    HomeActivity.setIndex(0);
                    MobclickAgent.onEvent(context, "home_niucelve", "App首页牛视点入口点击");
                    break;
                case 7: //看头条
                    MobclickAgent.onEvent(context, "home_kantoutiao", "首页点击看头条");
                    HomeActivity.setTabHost(1);
                    HomeActivity.setIndex(0);
                    break;
                case 9:
                    HomeActivity.setTabHost(1);
                    break;

                case 10:  //礼理财
                    // Cases 10, 11, 12 and 1042 need ISLOGIN to be true; a logged-out user is sent
                    // to LoginActivity instead of the feature.
                    if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }

                    context.startActivity(new Intent(context, LlcActivity.class));

                    MobclickAgent.onEvent(context, "home_lilicai", "App首页礼理财入口点击");
                    break;

                case 11:  //资本价
                    // Unlike cases 10 and 12, this event is counted before the login check, so
                    // taps from logged-out users are counted too.
                    MobclickAgent.onEvent(context, "home_valueInvest", "App首页资本价入口点击");
                    if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    context.startActivity(new Intent(context, ActivityZibentongjian.class));
                    break;

                case 12://问问题
                    if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    context.startActivity(new Intent(context, ActivityAskQuestion.class));
                    MobclickAgent.onEvent(context, "home_question", "App首页问问题入口点击");
                    break;

                case 13: //知马研报
                    MobclickAgent.onEvent(context, "home_report", "App首页 知马研报入口点击");
                    context.startActivity(new Intent(context, ActivityZhimaIndex.class));
                    break;

                case 1021: //股圈
                    context.startActivity(new Intent(context, StockCommunityActivity.class));
                    break;
                case 1022: //数据中心
                    context.startActivity(new Intent(context, DataCenterActivity.class));
                    break;
                case 1023: //停复牌
                    context.startActivity(new Intent(context, StopStartMarketActivity.class));
                    break;
                case 1024: //大宗交易
                    context.startActivity(new Intent(context, BigTradeActivity.class));
                    break;
                case 1025: //龙虎榜
                    context.startActivity(new Intent(context, DragonListActivity.class));
                    break;
                case 1026: //融资融券
                    context.startActivity(new Intent(context, MarginTradeActivity.class));
                    break;
                case 1027: //分红配送
                    context.startActivity(new Intent(context, ShareBonusActivity.class));
                    break;
                case 1028: //限售解禁
                    context.startActivity(new Intent(context, LimitRelieveActivity.class));
                    break;
                case 1029: //互动问答
                    context.startActivity(new Intent(context, AskAnswerHomeActivity.class));
                    break;

                case 1032: //资金流向
                    context.startActivity(new Intent(context, FundFlowListActivity.class));
                    break;
                case 1034:
                    HomeActivity.setTabHost(1);
                    HomeActivity.setIndex(1);
                    break;
                case 1035: { //股票搜索
                    Intent searchIntent = new Intent(context, StockSearchActivity.class);
                    // The icon's own name becomes the search page title.
                    searchIntent.putExtra("title_name", iconTitle);
                    context.startActivity(searchIntent);
                    break;
                }
                case 1037: //选股
                    context.startActivity(new Intent(context, StockSelectActivity.class));
                    break;

                case 1038:
                // Codes 1038 and 1039 both open skipUrl in WebViewActivity with web_type
                // "other_url" and the icon name as title.
                case 1039: {   //网页
                    Intent intent1 = new Intent(context, WebViewActivity.class);
                    intent1.putExtra("web_type", "other_url");
                    intent1.putExtra("url_web", icons.skipUrl);
                    intent1.putExtra("title_name", iconTitle);
                    context.startActivity(intent1);
                    break;
                }

                case 1041:
                    Intent intent2 = new Intent(context, RecommendStockListActivity.class);
                    context.startActivity(intent2);
                    break;

                case 1042: //需登录，带token的网页
                    if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Intent intents = new Intent(context, WebView2Activity.class);
                        intents.putExtra("web_type", "other_url");
                        // The stored TOKEN, or "0" when none is saved, is appended as a query
                        // parameter: skipUrl "/page" with token "abc" becomes "/page?token=abc".
                        // Unlike the plain web case, this opens WebView2Activity.
                        intents.putExtra("url_web", icons.skipUrl + "?token=" + SpTools.getString(context, "TOKEN", "0"));
                        intents.putExtra("title_name", iconTitle);
                        context.startActivity(intents);
                    }

                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //统一处理订阅商品的跳转。
    public static void jumpToContentForSeverInfo(Context context, MyServerInfo info, MyServerInfo.ServerInfo infoChild, boolean enable) {
        // Opens the screen for one subscribed service. Cases 0, 1 and 7 open the advisor studio
        // for sxId with moduleType us_nrk_root, us_ncl_root or us_report_root; case 2 opens a gold
        // pool, 3 and 6 live rooms, 8 a chat; other codes do nothing. enable gates only cases 6
        // and 8.
        try {
            // The jump code is parsed from text; only NumberFormatException is caught, so a null
            // infoChild, a null field used with equals, or a failed launch reaches the caller.
            int jump = Integer.valueOf(infoChild.jump);
            switch (jump) {
                case 0: //牛人课堂
                    LogUtils.e(TAG + "----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                    Intent intent = new Intent(context, ActivityAdvisorStudio.class);
                    intent.putExtra("id", Integer.valueOf(info.sxId));
                    intent.putExtra("moduleType", "us_nrk_root");
                    context.startActivity(intent);
                    break;
                case 1: //牛参考
                    LogUtils.e(TAG + "----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                    Intent intent2 = new Intent(context, ActivityAdvisorStudio.class);
                    intent2.putExtra("id", Integer.valueOf(info.sxId));
                    intent2.putExtra("moduleType", "us_ncl_root");
                    context.startActivity(intent2);
                    break;
                case 2: { //金股池

                    String buyType = "short";
                    // djfType "0" gives buy type "short" and any other value "middle"; djfId
                    // becomes jgcId and sxId becomes id, both parsed to Integer.
                    if (infoChild.djfType.equals("0")) {
                        buyType = "short";
                    } else {
                        buyType = "middle";
                    }
                    Intent intent3 = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                    intent3.putExtra("ud_nickname", infoChild.serverName);
                    intent3.putExtra("id", Integer.valueOf(info.sxId));
                    intent3.putExtra("buytype", buyType);
                    intent3.putExtra("jgcId", Integer.valueOf(infoChild.djfId));  //金股池id
                    context.startActivity(intent3);
                }
                break;
                case 3: //直播
                    // A null lvrType means no room is open and only a toast is shown; "0" opens
                    // the landscape player and any other value the portrait player, both with
                    // lvrId.
                    if (info.lvrType != null) {
                        Intent intent6;
                        if (info.lvrType.equals("0")) { //0 横屏，其他 竖屏
                            intent6 = new Intent(context, LandscapeLiveActivity.class);
                            intent6.putExtra("lvr_type", "0");
                        } else {
                            //直播  竖屏
                            intent6 = new Intent(context, PortraitLiveActivity.class);
                        }
                        intent6.putExtra("lvr_id", info.lvrId);
                        context.startActivity(intent6);
                    } else {
                        ToastUtils.toastMessage("直播间已关闭，敬请期待");
                    }

                    break;
                case 6:  //直播间
                    if (enable) {
                        // djfId is passed as the room id and sxId as sx_id, both unparsed, with
                        // posion fixed to 1.
                        Intent intent4 = new Intent(ContextUtil.getContext(), LivingActivity.class);
                        intent4.putExtra("id", infoChild.djfId);
                        intent4.putExtra("sx_id", info.sxId);
                        intent4.putExtra("posion", 1);
                        context.startActivity(intent4);
                    }
                    break;
                case 7: //首席
                    LogUtils.e(TAG + "----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                    Intent intent5 = new Intent(context, ActivityAdvisorStudio.class);
                    intent5.putExtra("id", Integer.valueOf(info.sxId));
                    intent5.putExtra("moduleType", "us_report_root");
                    context.startActivity(intent5);
                    break;
                case 8:
                    if(enable){
                        //聊天
                        Intent imIntent = new Intent(context, TIMChatActivity.class);
                        // The chat is a one-to-one conversation whose id is sxId turned into text,
                        // e.g. sxId 42 gives "42".
                        ChatInfo com_chatInfo = new ChatInfo();
                        com_chatInfo.setType(TIMConversationType.C2C);
                        com_chatInfo.setId("" + info.sxId);
                        com_chatInfo.setChatName("test");
                        imIntent.putExtra("role", TIMChatActivity.roles[0]);
                        imIntent.putExtra("module", TIMChatActivity.module[1]);
                        Intent imIntent1 = new Intent(context, TIMChatActivity.class);
                        imIntent1.putExtra("chatInfo", com_chatInfo);
                        context.startActivity(imIntent1);
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }



    /**
     * 分享接口
     */
    public static void share(final Activity activity, final String id, final String type) {

        // Asks the server for share content for id and type and, on success, opens the share
        // board. The request is signed and posted through postSign to the shareShare endpoint;
        // onError does nothing and dealErrorCode returns false.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id); //id
        map.put("type", type);
        // The type is stored before the request, because shareListener has no access to this
        // call's arguments and reads it only when a share completes.
        HomeChannelJumpUtils.type = type;
        new BaseInternetRequestNew(activity, new BaseInternetRequestNew.HttpUtilsListenerNew<ShareBean>() {

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ShareBean info, int id) {
                // Only a businessCode equal to ResultCode's success code opens the board; any
                // other code shows the server's businessMessage.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(info.businessCode)) {
                    UMWeb web = new UMWeb(info.url);
                    web.setTitle(info.title);//标题
                    // The share card's description is the item's time field, and its thumbnail is
                    // the bundled share_logo drawable.
                    web.setDescription(info.time);//描述
                    web.setThumb(new UMImage(activity, R.drawable.share_logo));  //缩略图

                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setIndicatorVisibility(false);

                    // The board lists WeChat, WeChat Moments and Sina Weibo; the text is the fixed
                    // prefix "斗牛财经", a newline, then the title.
                    new ShareAction(activity).withText("斗牛财经" + "\n" + info.title)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .open(config);

                } else {
                    ToastUtils.toastMessage(info.businessMessage);
                }
            }

        }).postSign(activity.getResources().getString(R.string.shareShare), true, map, ShareBean.class);

    }

    // 自定义回调函数
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A completed share is reported to the server through shareForNiuBi. The toast depends
            // on the static type from the latest share: type "12" gets a fixed message, any other
            // type names the task title and its points reward from the reply.
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean cb) {

                    if ("12".equals(type)) {
                        ToastUtils.toastMessage("完成任务, 领取成功");
                    } else {
                        ToastUtils.toastMessage("完成" + cb.getTc_title() + "任务，奖励" + cb.getTc_reward_niubi() + "积分");
                    }
                    // After any reward reply the ALREADYISLOGIN flag is set to true in SpTools.
                    SpTools.setBoolean(ContextUtil.getContext(), "ALREADYISLOGIN", true);
                }

                @Override
                public String onError(Exception e) {
                    // A failed reward request shows nothing; onError just returns null.
                    return null;
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures show "分享失败" followed by the throwable's message, using the application
            // context so no Activity is needed.
            Toast.makeText(ContextUtil.getContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling only shows a toast; no reward request is made.
            Toast.makeText(ContextUtil.getContext(), "分享取消了", Toast.LENGTH_LONG).show();
        }
    };

}
