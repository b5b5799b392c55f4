/*
 * Holds one piece of text to synthesize, its position and identifiers.
 */
package com.meituan.ai.speech.tts.text

class TextSegment() {
    var index: Int = -1
    lateinit var segmentId: String
    lateinit var text: String
    lateinit var textId: String
}
