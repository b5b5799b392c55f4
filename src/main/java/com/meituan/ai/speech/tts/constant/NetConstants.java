/*
 * Names of request parameters and headers, service base addresses, and network-state codes for the
 * TTS client.
 */
package com.meituan.ai.speech.tts.constant;

import com.meituan.robust.ChangeQuickRedirect;

public class NetConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_SECRET = "client_secret";
    public static final String GRANT_TYPE = "grant_type";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    /**
     * Ends in a slash, so on its own it is only a media-type prefix; a subtype must follow to make
     * a full Content-Type value.
     */
    public static final String HEADER_CONTENT_TYPE_AUDIO = "audio/";
    public static final String HEADER_CONTENT_TYPE_JSON = "application/json";
    public static final String HEADER_REQUEST_TIME = "Request-Time";
    public static final String SAMPLE_RATE = "sample_rate";
    public static final String SESSION_ID = "session_id";
    public static final String SPEED = "speed";
    /**
     * These five codes are the values NetworkUtils.getAPNType returns: 0 for none, 1 for Wi-Fi,
     * and 2, 3 and 4 for mobile generations.
     */
    public static final int STATE_2G = 2;
    public static final int STATE_3G = 3;
    public static final int STATE_4G = 4;
    public static final int STATE_NO_NET = 0;
    public static final int STATE_WIFI = 1;
    public static final String STREAM_CODEC = "stream_codec";
    public static final String TEXT = "text";
    public static final String TOKEN = "token";
    /**
     * Both base addresses end with a slash.
     */
    public static final String TOKEN_DOMAIN = "https://auth-ai.speech.example/";
    public static final String TTS_DOMAIN = "https://tts.speech.example/";
    public static final String UUID = "uuid";
    public static final String VOICE_NAME = "voice_name";
    public static final String VOLUME = "volume";

    public NetConstants() {
    }
}
