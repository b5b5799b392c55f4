/*
 * Mutable holder for one fetch request; the lateinit text, config and ids must be assigned before
 * they are read, and requestDatas collects per-request timing records.
 */
package com.meituan.ai.speech.tts.data

import com.meituan.ai.speech.tts.TTSConfig
import com.meituan.ai.speech.tts.text.TextSegment

class DataFetcherTask() {

    var requestDatas: MutableList<RequestData> = ArrayList()
    lateinit var cacheCallback: IVoiceCacheCallback
    lateinit var text: TextSegment
    lateinit var uuid: String
    lateinit var config: TTSConfig
    lateinit var segmentId: String
    lateinit var clientId: String
    var isDestroy = false

}
