/*
 * Describes one synthesis job: its split text segments, segment id, config, client id, batch uuid,
 * cache threshold and type. The lateinit fields must be assigned before they are read.
 * requestDatas is sized from texts.size the first time it is read, so texts must be set before
 * then, and assigning texts later does not resize it.
 */
package com.meituan.ai.speech.tts

import com.meituan.ai.speech.tts.constant.TTSConstants
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.text.TextSegment

/**
 * desc : 合成任务
 */
class TTSTask {
    /**
     * 待发音文本，有可能是文本
     */

    lateinit var texts: List<TextSegment>
    /**
     * 当存在多段文本时，作为标识一段文本的信息存储
     */
    lateinit var segmentId: String

    /**
     * 最少缓存阈值
     */
    var minCacheSize = -1
    /**
     * 合成任务类型
     */
    var type = -1
    /**
     * 是否流式合成
     */
    var isStream = true

    /**
     * 合成配置
     */
    lateinit var config: TTSConfig

    /**
     * 渠道ID
     */
    lateinit var clientId: String

    /**
     * 每个任务批次生成的id
     */
    lateinit var uuid: String

    /**
     * 按文本段保存的请求数据，长度与 texts 相同
     */
    val requestDatas by lazy { arrayOfNulls<List<RequestData>>(texts.size) }

    /**
     * Defaults to -1, the same as minCacheSize and type.
     */
    var catId = -1

    override fun toString(): String {
        // Reading the lateinit fields here throws if any of them is still unassigned, and any type
        // other than TASK_TYPE_COMMON, including -1, prints as a play task.
        return """
            --------合成任务------------------
            段落ID=$segmentId
            切分后文本数量=${texts.size}
            缓冲最小阈值=$minCacheSize
            任务类型=${if (type == TTSConstants.TASK_TYPE_COMMON) "普通任务" else "播放任务"}
            配置=$config
            Client_id=$clientId
            Cat_id=$catId
            UUID=$uuid
            -----------------END-------------
        """.trimIndent()
    }

}
