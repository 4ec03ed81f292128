/*
 * Gathers one static method per target screen. Each method builds an explicit Intent for its
 * activity, copies its arguments into extras under fixed keys, and starts it from the caller's
 * Context. Nothing is validated or stored between calls, so each caller decides which values reach
 * the target screen. Several overloads share a name but attach different sets of extras, so the
 * overload a call resolves to decides what the screen receives. HomeDialogJumpUtil calls
 * jumpToAskActivity(Context) and jumpToAnalystDetailActivity from its popup handler.
 */
package com.rentetia.douniu.utils.jump;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.moudle.askanswer.VideoChatActivity;
import com.rentetia.douniu.moudle.askanswer.activity.AnalystHomeActivity;
import com.rentetia.douniu.moudle.askanswer.activity.AskActivity;
import com.rentetia.douniu.moudle.askanswer.activity.AskAnswerHomeActivity;
import com.rentetia.douniu.moudle.askanswer.activity.QuestionDetailActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.OrderDetailActivity;
import com.rentetia.douniu.moudle.datacenter.NewStockBuyDetailActivity;
import com.rentetia.douniu.moudle.datacenter.SearchActivity;

public class JumpToActivityUtil {

    /*数据中心--个股搜索页面跳转*/
    public static void jumpToDataCenterStockSearchActivity(Context context, String module_name) {
        // module_name is the only extra passed to the search screen, under the same key.
        Intent intentPlate = new Intent(context, SearchActivity.class);
        intentPlate.putExtra("module_name", module_name);
        context.startActivity(intentPlate);
    }

    /*数据中心--新股申购page*/
    public static void jumpToNewStockBuyActivity(Context context, String page_type, String module_name) {
        // module_name is stored under the key "stockCode", not "module_name". page_type keeps its
        // own name.
        Intent intentPlate = new Intent(context, NewStockBuyDetailActivity.class);
        intentPlate.putExtra("page_type", page_type);
        intentPlate.putExtra("stockCode", module_name);
        context.startActivity(intentPlate);
    }


    /*跳转到行情界面*/
    public static void jumpToStockInforActivity(Context context, String code, String module_name) {
        // code goes under "code" and module_name under "StockName". Note the capitalised key,
        // unlike the other keys in this class.
        Intent intentPlate = new Intent(context, StockInfoActivity.class);
        intentPlate.putExtra("code", code);
        intentPlate.putExtra("StockName", module_name);
        context.startActivity(intentPlate);
    }

    /*跳转到问答首页*/
    public static void jumpToAskActivity(Context context) {
        // This one-argument overload opens the Q&A home with no extras. The three-argument
        // overload of the same name opens AskActivity instead.
        Intent intentPlate = new Intent(context, AskAnswerHomeActivity.class);
        context.startActivity(intentPlate);
    }

    /*跳转到提问界面*/
    public static void jumpToAskActivity(Context context, String type_page, String analyst_id) {
        // Both type_page and analyst_id are passed as strings under their parameter names.
        Intent intentPlate = new Intent(context, AskActivity.class);
        intentPlate.putExtra("type_page", type_page);
        intentPlate.putExtra("analyst_id", analyst_id);
        context.startActivity(intentPlate);
    }

    /*
    跳到投顾详情
     */
    public static void jumpToAnalystDetailActivity(Context context, String analyst_ubid) {
        // analyst_ubid is a string. HomeDialogJumpUtil builds it from the popup's id.
        Intent intentAnalyst = new Intent(context, AnalystHomeActivity.class);
        intentAnalyst.putExtra("analyst_ubid", analyst_ubid);
        context.startActivity(intentAnalyst);
    }

    /*
     跳转到抢单界面
     */
    public static void jumpToAnalysGrapOrderActivity(Context context) {
        // Uses the analyst package's AnalystHomeActivity. It is a different class from the
        // imported one that jumpToAnalystDetailActivity opens, which is why the name is fully
        // qualified here.
        Intent intentAnalyst = new Intent(context, com.rentetia.douniu.moudle.askanswer.analyst.AnalystHomeActivity.class);
        context.startActivity(intentAnalyst);
    }

