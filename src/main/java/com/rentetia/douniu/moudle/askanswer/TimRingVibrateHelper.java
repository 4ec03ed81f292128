/*
 * Plays the default ringtone with a repeating vibration for a call, and stops both again. One
 * shared instance is kept so that a later stopRing reaches the same Ringtone and Vibrator that
 * initLocalCallRinging started. releaseMediaPlayer also drops the cached ringtone, so the next
 * start fetches it again.
 */
package com.rentetia.douniu.moudle.askanswer;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.rentetia.douniu.utils.ContextUtil;

/**
 * 语音通话的铃声与振动: 呼叫或来电时响系统铃声并振动, 接通或结束时停止.
 */
public class TimRingVibrateHelper {

    /**
     * Waveform timings are no delay, 1000 ms on, then 1000 ms off. Repeat index 0 loops the
     * pattern until cancel.
     */
    private static final long[] VIBRATE_PATTERN = {0, 1000, 1000};
    private static TimRingVibrateHelper sInstance;

    private Ringtone mRingtone;
    private Vibrator mVibrator;

    public static synchronized TimRingVibrateHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TimRingVibrateHelper();
        }
        return sInstance;
    }

    /**
     * 响铃 (静音模式下不响) 并反复振动, 直到 stopRing.
     */
    public void initLocalCallRinging() {
        Context context = ContextUtil.getContext();
        // Stopping first keeps repeated calls from leaving an earlier vibration running.
        stopRing();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the ringer counts as normal. Normal mode rings and vibrates,
        // vibrate mode only vibrates, and silent mode does neither.
        int mode = audioManager == null ? AudioManager.RINGER_MODE_NORMAL : audioManager.getRingerMode();
        if (mode == AudioManager.RINGER_MODE_NORMAL) {
            if (mRingtone == null) {
                mRingtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            if (mRingtone != null) {
                mRingtone.play();
            }
        }
        if (mode != AudioManager.RINGER_MODE_SILENT) {
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
                } else {
                    mVibrator.vibrate(VIBRATE_PATTERN, 0);
                }
            }
        }
    }

    public void stopRing() {
        if (mRingtone != null) {
            mRingtone.stop();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    public void releaseMediaPlayer() {
        stopRing();
        mRingtone = null;
    }
}
