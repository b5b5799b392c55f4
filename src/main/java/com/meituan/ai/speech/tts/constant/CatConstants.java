/*
 * String keys and tags for reported TTS metrics. The metric keys all share the "tts-" prefix and
 * the two tags do not. TAG_CLIENT_ID holds "secretKey", not "client_id".
 */
package com.meituan.ai.speech.tts.constant;

import com.meituan.robust.ChangeQuickRedirect;

public class CatConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_BUFFER_COUNT = "tts-buffer_count";
    public static final String KEY_PCM_SIZE = "tts-pcm_size";
    public static final String KEY_PLAY_TIME = "tts-play_time";
    public static final String KEY_SPEED = "tts-speed";
    public static final String KEY_VOLUME = "tts-volume";
    public static final String TAG_CLIENT_ID = "secretKey";
    public static final String TAG_NET_TYPE = "net_type";

    public CatConstants() {
    }
}
