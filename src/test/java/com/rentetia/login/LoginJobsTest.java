/*
 * Robolectric tests that drive the login, registration, password, logout, account-cancel and IM
 * screens through their views, against the server at DOUNIU_SERVER that setUp starts. Each test
 * builds an activity, fills fields with type, presses views with tap, and builds the next screen
 * from the intent nextStarted returns. Results are checked in toasts, in the USERID, TOKEN and
 * ISLOGIN values kept through SpTools, and in TIMManager's signed-in user. Server answers arrive
 * on other threads, so checks that follow a request go through waitUntil, and drain lets the last
 * answers land before the next test begins. Some tests skip the screens by calling the API service
 * directly: newAccount makes an account, keep stores it as a login would, and passwordLogin tests
 * a password.
 */
package com.rentetia.login;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.douniu.activity.myself.ActivityMyselfBuyAllDetail;
import com.rentetia.douniu.activity.myself.ActivityMyselfInvatation;
import com.rentetia.douniu.activity.myself.ActivityNiuBiDetail;
import com.rentetia.douniu.activity.myself.LogoutApplyActivity;
import com.rentetia.douniu.activity.myself.install.SettingActivity;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.view.fragment.MeFragment;
import com.rentetia.login.mvp.ForgetActivity;
import com.rentetia.net.NetWorkManager;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Area 2, login / account (jobs 13-20): login, register, agreement, password reset and change, logout, cancel, IM. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The application context, used for every SpTools read and write in these tests.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // The server must be up before ARouter or any screen is built, because screens send
        // requests as soon as they are set up.
        startServer();
        ARouter.init(ApplicationProvider.getApplicationContext());
        // Signs out of IM so a test that waits for getLoginUser to name 10001 cannot pass on a
        // sign-in left over from an earlier test.
        TIMManager.getInstance().logout(null);
        // The activity list is read through a static method, so it is cleared here so activities
        // kept by earlier tests are not in it.
        LoginActivity.getActivityList().clear();
    }

    /** Lets the answers still on their way land while this test's app is up, not in the next test's. */
    @After
    public void drain() {
        // Waits at least 300 ms even when no call is running, so a request that is only just being
        // posted still gets to start.
        long end = System.currentTimeMillis() + 300;
        // Both conditions must hold. If the last OkHttp call thread ends after 100 ms, the wait
        // still runs to 300 ms; if a call is still running at 300 ms, the wait goes on until its
        // thread is gone.
        waitUntil("the answers on their way", () -> System.currentTimeMillis() > end && Thread.getAllStackTraces().keySet()
                .stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
    }

    @Test
    public void job13_loginWithPassword() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be typed into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_password, "123456");
        tap(login.findViewById(R.id.rl_login_login));
        waitUntil("the login answer", login::isFinishing);
        // A successful password login finishes the screen with result code 1.
        assertEquals(1, shadowOf(login).getResultCode());
        // 10001 is the user id the server gives the account 13800138000. Later tests expect the
        // same id for the same phone.
        assertEquals("10001", SpTools.getString(app, "USERID", ""));
        // The IM sign-in follows the finished login on another thread, so it is waited for rather
        // than asserted.
        waitUntil("the IM sign-in", () -> "10001".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void job13_loginWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the code tab. The phone must be typed before requestCode runs, because the
        // get-code button checks the phone first.
        tap(login.findViewById(R.id.tv_login_code_tab));
        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_code, requestCode(login, R.id.tv_login_yzm));
        tap(login.findViewById(R.id.rl_login_login));
        waitUntil("the login answer", login::isFinishing);
        assertEquals("10001", SpTools.getString(app, "USERID", ""));
        assertTrue(SpTools.getBoolean(app, "ISLOGIN", false));
    }

    @Test
    public void job13_loginWithWeChatReportsNoClient() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_login_wechat));
        // The toast, "please install the WeChat client first", is checked right after the tap with
        // no wait. Only a toast is expected; the screen stays open.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginAnswersWrongPasswordAndWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800138000");
        // Seven digits: a password that passes the length check but is wrong for this account.
        type(login, R.id.et_login_password, "1234567");
        tap(login.findViewById(R.id.rl_login_login));
        waitUntil("the wrong password answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The phone field is shared by both tabs, so the code login reuses 13800138000. No code
        // was requested, so 000000 is never a valid one.
        tap(login.findViewById(R.id.tv_login_code_tab));
        type(login, R.id.et_login_code, "000000");
        tap(login.findViewById(R.id.rl_login_login));
        waitUntil("the wrong code answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Neither failure may mark the app logged in.
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", false));
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_code_tab));
        // Every assertion in this test follows its tap with no wait, so each toast must come from
        // a check made before any request is sent. Here the phone is empty.
        tap(login.findViewById(R.id.tv_login_yzm));
        assertEquals("您输入的手机号为空", ShadowToast.getTextOfLatestToast());
        // Ten digits is one short of a mobile number, so the phone is rejected as wrong.
        type(login, R.id.et_login_phone, "1380013800");
        tap(login.findViewById(R.id.tv_login_yzm));
        assertEquals("您输入的手机号有误", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.tv_login_pwd_tab));
        type(login, R.id.et_login_phone, "13800138000");
        // Five characters fails the rule that a password has at least 6.
        type(login, R.id.et_login_password, "12345");
        tap(login.findViewById(R.id.rl_login_login));
        assertEquals("输入的密码长度不要小于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job14_registerNewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_register));
        // The intent that login started is used to build RegisterActivity, so the screen gets the
        // extras login gave it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup().get();
        assertTrue("the password shows as dots", register.<EditText>findViewById(R.id.et_register_passport).getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(register.findViewById(R.id.tv_register_aggrement));
        // The agreement link opens a page whose address is the server URL plus the agreement path,
        // passed in the "url" extra.
        assertEquals(System.getenv("DOUNIU_SERVER") + "index.php/index/agreement_150/type/", nextStarted().getStringExtra("url"));
        type(register, R.id.et_register_phone, "13700137001");
        type(register, R.id.et_register_yzm, requestCode(register, R.id.tv_register_yzm));
        type(register, R.id.et_register_passport, "abc123");
        // This code belongs to the adviser account 13900139000, which the test checks after
        // logging in as that account.
        type(register, R.id.et_register_invatation_word, "810002");
        // Ticks the agreement box. Without it, the register tap raises a dialog first, as
        // registerAsksForTheAgreementAndAnswersWrongCode shows.
        tap(register.findViewById(R.id.iv_register_select));
        tap(register.findViewById(R.id.rl_register_login));
        // Registering logs the new account in, and this flag is set only after that login answer
        // arrives.
        waitUntil("the login after registering", () -> SpTools.getBoolean(app, "ISLOGIN", false));
        assertTrue(register.isFinishing());
        // Both screens close, so the user returns to what was open before login.
        assertTrue(login.isFinishing());
        // The default is 10001, so a missing USERID also fails; a new account must get an id other
        // than 10001.
        assertNotEquals("10001", SpTools.getString(app, "USERID", "10001"));
        assertEquals("10", SpTools.getString(app, "register_gift", ""));
        // 100 is the new account's whole balance, so the wallet read comes after the login above.
        assertEquals("the code's 100 牛币 are the new account's", "100", wallet());
        billShown("+100");
        // the code was the adviser's: the new account is among the adviser's invitees, and its 50 牛币 are his (36 before)
        logIn("13900139000");
        // 86 = 36 + 50: the adviser's old balance plus the bonus for the code being used.
        assertEquals("86", wallet());
        billShown("+50");
        ActivityMyselfInvatation invitations = Robolectric.buildActivity(ActivityMyselfInvatation.class).setup().get();
        // The invitations screen loads its count from the server, so the text "you have
        // successfully invited 1 friend" is waited for.
        waitUntil("the adviser's invitee", () -> shown(invitations).contains("您已成功邀请1位好友"));
    }

    /** The logged-in account's 金牛明细 comes to list the bill. */
    private static void billShown(String bill) {
        // The history loads after the screen is set up, so the bill is waited for rather than read
        // at once.
        ActivityNiuBiDetail history = Robolectric.buildActivity(ActivityNiuBiDetail.class).setup().get();
        waitUntil("the bill " + bill, () -> texts(history).contains(bill));
    }

    /** The 金牛 balance the logged-in account's wallet shows. */
    private static String wallet() {
        // The balance field stays empty until the wallet request answers, so an empty length means
        // not loaded yet.
        TextView count = Robolectric.buildActivity(ActivityMyselfNewWallet.class).setup().get().findViewById(R.id.tv_myself_wallet);
        waitUntil("the balance", () -> count.length() > 0);
        return count.getText().toString();
    }

    @Test
    public void registerAsksForTheAgreementAndAnswersWrongCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, "13700137002");
        type(register, R.id.et_register_yzm, "000000");
        type(register, R.id.et_register_passport, "abc123");
        type(register, R.id.et_register_invatation_word, "888888");
        tap(register.findViewById(R.id.rl_register_login));
        // The first tap, with the agreement unticked, shows a dialog. Pressing its positive button
        // lets the second tap send the register request.
        confirmLatestDialog();
        tap(register.findViewById(R.id.rl_register_login));
        // 000000 was never issued, so the server rejects the code and the account is not logged
        // in.
        waitUntil("the wrong code answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", false));
    }

    @Test
    public void job15_readRegistrationAgreement() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_agreement));
        // Built from the intent login started, so the page address comes from that intent.
        RegisterAgreementActivity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, nextStarted()).setup().get();
        assertTrue(texts(agreement).contains("用户使用协议书"));
        String url = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wv_register_agree)).getLastLoadedUrl();
        // The web view must have loaded the server's agreement page, not a bundled file.
        assertEquals(System.getenv("DOUNIU_SERVER") + "index.php/dn/index/registh5", url);
        // Fetches the same address outside the app, to show the server really serves the agreement
        // heading there.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>用户使用协议</h1>"));
        }
    }

    @Test
    public void job16_resetForgottenPassword() {
        // Makes the account through the API, so the reset acts on a phone the server knows.
        newAccount("13600136001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_forget));
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, nextStarted()).setup().get();
        // Both password fields must hide their input and show a hint.
        for (int id : new int[] {R.id.et_forget_passport, R.id.et_forget_next_passport}) {
            EditText field = forget.findViewById(id);
            assertTrue("a password shows as dots", field.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertFalse("a password field says what it takes", TextUtils.isEmpty(field.getHint()));
        }
        type(forget, R.id.et_forget_phone, "13600136001");
        type(forget, R.id.et_forget_yzm, requestCode(forget, R.id.tv_forget_yzm));
        type(forget, R.id.et_forget_passport, "new123");
        type(forget, R.id.et_forget_next_passport, "new123");
        tap(forget.findViewById(R.id.rl_forget_success));
        // The screen closes only when the server accepts the reset.
        waitUntil("the reset answer", forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // "200" from a direct password login with the new password shows the server stored it.
        assertEquals("200", passwordLogin("13600136001", "new123").code);
    }

    @Test
    public void resetChecksTheRepeatAndAnswersWrongCode() {
        newAccount("13600136002");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_forget_phone, "13600136002");
        type(forget, R.id.et_forget_yzm, "000000");
        type(forget, R.id.et_forget_passport, "new123");
        type(forget, R.id.et_forget_next_passport, "new124");
        tap(forget.findViewById(R.id.rl_forget_success));
        // The two passwords differ (new123 and new124), so this toast appears with no wait, before
        // any request.
        assertEquals("二次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_forget_passport, "new123");
        type(forget, R.id.et_forget_next_passport, "new123");
        tap(forget.findViewById(R.id.rl_forget_success));
        // The repeat now matches, so the request is sent. The unissued code makes the server
        // answer "password change failed", and the screen stays open.
        waitUntil("the wrong code answer", () -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void job17_changePassword() {
        // Stores the new account as the logged-in one, so the settings and modify screens act on
        // it.
        keep(newAccount("13600136003"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(com.rentetia.douniu.R.id.ll_myself_she_code));
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, nextStarted()).setup().get();
        EditText phone = modify.findViewById(R.id.et_myself_revise_phone_num);
        // The phone comes from the server and is masked to its first three and last four digits:
        // 13600136003 shows as 136****6003.
        waitUntil("the account's phone", () -> "136****6003".equals(phone.getText().toString()));
        for (int id : new int[] {R.id.et_myself_revise_newpassword, R.id.et_myself_revise_newpassword_confirm}) {
            EditText field = modify.findViewById(id);
            assertTrue("a password shows as dots", field.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertFalse("a password field says what it takes", TextUtils.isEmpty(field.getHint()));
        }
        assertFalse("the code field says what it takes", TextUtils.isEmpty(modify.<EditText>findViewById(R.id.et_myself_revise_password).getHint()));
        // The code field is the one with the id ending in "password". The new password goes in the
        // two fields below it.
        type(modify, R.id.et_myself_revise_password, requestCode(modify, R.id.tv_send_smscode));
        type(modify, R.id.et_myself_revise_newpassword, "chg123");
        type(modify, R.id.et_myself_revise_newpassword_confirm, "chg123");
        tap(modify.findViewById(R.id.rl_myself_revise_confirm));
        waitUntil("the change answer", modify::isFinishing);
        // Logging in with the changed password must give "200".
        assertEquals("200", passwordLogin("13600136003", "chg123").code);
    }

    @Test
    public void job18_logOut() {
        logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The token is read before logout, so it can be checked as both replaced and refused.
        String token = SpTools.getString(app, "TOKEN", "");
        tap(settings.findViewById(com.rentetia.douniu.R.id.ll_myself_she_quit));
        // Logout waits for the confirm dialog. confirmLatestDialog runs the main looper, so the
        // flag and finish can be asserted at once.
        confirmLatestDialog();
        // The default is true, so a missing ISLOGIN also fails: logout must write false.
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", true));
        assertTrue(settings.isFinishing());
        // After logout a new guest token replaces the old one. The first default makes an
        // unchanged token fail, and the null check makes a missing one fail.
        waitUntil("the guest token", () -> !SpTools.getString(app, "TOKEN", token).equals(token)
                && SpTools.getString(app, "TOKEN", null) != null);
        // Asks the server with the old token until it answers 401, showing the server ended the
        // session and not just the app.
        waitUntil("the server to end the session", () -> NetWorkManager.getApiService()
                .getUserPhoneResult("Bearer " + token, "", "").blockingFirst().code == 401);
    }

    @Test
    public void job18_forcedLogOutWhenTheTokenIsRefused() {
        logIn();
        // A token the server refuses, so the next authorised request gets a rejection.
        SpTools.setString(app, "TOKEN", "revoked");
        // Building this screen sends an authorised request. The refusal must send the user to
        // LoginActivity, clear the login flag and show "please log in first".
        Robolectric.buildActivity(ActivityMyselfBuyAllDetail.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", true));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        waitUntil("the guest token", () -> SpTools.getString(app, "TOKEN", null) != null);
    }

    @Test
    public void job19_cancelAccount() {
        // A fresh account, so cancelling it leaves other tests' accounts intact.
        keep(newAccount("13600136004"));
        LogoutApplyActivity cancel = Robolectric.buildActivity(LogoutApplyActivity.class).setup().get();
        EditText phone = cancel.findViewById(com.rentetia.douniu.R.id.et_phone);
        // The phone is filled from the server, masked as in job17, and must be there before the
        // code is requested for it.
        waitUntil("the account's phone", () -> "136****6004".equals(phone.getText().toString()));
        type(cancel, com.rentetia.douniu.R.id.et_sms_code, requestCode(cancel, com.rentetia.douniu.R.id.tv_get_sms_code));
        // next moves from the code step to the cancel notice, where iv_unselect ticks agreement
        // and tv_submit sends the request.
        tap(cancel.findViewById(com.rentetia.douniu.R.id.tv_next));
        tap(cancel.findViewById(com.rentetia.douniu.R.id.iv_unselect));
        tap(cancel.findViewById(com.rentetia.douniu.R.id.tv_submit));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", true));
        // The toast says the account is cancelled, and the app returns to login as a guest with a
        // new token.
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        waitUntil("the guest token", () -> SpTools.getString(app, "TOKEN", null) != null);
    }

    @Test
    public void cancelAccountNeedsACodeAndTheNotice() {
        logIn();
        LogoutApplyActivity cancel = Robolectric.buildActivity(LogoutApplyActivity.class).setup().get();
        tap(cancel.findViewById(com.rentetia.douniu.R.id.tv_next));
        // next with no code yet requested is refused with "please get the code first".
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        EditText phone = cancel.findViewById(com.rentetia.douniu.R.id.et_phone);
        // The code request uses the loaded phone, so it waits for the field to fill.
        waitUntil("the account's phone", () -> phone.length() > 0);
        requestCode(cancel, com.rentetia.douniu.R.id.tv_get_sms_code);
        tap(cancel.findViewById(com.rentetia.douniu.R.id.tv_next));
        tap(cancel.findViewById(com.rentetia.douniu.R.id.tv_submit));
        // Submitting without ticking the notice is refused with "please agree to the cancellation
        // notice first", and the user stays logged in.
        assertEquals("请先同意注销须知", ShadowToast.getTextOfLatestToast());
        assertTrue(SpTools.getBoolean(app, "ISLOGIN", false));
    }

    @Test
    public void job20_imSignInFromMeFetchesAFreshUserSig() {
        logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts MeFragment in a bare FragmentActivity. commitNow attaches it at once, so it starts
        // its IM sign-in during this call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        waitUntil("the IM sign-in", () -> "10001".equals(TIMManager.getInstance().getLoginUser()));
        // The sign-in stores the user sig the server gave for 10001.
        assertEquals("sig10001", SpTools.getString(app, "userSign", ""));
    }

    @Test
    public void job20_imAutoLoginWithNoSavedLoginIsReported() {
        // A one-item array, so the listener can record the error code for the wait below. 0 means
        // no error has come yet.
        int[] error = {0};
        // auto-login with the stored user id, of which this install has none saved
        TIMKitConfig.login(app, SpTools.getString(app, "USERID", ""), null, new TIMKitConfig.IMLoginStateListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                error[0] = errCode;
            }
        });
        // Waits for onError. onSuccess records nothing, so a success would leave the wait to end
        // without an error.
        waitUntil("the IM answer", () -> error[0] != 0);
        assertEquals(6206, error[0]);
    }

    /**
     * Sets the text directly, with no key events, in place of the user typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the screen's get-code button and reads the code from the stand-in's answer shown to the user. */
    private static String requestCode(Activity activity, int button) {
        // The code request runs in the background, so the toast carrying the code is waited for.
        tap(activity.findViewById(button));
        // Matches "verification code:" with a full-width colon, followed by exactly six digits,
        // which the group captures.
        Pattern code = Pattern.compile("验证码：(\\d{6})");
        waitUntil("the SMS code", () -> ShadowToast.getTextOfLatestToast() != null
                && code.matcher(ShadowToast.getTextOfLatestToast()).find());
        // A new matcher is made on the latest toast, and find() must run before group(1), which
        // otherwise throws.
        Matcher m = code.matcher(ShadowToast.getTextOfLatestToast());
        m.find();
        return m.group(1);
    }

    /** Presses the positive button of the dialog shown last (platform or AppCompat). */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is taken to be either the platform AlertDialog or the AppCompat one. Any
        // other dialog fails with a ClassCastException in the else branch.
        if (dialog instanceof AlertDialog) {
            tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Runs the work the click posted to the main looper, so the next assertions see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginResult passwordLogin(String phone, String password) {
        // Sends the password hashed twice with MD5, the form this login API takes, and blocks
        // until the server answers.
        return NetWorkManager.getApiService().getLoginResult(phone, SecurityUtil.md5(SecurityUtil.md5(password))).blockingFirst();
    }

    /** An account of the stand-in's own for tests that change or remove it (code login makes one). */
    private static LoginResult newAccount(String phone) {
        // Requests a code and keeps only the digits of the answer message, so the message must
        // hold no digits other than the code. Logging in with that code makes the account.
        String code = NetWorkManager.getApiService().getSmsCodeResult(phone, "2", "0", "").blockingFirst().message.replaceAll("\\D", "");
        return NetWorkManager.getApiService().getCodeLogin(phone, code).blockingFirst();
    }

    /** Keeps what LoginActivity keeps, as for logIn(). */
    private void keep(LoginResult result) {
        // The same three keys logIn() sets. Screens read them to find the logged-in user and its
        // token.
        SpTools.setString(app, "USERID", result.data.ubId);
        SpTools.setString(app, "TOKEN", result.data.token);
        SpTools.setBoolean(app, "ISLOGIN", true);
    }

}
