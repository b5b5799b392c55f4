package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TTSTask

/**
 * 语音缓存
 */
interface IVoiceCache {
    /**
     * 将任务转换为语音
     * @param task
     */
    fun translateToVoices(task: TTSTask)

    /**
     * 将 segmentId 对应的语音数据读入 buffer
     * @param segmentId
     * @param buffer
     * @return
     */
    fun getVoiceData(segmentId: String, buffer: ByteArray): Int

    /**
     * 请求合成语音数据
     * @param task
     */
    fun requestVoices(task: TTSTask)

    /**
     * 销毁自身
     */
    fun destroy()
}
