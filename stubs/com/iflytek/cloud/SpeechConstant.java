// Stand-in for the iFlytek speech SDK (MSC), which no registry serves. Its synthesis runs on the
// vendor's cloud, which can't be had, so a synthesis ends at once with ErrorCode.ERROR_NO_NETWORK.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String VOICE_NAME = "voice_name";
}
