/* Stand-in for TUIKit's AudioPlayer (com.tencent.qcloud.tim.uikit.component): voice-message playback. This
 * stand-in has no voice messages, so nothing is ever playing. */
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public boolean isPlayingRecord() {
        return false;
    }

    public void stopPlayRecord() {
    }
}
