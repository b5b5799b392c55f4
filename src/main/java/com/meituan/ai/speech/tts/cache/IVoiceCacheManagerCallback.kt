package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TTSTask

/**
 * 缓存管理器回调
 */
interface IVoiceCacheManagerCallback {
    /**
     * 任务数据准备就绪
     * @param task
     */
    fun noticeTaskSetReady(task: TTSTask)

    /**
     * 任务失败
     * @param task
     * @param code
     * @param message
     */
    fun noticeTaskFailed(task: TTSTask, code: Int, message: String?)
}
