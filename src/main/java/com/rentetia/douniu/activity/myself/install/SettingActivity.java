/*
 * Drives the settings screen. onCreate gives all eight clickable rows one click handler, shows the
 * app version and the combined size of the internal and external cache directories, and starts an
 * update check whose outcome lands in two flags. onClick routes each row: the update row reads
 * those flags to open the update dialog, retry the check or report no update, and the cache row
 * deletes and then remeasures. onResume re-reads the stored login flag each time the screen
 * returns, so the login-only rows follow logins and logouts made elsewhere.
 */
package com.rentetia.douniu.activity.myself.install;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.CustomDialogActivity;
import com.rentetia.douniu.activity.llc.LoginOutEvent;
import com.rentetia.douniu.activity.myself.LogoutApplyActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.bean.UpdateResult;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.utils.ExitLoginModel;
import com.rentetia.login.LoginActivity;
import com.rentetia.login.ModifyActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

/**
 * 设置: contact us, ask a question, change the password, clear the cache, check for an update,
 * cancel the account and log out. The password and account rows (llPersonelOption) and the
 * logout row show only while logged in.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SettingActivity";

    /**
     * These view fields are never assigned in this class, yet onCreate dereferences them right
     * after setContentView, so they must be populated by the time setContentView returns.
     */
    ImageView back;
    ImageView edit;
    TextView title;
    TextView tv_cache;
    LinearLayout contact;
    LinearLayout question;
    LinearLayout code;
    LinearLayout cache;
    LinearLayout update;
    LinearLayout llPersonelOption;
    LinearLayout llLogout;
    LinearLayout quit;
    TextView tv_version;
    TextView tvUpdateTip;

    /**
     * Set by the update check made when the screen opens.
     */
    private boolean hasNewVersion = false;

    /**
     * Set when that update check could not be completed.
     */
    private boolean updateCheckFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        title.setText("设置");
        // INVISIBLE rather than GONE keeps the edit icon's space in the header layout.
        edit.setVisibility(View.INVISIBLE);
        back.setOnClickListener(this);
        contact.setOnClickListener(this);
        question.setOnClickListener(this);
        code.setOnClickListener(this);
        cache.setOnClickListener(this);
        update.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        // llPersonelOption gets no listener here; onResume only toggles its visibility.
        quit.setOnClickListener(this);

        // getPackageInfo declares a checked exception; the catch logs it and leaves tv_version
        // with its layout text.
        try {
            tv_version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            LogUtils.e(TAG, "versionName: " + e);
        }
        // dirSize returns 0 for a null external cache dir, so the sum never fails when there is
        // none; for example, 1536 bytes inside and 0 outside shows "1.50KB".
        tv_cache.setText(formatSize(dirSize(getCacheDir()) + dirSize(getExternalCacheDir())));
        // The reply arrives asynchronously, so a tap on the update row before it comes sees both
        // flags false and reports the app as current.
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so the rows reflect a login or logout made on another
        // screen before returning.
        boolean isLogin = SpTools.getBoolean(this, "ISLOGIN", false);
        llPersonelOption.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        quit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_myself_she_contact:
                startActivity(new Intent(this, ActivityMyselfContact.class));
                // overridePendingTransition(0, 0) right after startActivity turns off the window
                // animation; each navigation case repeats it.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_she_question:
                // Asking a question requires a login, so a logged-out user is sent to
                // LoginActivity instead.
                if (!SpTools.getBoolean(this, "ISLOGIN", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ActivityAskQuestion.class));
                }
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_she_code:
                startActivity(new Intent(this, ModifyActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_logout:
                startActivity(new Intent(this, LogoutApplyActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_she_cache:
                // deleteDir empties both directories but leaves the directories themselves in
                // place.
                deleteDir(getCacheDir());
                deleteDir(getExternalCacheDir());
                // The size is measured again rather than set to 0B, so any file that could not be
                // deleted still counts.
                tv_cache.setText(formatSize(dirSize(getCacheDir()) + dirSize(getExternalCacheDir())));
                ToastUtils.toastMessage("清除缓存成功");
                break;
            case R.id.ll_myself_she_update:
                // A newer version opens the dialog. A failed check starts a retry and shows the
                // failure toast at once, because the retry only updates the flags for a later tap.
                // Otherwise the app is reported current.
                if (hasNewVersion) {
                    startVersionDialog();
                } else if (updateCheckFailed) {
                    checkUpdate();
                    ToastUtils.toastMessage("检查更新失败，请稍后重试");
                } else {
                    ToastUtils.toastMessage("已是最新版本");
                }
                break;
            case R.id.ll_myself_she_quit:
                // Nothing is cleared until the user confirms; the null listener on the cancel
                // button just dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("确定退出登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The order is: clear the local login state, post
                                // LoginOutEvent(true) on the default EventBus for any registered
                                // subscriber, then close this screen.
                                ExitLoginModel.exitLogin(SettingActivity.this, false);
                                EventBus.getDefault().post(new LoginOutEvent(true));
                                ToastUtils.toastMessage("已退出登录");
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
                break;
        }
    }

    /**
     * Asks the update path (the one MainActivity checks at start) whether a newer version is out;
     * statuses 1-3 mean there is one.
     */
    private void checkUpdate() {
        // Values go as strings here, while startVersionDialog sends the same two parameters as
        // numbers through HttpParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("auType", "1");
        params.put("version", AppInforUtil.getAppVersionCode(this) + "");
        new BaseInternetRequest(this, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG, "checkUpdate: " + e);
                // hasNewVersion keeps its previous value on error, and onClick checks it first, so
                // an earlier positive result still opens the dialog.
                updateCheckFailed = true;
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response clears the failure flag, even one that then fails to parse.
                updateCheckFailed = false;
                try {
                    UpdateResult result = new Gson().fromJson(response, UpdateResult.class);
                    // A missing data block leaves status null, which matches none of the accepted
                    // values.
                    String status = result.data == null ? null : result.data.auStatus;
                    // Example: code "200" with auStatus "2" sets the flag, while code "200" with
                    // "0", or any other code, clears it.
                    hasNewVersion = "200".equals(result.code)
                            && ("1".equals(status) || "2".equals(status) || "3".equals(status));
                } catch (Exception e) {
                    // A body that fails to parse, including one that yields a null result, counts
                    // as no update.
                    hasNewVersion = false;
                }
                // The tip changes only on a response; after an error it keeps what it showed
                // before.
                tvUpdateTip.setText(hasNewVersion ? "发现新版本" : "已是最新版本");
            }
        }).postNew("unauth/app/update/apk", false, params);
    }

    /**
     * Runs the app's version check with isApiUpdate off, so AppUpdateService shows the update
     * dialog whatever the status. Closing the dialog just returns here.
     */
    private void startVersionDialog() {
        // This is static state shared app-wide, and it stays false after this call until something
        // else assigns it.
        AppApplication.isApiUpdate = false;
        // Clears any listener a previous caller left in the service's static slot.
        AppUpdateService.setMyApkDownloadListener(null);
        // Installing empty callbacks replaces any listener another screen registered, which would
        // otherwise receive this dialog's events.
        CustomDialogActivity.setMyApkDownloadListener(new CustomDialogActivity.MyApkDownloadListener() {
            @Override
            public void success() {
            }

            @Override
            public void dismiss() {
            }

            @Override
            public void cannel() {
            }
        });
        HttpParams httpParams = new HttpParams();
        httpParams.put("auType", 1);
        httpParams.put("version", AppInforUtil.getAppVersionCode(this));
        // The request goes to the same unauth/app/update/apk path that checkUpdate posts to,
        // joined to Config.service_host_address_new.
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(Config.service_host_address_new.concat("unauth/app/update/apk"))
                .setRequestParams(httpParams)
                .setRequestMethod(HttpRequestMethod.POST)
                .setService(AppUpdateService.class)
                .setCustomDownloadActivityClass(CustomDialogActivity.class);
        // The bearer token header is added only while the stored login flag is true.
        if (SpTools.getBoolean(this, "ISLOGIN", false)) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("Authorization", "Bearer " + SpTools.getString(this, "TOKEN", null));
            builder.setHttpHeaders(headers);
        }
        AllenChecker.startVersionCheck(this, builder.build());
    }

    /**
     * Sums file lengths recursively. A null or missing path gives 0, a file gives its own length,
     * and a directory whose listFiles returns null gives 0. Example: a directory with files of
     * 1000 and 24 bytes plus an empty subdirectory yields 1024.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += dirSize(file);
            }
        }
        return size;
    }

    /**
     * Works depth-first: a child's contents are removed before the child, because File.delete only
     * removes empty directories. dir itself is kept, and failed deletes are ignored.
     */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteDir(file);
            file.delete();
        }
    }

    /**
     * Uses binary units with two decimals under Locale.US, so the separator is always a dot; 1023
     * gives "1023B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0);
    }
}
