/* Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib); the served 4.x/5.x builds lack the url-map setUp
 * the app uses and need the support library. The player: setUp takes a map of clarity name -> url and the screen it is
 * on; the start button plays the current url with android.media.MediaPlayer on a SurfaceView, pauses and resumes;
 * one player plays at a time. startWindowFullscreen shows a copy of the player over the whole activity, which takes over
 * the playback, and backPress() closes it again. */
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "JCVideoPlayer";
    /** The one media player, and the player showing it. */
    private static MediaPlayer sMediaPlayer;
    private static JCVideoPlayer sShowing;
    /** The fullscreen copy and the player it was opened from. */
    private static JCVideoPlayer sFullscreen;
    private static JCVideoPlayer sFullscreenFrom;

    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public int currentState = -1;
    public int currentScreen = -1;
    public LinkedHashMap urlMap;
    public int currentUrlMapIndex;
    public Object[] objects = new Object[0];
    protected boolean showBackBtn;

    public FrameLayout textureViewContainer;
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    public ImageView startButton;
    public ImageView fullscreenButton;
    private SurfaceView surfaceView;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(0xFF000000);
        textureViewContainer = new FrameLayout(context);
        textureViewContainer.setOnClickListener(this);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setOnClickListener(this);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * urlMap: clarity name -> url, played from defaultUrlMapIndex; screen: one of the SCREEN_ values; objects: extras
     * for subclasses (kept in this.objects and passed on to the fullscreen copy).
     */
    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Boolean showBackBtn, Boolean autoPlay,
                      Object... objects) {
        this.urlMap = urlMap;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.showBackBtn = Boolean.TRUE.equals(showBackBtn);
        this.objects = objects == null ? new Object[0] : objects;
        if (currentState < 0) {
            setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
        if (Boolean.TRUE.equals(autoPlay)) {
            startVideo();
        }
    }

    public String getCurrentUrl() {
        return JCUtils.getValueFromLinkedMap(urlMap, currentUrlMapIndex);
    }

    /** Records the state and shows the matching start button. */
    protected void setUiWitStateAndScreen(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (currentState == CURRENT_STATE_PLAYING && sMediaPlayer != null) {
                sMediaPlayer.pause();
                setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
            } else if (currentState == CURRENT_STATE_PAUSE && sMediaPlayer != null) {
                sMediaPlayer.start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            } else if (currentState != CURRENT_STATE_PREPARING) {
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        }
    }

    /** Plays the current url from the start, stopping whatever else was playing. */
    public void startVideo() {
        String url = getCurrentUrl();
        releaseAllVideos();
        if (url == null) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        sMediaPlayer = player;
        sShowing = this;
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        addSurface();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setOnPreparedListener(mp -> {
            if (sMediaPlayer == mp) {
                mp.start();
                sShowing.setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                sShowing.startDismissControlViewTimer();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (sMediaPlayer == mp) {
                sShowing.setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (sMediaPlayer == mp) {
                Log.e(TAG, "playback error " + what + "/" + extra);
                sShowing.setUiWitStateAndScreen(CURRENT_STATE_ERROR);
            }
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + url, e);
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    /** Puts a surface into this player; the shared media player draws on it while this player shows the video. */
    private void addSurface() {
        textureViewContainer.removeAllViews();
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (sShowing == JCVideoPlayer.this && sMediaPlayer != null) {
                    sMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (sShowing == JCVideoPlayer.this && sMediaPlayer != null) {
                    sMediaPlayer.setDisplay(null);
                }
            }
        });
        textureViewContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Hands the playback to this player's surface. */
    private void takeOverPlayback(int state) {
        sShowing = this;
        addSurface();
        if (surfaceView.getHolder().getSurface().isValid()) {
            sMediaPlayer.setDisplay(surfaceView.getHolder());
        }
        setUiWitStateAndScreen(state);
    }

    /** Shows a copy of this player (same class) over the whole activity; it carries on the playback. */
    public void startWindowFullscreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || sFullscreen != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        JCVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot make a fullscreen " + getClass().getName(), e);
            return;
        }
        sFullscreen = copy;
        sFullscreenFrom = this;
        content.addView(copy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        copy.setUp(urlMap, currentUrlMapIndex, SCREEN_WINDOW_FULLSCREEN, showBackBtn, false, objects);
        if (sMediaPlayer != null && sShowing == this) {
            copy.takeOverPlayback(currentState);
            setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    /** Closes the fullscreen copy, handing the playback back; false when there is none. */
    public static boolean backPress() {
        JCVideoPlayer fullscreen = sFullscreen;
        if (fullscreen == null) {
            return false;
        }
        sFullscreen = null;
        if (fullscreen.getParent() instanceof ViewGroup) {
            ((ViewGroup) fullscreen.getParent()).removeView(fullscreen);
        }
        JCVideoPlayer from = sFullscreenFrom;
        sFullscreenFrom = null;
        if (sMediaPlayer != null && sShowing == fullscreen && from != null) {
            from.takeOverPlayback(fullscreen.currentState);
        }
        return true;
    }

    /** Stops and frees the playback; the player that showed it goes back to its start state. */
    public static void releaseAllVideos() {
        MediaPlayer player = sMediaPlayer;
        sMediaPlayer = null;
        if (player != null) {
            player.release();
        }
        JCVideoPlayer showing = sShowing;
        sShowing = null;
        if (showing != null) {
            showing.textureViewContainer.removeAllViews();
            showing.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    /** Position and length of the playback in ms, 0 when nothing plays on this player. */
    protected int[] getProgress() {
        if (sShowing != this || sMediaPlayer == null || currentState != CURRENT_STATE_PLAYING) {
            return new int[]{0, 0};
        }
        return new int[]{sMediaPlayer.getCurrentPosition(), sMediaPlayer.getDuration()};
    }

    /** Hides the controls a while after playing starts; subclasses decide which. */
    public void startDismissControlViewTimer() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
