/*
 * Turns a TTS task into background synthesis requests and hands the results to abstract hooks that
 * subclasses implement. requestVoices passes a runnable to the subclass's submitTask. That
 * runnable builds one VoiceDataFetcher, creates a DataFetcherTask for each text segment and starts
 * each request on that fetcher. The fetcher callbacks send received chunks to appendCache,
 * end-of-request data to completeCache and errors to failed, all keyed by segmentId. The fetcher
 * is then recorded in fetcherList so that clearFetchTask can destroy it later. Each method body
 * first asks PatchProxy whether the companion's changeQuickRedirect takes the call, and if so
 * returns without running its own code.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TTSTask
import com.meituan.ai.speech.tts.cache.IVoiceCache
import com.meituan.ai.speech.tts.cache.IVoiceCacheManagerCallback
import com.meituan.ai.speech.tts.data.DataFetcherTask
import com.meituan.ai.speech.tts.data.IVoiceCacheCallback
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.data.impl.VoiceDataFetcher
import com.meituan.ai.speech.tts.log.SPLog
import com.meituan.ai.speech.tts.text.TextSegment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 缓存基础类
 */
abstract class BaseVoiceCache : IVoiceCache {
    /**
     * Holds one fetcher per requestVoices run. It is appended to from whatever thread submitTask
     * uses, and read by clearFetchTask.
     */
    private val fetcherList: MutableList<VoiceDataFetcher> by lazy { mutableListOf<VoiceDataFetcher>() }
    /**
     * Manager callback stored for subclasses to report readiness or failure. Nothing in this class
     * reads it.
     */
    var callback: IVoiceCacheManagerCallback? = null

