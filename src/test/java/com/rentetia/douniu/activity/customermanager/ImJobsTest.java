/*
 * Robolectric tests that drive the app's IM chat screen, its customer manager screens, its client
 * group editor and member picker, its conversation list and its IM notifications against the test
 * server started before each test. Each test builds activities from intents like the ones the app
 * sends, polls with waitUntil until the server's answers land, and checks shown text, started
 * intents and activity results. The stored app login and the process-wide TIMManager login are
 * shared between steps, so order matters: switchAccount waits out the logout and the guest token
 * before it logs in to IM as another ID. The helpers are stacked: openChat returns a chat already
 * bound to IM, send types and taps inside it, and recipients reads the last message's recipient
 * screen.
 */
package com.rentetia.douniu.activity.customermanager;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.im.ActivityConversationList;
import com.rentetia.douniu.moudle.clientmanager.CustomerManagerActivity;
import com.rentetia.douniu.moudle.clientmanager.GroupMemActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.TIMKitConfig;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LogoutModel;
import com.rentetia.util.SpTools;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Area 7, jobs 62-66: IM chats between the accounts of one run, the customer manager's clients, IM notifications. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    /**
     * Each test starts with the server up, no IM user left over, and the seeded app account logged
     * in.
     */
    @Before
    public void setUp() {
        startServer();
        // The logout comes before logIn so that openChat's wait for a non-empty IM login user can
        // only pass on a login made in this test.
        TIMManager.getInstance().logout(null);
        logIn();
    }

    /** The in-process IM outlives the test; later tests start logged out of it. */
    @After
    public void tearDown() {
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void job62_chatOneToOneWithTheCustomerManager() {
        // Role index 0 with module index 0 opens a plain one-to-one chat from the logged-in client
        // to 20062, the account the test later switches to.
        TIMChatActivity client = openChat("20062", "王经理", TIMChatActivity.roles[0], TIMChatActivity.module[0]);
        send(client, "请问明天怎么操作？");
        // A count of exactly 1 means the sent message was added to this chat's list, and that
        // nothing else was.
        waitUntil("the sent message", () -> messages(client).getItemCount() == 1);
        // the chat has no ask-answer order: nothing about one pops up after the message
        settle(false);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(client.findViewById(R.id.ll_question_detail).isShown());
        assertFalse(client.findViewById(R.id.ll_ask_answer_top_tip).isShown());
        // in an ask-answer chat, each follow-up the account sends leaves one fewer
        TIMChatActivity asking = openChat(TIMConversationType.Group, "qa1001", "王立新", TIMChatActivity.roles[0], TIMChatActivity.module[4]);
        // The ask-answer chat (group qa1001, module index 4) starts with three follow-ups left.
        waitUntil("the follow-ups left", () -> texts(asking).contains("还可以追问3次"));
        // the tip, its 结束提问 and the question lie below the chat's title bar
        View bar = ((ChatLayout) asking.findViewById(R.id.chat_layout)).getTitleBar();
        // getLocationInWindow fills x at index 0 and y at index 1, so only index 1 is compared
        // below.
        int[] barAt = new int[2], tipAt = new int[2], questionAt = new int[2];
        shown(asking);
        bar.getLocationInWindow(barAt);
        asking.findViewById(R.id.ll_ask_answer_top_tip).getLocationInWindow(tipAt);
        asking.findViewById(R.id.ll_question_detail).getLocationInWindow(questionAt);
        // Both views must start at or below the bar's bottom: with the bar at y 0 and 56 high, the
        // higher of the tip and the question must have y of at least 56.
        assertTrue(Math.min(tipAt[1], questionAt[1]) >= barAt[1] + bar.getHeight() && texts(asking).contains("结束提问"));
        send(asking, "那下周呢？");
        // Each sent follow-up lowers the shown count by one, from 3 to 2 here, then to 1 and to 0
        // below.
        waitUntil("one follow-up fewer", () -> texts(asking).contains("还可以追问2次"));
        send(asking, "军工股能追吗？");
        waitUntil("two fewer", () -> texts(asking).contains("还可以追问1次"));
        send(asking, "仓位降到几成？");
        waitUntil("none left", () -> texts(asking).contains("还可以追问0次"));
        // with none left, no fourth follow-up can be written
        assertFalse(((ChatLayout) asking.findViewById(R.id.chat_layout)).getInputLayout().isShown());

        // The rest of this test reads the same conversation from the manager's side, so the IM
        // login moves to 20062.
        switchAccount("20062");
        // Role index 5 is the role used by the manager side of a chat, with the client 10001 as
        // peer.
        TIMChatActivity manager = openChat("10001", "牛友8000", TIMChatActivity.roles[5], TIMChatActivity.module[0]);
        waitUntil("the client's message", () -> messages(manager).getItemCount() == 1);
        // getExtra holds the message text; String.valueOf turns a null extra into "null" so the
        // assertion fails instead of throwing.
        assertEquals("请问明天怎么操作？", String.valueOf(messages(manager).getItem(0).getExtra()));
        // isSelf is false, so the message came from the client and is not the manager's own echo.
        assertFalse(messages(manager).getItem(0).isSelf());
        // the owner's message in his pool's group (新能源短线精选, once 13800138000 has bought it) goes to its subscriber
        logIn();
        GoldPondDetailActivity pool = Robolectric.buildActivity(GoldPondDetailActivity.class,
                new Intent().putExtra("id", 1005).putExtra("buytype", "middle").putExtra("jgcId", 1005)).setup().get();
        waitUntil("the pool", () -> shown(pool).contains("立即订阅"));
        // Moves the main looper's clock on two seconds so that delayed work posted by the detail
        // screen runs before the subscribe button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(pool.findViewById(R.id.tv_confirm));
        // The pay sheet is the activity the subscribe tap started, paid in NiuBi by the account
        // 13800138000.
        payInNiuBi(Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get(), "13800138000");
        // The IM login moves to 10002, the ID this file pairs with 牛友9000, and the next logIn
        // stores the app login of 13900139000.
        switchAccount("10002");
        settle(false);
        logIn("13900139000");
        // Group 1005 is the pool's own group, opened with role index 3 and module index 2.
        TIMChatActivity owner = openChat(TIMConversationType.Group, "1005", "牛友9000", TIMChatActivity.roles[3], TIMChatActivity.module[2]);
        send(owner, "宁德时代减半仓");
        // The only recipient is the subscriber who paid above.
        assertEquals(Arrays.asList("牛友8000"), recipients(owner, "宁德时代减半仓"));
    }

    @Test
    public void job62_chatWithCustomerServiceShowsItsTip() {
        // logged in to IM by a first chat, as the app is once home has started
        openChat("20062", "王经理", TIMChatActivity.roles[0], TIMChatActivity.module[0]);
        // Opening the same peer again with module index 3 makes it the customer service chat.
        TIMChatActivity service = openChat("20062", "客服", TIMChatActivity.roles[0], TIMChatActivity.module[3]);
        waitUntil("the service's tip", () -> texts(service).contains("今日市场整体震荡，建议控制仓位，关注业绩确定性较强的龙头公司。400-820-8888"));
        // The title reads 人工客服, not the chat name 客服 passed in.
        assertEquals("人工客服", ((ChatLayout) service.findViewById(R.id.chat_layout)).getTitleBar().getLeftTitle().getText().toString());
    }

    @Test
    public void job63_customerManagerSeesClientsAndOpensTheirChat() {
        // The client writes to 10002 and then to 20063; only 20063's client list is checked next.
        send(openChat("10002", "牛友9000", TIMChatActivity.roles[0], TIMChatActivity.module[0]), "两融怎么开通？");
        send(openChat("20063", "王经理", TIMChatActivity.roles[0], TIMChatActivity.module[0]), "你好");
        switchAccount("20063");
        CustomerManagerActivity manager = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        // One message from one account gives a count of exactly one client.
        waitUntil("the client list", () -> texts(manager).contains("1位我名下的客户"));
        ConversationListLayout list = manager.findViewById(R.id.c2c_list);
        // row lays the list out first; a row that is not laid out has no view holder to tap.
        tap(row(list, 0));
        Intent chat = nextStarted();
        assertEquals(TIMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // The default of -1 makes a missing role extra fail instead of matching.
        assertEquals(TIMChatActivity.roles[5], chat.getIntExtra("role", -1));
        // a message's recipients (消息接收人) are its own: a reply's its client, a message to the group 新客户 (no members yet) none
        switchAccount("10002");
        settle(false);
        logIn("13900139000");
        // The manager's chat intent for client 10001 is reopened while 10002 is the IM user.
        TIMChatActivity reply = Robolectric.buildActivity(TIMChatActivity.class, chat).setup().get();
        send(reply, "收到，稍后联系您");
        assertEquals(Arrays.asList("牛友8000"), recipients(reply, "收到，稍后联系您"));
        // Group 1002 has no members yet, so a message to it lists no recipients.
        TIMChatActivity toGroup = openChat(TIMConversationType.Group, "1002", "新客户", TIMChatActivity.roles[5], TIMChatActivity.module[0]);
        send(toGroup, "明早九点开盘提醒");
        assertEquals(Arrays.asList(), recipients(toGroup, "明早九点开盘提醒"));
        // the group, renamed 两融意向客户, takes in 牛友8000 (a client: he wrote first); a message to it then still
        // lists him once he has left it
        Intent group = editGroup("1002", "新客户");
        EditGroupActivity joining = Robolectric.buildActivity(EditGroupActivity.class, group).setup().get();
        waitUntil("the group's members", () -> texts(joining).contains("客户群现有成员(0)"));
        ((EditText) joining.findViewById(R.id.et_label_name)).setText("两融意向客户");
        // Adds the one client, the account that wrote first, through the picker.
        addAllClients(joining);
        tap(joining.findViewById(R.id.tv_share));
        // The editor finishes once the save has gone through, so a finishing activity means saved.
        waitUntil("the saved group", joining::isFinishing);
        send(toGroup, "两融额度下周调整");
        // putExtra changes the intent in place, so the second edit opens under the group's new
        // name.
        EditGroupActivity leaving = Robolectric.buildActivity(EditGroupActivity.class,
                group.putExtra(EditGroupActivity.LABEL_NAME, "两融意向客户")).setup().get();
        waitUntil("the group's member", () -> texts(leaving).contains("客户群现有成员(1)"));
        // ll_delete in the first member row removes that member before the save.
        tap(row(((PullLoadMoreRecyclerView) leaving.findViewById(R.id.rv_label_member)).getRecyclerView(), 0).findViewById(R.id.ll_delete));
        tap(leaving.findViewById(R.id.tv_share));
        waitUntil("the saved group", leaving::isFinishing);
        // The recipients stay those the group had when the message was sent, even though the
        // member has left since.
        assertEquals(Arrays.asList("牛友8000"), recipients(toGroup, "两融额度下周调整"));
    }

    @Test
    public void job63_managerWithoutClientsSeesTheEmptyNote() {
        // 20163 is a manager account with no clients bound.
        switchAccount("20163");
        // The controller is kept so the screen can be recreated and driven through its lifecycle.
        ActivityController<CustomerManagerActivity> screen = Robolectric.buildActivity(CustomerManagerActivity.class).setup();
        CustomerManagerActivity manager = screen.get();
        waitUntil("the empty note", () -> texts(manager).contains("您还没绑定客户"));
        // brought back on 客户群 (recreated), the list beside it resumes hidden: it loads once swiped to
        ((ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Recreating while page 1 (客户群) is selected checks that page 0's list still loads once it
        // is swiped back to.
        screen.recreate();
        ((ViewPager) screen.get().findViewById(R.id.view_pager)).setCurrentItem(0);
        waitUntil("the empty note again", () -> texts(screen.get()).contains("您还没绑定客户"));
        // back on the list, and gone again before its reload lands: the load ends quietly
        screen.pause().resume().pause().stop().destroy();
        settle(false);
    }

    @Test
    public void job64_editClientGroupAndPickItsMembers() {
        // the manager's clients are the accounts who wrote to him
        send(openChat("10002", "牛友9000", TIMChatActivity.roles[0], TIMChatActivity.module[0]), "请把我加进重点客户群");
        // The client's message to 10002 comes first; then the app login becomes that of
        // 13900139000, whose group 1001 is edited.
        logIn("13900139000");
        Intent intent = editGroup("1001", "重点客户");
        EditGroupActivity edit = Robolectric.buildActivity(EditGroupActivity.class, intent).setup().get();
        waitUntil("the group's members", () -> texts(edit).contains("客户群现有成员(0)"));
        ContactLabelActivity picker = addAllClients(edit);
        // each client goes by the name the manager knows (no remark written)
        assertTrue(texts(picker).contains("牛友8000"));
        // 2 is the result code the picker set on confirm, the same one addAllClients passed on to
        // the editor.
        assertEquals(2, shadowOf(picker).getResultCode());
        // The member shows in the editor before saving, from the picker's result alone.
        assertTrue(texts(edit).contains("客户群现有成员(1)"));
        tap(edit.findViewById(R.id.tv_share));
        waitUntil("the saved group", edit::isFinishing);
        // Reopening with the same intent reads the group back from the server, so the count proves
        // the save was kept.
        EditGroupActivity saved = Robolectric.buildActivity(EditGroupActivity.class, intent).setup().get();
        waitUntil("the group's new member", () -> texts(saved).contains("客户群现有成员(1)"));
    }

    /** The manager's client group, opened for editing. */
    private static Intent editGroup(String labelId, String name) {
        // An editor intent in edit mode, with the group's id and current name.
        return new Intent(ApplicationProvider.getApplicationContext(), EditGroupActivity.class)
                .putExtra(EditGroupActivity.EDIT_TYPE, EditGroupActivity.EDIT_EDIT)
                .putExtra(EditGroupActivity.LABEL_ID, labelId).putExtra(EditGroupActivity.LABEL_NAME, name);
    }

    /** Picks the manager's one client, with 全选, in the picker that 添加成员 opens, and hands the pick back to the group. */
    private static ContactLabelActivity addAllClients(EditGroupActivity edit) {
        tap(edit.findViewById(R.id.tv_add_member));
        // The intent that the add-member tap started is also the request handed back with the
        // result below.
        Intent pick = nextStarted();
        ContactLabelActivity picker = Robolectric.buildActivity(ContactLabelActivity.class, pick).setup().get();
        // Waits for exactly one client row; a different number of clients makes this time out.
        waitUntil("the clients", () -> ((RecyclerView) picker.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        tap(picker.findViewById(R.id.ll_select_all));
        tap(picker.findViewById(R.id.tv_confirm));
        // The editor and the picker are built as separate activities, so the picker's result is
        // passed to the editor by hand.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void job64_pickerPreselectsTheGroupsMembers() {
        send(openChat("10002", "牛友9000", TIMChatActivity.roles[0], TIMChatActivity.module[0]), "在吗");
        logIn("13900139000");
        Intent pick = new Intent(ApplicationProvider.getApplicationContext(), ContactLabelActivity.class);
        // This flag and the from_to_add list make the picker open with 10001 already selected.
        pick.putExtra("flag_from", "flag_from_edit_label_add_member");
        pick.putExtra("from_to_add", new ArrayList<>(Arrays.asList("10001")));
        ContactLabelActivity picker = Robolectric.buildActivity(ContactLabelActivity.class, pick).setup().get();
        waitUntil("the clients", () -> ((RecyclerView) picker.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        // Confirming with no taps returns the preselected member, so the picked list holds one
        // entry.
        tap(picker.findViewById(R.id.tv_confirm));
        List<?> picked = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("list_from_contact");
        assertEquals(1, picked.size());
    }

    @Test
    public void job65_privateMessagesListTheConversations() {
        // Role index 3 with module index 1 is the private-message chat, sent to 20065.
        send(openChat("20065", "牛友", TIMChatActivity.roles[3], TIMChatActivity.module[1]), "在吗");
        switchAccount("20065");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityConversationList.class);
        // The list is opened with the same role and module as the chat, and the chat it opens
        // below carries that module on.
        intent.putExtra("role", TIMChatActivity.roles[3]);
        intent.putExtra("module", TIMChatActivity.module[1]);
        ActivityConversationList list = Robolectric.buildActivity(ActivityConversationList.class, intent).setup().get();
        // The row shows the last message's text and, checked next, the sender's name.
        waitUntil("the conversation", () -> texts(list).contains("在吗"));
        assertTrue(texts(list).contains("牛友8000"));
        tap(row(((ConversationLayout) list.findViewById(R.id.conversation_layout)).getConversationList(), 0));
        Intent chat = nextStarted();
        assertEquals("10001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        assertEquals(TIMChatActivity.module[1], chat.getStringExtra("module"));
    }

    @Test
    public void job65_withoutImLoginTheListIsEmpty() {
        // Nothing here logs in to IM, because setUp logged out of it and no chat was opened.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityConversationList.class);
        ActivityConversationList list = Robolectric.buildActivity(ActivityConversationList.class, intent).setup().get();
        waitUntil("the empty note", () -> list.findViewById(R.id.tv_conversation_empty).isShown());
    }

    @Test
    public void job66_imMessageWhileAwayIsNotifiedAndOpensTheChat() {
        // The sender is IM ID 1001, whose name the notification and the chat title show.
        switchAccount("1001");
        send(openChat("20066", "王经理", TIMChatActivity.roles[0], TIMChatActivity.module[0]), "收盘后联系");
        // The receiver logs in after the message was sent, so the message is notified instead of
        // shown in an open chat.
        switchAccount("20066");
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for any notification; the first one is the one checked.
        waitUntil("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("收盘后联系", shadowOf(n).getContentText().toString());
        // titled by the sender's name: an adviser's
        assertEquals("王立新", shadowOf(n).getContentTitle().toString());
        // The notification's pending intent is read back and must open a chat with the sender.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TIMChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", ((ChatInfo) open.getSerializableExtra("chatInfo")).getId());
        TIMChatActivity chat = Robolectric.buildActivity(TIMChatActivity.class, open).setup().get();
        TextView title = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getLeftTitle();
        // The title is trimmed before comparing, so surrounding spaces are ignored.
        waitUntil("the chat's title", () -> title.getText().toString().trim().equals("王立新"));
    }

    /** The chat as the app's callers open it (JumpToActivityUtil.jumpToOrderTIMChatActivity), logged in to IM. */
    private static TIMChatActivity openChat(String peer, String name, int role, String module) {
        // With no type given, the chat is one-to-one (C2C).
        return openChat(TIMConversationType.C2C, peer, name, role, module);
    }

    /** The same, for a chat of the type given (a group's, an ask-answer order's). */
    private static TIMChatActivity openChat(TIMConversationType type, String peer, String name, int role, String module) {
        // The ChatInfo and the role and module extras are the inputs the chat screen reads from
        // its intent.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(peer);
        chatInfo.setChatName(name);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("role", role);
        intent.putExtra("module", module);
        TIMChatActivity chat = Robolectric.buildActivity(TIMChatActivity.class, intent).setup().get();
        // Both conditions are needed: an IM user is logged in and the chat layout has its
        // ChatInfo, so a send that follows is not lost.
        waitUntil("the IM login", () -> !TIMManager.getInstance().getLoginUser().isEmpty()
                && ((ChatLayout) chat.findViewById(R.id.chat_layout)).getChatManager().getChatInfo() != null);
        return chat;
    }

    /** Logs the account out as the app does and stores another account's login. */
    private static void switchAccount(String ubId) {
        // Logs out as the app does; false is passed through as the second argument of exitLogin.
        LogoutModel.exitLogin(ApplicationProvider.getApplicationContext(), false);
        waitUntil("the IM logout", () -> TIMManager.getInstance().getLoginUser().isEmpty());
        // the guest token the logout asks for lands before the login, not over it
        waitUntil("the guest token", () -> !SpTools.getString(ApplicationProvider.getApplicationContext(), "TOKEN", "").isEmpty());
        // logIn runs before USERID is written, so the stored user ID that remains is the IM ID
        // given.
        logIn();
        SpTools.setString(ApplicationProvider.getApplicationContext(), "USERID", ubId);
        // The signature is "sig" followed by the ID; the listener does nothing because the wait
        // below polls for the login itself.
        TIMKitConfig.login(ApplicationProvider.getApplicationContext(), ubId, "sig" + ubId, new TIMKitConfig.IMLoginStateListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // Done only when TIMManager reports exactly this ID as its login user.
        waitUntil("the IM login", () -> ubId.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** A list row after layout. */
    private static View row(RecyclerView list, int position) {
        // The root view is measured and laid out at exactly 1080 by 1920 so the list binds its
        // visible rows; a position that gets no view holder makes the call below throw.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What 消息接收人 lists for the chat's last message, the text, opened as tapping the message opens it. */
    private static List<String> recipients(TIMChatActivity chat, String text) {
        // Waits until the last message is the given text, so an earlier message is never the one
        // opened.
        waitUntil("the message", () -> messages(chat).getItemCount() > 0
                && text.equals(String.valueOf(messages(chat).getItem(messages(chat).getItemCount() - 1).getExtra())));
        View message = row(((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout(), messages(chat).getItemCount() - 1);
        // The tap lands on the TextView in that row whose text is the message itself.
        tap(find(message, TextView.class, text));
        GroupMemActivity list = Robolectric.buildActivity(GroupMemActivity.class, nextStarted()).setup().get();
        // A set adapter means the recipient list has been filled.
        waitUntil("the recipients", () -> ((RecyclerView) list.findViewById(R.id.group_mem)).getAdapter() != null);
        List<String> names = new ArrayList<>(shown(list));
        // remove drops only the first 消息接收人, the screen's heading, leaving the names.
        names.remove("消息接收人");
        return names;
    }

    private static MessageListAdapter messages(TIMChatActivity chat) {
        // The chat layout's message adapter, read fresh on every call.
        return ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessageAdapter();
    }

    private static void send(TIMChatActivity chat, String text) {
        // The input is searched by type and text: text null takes the first EditText, and the send
        // control is the first TextView reading 发送.
        ViewGroup input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        find(input, EditText.class, null).setText(text);
        tap(find(input, TextView.class, "发送"));
    }

    /**
     * Depth-first search that returns the first match in child order, or null; text is compared
     * only by casting to TextView, so callers pass text only with TextView types.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
