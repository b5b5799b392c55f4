/*
 * Holds the mutable speech-synthesis settings with their defaults and prints them as a multi-line
 * summary; the speed and volume setters throw when given a negative value.
 */
package com.meituan.ai.speech.tts

import android.support.annotation.Keep

/**
 * desc :    合成配置信息
 */
@Keep
class TTSConfig {
    var voiceName = "xiaomei"

    var speed = 50
    get() = field
    set(value) {
        // Zero passes and only negatives throw, so speed = -1 raises RuntimeException and keeps
        // the old value.
        if (value < 0)
            throw RuntimeException("语速必须大于0")
        else
            field = value
    }

    var volume = 15
    get() = field
    set(value) {
        if (value < 0)
            throw RuntimeException("音量必须大于0")
        else
            field = value
    }
    var sampleRate = 16000

    var bits = 16

    var textFormat = "text"
        /**
         * The text and audio formats can only be changed inside this class.
         */
        private set
    var outputAudioFormat = "pcm"
        private set
    var noAutoStop = false

    var isStream = true

    /**
     * noAutoStop and isStream are left out of this summary.
     */
    override fun toString(): String {
        return """
            -----------配置信息-------------------
            发音人=$voiceName
            语速=$speed
            音量=$volume
            采样率=$sampleRate
            位宽=$bits
            合成数据格式=$textFormat
            合成语音格式=$outputAudioFormat
            -----------END-------------------
        """.trimIndent()
    }

}
