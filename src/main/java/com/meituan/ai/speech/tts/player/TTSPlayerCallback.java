package com.meituan.ai.speech.tts.player;

import android.support.annotation.Keep;

/**
 * 播放器状态回调
 */
@Keep
public interface TTSPlayerCallback {

    /**
     * 播放器加载数据成功
     */
    void onReady();

    /**
     * 播放器开始播放
     */
    void onStart();

    /**
     * 播放器播放完毕
     */
    void onEnd();

    /**
     * 播放器播放出错
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailed(int errorCode, String errorMsg);

    /**
     * 播放器卡顿
     */
    void onBuffer();
}