    /*
      跳到问题详情
     */
    public static void jumpToQustionDetailActivity(Context context, String question_type, String pmo_id) {
        // question_type and pmo_id are passed as strings to the question detail screen.
        Intent intentAnalyst = new Intent(context, QuestionDetailActivity.class);
        intentAnalyst.putExtra("question_type", question_type);
        intentAnalyst.putExtra("pmo_id", pmo_id);
        context.startActivity(intentAnalyst);
    }


    /*
    订单详情跳转*/
    public static void jumpToOrderDetailActivity(Context context, String order_id, String module_type, String order_status) {
        // order_id, module_type and order_status all travel as string extras under their own
        // names.
        Intent intentAnalyst = new Intent(context, OrderDetailActivity.class);
        intentAnalyst.putExtra("order_id", order_id);
        intentAnalyst.putExtra("module_type", module_type);
        intentAnalyst.putExtra("order_status", order_status);
        context.startActivity(intentAnalyst);
    }

    /*
    聊天页面跳转
     */
    public static void jumpToOrderTIMChatActivity(Context context, ChatInfo chatInfo, int role, String module) {
        // role is put as an int extra, while chatInfo is attached as an object extra next to the
        // module string.
        Intent intentAnalyst = new Intent(context, TIMChatActivity.class);
        intentAnalyst.putExtra("chatInfo", chatInfo);
        intentAnalyst.putExtra("role", role);
        intentAnalyst.putExtra("module", module);
        context.startActivity(intentAnalyst);
    }

    /*
    聊天页面跳转
     */
    public static void jumpToOrderTIMChatActivity(Context context, ChatInfo chatInfo, int role, String module, String order_id, String order_status) {
        // Sets the same chatInfo, role and module extras as the four-argument form, plus order_id.
        Intent intentAnalyst = new Intent(context, TIMChatActivity.class);
        intentAnalyst.putExtra("chatInfo", chatInfo);
        intentAnalyst.putExtra("role", role);
        intentAnalyst.putExtra("module", module);
        intentAnalyst.putExtra("order_id", order_id);
        context.startActivity(intentAnalyst);
    }

    /*
    聊天页面跳转
     */
    public static void jumpToOrderTIMChatActivity(Context context, ChatInfo chatInfo, int role, String module, String extra) {
        Intent intentAnalyst = new Intent(context, TIMChatActivity.class);
        intentAnalyst.putExtra("chatInfo", chatInfo);
        intentAnalyst.putExtra("role", role);
        intentAnalyst.putExtra("module", module);
        context.startActivity(intentAnalyst);
    }

    /*
    视频聊天陪同
     */
    public static void jumpToVideoAChatActivity(Context context, String type,String acceptId,String  orderId) {
        // type, acceptId and orderId are passed under camelCase keys matching the parameter names.
        Intent intentAnalyst = new Intent(context, VideoChatActivity.class);
        intentAnalyst.putExtra("type", type);
        intentAnalyst.putExtra("acceptId", acceptId);
        intentAnalyst.putExtra("orderId", orderId);
        context.startActivity(intentAnalyst);
    }

    /*
    视频聊天陪同
     */
    public static void jumpToVideoAChatActivity(Context context, String type,String acceptId,String  orderId,String userName,String userHead) {
        // Adds the other user's name and head image under snake_case keys "user_name" and
        // "user_head". The three shared keys stay camelCase.
        Intent intentAnalyst = new Intent(context, VideoChatActivity.class);
        intentAnalyst.putExtra("type", type);
        intentAnalyst.putExtra("acceptId", acceptId);
        intentAnalyst.putExtra("orderId", orderId);
        intentAnalyst.putExtra("user_name", userName);
        intentAnalyst.putExtra("user_head", userHead);
        context.startActivity(intentAnalyst);
    }
}
