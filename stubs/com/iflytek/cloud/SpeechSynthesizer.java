/* Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechSynthesizer), a cloud speech synthesiser that can't be
 * reached here: speaking ends at once with ERROR_NO_NETWORK on the main thread, and nothing is ever speaking. */
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onCompleted(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "no speech service is available")));
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    public boolean destroy() {
        return true;
    }
}
