/*
 * Timing and size record for one request; both times start at -1 and the length at 0.
 */
package com.meituan.ai.speech.tts.data

import android.support.annotation.Keep

@Keep
class RequestData {
    var requestTime: Long = -1
    var responseTime: Long = -1
    var dataLength = 0
}
