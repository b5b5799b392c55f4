/*
 * Buffers synthesized speech for one task at a time and hands it to a player that pulls bytes on
 * demand. translateToVoices resets all state, creates one CacheDot per text and requests
 * synthesis. appendCache and completeCache then feed bytes and end-of-text events by text index,
 * and updateDotDataAndStatus moves dot bytes, in text order, into the flat outputVoiceData list.
 * checkNoticePlay tells the callback the task is ready once enough unread bytes exist or all data
 * has arrived. getVoiceData then copies bytes out from a moving read position, and cacheStatus
 * carries the lifecycle from WAITING through START, BUFFERING, RETURN_READY, RETURNING and
 * COMPLETE, or to DESTROY.
 */
package com.meituan.ai.speech.tts.cache.impl

import android.util.Log
import com.meituan.ai.speech.base.log.CatMonitor
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.TTSTask
import com.meituan.ai.speech.tts.cache.CacheDot
import com.meituan.ai.speech.tts.constant.CacheStatus
import com.meituan.ai.speech.tts.constant.PlayerConstants
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.errorcode.TTSErrorCode
import com.meituan.ai.speech.tts.log.SPLog
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.listOf
import kotlin.io.appendBytes
import kotlin.math.min
import kotlin.text.trimIndent

/**
 * 获取语音数据适配播放器
 */
class PlayVoiceCache : BaseVoiceCache() {

    /**
     * 当前任务
     */
    private var currentTask: TTSTask? = null
    /**
     * 缓存状态
     */
    private var cacheStatus = 0
    /**
     * 返回数据完成
     */
    private var isGetDataComplete=false
    /**
     * 缓存语音点(状态: 10等待, 11获取中, 12获取完成, 13已拷贝)
     */
    private var cache: MutableList<CacheDot>
    /**
     * 语音数据
     */
    private var outputVoiceData:ArrayList<Byte>
    /**
     * 语音读取点
     */
    private var outputVoiceCacheReadPosition:AtomicInteger
    /**
     * 是否开始语音输出缓存(满足播放条件后才开始)
     */
    private var isOutputVoiceCache=false
    /**
     * 线程池
     */
    private var threadPool: ExecutorService = Executors.newSingleThreadExecutor()
    override var TAG = "PlayVoiceCache"

