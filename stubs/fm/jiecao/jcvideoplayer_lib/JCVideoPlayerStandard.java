/* Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib): JCVideoPlayer with its standard controls, built in
 * code: a top bar (back, title, count, time, system time and battery), a bottom bar (send-gift, clarity, fullscreen), a
 * danmaku layer over the video, a loading spinner, thumbnail/cover images and a thin progress bar. The controls hide a
 * while after playing starts and come back on a tap. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import master.flame.danmaku.ui.widget.DanmakuView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    private static final long DISMISS_DELAY = 2500;

    public ImageView backButton;
    public TextView titleTextView;
    public TextView tv_count;
    public TextView tv_time;
    public LinearLayout batteryTimeLayout;
    public TextView systemTimeAndBattery;
    public ImageView tinyBackImageView;
    public ImageView ivsendgift;
    public TextView clarity;
    public DanmakuView danmakuView;
    public ProgressBar loadingProgressBar;
    public ImageView thumbImageView;
    public ImageView coverImageView;
    public ProgressBar bottomProgressBar;

    private final Runnable dismissControls = () -> {
        if (currentState == CURRENT_STATE_PLAYING && currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        }
    };

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            int[] progress = getProgress();
            // The bar is display-only (0 to 100, polled every 500 ms while playing); the library's
            // seekable progress bar and time labels are not built here.
            bottomProgressBar.setProgress(progress[1] > 0 ? (int) (100L * progress[0] / progress[1]) : 0);
            if (currentState == CURRENT_STATE_PLAYING) {
                HANDLER.postDelayed(this, 500);
            }
        }
    };

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library inflates its standard layout file; here every view is made in code and has no
     * id, and the child indexes 1 to 3 put the thumbnail, cover and danmaku layers between the
     * video container and the controls.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, 2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmakuView = new DanmakuView(context);
        addView(danmakuView, 3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        titleTextView = text(context);
        tv_count = text(context);
        tv_time = text(context);
        batteryTimeLayout = new LinearLayout(context);
        systemTimeAndBattery = text(context);
        batteryTimeLayout.addView(systemTimeAndBattery);
        topContainer.addView(backButton);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topContainer.addView(tv_count);
        topContainer.addView(tv_time);
        topContainer.addView(batteryTimeLayout);

        ivsendgift = new ImageView(context);
        clarity = text(context);
        bottomContainer.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bottomContainer.addView(ivsendgift);
        bottomContainer.addView(clarity);
        bottomContainer.addView(fullscreenButton);

        tinyBackImageView = new ImageView(context);
        tinyBackImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        tinyBackImageView.setVisibility(INVISIBLE);
        tinyBackImageView.setOnClickListener(v -> releaseAllVideos());
        addView(tinyBackImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(INVISIBLE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        bottomProgressBar.setVisibility(INVISIBLE);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(8, 8, 8, 8);
        return view;
    }

    @Override
    public void setUp(java.util.LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Boolean showBackBtn,
                      Boolean autoPlay, Object... objects) {
        super.setUp(urlMap, defaultUrlMapIndex, screen, showBackBtn, autoPlay, objects);
        backButton.setVisibility(this.showBackBtn || screen == SCREEN_WINDOW_FULLSCREEN ? VISIBLE : GONE);
        backButton.setOnClickListener(v -> backPress());
        setSystemTimeAndBattery();
    }

    @Override
    protected void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        HANDLER.removeCallbacks(dismissControls);
        switch (state) {
            case CURRENT_STATE_PREPARING:
                setAllControlsVisible(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                HANDLER.removeCallbacks(progressTick);
                HANDLER.post(progressTick);
                break;
            case CURRENT_STATE_PAUSE:
                setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                break;
            default:
                setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
                break;
        }
    }

    /** A tap on the video brings the controls back (and hides them again later). */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == textureViewContainer && currentState == CURRENT_STATE_PLAYING) {
            setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            startDismissControlViewTimer();
        }
    }

    @Override
    public void startDismissControlViewTimer() {
        HANDLER.removeCallbacks(dismissControls);
        HANDLER.postDelayed(dismissControls, DISMISS_DELAY);
    }

    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg,
                                      int coverImg, int bottomPro) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        coverImageView.setVisibility(coverImg);
        bottomProgressBar.setVisibility(bottomPro);
    }

    /** Sets the width and height (px) of the start button and the loading spinner. */
    public void changeStartButtonSize(int size) {
        for (View view : new View[]{startButton, loadingProgressBar}) {
            ViewGroup.LayoutParams p = view.getLayoutParams();
            p.width = size;
            p.height = size;
            view.setLayoutParams(p);
        }
    }

    /** Shows the time of day and the battery level in the top bar. */
    public void setSystemTimeAndBattery() {
        String text = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                text += " " + (level * 100 / scale) + "%";
            }
        }
        systemTimeAndBattery.setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        HANDLER.removeCallbacks(dismissControls);
        HANDLER.removeCallbacks(progressTick);
        super.onDetachedFromWindow();
    }
}
