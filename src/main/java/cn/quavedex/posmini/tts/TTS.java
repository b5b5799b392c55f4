package cn.quavedex.posmini.tts;

import android.content.Context;

/**
 * A third-party speech engine that writes the audio of a text to a file, for CachedTTS to play and
 * keep.
 */
public interface TTS {

    /**
     * Must come before speak; without it XFTTS has no synthesizer and answers every speak with
     * false.
     */
    void init(Context context);

    /**
     * Writes the audio of text to outPath; sc hears once whether the file was written.
     */
    void speak(String text, String outPath, SuccessCallback sc);

    interface SuccessCallback {
        void success(boolean success);
    }
}
