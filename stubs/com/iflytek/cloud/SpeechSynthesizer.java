// Stand-in for the iFlytek speech SDK (MSC), which no registry serves. Its synthesis runs on the
// vendor's cloud, which can't be had, so a synthesis ends at once with ErrorCode.ERROR_NO_NETWORK.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private final Map<String, String> parameters = new HashMap<>();

    /**
     * Null until SpeechUtility.createUtility has run, as in the SDK.
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Starts a synthesis into the file at uri; the listener hears the end on the main thread.
     */
    public int synthesizeToUri(String text, String uri, final SynthesizerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(new SpeechError(ErrorCode.ERROR_NO_NETWORK));
            }
        });
        return ErrorCode.SUCCESS;
    }
}
