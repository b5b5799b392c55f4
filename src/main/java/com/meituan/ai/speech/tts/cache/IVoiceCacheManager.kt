package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TTSTask
import com.meituan.ai.speech.tts.data.RequestData

/**
 * 语音缓存管理器
 */
interface IVoiceCacheManager {
    /**
     * 添加合成任务
     * @param task
     */
    fun appendTTSTask(task: TTSTask)

    /**
     * 将 segmentId 对应的语音数据读入 buffer
     * @param segmentId
     * @param buffer
     * @return
     */
    fun getVoiceData(segmentId: String, buffer: ByteArray): Int

    /**
     * 拿到播放源数据
     * @param segmentId
     * @param buffer
     * @return
     */
    fun getPlayVoiceData(segmentId: String, buffer: ByteArray): Int

    /**
     * 查看播放请求状态
     * @param segmentId
     * @return
     */
    fun getPlayRequestState(segmentId: String): Array<List<RequestData>?>?

    /**
     * 清理未进行播放的语音
     */
    fun clearNoPlayVoice()

    /**
     * 添加播放任务
     * @param task
     */
    fun appendPlayTTSTask(task: TTSTask)

    /**
     * 设置回调
     * @param callback
     */
    fun setCallback(callback: IVoiceCacheManagerCallback)

    /**
     * 是否还有播放中的任务
     * @return
     */
    fun hasPlayTaskPerforming(): Boolean

    /**
     * 清理播放中的语音
     */
    fun clearPlayVoice()
}
