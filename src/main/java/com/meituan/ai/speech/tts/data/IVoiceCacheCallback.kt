/*
 * Receives a fetch task's outcome: a failure with a code and nullable message, audio bytes on
 * success, or completion.
 */
package com.meituan.ai.speech.tts.data

interface IVoiceCacheCallback {

    fun failed(task: DataFetcherTask, code: Int, message: String?)

    fun success(task: DataFetcherTask, data: ByteArray)

    fun complete(task: DataFetcherTask)

}
