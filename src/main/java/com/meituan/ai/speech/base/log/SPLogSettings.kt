/*
 * Holds process-wide logging settings as JVM statics: the level starts at NONE and changes through
 * logConfig, both flags start false, and supportWriteFile is assigned only inside this class.
 */
package com.meituan.ai.speech.base.log

import android.support.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
class SPLogSettings {
    @Keep
    companion object {
        @Keep
        @get:Keep
        @set:Keep
        @JvmStatic
        var hasSdcardPermission = false

        @Keep
        @get:Keep
        @set:Keep
        @JvmStatic
        var supportWriteFile = false
            private set

        @Keep
        @get:Keep
        @JvmStatic
        var logLevel: SPLogLevel = SPLogLevel.NONE

        @Keep
        @JvmStatic
        fun logConfig(level: SPLogLevel) {
            this.logLevel = level
        }
    }
}
