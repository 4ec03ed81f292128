/* Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechRecognizer), a cloud recogniser that can't be reached
 * here. Creating one reports a successful init; a listening session begins, and when the user stops it ends
 * with ERROR_NO_NETWORK ("no speech service") instead of a result; cancel ends it silently. Callbacks run on
 * the main thread after the call returns, as the SDK's do. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        this.listener = listener;
        handler.post(listener::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        final RecognizerListener l = listener;
        listener = null;
        if (l != null) {
            handler.post(() -> {
                l.onEndOfSpeech();
                l.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "no speech service is available"));
            });
        }
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
