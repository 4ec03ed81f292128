package com.rentetia.douniu.base;

import androidx.appcompat.app.AppCompatActivity;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.utils.ExitLoginModel;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. setContentView binds the screen's ButterKnife fields, so a subclass
 * may use them right after setting its layout. While a screen is resumed it is the one that
 * handles a forced offline (the account signed in elsewhere): doFinishBeforeOffline, then logout
 * and the login screen.
 */
public class BaseActivity extends AppCompatActivity implements Offline.OffLineListener {

    private static final String TAG = "BaseActivity";

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Screens that also bind themselves get a second binding of the same views, which is
        // harmless. Bindings are not released in onDestroy: subclasses still read their views
        // after super.onDestroy().
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Offline.setOffLineListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Offline.getOffLineListener() == this) {
            Offline.setOffLineListener(null);
        }
    }

    /**
     * May be called from the IM thread; the work runs on the main thread.
     */
    @Override
    public void onOffline() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, getClass().getSimpleName() + "---onOffline---");
                doFinishBeforeOffline();
                ToastUtils.toastMessage("您的账号已在其他设备登录，请重新登录");
                ExitLoginModel.exitLogin(BaseActivity.this, true);
            }
        });
    }

    /**
     * Stops what the screen is doing before the forced logout. Subclasses that push or play
     * override it and call super first.
     */
    protected void doFinishBeforeOffline() {
        ProgressDialogUtil.dismissProgressDialog();
    }
}
