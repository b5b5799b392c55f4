/*
 * Callback reporting a request's failure or its voice being ready.
 */
package com.meituan.ai.speech.tts.player;

public interface TTSPlayCallback {

    void onFailed(String requestId, int errorCode, String errorMsg);

    /**
     * 一句语音准备好，等待播放
     */
    void onVoiceReady(String requestId);

}
