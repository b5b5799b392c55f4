package com.meituan.ai.speech.base.sdk

import android.support.annotation.Keep

import com.meituan.ai.speech.base.net.data.RecogResult

/**
 * 语音识别回调接口
 */
@Keep
interface RecogCallback {
    /**
     * 语音识别结果的回调方法
     * @param audioId String? 音频ID，可能为null
     * @param result RecogResult 语音识别结果
     */
    @Keep
    fun success(audioId: String?, result: RecogResult)

    /**
     * 语音识别失败的回调方法
     * @param audioId String? 音频ID，可能为null
     * @param code Int 错误码
     * @param message String 错误信息
     */
    @Keep
    fun failed(audioId: String?, code: Int, message: String)

    /**
     * 语音识别中间结果返回回调
     * @param audioId String? 音频ID，可能为null
     * @param result RecogResult 中间语音识别结果
     */
    @Keep
    fun tempResult(audioId: String?, result: RecogResult)

    /**
     * 声音大小回调
     * @param size Double 当前声音大小
     */
    fun onVoiceDBSize(size: Double)

    /**
     * 超时关闭时回调
     */
    fun onOvertimeClose()
}
