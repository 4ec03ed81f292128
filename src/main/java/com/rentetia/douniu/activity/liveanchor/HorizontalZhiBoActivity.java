/*
 * Runs a full-screen landscape live-push screen. It configures and creates an AlivcLivePusher and
 * starts the camera preview on a SurfaceView when that surface first exists. It places an
 * FHorizontalPush fragment in fl_horizontal and hands it the pusher, a push URL from the intent
 * and a pause listener. Lifecycle callbacks drive the pusher: pause and resume follow onPause and
 * onResume, the push is stopped in onStop and restarted in onRestart, and the pusher is destroyed
 * in onDestroy or doFinsh. The fragment reports its pause state through PauseState, and while that
 * flag is set, onResume leaves the pusher paused.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.SurfaceStatus;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.utils.ContextUtil;

public class HorizontalZhiBoActivity extends BaseActivity {
    private static final String TAG = "HorizontalZhiBoActivity";

    @BindView(R.id.surface_horizontal)
    SurfaceView surfaceView;
    @BindView(R.id.vp_horizontal)
    ViewPager vpHorizontal;
    @BindView(R.id.fl_horizontal)
    FrameLayout frameLayout;

    /**
     * Written only through mStateListener by the fragment; true makes onResume skip resume.
     */
    private boolean isPause = false;
    private FHorizontalPush mLivePushFragment;
    private AlivcLivePushConfig mAlivcLivePushConfig;
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Tracks the preview surface so that startPreview runs only on the first surfaceCreated; later
     * recreations are only recorded.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;

    /**
     * Public static handle to the running instance; it is null before onCreate and after onDestroy
     * or doFinsh.
     */
    public static HorizontalZhiBoActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLivePushFragment is created at the end of onCreate, so pushing does not depend on a
        // configuration change reaching this activity after the orientation is forced.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ahorizontal_zhi_bo);
        ButterKnife.bind(this);
        instance = HorizontalZhiBoActivity.this;
        initView();
        // Must run before attachPushFragment, because the fragment is handed mAlivcLivePusher when
        // it is created and would otherwise receive null.
        initAliPlayer();
        attachPushFragment();
    }

    private void attachPushFragment() {
        // The fragment is created once. push_url is null if the intent has no such extra.
        if (mLivePushFragment == null) {
            mLivePushFragment = new FHorizontalPush();
            mLivePushFragment.setPushUrl(getIntent().getStringExtra("push_url"));
            mLivePushFragment.setAlivcLivePusher(mAlivcLivePusher);
            mLivePushFragment.setStateListener(mStateListener);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes any fragment already in fl_horizontal; commit is asynchronous, so
            // the fragment's own views exist only after the transaction has executed.
            transaction.replace(R.id.fl_horizontal, mLivePushFragment);
            transaction.commit();
        }
    }

    private void initAliPlayer() {
        // Custom quality mode is paired with explicit bitrates, with the initial 900 set between
        // the minimum 400 and the target 1200. The preview orientation is landscape, matching the
        // orientation forced in onCreate. init has to finish before the surface callback can call
        // startPreview.
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);
        mAlivcLivePushConfig.setTargetVideoBitrate(1200);
        mAlivcLivePushConfig.setMinVideoBitrate(400);
        mAlivcLivePushConfig.setInitialVideoBitrate(900);
        mAlivcLivePushConfig.setBeautyOn(false);
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePusher = new AlivcLivePusher();
        mAlivcLivePusher.init(ContextUtil.getContext(), mAlivcLivePushConfig);

    }

    private void initView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The surface callback starts the preview and passes the surface on to the fragment.
        surfaceView.getHolder().addCallback(mCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAlivcLivePusher != null) {
            try {
                // Resumes only when the fragment has not reported a pause, so coming back to the
                // foreground does not undo a pause set there.
                if (!isPause){
                    mAlivcLivePusher.resume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mAlivcLivePusher != null) {
            if (mAlivcLivePusher != null) {
                try {
                    mAlivcLivePusher.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // onRestart follows onStop, so restartPush here undoes the stopPush made there, before
        // onStart and onResume run.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.restartPush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    @Override
    protected void onStop() {
        // Stopping in onStop ends the push whenever the activity stops being visible, not only
        // when it finishes.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After doFinsh the pusher is already destroyed and null, so this branch is skipped and
        // destroy does not run a second time.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        surfaceView = null;
        vpHorizontal = null;
        mLivePushFragment = null;
        mAlivcLivePushConfig = null;
        mAlivcLivePusher = null;
        instance = null;
        super.onDestroy();
    }

    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only a surfaceCreated seen while the status is UNINITED starts the preview; a
            // surface created again after surfaceDestroyed is only marked RECREATED, and no
            // preview is started here.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        mAlivcLivePusher.startPreview(surfaceView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The system calls this at least once after each surfaceCreated, so the fragment gets
            // the surface only after that first call, and again on every later size or format
            // change.
            mSurfaceStatus = SurfaceStatus.CHANGED;
            if (mLivePushFragment!=null){
                mLivePushFragment.setSurfaceView(surfaceView);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    private PauseState mStateListener = new PauseState() {
        @Override
        public void updatePause (boolean isPause){
            HorizontalZhiBoActivity.this.isPause =isPause;
        }
    };

    /**
     * Lets the fragment report whether pushing is paused; the activity only stores the value for
     * onResume to check.
     */
    public interface PauseState{
        void updatePause(boolean isPause);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e("TAG","HorizontalZhiBoActivity-------------onConfigurationChanged---------------");
        // The fragment is normally created in onCreate already; this only creates it if missing.
        attachPushFragment();
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
        }
    }



    /**
     * Stops the push only when isPushing is true. The finally block destroys and nulls the pusher
     * even if stopping throws, so onDestroy later finds null. The method then detaches the
     * fragment, asks for portrait orientation, clears instance and finishes.
     */
    public void doFinsh() {
        if (mAlivcLivePusher != null) {
            try {
                if (mAlivcLivePusher.isPushing()) {
                    mAlivcLivePusher.stopPush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mAlivcLivePusher.destroy();
                mAlivcLivePusher = null;
            }
        }

        if (mLivePushFragment!=null){
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.detach(mLivePushFragment);
            transaction.commit();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        instance = null;
        finish();
    }


    @Override
    protected void doFinishBeforeOffline() {
        super.doFinishBeforeOffline();
        if (mLivePushFragment!=null){
            mLivePushFragment.dofinish();
        }
    }

}
