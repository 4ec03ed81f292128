/*
 * End-to-end Robolectric tests for the "myself" screens: follows, tasks and ranking, invitations,
 * identity checks, the risk test and statement, contracts, agreements, feedback, questions and
 * points records. Each test launches activities through the launch helpers, waits for text to show
 * with waitUntil, taps views, takes the intent each tap starts with nextStarted and launches it to
 * check the next screen. setUp runs before every test, so each test starts with a fresh server and
 * session; some tests switch accounts with logIn(phone) or create accounts through register, which
 * calls the app's own API service synchronously. Helpers find views by exact text, climb to the
 * nearest clickable ancestor, read private fields by reflection and wait for the dialogs the
 * screens open.
 */
package com.rentetia.douniu.activity.myself;

import static com.rentetia.douniu.testing.AppTestSupport.assertHalfTheRow;
import static com.rentetia.douniu.testing.AppTestSupport.assertServes;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.otherCallAnswerAfter;
import static com.rentetia.douniu.testing.AppTestSupport.pickedPhoto;
import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.activity.myself.authentication.ActivityMyselfRvaluateResult;
import com.rentetia.douniu.activity.myself.authentication.ActivityUserAuthentication;
import com.rentetia.douniu.activity.myself.authentication.FragmentPersonalCardUpload;
import com.rentetia.douniu.activity.myself.authentication.InforAuthenticateActivity;
import com.rentetia.douniu.activity.myself.authentication.RiskTestActivity;
import com.rentetia.douniu.activity.myself.contract.ContractListActivity;
import com.rentetia.douniu.activity.myself.install.ActivityAskQuestion;
import com.rentetia.douniu.activity.myself.install.FeedbackActivity;
import com.rentetia.douniu.activity.shop.ShopImageDetail;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.module_web.ContractDetailActivity;
import com.rentetia.douniu.module_web.RiskGradeActivity;
import com.rentetia.douniu.module_web.WebView2Activity;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.pointmall.PointDetailActivity;
import com.rentetia.douniu.view.dialog.AuditDialog;
import com.rentetia.douniu.view.fragment.MeFragment;
import com.rentetia.net.NetWorkManager;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** Jobs 32-42 (area 3, second half): follows, tasks, invitations, identity and risk, contracts, feedback, help. */
@RunWith(RobolectricTestRunner.class)
public class MyselfServicesJobsTest {