    /**
     * SDK内部缓存文件夹
     */
    private val playTTSDir:File by lazy {
        // Folder for debug dumps: getVoiceData appends every chunk it hands to the player to
        // "<segmentId>.pcm" here, but only when isSavePcmFile is on.
        val file = File(
                TTSManager.getInstance().applicationContext.externalCacheDir,
                "play_tts_file"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return@lazy file
    }
    /**
     * SDK内部缓存文件夹
     */
    private val playTTSCacheDir:File by lazy {
        // Folder for the second debug dump, which receives the whole outputVoiceData list once
        // playback of a segment reaches the end.
        val file = File(
                TTSManager.getInstance().applicationContext.externalCacheDir,
                "play_tts_cache_file"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return@lazy file
    }

    /**
     * A task is accepted only when there is no current task or the previous one is COMPLETE, and
     * the state is WAITING or COMPLETE. Any other call is ignored, and after destroy every call is
     * refused because the state stays DESTROY.
     */
    override fun translateToVoices(task: TTSTask) {
        if (SPLog.isDebug){
            SPLog.d(TAG, "添加新的合成任务task=$task")
        }
        // CAT上报初始化
        try {
            // A failure to initialise monitoring is only logged, so synthesis still starts.
            CatMonitor.init(
                    TTSManager.getInstance().applicationContext,
                    task.catId,
                    task.uuid
            )
        } catch (e: Exception) {
            SPLog.e(
                    TAG, """
                CAT初始化异常
                ${e.toString() + "\n"}${
                e.stackTrace.joinToString("") {
                    it.toString() + "\n"
                }
            }
            """.trimIndent()
            )
        }
        if(currentTask==null || cacheStatus == CacheStatus.COMPLETE) {
            if (cacheStatus == CacheStatus.WAITING || cacheStatus == CacheStatus.COMPLETE) {
                // Drops the previous task's dots, bytes and read position so that indexes and
                // offsets restart at zero.
                cache.clear()
                outputVoiceData.clear()
                outputVoiceCacheReadPosition.set(0)
                isOutputVoiceCache = false
                currentTask = task
                // Dot positions match text positions, which is the index appendCache and
                // completeCache use to address a dot.
                currentTask?.texts?.forEachIndexed { textIndex, text ->
                    cache.add(
                            CacheDot().apply {
                                segmentId = task.segmentId
                                textId = task.texts[textIndex].textId
                                index = task.texts[textIndex].index
                                this.text = task.texts[textIndex]
                                dotStatus = CacheStatus.DOT_WAITING
                            }
                    )
                }
                // Synthesis is requested first; the state moves to START and the completion flag
                // is reset afterwards.
                requestVoices(currentTask!!)
                cacheStatus = CacheStatus.START
                isGetDataComplete = false
            }
        }
    }

    /**
     * Ignores chunks for another segment, chunks that arrive after destroy, and indexes beyond the
     * dot list. Any exception is reported through failed with PLAY_CACHE_EXCEPTION.
     */
    override fun appendCache(segmentId: String, textId: String, index: Int, data: ByteArray) {
        if (SPLog.isDebug){
            SPLog.d(
                    TAG, """
                [appendCache]
                            获取数据
                            segmentId:$segmentId
                            textId:$textId
                            index:$index
                            data_size:${data.size}
                        """.trimIndent()
            )
        }
        try {
            if (currentTask?.segmentId != segmentId) {
                return
            }
            if (cacheStatus == CacheStatus.DESTROY){
                return
            }
            if (index >= cache.size) {
                return
            }
            // Each byte is boxed into the dot's list. The dot is marked receiving until
            // completeCache marks it complete.
            cache[index].data.addAll(data.asList())
            cache[index].dotStatus = CacheStatus.DOT_RECEIVING
            updateDotDataAndStatus(index)
            checkNoticePlay(index)
        } catch (e: Exception) {
            val errorMsg = e.toString() + "\n" + e.stackTrace.joinToString("") {
                it.toString() + "\n"
            }
            SPLog.e(TAG, errorMsg)

            failed(segmentId, TTSErrorCode.PLAY_CACHE_EXCEPTION, errorMsg)
        }
    }

    /**
     * Marks the dot for an index complete and stores its request records, which uploadCat sums and
     * getRequestState exposes. The records are stored even when the index is outside the dot list.
     */
    override fun completeCache(segmentId: String, textId: String, index: Int, requestDatas: List<RequestData>) {
        if (SPLog.isDebug){
            SPLog.d(
                    TAG, """
                [completeCache]
                            获取数据完成
                            segmentId:$segmentId
                            textId:$textId
                            index:$index
                        """.trimIndent()
            )
        }
        try {
            if (currentTask?.segmentId != segmentId) {
                return
            }
            if (cacheStatus == CacheStatus.DESTROY){
                return
            }
            if (index < currentTask!!.requestDatas.size) {
                currentTask!!.requestDatas[index] = requestDatas
            }
            if (index >= cache.size) {
                return
            }
            cache[index].dotStatus = CacheStatus.DOT_COMPLETE
            updateDotDataAndStatus(index)
            checkNoticePlay(index)
        } catch (e: Exception) {
            val errorMsg = e.toString() + "\n" + e.stackTrace.joinToString("") {
                it.toString() + "\n"
            }
            SPLog.e(TAG, errorMsg)

            failed(segmentId, TTSErrorCode.PLAY_CACHE_EXCEPTION, errorMsg)
        }
    }

    /**
     * The segment argument is not used: the failure is always reported against currentTask, and
     * nothing happens when there is no task.
     */
    override fun failed(segment: String, code: Int, message: String?) {
        currentTask?.let {
            callback?.noticeTaskFailed(it, code, message)
        }
    }

    /**
     * 校验当前片段是否满足通知播放条件
     */
    private fun checkNoticePlay(index: Int) {
        if (cacheStatus == CacheStatus.DESTROY){
            return
        }
        // Ready is signalled only from START or BUFFERING. Once the state is RETURN_READY, more
        // chunks do not signal again until getVoiceData falls back to BUFFERING.
        if (cacheStatus != CacheStatus.BUFFERING
                && cacheStatus != CacheStatus.START) {
            return
        }
        // isGetDataComplete is set by updateDotDataAndStatus, which runs just before this check,
        // so the final completeCache on the last index can trigger ready here.
        var needNoticePlay = (index == cache.size - 1) && isGetDataComplete
        // 长度>自小缓冲区
        if (currentTask != null) {
            // Example: with 10000 bytes in the output list, the read position at 8000 and
            // minCacheSize 3200, only 2000 bytes are unread, so the size rule does not trigger.
            val noticePlayBySize = (outputVoiceData.size - outputVoiceCacheReadPosition.get() ) >= currentTask!!.minCacheSize

            if (noticePlayBySize) {
                needNoticePlay = true
            }
        }

        if (needNoticePlay) {
            cacheStatus = CacheStatus.RETURN_READY
            currentTask?.let {
                callback?.noticeTaskSetReady(it)
            }
        }
    }

    /**
     * Walks the dots from the first one. Fetched dots are skipped. A complete dot is flushed only
     * when it is first or its predecessor is already fetched, which keeps the bytes in text order.
     * The first dot that is still receiving may hand over partial bytes, and the walk stops there
     * or at any waiting dot.
     */
    private fun updateDotDataAndStatus(index: Int) {
        if(cacheStatus == CacheStatus.DESTROY){
            return
        }
        currentTask?.let { task ->
            try {
                for(i in 0 until cache.size) {
                    if (cache[i].dotStatus == CacheStatus.DOT_FETCHED_DATA) {
                        continue
                    }

                    if (cache[i].dotStatus == CacheStatus.DOT_COMPLETE) {
                        // Dots become fetched within the same pass. Example: with states [FETCHED,
                        // COMPLETE, COMPLETE], dot 1 is flushed, and then dot 2 is flushed too
                        // because dot 1 is now fetched.
                        if (i == 0 || (i > 0 && cache[i - 1].dotStatus == CacheStatus.DOT_FETCHED_DATA)) {
                            fetchAllVoiceDataFromDot(i)
                        }
                    } else if (cache[i].dotStatus == CacheStatus.DOT_RECEIVING) {
                        // 正在获取语音数据时缓存数据
                        val copyData = cache[i]
                        // 已存在可输出语音数据
                        if (isOutputVoiceCache){
                            // While streaming is active, partial bytes move straight to the output
                            // list as they arrive.
                            outputVoiceData.addAll(copyData.data)
                            copyData.data.clear()
                            break
                        }
                        // 语音数据足够输出
                        if (outputVoiceData.size - outputVoiceCacheReadPosition.get() + copyData.data.size >= task.minCacheSize){
                            isOutputVoiceCache=true
                            outputVoiceData.addAll(copyData.data)
                            copyData.data.clear()
                        }
                        break
                    } else if (cache[i].dotStatus == CacheStatus.DOT_WAITING) {
                        break
                    }
                }
                // 已获取所有数据
                if (index == cache.size - 1 && cache[index].dotStatus == CacheStatus.DOT_FETCHED_DATA) {
                    isGetDataComplete = true
                    uploadCat()
                }
            } catch (e: Exception) {
                val errorMsg = e.toString() + "\n" + e.stackTrace.joinToString("") {
                    it.toString() + "\n"
                }
                SPLog.e(TAG, errorMsg)

                failed(task.segmentId, TTSErrorCode.PLAY_CACHE_EXCEPTION, errorMsg)
            }
        }
    }

    /**
     * Adds up dataLength over every non-null request record and reports speed, volume and that PCM
     * size, labelled with the task's clientId. Errors here are only logged.
     */
    private fun uploadCat() {
        if(cacheStatus == CacheStatus.DESTROY){
            return
        }
        currentTask?.let {task ->
            try {
                var pcmSize = 0L
                task.requestDatas.iterator().forEach { result ->
                    if (result != null) {
                        result.iterator().forEach { data ->
                            pcmSize += data.dataLength
                        }
                    }
                }
                CatMonitor.uploadCustomIndicator(TTSManager.getInstance().applicationContext,
                        listOf(
                                Pair("tts-speed", listOf(task.config.speed)),
                                Pair("tts-volume", listOf(task.config.volume)),
                                Pair("tts-pcm_size", listOf(pcmSize.toFloat()))
                        ),
                        listOf(
                                Pair("secretKey", task.clientId)
                        )
                )
            } catch (e: Exception) {
                SPLog.e(
                        TAG, """
                    CAT数据上报异常
                    ${e.toString() + "\n"}${
                    e.stackTrace.joinToString("") {
                        it.toString() + "\n"
                    }
                }
                """.trimIndent()
                )
            }
        }
    }

    /**
     * Moves whatever bytes remain in the dot to the output list, clears the dot's list and marks
     * the dot fetched, which lets the next complete dot be flushed.
     */
    private fun fetchAllVoiceDataFromDot(index: Int) {
        try {
            if(cacheStatus == CacheStatus.DESTROY){
                return
            }
            val copyData = cache[index].data
            outputVoiceData.addAll(copyData)
            copyData.clear()
            cache[index].dotStatus = CacheStatus.DOT_FETCHED_DATA
        } catch (e: Exception) {
            val errorMsg = e.toString() + "\n" + e.stackTrace.joinToString("") {
                it.toString() + "\n"
            }
            SPLog.e(TAG, errorMsg)
            currentTask?.let { failed(it.segmentId, TTSErrorCode.PLAY_CACHE_EXCEPTION, errorMsg) }
        }
    }

    /**
     * Returns the number of bytes copied into buffer, or a PlayerConstants code meaning buffering,
     * wrong segment or all data played.
     */
    override fun getVoiceData(segmentId: String, buffer: ByteArray): Int {
        // 校验
        if (currentTask == null) {
            SPLog.e(TAG, "当前任务为空，停止返回数据")
            return PlayerConstants.BUFFER_ALL_END
        }
        if (currentTask?.segmentId != segmentId) {
            SPLog.e(TAG, "当前任务错误，停止返回数据")
            return PlayerConstants.BUFFER_GET_ERROR_SEGMENT_ID
        }
        // 可输出播放数据
        val canReadSize = outputVoiceData.size - outputVoiceCacheReadPosition.get()
        if (SPLog.isDebug){
            SPLog.d(
                    TAG, """
                可播放语音数据大小=${outputVoiceData.size}
                可播放语音数据起始点=$outputVoiceCacheReadPosition
                可输出语音数据大小=$canReadSize
                当前任务自小缓冲=${currentTask!!.minCacheSize}
            """.trimIndent()
            )
        }
        try{
            val isComplete = checkComplete()

            // 输出数据
            if ((!isComplete && canReadSize>=buffer.size) || (isComplete && canReadSize>0)){
                // The first read after the ready notice switches to RETURNING. In any other state,
                // enough data still yields BUFFER_END without copying anything.
                if (cacheStatus==CacheStatus.RETURN_READY){
                    cacheStatus = CacheStatus.RETURNING
                }

                if(cacheStatus == CacheStatus.RETURNING){
                    val size= min(canReadSize, buffer.size)
                    Log.e(TAG, "size=$size")
                    var forSize=size
                    run loop@{
                        (0 until size).forEach{
                            // Copies from the read position and stops early if the read would run
                            // past the end of the list.
                            if (outputVoiceCacheReadPosition.get()+it >= outputVoiceData.size){
                                forSize = it+1
                                return@loop
                            }
                            buffer[it] = outputVoiceData[outputVoiceCacheReadPosition.get()+it]
                        }
                    }
                    // Only the bytes actually copied are appended to the dump.
                    if (TTSManager.getInstance().isSavePcmFile){
                        File(playTTSDir, "$segmentId.pcm").also{
                            if (forSize<buffer.size){
                                val data = ByteArray(forSize)
                                System.arraycopy(buffer, 0, data, 0 ,forSize)
                                it.appendBytes(data)
                            }else{
                                it.appendBytes(buffer)
                            }
                        }
                    }
                    // The read position moves forward only after the copy, so the next call
                    // resumes right after these bytes.
                    outputVoiceCacheReadPosition.getAndAdd(forSize)
                    if (SPLog.isDebug){
                        SPLog.d(TAG, "输出语音数据size=$forSize")
                    }
                    return forSize
                }
                return PlayerConstants.BUFFER_END
            }

            // 缓冲
            if (!isComplete && canReadSize<buffer.size){
                SPLog.d(TAG, "语音缓冲中数据获取完")
                cacheStatus = CacheStatus.BUFFERING
                isOutputVoiceCache=false
                return PlayerConstants.BUFFER_END
            }

            // Only completion with zero unread bytes gets past this point. The thrown error is
            // caught below and ends playback the same way.
            if (!isComplete || canReadSize != 0){
                throw RuntimeException("位置计算错误")
            }

            // 获取完成
            SPLog.d(TAG, "全部数据获取完成")
            if (TTSManager.getInstance().isSavePcmFile){
                File(playTTSCacheDir, "$segmentId.pcm").appendBytes(outputVoiceData.toByteArray())
            }
            // COMPLETE lets translateToVoices accept the next task.
            cacheStatus = CacheStatus.COMPLETE
            return PlayerConstants.BUFFER_ALL_END
        }catch (e:Exception){
            SPLog.e(TAG, e.toString() + "\n" + e.stackTrace.joinToString("") {
                it.toString() + "\n"
            })
            // Any error during a read ends playback as finished, not as a failure.
            cacheStatus=CacheStatus.COMPLETE
            return PlayerConstants.BUFFER_ALL_END
        }
    }

    /**
     * 校验返回数据是否完成
     */
    private fun checkComplete(): Boolean {
        // Dots are flushed strictly in order, so the last dot being fetched means every dot is. An
        // empty dot list makes the index -1 and throws, which getVoiceData's catch turns into
        // BUFFER_ALL_END.
        return cache[cache.size - 1].dotStatus == CacheStatus.DOT_FETCHED_DATA
    }

    /**
     * Cancels fetch work, interrupts the executor and clears every buffer. The DESTROY state then
     * makes each callback return early, and because the executor is shut down, this instance is
     * not reused.
     */
    override fun destroy() {
        clearFetchTask()
        threadPool.shutdownNow()
        currentTask = null
        cache.clear()
        outputVoiceData.clear()
        outputVoiceCacheReadPosition.set(0)
        isGetDataComplete=false
        cacheStatus = CacheStatus.DESTROY
        isOutputVoiceCache=false
    }

    /**
     * A single-thread executor, so submitted jobs run one at a time in submission order.
     */
    override fun submitTask(runnable: Runnable) {
        threadPool.submit(runnable)
    }

    init {
        // The dot list is a synchronized LinkedList. The starting state WAITING lets the first
        // translateToVoices call be accepted.
        cache = Collections.synchronizedList(LinkedList<CacheDot>())
        outputVoiceData= ArrayList<Byte>()
        outputVoiceCacheReadPosition= AtomicInteger(0)
        cacheStatus = CacheStatus.WAITING
    }

    /**
     * True from task acceptance until playback completes; DESTROY also counts as busy.
     */
    fun hasTaskPerforming() = cacheStatus != CacheStatus.WAITING && cacheStatus != CacheStatus.COMPLETE

    /**
     * segmentId is not used. This returns the current task's own request array, or null when there
     * is no task.
     */
    fun getRequestState(segmentId: String):Array<List<RequestData>?>?{
        return currentTask?.requestDatas
    }
}
