/*
 * Integer error codes kept as static constants, grouped in blocks of one hundred: the 100000s for
 * authentication, 100100s for the audio player, 100200s for cache size and text checks, 100300s
 * for requests, and 100400 for the play cache.
 */
package com.meituan.ai.speech.tts.errorcode;

import com.meituan.robust.ChangeQuickRedirect;

public class TTSErrorCode {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int AUTH_GET_TOKEN_ERROR = 100000;
    public static final int AUTH_PARAMS_ERROR = 100001;
    public static final int AUDIO_PLAYER_INIT_ERROR = 100100;
    public static final int AUDIO_PLAYER_PLAY_ERROR = 100101;
    public static final int AUDIO_PLAYER_SEGMENT_ID_ERROR = 100102;
    public static final int AUDIO_PLAYER_BUFFER_ERROR = 100103;
    public static final int AUDIO_PLAYER_PAUSE_ERROR = 100104;
    public static final int PLAY_INIT_CACHE_MIN_SIZE_ERROR = 100200;
    public static final int TTS_TEXT_NULL_ERROR = 100201;
    public static final int TTS_TEXT_TOO_LONG_ERROR = 100202;
    public static final int TEXT_PARSE_RESULT_NULL_ERROR = 100203;
    public static final int TTS_REQUEST_FAILED = 100300;
    public static final int TTS_REQUEST_FAILED_NO_CONTENT_TYPE = 100301;
    public static final int PLAY_CACHE_EXCEPTION = 100400;
    /**
     * Instances carry no state; the codes are meant to be read statically.
     */
    public TTSErrorCode() {
    }
}