    /**
     * The server is started before logIn, since logging in goes through it; the static context is
     * re-pointed on every run, not only the first.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        startServer();
        logIn();
        // NewsInternetRequest keeps the context of the first run's application; each test has a new one.
        Field context = NewsInternetRequest.class.getDeclaredField("context");
        // setAccessible lets the reflective set reach the field even if it is not public.
        context.setAccessible(true);
        // A null target works because the field is static; set on an instance field with a null
        // target would throw NullPointerException.
        context.set(null, ApplicationProvider.getApplicationContext());
    }

    /**
     * Builds an explicit intent for the class and hands it to the Intent overload, so both
     * overloads share one launch path.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    /**
     * Takes the activity class from the intent's component, so intents captured with nextStarted
     * can be launched as they are; setup() drives the activity through create, start and resume
     * until it is visible. An implicit intent has no component, so getComponent() returns null and
     * this throws NullPointerException. The cast to Class<T> is not checked, so a mismatch
     * surfaces as ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown unchecked so tests need no throws clause for it.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row that shows the text: the nearest view holding it that listens for clicks. */
    private static void tapText(View root, String text) {
        // If no TextView holds the text, find returns null and the next line throws, so a missing
        // row fails loudly instead of tapping nothing.
        View v = find(root, text);
        // Climbs from the text toward the root until a view has a click listener. If no ancestor
        // has one, the climb reaches the top of the hierarchy, where the parent is not a View or
        // is null, and the cast or the call fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * string exactly; contentEquals compares characters, so styled text matches too. Buttons and
     * EditTexts count because they are TextViews, and visibility is not checked. Returns null when
     * nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads and consumes the next started-activity intent, or null when none is queued; tests wrap
     * it in assertNull to show that a tap started nothing.
     */
    private static Intent noneStarted() {
        return shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void job32_advisorsIFollow() {
        // The advisor id is put as an int extra; the studio must show the advisor's name before
        // the follow icon is tapped.
        ActivityAdvisorStudio studio = launch(new Intent(ApplicationProvider.getApplicationContext(), ActivityAdvisorStudio.class).putExtra("id", 1003));
        waitUntil("the studio", () -> shown(studio).contains("张海涛"));
        tap(studio.findViewById(R.id.iv_advisor_home_guanzhu));
        // The follow has gone through only once the toast text appears; launching the list earlier
        // could miss it.
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        ActivityMyselfAttentionAdvisor screen = launch(ActivityMyselfAttentionAdvisor.class);
        waitUntil("the followed advisors", () -> shown(screen).contains("张海涛"));
        // The other two advisors must be absent, so the list holds only the followed one, not
        // every advisor.
        assertFalse(shown(screen).contains("王立新"));
        assertFalse(shown(screen).contains("李明远"));
    }

    @Test
    public void job33_taskCenterAndRanking() {
        // The task list loads from the server; counts are read only after a task name shows.
        ActivityMyselfMission screen = launch(ActivityMyselfMission.class);
        waitUntil("the tasks", () -> shown(screen).contains("分享文章"));
        // its own tasks: signed in and shared, the risk test not yet done; it has more points than the other account
        assertEquals(List.of(2, 1), List.of(Collections.frequency(shown(screen), "1/1"), Collections.frequency(shown(screen), "0/1")));
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_task_progress)).getText().toString());
        assertFalse("the day's progress is a bar", screen.<ProgressBar>findViewById(R.id.pb_task_progress).isIndeterminate());
        tap(screen.findViewById(R.id.ll_task_ranking));
        // The tap starts the ranking without launching it; the intent is checked first, then
        // launched.
        Intent rank = nextStarted();
        // today's points: the rewards of the tasks done (signed in and shared), not all it ever earned
        assertEquals("25", rank.getStringExtra("user_niubi"));
        ActivityMissionRank ranking = launch(rank);
        waitUntil("the ranking", () -> shown(ranking).contains("第1名"));
        assertTrue(shown(ranking).containsAll(List.of("牛友8000", "牛友9000")));
        // another account's own row: its name, and its rank among the accounts by points
        logIn("13900139000");
        // Launched after the account switch, so the ranking's own row is the second account's.
        ActivityMissionRank theirs = launch(ActivityMissionRank.class);
        waitUntil("their rank", () -> shown(theirs).contains("第2名"));
        assertEquals("牛友9000", ((TextView) theirs.findViewById(R.id.tv_myname_rank)).getText().toString());
        // a new account: none of its tasks done, and no account with fewer points than it
        register("13700137033", "");
        logIn("13700137033");
        ActivityMyselfMission fresh = launch(ActivityMyselfMission.class);
        // All three tasks show 0/1 for an account that has done nothing.
        waitUntil("its tasks", () -> Collections.frequency(shown(fresh), "0/1") == 3);
        assertEquals("0%", ((TextView) fresh.findViewById(R.id.tv_task_progress)).getText().toString());
        // its risk test marks that task done and earns its reward
        ActivityMyselfRvaluateResult tested = launch(new Intent(fresh, ActivityMyselfRvaluateResult.class).putExtra("answer", "1002,1001,1002"));
        waitUntil("the score", () -> shown(tested).contains("您属于相对积极型~"));
        ActivityMyselfMission after = launch(ActivityMyselfMission.class);
        // Exactly one task turns to 1/1, and the current points show that task's reward of 20.
        waitUntil("the done task", () -> Collections.frequency(shown(after), "1/1") == 1);
        assertEquals("20", ((TextView) after.findViewById(R.id.tv_task_progress_current)).getText().toString());
        // the points it earned are a row of its points history, today's and this month's, their total its sum
        for (String type : List.of("1", "2")) {
            PointDetailActivity points = launch(new Intent(after, PointDetailActivity.class).putExtra("type", type));
            waitUntil("its points", () -> shown(points).containsAll(List.of("+20", "完成风险测评")));
        }
    }

    /**
     * The other call is started before teardown and read after it; its answer must still arrive.
     */
    @Test
    public void job33_leavingTheTaskCenterLeavesOtherScreensCalls() {
        // another screen's call on okhttputils' client, its answer still to come when the task center is left
        ActivityController<ActivityMyselfMission> screen = Robolectric.buildActivity(ActivityMyselfMission.class).setup();
        // The other call's answer must still arrive after the screen is destroyed; the check looks
        // for the PDF file signature at the start of the body.
        assertEquals("%PDF", otherCallAnswerAfter(() -> screen.pause().stop().destroy()));
    }

    @Test
    public void job34_invitationCodeAndInvitees() {
        ActivityMyselfInvatation screen = launch(ActivityMyselfInvatation.class);
        // The seeded inviter starts with three invitees; the code is read only after that text
        // loads.
        waitUntil("the invitation code", () -> shown(screen).contains("您已成功邀请3位好友"));
        String invitation = ((TextView) screen.findViewById(R.id.tv_invate_number)).getText().toString();
        assertEquals("the register form takes a code of 6: " + invitation, 6, invitation.length());
        tap(screen.findViewById(R.id.tv_invate_copy));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy tap puts the code, exactly as shown, as the first item of the primary clip.
        assertEquals(invitation, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen.findViewById(R.id.tv_invate_count));
        // The count row starts the invitee list; its intent is launched at once.
        ActivityInvateList invitees = launch(nextStarted());
        assertTrue(shown(invitees).contains("股海淘金"));
        // a registration with the code adds the new account to this inviter's list and count
        register("13700137034", invitation);
        // a code no inviter holds is refused with a message
        assertEquals("邀请码不存在", register("13700137035", "246810"));
        ActivityMyselfInvatation again = launch(ActivityMyselfInvatation.class);
        // The count goes from 3 to 4: the valid registration adds one and the refused one adds
        // none.
        waitUntil("the new count", () -> shown(again).contains("您已成功邀请4位好友"));
        tap(again.findViewById(R.id.tv_invate_count));
        // The expected name carries the last four digits of the phone registered above.
        assertTrue(shown(launch(nextStarted())).contains("牛友7034"));
    }

    @Test
    public void job35_verifyIdentityWithNameAndIdNumber() {
        // the adviser's account starts unverified: its summary row opens the form, which keeps what it submits
        logIn("13900139000");
        InforAuthenticateActivity summary = launch(InforAuthenticateActivity.class);
        waitUntil("the unverified state", () -> shown(summary).contains("未认证"));
        tap(summary.findViewById(R.id.rl_authenticate));
        Intent form = nextStarted();
        // Status "0" is what the summary passes for an unverified identity.
        assertEquals("0", form.getStringExtra("idCardStatus"));
        ActivityUserAuthentication screen = launch(form);
        waitUntil("the ID tips", () -> shown(screen).contains("1、证券公司版本全部为11～90的数字，包括字母E、X、Y"));
        View submit = screen.findViewById(R.id.tv_submit);
        tap(submit);
        // An empty name is refused by a toast, before any request.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("陈思远");
        ((EditText) screen.findViewById(R.id.et_number)).setText("320106199208154321");
        // Idling the main looper lets the text changes' queued work run before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(submit);
        // a number whose check digit is wrong is refused, and the form asks again
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证号码有误，请核对后重新填写") != null);
        View refusal = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(refusal);
        // Without layOut both views' positions stay 0, and the comparison would pass however the
        // dialog is drawn.
        assertTrue("确定 sits below the message", refusal.findViewById(R.id.tv_confirm).getTop() >= find(refusal, "身份证号码有误，请核对后重新填写").getBottom());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming the refusal clears the number field, so the second number is typed into an
        // empty field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_number)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_name)).setText("陈思远");
        ((EditText) screen.findViewById(R.id.et_number)).setText("320106199208154324");
        shadowOf(Looper.getMainLooper()).idle();
        tap(submit);
        waitUntil("the verification answer", () -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tab holds the photo upload; tapping its first slot opens the photo source
        // picker.
        tap(screen.<TabLayout>findViewById(R.id.tl_user).getTabAt(1).view);
        tap(screen.findViewById(R.id.iv_card_upload_1));
        takePhoto();
        InforAuthenticateActivity verified = launch(InforAuthenticateActivity.class);
        waitUntil("the verified state", () -> shown(verified).contains("陈思远"));
        // The summary shows the verified name, the full number and the verified state.
        assertTrue(shown(verified).containsAll(List.of("320106199208154324", "已认证")));
    }

    @Test
    public void job35_summaryShowsTheVerifiedStateAndOpensTheRiskResult() throws ReflectiveOperationException {
        InforAuthenticateActivity screen = launch(InforAuthenticateActivity.class);
        // The logged-in account is verified with a stored tier, shown in the summary.
        waitUntil("the verification state", () -> shown(screen).contains("评估结果：稳健型"));
        assertTrue(shown(screen).contains("110101199001011237"));
        tap(screen.findViewById(R.id.rl_authenticate));
        // The verified row starts nothing, so a null next intent is the pass condition.
        assertNull("a verified identity is not edited again", noneStarted());
        // rl_evaluate reads the loaded score, so the tap waits until it is set.
        waitForRiskScore(screen);
        tap(screen.findViewById(R.id.rl_evaluate));
        Intent result = nextStarted();
        assertEquals(ActivityMyselfRvaluateResult.class.getName(), result.getComponent().getClassName());
        assertTrue(shown(launch(result)).contains("您属于稳健型~"));
    }

    /** An institution's ID photos (the documents page, open again after an earlier submission) land in the stand-in. */
    @Test
    public void job35_uploadIdPhotos() {
        // Status "4" opens the form straight on the documents page.
        Intent form = new Intent(ApplicationProvider.getApplicationContext(), ActivityUserAuthentication.class)
                .putExtra("idCardStatus", "4");
        ActivityUserAuthentication screen = launch(form);
        tap(screen.findViewById(R.id.iv_card_upload_1));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the album source, then confirms it in the same picker dialog.
        tapText(picker, "从相册中选择");
        tapText(picker, "确定");
        // Hands the picker's started intent back with a result, as the album would.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, pickedPhoto());
        // The slot's close icon and the next slot show only after the photo is uploaded.
        waitUntil("the uploaded photo", () -> screen.findViewById(R.id.iv_card_upload_1_close).isShown());
        assertTrue(screen.findViewById(R.id.iv_card_upload_2).isShown());
        // get() throws if the documents fragment is not attached, failing the test there.
        Object page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentPersonalCardUpload).findFirst().get();
        // The first remote path must serve the same file the screen saved locally.
        assertServes(firstOf(page, "imagePathOfRemote"), FileUtils.getBitmapFileOfSaved("uploadCard.jpg"));
        // what is submitted is kept, under review, and the documents page shows it again, read-only
        ((EditText) screen.findViewById(R.id.et_card_upload_card_type)).setText("港澳居民来往内地通行证");
        ((EditText) screen.findViewById(R.id.et_card_upload_name)).setText("林晓彤");
        ((EditText) screen.findViewById(R.id.et_card_upload_number)).setText("H60218735");
        tap(screen.findViewById(R.id.btn_card_upload_submit));
        // The submit is complete once the review dialog appears; it is an AuditDialog, not a plain
        // dialog.
        waitUntil("the review notice", () -> ShadowDialog.getLatestDialog() instanceof AuditDialog);
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(notice);
        assertTrue("确定 sits below the message", notice.findViewById(R.id.tv_confirm).getTop() >= find(notice, "提交成功，请耐心等待审核").getBottom());
        InforAuthenticateActivity summary = launch(InforAuthenticateActivity.class);
        // The summary shows the under-review state with the submitted document number.
        waitUntil("the state under review", () -> shown(summary).containsAll(List.of("审核中", "H60218735")));
        tap(summary.findViewById(R.id.rl_authenticate));
        ActivityUserAuthentication again = launch(nextStarted());
        waitUntil("the documents kept", () -> shown(again).containsAll(List.of("林晓彤", "港澳居民来往内地通行证")));
        // the state's note and sign sit on the strip its state colours
        assertEquals(again.findViewById(R.id.ll_card_upload_tips), again.findViewById(R.id.tv_card_upload_tips).getParent());
        // A hidden submit button keeps the reopened documents page read-only.
        assertFalse(again.findViewById(R.id.btn_card_upload_submit).isShown());
    }

    /** The first address in a screen's list of uploaded photos (the ones it sends). */
    private static String firstOf(Object screen, String list) {
        try {
            Field photos = screen.getClass().getDeclaredField(list);
            photos.setAccessible(true);
            return (String) ((List<?>) photos.get(screen)).get(0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void job36_riskTestAndItsResult() throws ReflectiveOperationException {
        RiskTestActivity screen = launch(RiskTestActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_myself_risk);
        // The pager gets its adapter only when the questions arrive; pages are looked up after
        // that.
        waitUntil("the questions", () -> pager.getAdapter() != null);
        // back in the middle of the test asks, readably, whether to go on or leave
        screen.onBackPressed();
        View asks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(asks);
        // A height of 0 would mean the question text was laid out invisibly; the leave option must
        // be present too.
        assertTrue("its question can be read", asks.findViewById(R.id.question_num).getHeight() > 0 && find(asks, "退出") != null);
        tapText(asks, "继续答题");
        // The continue option closes the dialog and keeps the test open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int q = 1; q <= 3; q++) {
            // Laying out before each lookup lets the pager create the current page's views.
            layOut(screen.getWindow().getDecorView());
            View page = pageTitled(pager, q + ".预计投资周期？");
            // On the first question only, next without a choice shows a toast and keeps the pager
            // at item 0.
            if (q == 1) {
                tap(page.findViewById(R.id.next));
                assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
                assertEquals(0, pager.getCurrentItem());
            }
            // Picking the first option on all three pages yields the answer string
            // "1001,1001,1001"; the third next starts the result screen.
            tapText(page, "1. 1年以下");
            tap(page.findViewById(R.id.next));
        }
        Intent result = nextStarted();
        assertEquals("1001,1001,1001", result.getStringExtra("answer"));
        ActivityMyselfRvaluateResult report = launch(result);
        waitUntil("the score", () -> shown(report).contains("您属于保守型~"));
        // The result screen stores a success flag; its default false makes an unset flag fail.
        assertTrue(SpTools.getBoolean(report, "RVALUATESUCCESS", false));
        // the tier is kept: the summary and its risk result show it
        InforAuthenticateActivity summary = launch(InforAuthenticateActivity.class);
        // The tier from the test replaces the account's earlier tier in the summary.
        waitUntil("the kept tier", () -> shown(summary).contains("评估结果：保守型"));
        waitForRiskScore(summary);
        tap(summary.findViewById(R.id.rl_evaluate));
        assertTrue(shown(launch(nextStarted())).contains("您属于保守型~"));
    }

    /** Waits for the summary's risk score answer (rl_evaluate reads it). */
    private static void waitForRiskScore(InforAuthenticateActivity screen) throws ReflectiveOperationException {
        // Reflection reads the private field that rl_evaluate depends on.
        Field score = InforAuthenticateActivity.class.getDeclaredField("riskTestBean");
        score.setAccessible(true);
        // Polls until the field is non-null. IllegalAccessException cannot be thrown from the
        // lambda as a checked exception, so it is wrapped.
        waitUntil("the risk score", () -> {
            try {
                return score.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Only pages the pager has created are its children, by default the current page and its
     * neighbours, so the page sought must be near the current item.
     */
    private static View pageTitled(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (find(pager.getChildAt(i), title) != null) {
                return pager.getChildAt(i);
            }
        }
        // An AssertionError names the missing title, so the failure reads as a test failure.
        throw new AssertionError("no page " + title);
    }

    @Test
    public void job37_riskStatementMustBeSignedBeforeBuying() {
        Intent item = new Intent(ApplicationProvider.getApplicationContext(), ShopImageDetail.class).putExtra("id", "1003");
        ShopImageDetail screen = launch(item);
        // A paid, unsigned item opens the statement on launch.
        Dialog statement = riskStatement();
        assertTrue(((TextView) statement.findViewById(R.id.tv_gold_xieyi1)).getText().toString().contains("风险揭示书"));
        assertHalfTheRow("取消 and 确定 each half their row", statement.findViewById(R.id.tv_gold_cancel));
        // Confirming before ticking agreement shows a toast and leaves the dialog open.
        tap(statement.findViewById(R.id.cv_gold_confirm));
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(statement.isShowing());
        // The select row ticks agreement; confirm then closes the dialog without finishing the
        // screen.
        tap(statement.findViewById(R.id.ll_gold_select));
        tap(statement.findViewById(R.id.cv_gold_confirm));
        waitUntil("the signed statement", () -> !statement.isShowing());
        assertFalse(screen.isFinishing());
        // the signature is kept: the item opens again without the statement
        ShopImageDetail again = launch(item);
        waitUntil("the item again", () -> shown(again).contains("价值精选组合"));
        // Settling lets the reopened screen's queued work run, so a statement, if shown, would be
        // there.
        settle(false);
        // The latest dialog is either the dismissed earlier one or a dialog without the confirm
        // view; either way no statement shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.cv_gold_confirm) != null);
        // an item above the account's risk tier (稳健型) shows the mismatch warning once its statement is agreed to
        launch(new Intent(ApplicationProvider.getApplicationContext(), ShopImageDetail.class).putExtra("id", "1002"));
        Dialog riskier = riskStatement();
        tap(riskier.findViewById(R.id.ll_gold_select));
        tap(riskier.findViewById(R.id.cv_gold_confirm));
        Intent warning = nextStarted();
        assertEquals(RiskGradeActivity.class.getName(), warning.getComponent().getClassName());
        // the warning's page is its own
        assertTrue(served(warning.getStringExtra("misMatchUrl")).contains("<h1>风险等级不匹配警示</h1>"));
    }

    /** The risk statement a paid item shows until it is signed (DialogUtil.showXieYi). */
    private static Dialog riskStatement() {
        waitUntil("the risk statement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cv_gold_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void job37_decliningTheRiskStatementLeavesTheItem() {
        Intent item = new Intent(ApplicationProvider.getApplicationContext(), ShopImageDetail.class).putExtra("id", "1003");
        ShopImageDetail screen = launch(item);
        // Cancelling the statement finishes the item's screen.
        tap(riskStatement().findViewById(R.id.tv_gold_cancel));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job38_signedContracts() {
        ContractListActivity screen = launch(ContractListActivity.class);
        waitUntil("the contracts", () -> shown(screen).contains("投资顾问服务协议"));
        // The row is tapped through its nearest clickable ancestor.
        tapText(screen.getWindow().getDecorView(), "投资顾问服务协议");
        Intent detail = nextStarted();
        ContractDetailActivity contract = launch(detail);
        assertTrue(texts(contract).contains("投资顾问服务协议"));
        // The web view's last loaded URL ends with the contract's page, keyed by its id.
        assertTrue(shadowOf(contract.mWebView).getLastLoadedUrl().endsWith("page/contract/1001.html"));
        // the page is the contract itself
        assertTrue(served(shadowOf(contract.mWebView).getLastLoadedUrl()).contains("<h1>投资顾问服务协议</h1>"));
        // a statement the account signs joins its own list; another account's list holds none of them
        launch(new Intent(ApplicationProvider.getApplicationContext(), ShopImageDetail.class).putExtra("id", "1003"));
        Dialog statement = riskStatement();
        tap(statement.findViewById(R.id.ll_gold_select));
        tap(statement.findViewById(R.id.cv_gold_confirm));
        waitUntil("the signed statement", () -> !statement.isShowing());
        ContractListActivity signed = launch(ContractListActivity.class);
        waitUntil("the signed statement listed", () -> shown(signed).contains("已签署"));
        logIn("13900139000");
        ContractListActivity theirs = launch(ContractListActivity.class);
        // An empty list hides the recycler, so the second account's list is checked by visibility.
        waitUntil("their empty list", () -> !theirs.findViewById(R.id.rv_myself_contract).isShown());
    }

    @Test
    public void job39_agreementsOpenTheirPages() {
        AllAgreementActivity screen = launch(AllAgreementActivity.class);
        tap(screen.findViewById(R.id.ll_privacy));
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity privacy = launch(page);
        // The privacy row opens a WebViewActivity whose page path ends with the privacy file.
        assertTrue(shadowOf(privacy.webView).getLastLoadedUrl().endsWith("yinsizhengce/html/privacy.html"));
        // each row's page names its own document
        assertTrue(served(shadowOf(privacy.webView).getLastLoadedUrl()).contains("<h1>隐私政策</h1>"));
        tap(screen.findViewById(R.id.ll_user_agreement));
        // The user agreement row's page comes from the url_web extra.
        assertTrue(served(nextStarted().getStringExtra("url_web")).contains("<h1>用户使用协议</h1>"));
    }

    @Test
    public void job40_sendFeedback() {
        FeedbackActivity screen = launch(FeedbackActivity.class);
        waitUntil("the problem types", () -> shown(screen).contains("2. 内容建议"));
        // A problem type is chosen before the texts are entered.
        tapText(screen.getWindow().getDecorView(), "2. 内容建议");
        ((EditText) screen.findViewById(R.id.et_myself_question_content)).setText("行情页偶尔加载很慢");
        ((EditText) screen.findViewById(R.id.et_myself_question_phone)).setText("希望优化加载速度");
        // The storage permissions are granted before the add-photo tap.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.iv_add_icon));
        takePhoto();
        // the photo the camera hands back (no camera is served here)
        shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK, pickedPhoto());
        waitUntil("the uploaded photo's thumbnail", () -> screen.<ImageView>findViewById(R.id.iv1).getDrawable() != null);
        // The uploaded photo's path is the first entry of the screen's list, and it must serve the
        // saved file.
        assertServes(firstOf(screen, "imgList"), FileUtils.getBitmapFileOfSaved("feedbackupload"));
        tap(screen.findViewById(R.id.iv1));
        Intent preview = nextStarted();
        assertEquals(ActivityPicturePreView.class.getName(), preview.getComponent().getClassName());
        // The preview gets the same uploaded path as its url extra.
        assertEquals(firstOf(screen, "imgList"), preview.getStringExtra("url"));
        tap(screen.findViewById(R.id.rl_myself_question_submit));
        // Submit opens an androidx confirmation dialog; the positive button sends the feedback.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The screen finishes only after the send completes.
        waitUntil("the feedback to be sent", screen::isFinishing);
    }

    /** Picks 拍照 in the photo source picker: the camera screen opens. */
    private static void takePhoto() {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(picker, "拍照");
        tapText(picker, "确定");
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job40_feedbackNeedsText() {
        FeedbackActivity screen = launch(FeedbackActivity.class);
        // Submitting with no text shows a toast instead of the confirmation dialog.
        tap(screen.findViewById(R.id.rl_myself_question_submit));
        assertEquals("请提出您宝贵的意见", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** On a phone's height: Robolectric's default screen is shorter than the form above the advisors' list. */
    @Test
    @Config(qualifiers = "h640dp")
    public void job41_askAQuestionThenChatWithAnAdvisor() {
        ActivityAskQuestion screen = launch(ActivityAskQuestion.class);
        waitUntil("the advisors", () -> shown(screen).contains("王立新"));
        // The count label is absent until something is typed.
        assertFalse("no count before anything is typed", shown(screen).contains("数量"));
        // Climbs from the advisor's name until an ancestor holds the chat entry, so the tap hits
        // that advisor's row.
        View advisor = (View) find(screen.getWindow().getDecorView(), "王立新").getParent();
        while (advisor.findViewById(R.id.rv_enter_conversation) == null) {
            advisor = (View) advisor.getParent();
        }
        tap(advisor.findViewById(R.id.rv_enter_conversation));
        Intent chat = nextStarted();
        // The chat opens for the advisor whose id is 1001.
        assertEquals("1001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void job41_questionPhoneMustBeValid() {
        ActivityAskQuestion screen = launch(ActivityAskQuestion.class);
        ((EditText) screen.findViewById(R.id.et_myself_question_content)).setText("如何查看我的订阅？");
        ((EditText) screen.findViewById(R.id.et_myself_question_phone)).setText("12345");
        tap(screen.findViewById(R.id.rl_myself_question_submit));
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void job42_healthPointsAndTheirRecords() {
        // A bare FragmentActivity hosts MeFragment; commitNow attaches it at once, so its views
        // can be found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler);
        // The health points figure and the menu adapter load separately; both are awaited.
        waitUntil("the health points and the menu", () -> shown(host).contains("400") && grid.getAdapter() != null);
        // Scrolls one position at a time and lays out until the records item is attached; the loop
        // stops at the item count, and tapText then fails if it never appears.
        for (int i = 0; find(grid, "斗牛积分消费记录") == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            layOut(host.getWindow().getDecorView());
        }
        tapText(host.getWindow().getDecorView(), "斗牛积分消费记录");
        Intent records = nextStarted();
        assertEquals(WebView2Activity.class.getName(), records.getComponent().getClassName());
        // The token is read from shared preferences; the records URL must end with the records
        // path and this token.
        String token = SpTools.getString(host, "TOKEN", "");
        assertTrue(records.getStringExtra("url_web").endsWith("aiH5/index.html#/exchangeRecordList?token=" + token));
    }

    /** Registers the phone (password 123456, as logIn takes) by the app's own requests: an SMS code, then the registration with the invite code; the answer's message. */
    private static String register(String phone, String inviteCode) {
        // The SMS code is taken from the answer's message by removing every non-digit, so a
        // message "code: 4821" gives "4821".
        String code = NetWorkManager.getApiService().getSmsCodeResult(phone, "1", "0", "").blockingFirst().message.replaceAll("\\D", "");
        // The password goes out MD5-hashed twice. The message is returned on success and refusal
        // alike, so callers check its text.
        return NetWorkManager.getApiService().getResgisterResult("", phone, code, SecurityUtil.md5(SecurityUtil.md5("123456")), inviteCode).blockingFirst().message;
    }
}
