/*
 * Public option values for the TTS API: three output audio formats, two text formats and one voice
 * name. @Keep on the class stops shrinking tools from removing or renaming these names.
 */
package com.meituan.ai.speech.tts.constant;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TTSSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String OUTPUT_AUDIO_FORMAT_MP3 = "mp3";
    public static final String OUTPUT_AUDIO_FORMAT_PCM = "pcm";
    public static final String OUTPUT_AUDIO_FORMAT_WAV = "wav";
    public static final String TEXT_FORMAT_TEXT = "text";
    public static final String TEXT_FORMAT_XML = "xml";
    public static final String VOICE_NAME_XIAO_MEI = "xiaomei";

    public TTSSettings() {
    }
}
