package com.meituan.ai.speech.base.log

import android.content.Context
import android.util.Log

/**
 * Performance indicators of the SDK (request times and sizes, playback delay). The monitoring
 * server they were sent to can't be had, so they go to the log only.
 */
object CatMonitor {
    private const val TAG = "CatMonitor"
    /**
     * Stays -1 and null until init runs.
     */
    private var catId = -1
    private var uuid: String? = null

    /**
     * Later calls replace both values; they appear on every log line that follows.
     */
    fun init(context: Context?, catId: Int, uuid: String?) {
        this.catId = catId
        this.uuid = uuid
    }

    /**
     * indicators and params are lists of (name, values) and (name, value) pairs.
     */
    fun uploadCustomIndicator(context: Context?, indicators: List<*>, params: List<*>) {
        Log.d(TAG, "custom cat=$catId uuid=$uuid indicators=$indicators params=$params")
    }

    fun uploadNetIndicator(code: Int, command: String, requestBytes: Int, responseBytes: Int, responseTime: Int,
                           url: String?, requestHeaders: Map<String, String>, responseHeaders: Map<String, String>,
                           sampleRate: Int, extra: String?) {
        // Only the listed fields reach the log; headers, sampleRate and extra do not.
        Log.d(TAG, "net cat=$catId $command code=$code request=$requestBytes response=$responseBytes time=$responseTime url=$url")
    }
}