    /**
     * 请求合成语音数据
     * @param task
     */
    override fun requestVoices(task: TTSTask) {
        // When PatchProxy accepts this call, accessDispatch runs in its place and the normal body
        // below is skipped. The same check opens every method body in this file.
        if (PatchProxy.isSupport(arrayOf<Any?>(task), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "56d966d4b9840345d6cf4765bfbc09f9", 4611686018427387904L, arrayOf(TTSTask::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(task), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "56d966d4b9840345d6cf4765bfbc09f9", arrayOf(TTSTask::class.java), Void.TYPE)
            return
        }
        // requestVoices returns at once. The fetching happens wherever the subclass's submitTask
        // runs this runnable.
        submitTask(object : Runnable {
            override fun run() {
                if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "80c67fd0bf4d2c575c6e1cb014be04cd", 4611686018427387904L, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "80c67fd0bf4d2c575c6e1cb014be04cd", arrayOfNulls<Class<*>>(0), Void.TYPE)
                    return
                }
                if (SPLog.isDebug) {
                    SPLog.d(TAG, "缓存 线程 " + Thread.currentThread().name)
                }
                // A single fetcher is shared by all segments of this task.
                val fetcher = VoiceDataFetcher()
                val list = task.texts
                var segment: TextSegment
                var fetcherTask: DataFetcherTask
                val n: Int = list.size
                // Each segment gets its own DataFetcherTask. A task with three texts starts three
                // requests on the same fetcher, in list order. An empty texts list starts none but
                // still records the fetcher.
                for (i in 0 until n) {
                    segment = list.get(i)
                    fetcherTask = DataFetcherTask()
                    fetcherTask.clientId = task.clientId
                    // segmentId is taken from the task, not from the segment. Every callback for
                    // these requests therefore reports the same segmentId, and the segment's
                    // textId and index are what tell the requests apart.
                    fetcherTask.segmentId = task.segmentId
                    fetcherTask.text = segment
                    fetcherTask.config = task.config
                    fetcherTask.uuid = task.uuid
                    // A fresh callback object is created per segment. Its three methods carry
                    // results back into this cache's abstract hooks.
                    fetcherTask.cacheCallback = object : IVoiceCacheCallback {
                        /**
                         * 合成数据成功回调
                         * @param task
                         * @param data
                         */
                        override fun success(task: DataFetcherTask, data: ByteArray) {
                            if (PatchProxy.isSupport(arrayOf<Any?>(task, data), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "7d4ed4393d3e51e60fc1f32ec598d1b6", 4611686018427387904L, arrayOf(DataFetcherTask::class.java, ByteArray::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf<Any?>(task, data), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "7d4ed4393d3e51e60fc1f32ec598d1b6", arrayOf(DataFetcherTask::class.java, ByteArray::class.java), Void.TYPE)
                                return
                            }
                            if (SPLog.isDebug) {
                                SPLog.d(TAG, """获取合成数据成功
                            segmentId=${task.segmentId}
                            index=${task.text.index}
                            text=${task.text.text}
                            data_size=${data.size}
                        """.trimIndent())
                            }
                            // Each successful chunk is passed on as it arrives, together with
                            // textId and index, so the subclass can tell which text the bytes
                            // belong to.
                            appendCache(task.segmentId, task.text.textId, task.text.index, data)
                        }

                        /**
                         * 合成数据失败回调
                         * @param task
                         * @param code
                         * @param message
                         */
                        override fun failed(task: DataFetcherTask, code: Int, message: String?) {
                            if (PatchProxy.isSupport(arrayOf<Any?>(task, code, message), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "abea624d144776b7b08350a8106d3c3a", 4611686018427387904L, arrayOf(DataFetcherTask::class.java, Int::class.java, String::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf<Any?>(task, Integer.valueOf(code), message), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "abea624d144776b7b08350a8106d3c3a", arrayOf(DataFetcherTask::class.java, Int::class.java, String::class.java), Void.TYPE)
                                return
                            }
                            SPLog.e(TAG, """获取语音数据失败
                            segmentId=${task.segmentId}
                            index=${task.text.index}
                            text=${task.text.text}
                            code=${code}
                            message=${message}
                        """.trimIndent())
                            // The qualified receiver makes it explicit that the cache's abstract
                            // failed hook is meant, not this callback's own failed. Only
                            // segmentId, code and message are forwarded; the segment's index and
                            // text appear only in the log.
                            this@BaseVoiceCache.failed(task.segmentId, code, message)
                        }

                        /**
                         * 合成数据接收完成回调
                         * @param task
                         */
                        override fun complete(task: DataFetcherTask) {
                            if (PatchProxy.isSupport(arrayOf<Any?>(task), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "6019144402e4a41c49835749026d8934", 4611686018427387904L, arrayOf(DataFetcherTask::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf<Any?>(task), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "6019144402e4a41c49835749026d8934", arrayOf(DataFetcherTask::class.java), Void.TYPE)
                                return
                            }
                            if (SPLog.isDebug) {
                                SPLog.d(TAG, """获取合成数据完成
                            segmentId=${task.segmentId}
                            index=${task.text.index}
                            text=${task.text.text}
                        """.trimIndent())
                            }
                            // The fetcher task's requestDatas for this segment are handed over
                            // here, marking that its requests have returned.
                            completeCache(task.segmentId, task.text.textId, task.text.index, task.requestDatas)
                        }
                    }
                    fetcher.requestVoices(fetcherTask)
                }
                // The fetcher is recorded only after the loop has started every request. A
                // clearFetchTask call that runs before this point does not see it.
                fetcherList.add(fetcher)
            }
        })
    }

    /**
     * 添加缓存
     * @param segment
     * @param textId
     * @param index
     * @param data
     */
    abstract fun appendCache(segment: String, textId: String, index: Int, data: ByteArray)

    /**
     * 所有请求已返回
     * @param segment
     * @param textId
     * @param index
     * @param requestDatas
     */
    abstract fun completeCache(segment: String, textId: String, index: Int, requestDatas: List<RequestData>)

    /**
     * 请求失败
     * @param segment
     * @param code
     * @param message
     */
    abstract fun failed(segment: String, code: Int, message: String?)

    /**
     * 提交任务
     * @param runnable
     */
    abstract fun submitTask(runnable: Runnable)

    /**
     * 获取log标签
     * @return
     */
    abstract val TAG: String
    /**
     * Destroys each fetcher recorded by requestVoices so far, in insertion order. fetcherList
     * itself is not emptied here.
     */
    fun clearFetchTask() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "8d763e103a159dfc3dd84324816d7391", 4611686018427387904L, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, BaseVoiceCache.Companion.changeQuickRedirect, false, "8d763e103a159dfc3dd84324816d7391", arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        for (fetcher in fetcherList) {
            fetcher.destroy()
        }
    }

    /**
     * Patch dispatcher shared by all instances. Every method body passes it to
     * PatchProxy.isSupport before running its own code.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
