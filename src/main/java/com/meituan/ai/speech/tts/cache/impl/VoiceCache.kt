/*
 * Buffers synthesized speech per segment and hands it to a player in text order. translateToVoices
 * registers a VoiceCacheDot holding one CacheDot per text, then requests audio. appendCache and
 * completeCache feed bytes or completion for one dot index, then run updateDotDataAndStatus to
 * move data in order into the segment's output list, and checkNoticePlay to tell the callback once
 * enough unread bytes exist. The player pulls bytes with getVoiceData, which advances a read
 * position and drops the segment once everything has been read. Each segment's VoiceCacheDot is
 * the lock these steps share.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TTSTask
import com.meituan.ai.speech.tts.cache.CacheDot
import com.meituan.ai.speech.tts.constant.CacheStatus
import com.meituan.ai.speech.tts.constant.PlayerConstants
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.log.SPLog
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class VoiceCache : BaseVoiceCache() {
    override val TAG = "VoiceCache"
    /**
     * Runs work passed to submitTask on up to five threads at once; destroy shuts it down.
     */
    private val thread: ExecutorService = Executors.newFixedThreadPool(5)
    /**
     * Maps segmentId to its buffering state. The player reads an entry and network callbacks write
     * to it; entries are added by translateToVoices and removed when getVoiceData reaches the end.
     */
    private val cache: HashMap<String, VoiceCacheDot> = HashMap()
    fun getTag(): String {
        return TAG
    }

    override fun submitTask(runnable: Runnable) {
        thread.submit(runnable)
    }

    /**
     * Stops the pool before dropping every segment, so no newly submitted work runs. Later calls
     * for any segment find no entry and return early, or report BUFFER_ALL_END.
     */
    override fun destroy() {
        thread.shutdown()
        cache.clear()
        clearFetchTask()
    }

    /**
     * Marks one text's audio as fully received. Indexes at or beyond the dot count, and unknown
     * segments, are ignored.
     */
    override fun completeCache(segment: String, textId: String, index: Int, requestDatas: List<RequestData>) {
        if (SPLog.isDebug) {
            SPLog.d(TAG, ("[completeCache]\n" +
                    "            获取数据完成\n" +
                    "            segmentId:$segment\n" +
                    "            textId:$textId\n" +
                    "            index:$index\n" +
                    "        ").trimIndent())
        }
        val voiceCacheDot = cache.get(segment)
        if (voiceCacheDot != null) {
            // Locks the segment so the player cannot read while dots are being moved into the
            // output list. updateDotDataAndStatus locks the same object again, which JVM monitors
            // allow.
            synchronized(voiceCacheDot) {
                if (index < voiceCacheDot.cacheDot.size) {
                    val cacheDot: CacheDot = voiceCacheDot.cacheDot.get(index)
                    cacheDot.dotStatus = CacheStatus.DOT_COMPLETE
                    updateDotDataAndStatus(segment, index)
                    checkNoticePlay(segment, index)
                }
            }
        }
    }

    /**
     * Copies unread output bytes into buffer and returns how many were copied, or a negative-style
     * status constant. For example, 5000 output bytes with read position 3000 and a 1024-byte
     * buffer returns 1024 and moves the position to 4024.
     */
    override fun getVoiceData(segmentId: String, buffer: ByteArray): Int {
        val voiceCacheDot = cache.get(segmentId) ?: return PlayerConstants.BUFFER_ALL_END
        val dot = cache.get(segmentId)
        if (dot != null) synchronized(dot) {
            if (dot.task.segmentId == segmentId) {
                // Unread byte count. Only this method advances the read position, and only by at
                // most this amount, so the count stays at or above zero.
                val overReadPosition = dot.outputVoiceData.size - dot.outputVoiceCacheReadPosition.get()
                if (overReadPosition <= 0) {
                    if (overReadPosition == 0) {
                        // isGetDataComplete means the last dot has already been moved into the
                        // output, so nothing more can arrive and the segment is finished and
                        // removed.
                        if (dot.isGetDataComplete) {
                            dot.cacheStatus = CacheStatus.COMPLETE
                            cache.remove(segmentId)
                            return PlayerConstants.BUFFER_ALL_END
                        } else {
                            // An underrun with data still coming: streaming is switched off, so a
                            // receiving dot must again reach minCacheSize before its bytes flow
                            // out. BUFFERING also lets checkNoticePlay notify the player again.
                            dot.cacheStatus = CacheStatus.BUFFERING
                            dot.isOutputVoiceCache = false
                            return PlayerConstants.BUFFER_END
                        }
                    } else {
                        throw RuntimeException("位置计算错误")
                    }
                } else {
                    // The first read after a readiness notice moves the state to RETURNING. Any
                    // other state returns end-of-data without copying.
                    if (dot.cacheStatus == CacheStatus.RETURN_READY) {
                        dot.cacheStatus = CacheStatus.RETURNING
                    }
                    return if (dot.cacheStatus == CacheStatus.RETURNING) {
                        var returnSize = overReadPosition
                        if (overReadPosition > buffer.size) {
                            returnSize = buffer.size
                        }
                        for (i in 0 until returnSize) {
                            buffer[i] = (dot.outputVoiceData.get(dot.outputVoiceCacheReadPosition.get() + i))
                        }
                        // Advanced only after the copy, under the segment lock.
                        dot.outputVoiceCacheReadPosition.set(dot.outputVoiceCacheReadPosition.get() + returnSize)
                        returnSize
                    } else {
                        PlayerConstants.BUFFER_ALL_END
                    }
                }
            } else {
                return PlayerConstants.BUFFER_GET_ERROR_SEGMENT_ID

            }
        }
        return PlayerConstants.BUFFER_ALL_END
    }

    /**
     * Adds a chunk of bytes for one text index and marks that dot as receiving. Chunks for unknown
     * segments or out-of-range indexes are dropped.
     */
    override fun appendCache(segment: String, textId: String, index: Int, data: ByteArray) {
        if (SPLog.isDebug) {
            SPLog.d(TAG, ("[appendCache]\n" +
                    "            获取数据\n" +
                    "            segmentId:$segment\n" +
                    "            textId:$textId\n" +
                    "            index:$index\n" +
                    "            data_size:${data.size}\n" +
                    "        ").trimIndent())
        }
        val voiceCacheDot = cache.get(segment)
        if (voiceCacheDot != null) {
            synchronized(voiceCacheDot) {
                if (index < voiceCacheDot.cacheDot.size) {
                    val cacheDot: CacheDot = voiceCacheDot.cacheDot.get(index)
                    cacheDot.data.addAll(data.toMutableList())
                    cacheDot.dotStatus = CacheStatus.DOT_RECEIVING
                    updateDotDataAndStatus(segment, index)
                    checkNoticePlay(segment, index)
                }
            }

        }
    }

    /**
     * 检查是否满足通知播放器读取的条件
     */
    private fun checkNoticePlay(segmentId: String, index: Int) {
        // Notifies the callback at most once per START or BUFFERING phase, because the state
        // becomes RETURN_READY right away. Example with minCacheSize 4000: 3500 unread bytes do
        // not notify unless this is the last dot and all data is in.
        val voiceCacheDot = cache.get(segmentId) ?: return
        if (voiceCacheDot != null) {
            if (SPLog.isDebug) {
                SPLog.d(TAG, ("\n" +
                        "            检查是否要通知播放器获取数据\n" +
                        "            cache_status=${
                            when (voiceCacheDot.cacheStatus) {
                                CacheStatus.START -> {
                                    "START"
                                }
                                CacheStatus.BUFFERING -> {
                                    "BUFFERING"
                                }
                                else -> ""
                            }
                        }\n" +
                        "            is_last_index=${index == voiceCacheDot.cacheDot.size - 1}\n" +
                        "            is_get_full_data=${voiceCacheDot.isGetDataComplete}\n" +
                        "            is_more_than_min_cache=${
                            ((voiceCacheDot.outputVoiceData.size
                                    - voiceCacheDot.outputVoiceCacheReadPosition.get())
                                    >= voiceCacheDot.task.minCacheSize)
                        }\n" +
                        "            ").trimIndent())
            }
            if (voiceCacheDot.cacheStatus == CacheStatus.BUFFERING || voiceCacheDot.cacheStatus == CacheStatus.START) {
                if ((index == voiceCacheDot.cacheDot.size - 1 && voiceCacheDot.isGetDataComplete)
                        || (voiceCacheDot.outputVoiceData.size
                                - voiceCacheDot.outputVoiceCacheReadPosition.get())
                        >= voiceCacheDot.task.minCacheSize) {
                    //状态为START或BUFFERING下的
                    // 最后一个cache且已获取全部数据 ||
                    // 大于最小缓存 通知播放器获取数据
                    voiceCacheDot.cacheStatus = CacheStatus.RETURN_READY
                    callback?.noticeTaskSetReady(voiceCacheDot.task)
                }
            }

        }
    }

    /**
     * 更新data_queue数据和状态
     */
    private fun updateDotDataAndStatus(segmentId: String, index: Int) {
        if (cache.get(segmentId) == null) {
            return
        }
        val voiceCacheDot = cache.get(segmentId) ?: return
        synchronized(voiceCacheDot) {
            val length = voiceCacheDot.cacheDot.size
            // Walks the dots in text order so audio enters the output strictly in sequence. A
            // waiting or receiving dot stops the walk, so later dots wait even if they are already
            // complete.
            for (i in 0 until length) {
                if (voiceCacheDot.cacheDot.get(i).dotStatus == CacheStatus.DOT_FETCHED_DATA) {
                    //如果该数据已经输出过，不作操作
                    continue
                }
                if (voiceCacheDot.cacheDot.get(i).dotStatus == CacheStatus.DOT_COMPLETE) {
                    // A complete dot is moved whole only after the dot before it has been moved.
                    // Since the walk goes in order, several consecutive complete dots can be moved
                    // in one pass.
                    if (i == 0 || (i > 0 && voiceCacheDot.cacheDot.get(i - 1).dotStatus == CacheStatus.DOT_FETCHED_DATA)) {
                        //如果为第一个Cache，或者之前已经读取完毕的Cache
                        //如果该数据未输出但已经全部获取，并且满足所有条件，输出到播放器中，
                        fetchVoiceDataFromDot(segmentId, i)
                    }
                } else if (voiceCacheDot.cacheDot.get(i).dotStatus == CacheStatus.DOT_RECEIVING) {
                    // Once streaming is on, each new chunk of the receiving dot goes straight to
                    // the output. Otherwise the dot's bytes plus the unread output must reach
                    // minCacheSize first: with 1500 pending, 3000 unread and minCacheSize 4000,
                    // 4500 qualifies.
                    if (voiceCacheDot.isOutputVoiceCache) {
                        //如果输出数据已经开启，直接转移剩余输出数据
                        voiceCacheDot.outputVoiceData.addAll((voiceCacheDot.cacheDot.get(i).data))
                        voiceCacheDot.cacheDot.get(i).data.clear()
                    } else {
                        //如果未开启输出数据，判断是否大于了最小缓存值，或已经取出的剩余数据
                        if ((voiceCacheDot.cacheDot.get(i).data.size
                                        + (voiceCacheDot.outputVoiceData.size
                                        - voiceCacheDot.outputVoiceCacheReadPosition.get()))
                                >= voiceCacheDot.task.minCacheSize) {
                            //如果满足最小缓存值，将所有数据取出加入输出队列且传送到了播放器
                            voiceCacheDot.isOutputVoiceCache = true
                            voiceCacheDot.outputVoiceData.addAll((voiceCacheDot.cacheDot.get(i).data))
                            voiceCacheDot.cacheDot.get(i).data.clear()
                        }
                    }
                    //正在获取数据的cache之后的cache不进行处理
                    break
                } else if (voiceCacheDot.cacheDot.get(i).dotStatus == CacheStatus.DOT_WAITING) {
                    //该数据还在等待获取，不处理后续的cache
                    break
                }
            }
            // The segment counts as fully fetched only when the dot just updated is the last one
            // and it has been moved into the output.
            if (index == voiceCacheDot.cacheDot.size - 1 &&
                    voiceCacheDot.cacheDot.get(index).dotStatus == CacheStatus.DOT_FETCHED_DATA) {
                //获取的为最后一个数据且以输出
                voiceCacheDot.isGetDataComplete = true
            }
        }
    }

    /**
     * 从Dot中将数据放入输出队列，等待播放器获取
     * 并修改状态
     */
    private fun fetchVoiceDataFromDot(segmentId: String, index: Int) {
        // Moves any bytes still held by the dot, including the remainder after streaming, and
        // marks it fetched so later walks skip it.
        val voiceCacheDot = cache.get(segmentId) ?: return
        if (null != voiceCacheDot) {
            voiceCacheDot.outputVoiceData.addAll((voiceCacheDot.cacheDot.get(index).data))
            voiceCacheDot.cacheDot.get(index).data.clear()
            voiceCacheDot.cacheDot.get(index).dotStatus = CacheStatus.DOT_FETCHED_DATA
        }
    }

    /**
     * 将任务转换为语音数据
     */
    override fun translateToVoices(task: TTSTask) {
        val voiceCache = VoiceCacheDot()
        voiceCache.task = task
        // Dots are created in the order of task.texts, and appendCache and completeCache address
        // them by position in that list.
        for (i in 0 until task.texts.size) {
            val cacheDot = CacheDot()
            cacheDot.segmentId = task.segmentId
            cacheDot.textId = task.texts[i].textId
            cacheDot.index = task.texts[i].index
            cacheDot.text = task.texts[i]
            cacheDot.dotStatus = CacheStatus.DOT_WAITING
            voiceCache.cacheDot.add(cacheDot)
        }
        voiceCache.cacheStatus = CacheStatus.START
        // Registered before requestVoices so that data arriving for this segment finds its entry.
        // A second task with the same segmentId replaces the earlier entry.
        cache.put(task.segmentId, voiceCache)
        requestVoices(task)
    }

    /**
     * Forwards the failure with its task to the callback. The segment entry stays in the map.
     */
    override fun failed(segment: String, code: Int, message: String?) {
        val voiceCacheDot = cache.get(segment)
        if (voiceCacheDot != null) {
            callback?.noticeTaskFailed(voiceCacheDot.task, code, message)
        }
    }

    /**
     * Per-segment state: dots hold received audio, and outputVoiceData holds audio released to the
     * player.
     */
    class VoiceCacheDot {

        lateinit var task: TTSTask

        /**
         * 句子对应的所有cache_dot,注意顺序
         */
        val cacheDot = LinkedList<CacheDot>()
        var cacheStatus: Int = 1
        /**
         * True while chunks of a receiving dot are passed to the output as they arrive.
         * getVoiceData clears it on underrun.
         */
        var isOutputVoiceCache = false
        /**
         * Set once the last dot has been moved into the output. getVoiceData then ends the segment
         * when the unread count reaches zero.
         */
        var isGetDataComplete = false
        /**
         * Grows by appending and is never trimmed here. Bytes before outputVoiceCacheReadPosition
         * have already been handed to the player.
         */
        val outputVoiceData = ArrayList<Byte>()
        var outputVoiceCacheReadPosition = AtomicInteger(0)

    }
}
