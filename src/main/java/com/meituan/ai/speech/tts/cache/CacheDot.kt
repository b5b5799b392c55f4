/*
 * Per-text cache state: synthesized bytes in a synchronized list, position index, output flag,
 * status code and source segment.
 */
package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.text.TextSegment
import java.util.Collections

/**
 * 缓存点，对应每个文本的状态
 */
class CacheDot {
    lateinit var segmentId: String
    lateinit var textId: String
    var data = Collections.synchronizedList(ArrayList<Byte>())
    var index = -1
    var isOutputing = false
    var dotStatus = 0
    lateinit var text: TextSegment

}
