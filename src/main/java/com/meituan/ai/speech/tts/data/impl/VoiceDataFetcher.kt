/*
 * Fetches synthesized speech audio from a server for a DataFetcherTask and streams the bytes back
 * through the task's cacheCallback. requestVoices handles only streaming tasks. It takes a token
 * from the client's auth params, or fetches one with AuthRequest, and then requestRealVoiceData
 * sends the synthesis parameters through TTSRequest. The response body is read on the TTSNetHelper
 * thread pool in chunks of up to 4096 bytes. Each chunk is forwarded with success, optionally
 * appended to a .pcm file, and timed into task.requestDatas. The task field is shared with
 * destroy, which sets isDestroy so the reader stops, and every method first asks Robust whether a
 * patch replaces its body.
 */
package com.meituan.ai.speech.tts.data.impl

import com.meituan.ai.speech.base.net.data.BaseResult
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.data.DataFetcherTask
import com.meituan.ai.speech.tts.data.IVoiceDataFetcher
import com.meituan.ai.speech.tts.data.IVoiceDataNetPerformer
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.errorcode.TTSErrorCode
import com.meituan.ai.speech.tts.log.SPLog
import com.meituan.ai.speech.tts.net.AuthRequest
import com.meituan.ai.speech.tts.net.TTSNetHelper
import com.meituan.ai.speech.tts.net.TTSRequest
import com.meituan.ai.speech.tts.net.data.AuthResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy.accessDispatch
import com.meituan.robust.PatchProxy.isSupport
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Callback
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody
import java.io.File

/**
 * An instance tracks one task at a time, because each requestVoices call overwrites the task field
 * that destroy later flags.
 */
internal class VoiceDataFetcher : IVoiceDataFetcher {

    companion object {

        /**
         * Robust patch hook passed to every isSupport and accessDispatch call in this class,
         * including those inside the anonymous callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned only in the non-patched branch of init, and used as the log tag by every SPLog call
     * here.
     */
    lateinit var TAG: String

    /**
     * Last task passed to requestVoices. It stays null until the first request, so destroy before
     * any request does nothing.
     */
    private var task: DataFetcherTask? = null

    /**
     * Deferred so the cache directory is only resolved and created when serverTTSDir is first
     * read, which happens only when PCM saving is on.
     */
    private lateinit var serverTTSDirLazy: Lazy<File>

    init {
        // If a Robust patch takes over the constructor, this block does not assign TAG or
        // serverTTSDirLazy, and the patch must set them.
        if (isSupport(emptyArray(), this, changeQuickRedirect, false,
                "75dc421ef5b49032da5ce3fa75fa3cf6", 6917529027641081856L, emptyArray<Class<*>>(), Void.TYPE)) {
            accessDispatch(emptyArray(), this, changeQuickRedirect, false,
                "75dc421ef5b49032da5ce3fa75fa3cf6", emptyArray(), Void.TYPE)
        } else {
            TAG = "VoiceDataFetcher"
            serverTTSDirLazy = lazy {
                // The folder server_tts_file sits under the external cache dir of TTSManager's
                // application context and is created with its parents if absent.
                val dir = File(TTSManager.getInstance().applicationContext.externalCacheDir,
                    "server_tts_file")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                dir
            }
        }
    }

    /**
     * 向服务端列表服务请求语音合成数据
     * @param task
     */
    override fun requestVoices(task: DataFetcherTask) {
        // When a patch is present, the patched body runs and this one returns without storing or
        // touching the task.
        if (isSupport(arrayOf<Any>(task), this, changeQuickRedirect, false,
                "1741dd84988027c88b18722018c301fc", 4611686018427387904L, arrayOf<Class<*>>(DataFetcherTask::class.java), Void.TYPE)) {
            accessDispatch(arrayOf<Any>(task), this, changeQuickRedirect, false,
                "1741dd84988027c88b18722018c301fc", arrayOf<Class<*>>(DataFetcherTask::class.java), Void.TYPE)
            return
        }
        if (SPLog.isDebug) {
            SPLog.d(TAG, "请求语音合成数据task=$task")
        }
        // Stored before any network call so destroy can flag this task even while the auth request
        // is still pending. Non-streaming tasks get nothing further from this method, because the
        // rest runs only when task.config.isStream is true.
        this.task = task
        //只有流式合成才需要授权
        if (task.config.isStream) {
            // 授权参数
            val authParams = TTSManager.getInstance().getAuthParams(task.clientId)
                ?: throw RuntimeException("请使用Buidler.setAuthParams()方法设置鉴权参数")
            // Entries 0 and 1 go to AuthRequest, and an optional third entry is a ready token.
            // With three entries the third is used directly and no auth call is made. With exactly
            // two, the token is null and one is fetched first.
            val token =
                if (authParams.size > 2) authParams[2] else null
            if (token == null) {
                val authRequest = AuthRequest()
                // Asynchronous: audio is requested only from onResponse, after a non-null
                // access_token arrives. Every failure path reports AUTH_GET_TOKEN_ERROR through
                // cacheCallback and requests no audio.
                authRequest.request(
                    TTSManager.getInstance().applicationContext,
                    authParams[0],
                    authParams[1], object : Callback<BaseResult<AuthResult>?> {
                        override fun onFailure(
                            call: Call<BaseResult<AuthResult>?>?,
                            t: Throwable?
                        ) {
                            if (isSupport(arrayOf(
                                    call,
                                    t
                                ), this, changeQuickRedirect, false, "8490f987d8c304e354ae5059433ee6d6", 4611686018427387904L, arrayOf<Class<*>>(
                                    Call::class.java,
                                    Throwable::class.java
                                ), Void.TYPE)) {
                                accessDispatch(
                                    arrayOf(call, t),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    "8490f987d8c304e354ae5059433ee6d6",
                                    arrayOf<Class<*>>(
                                        Call::class.java,
                                        Throwable::class.java
                                    ),
                                    Void.TYPE
                                )
                            } else {
                                SPLog.e(
                                    TAG,
                                    "授权失败" + t?.message
                                )
                                // Uses the throwable's message when present and falls back to a
                                // fixed text when the throwable or its message is null.
                                task.cacheCallback?.failed(
                                    task,
                                    TTSErrorCode.AUTH_GET_TOKEN_ERROR,
                                    if (t?.message == null) "获取token失败" else t?.message!!
                                )
                            }
                        }

                        override fun onResponse(
                            call: Call<BaseResult<AuthResult>?>?,
                            response: Response<BaseResult<AuthResult>?>?
                        ) {
                            if (isSupport(arrayOf(
                                    call,
                                    response
                                ), this, changeQuickRedirect, false, "313e35ec1f08c3643675b71aa0c11b8d", 4611686018427387904L, arrayOf<Class<*>>(
                                    Call::class.java,
                                    Response::class.java
                                ), Void.TYPE)) {
                                accessDispatch(
                                    arrayOf(call, response),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    "313e35ec1f08c3643675b71aa0c11b8d",
                                    arrayOf<Class<*>>(
                                        Call::class.java,
                                        Response::class.java
                                    ),
                                    Void.TYPE
                                )
                                return
                            }
                            // A null body, null data or null access_token each end in the same
                            // failure code, with different log text, and no synthesis request.
                            val body = response?.body()
                            if (body != null) {
                                val data = body.data
                                if (data != null) {
                                    val token = data.access_token
                                    if (token == null) {
                                        SPLog.e(
                                            TAG,
                                            "授权失败token=$token"
                                        )
                                        task.cacheCallback?.failed(
                                            task,
                                            TTSErrorCode.AUTH_GET_TOKEN_ERROR,
                                            "获取Token为空"
                                        )
                                    } else {
                                        if (SPLog.isDebug) {
                                            SPLog.d(
                                                TAG,
                                                "授权成功"
                                            )
                                        }
                                        // Caches the new token for this clientId in TTSManager
                                        // before the audio request starts.
                                        TTSManager.getInstance().appendToken(task.clientId,
                                            token!!
                                        )
                                        requestRealVoiceData(token, task)
                                    }
                                } else {
                                    SPLog.e(TAG, "授权失败")
                                    task.cacheCallback?.failed(task, TTSErrorCode.AUTH_GET_TOKEN_ERROR, "获取token失败")
                                }
                            } else {
                                SPLog.e(TAG, "授权失败")
                                task.cacheCallback?.failed(task, TTSErrorCode.AUTH_GET_TOKEN_ERROR, "获取token失败")
                            }
                        }
                    })
            } else {
                // A token taken from the auth params is used as is. Its validity is only tested by
                // the server's response to the synthesis request.
                requestRealVoiceData(token, task)
            }
        }
    }


    /**
     * Builds the form parameters for one synthesis request and hands the streamed response to a
     * background reader. Numeric config values are sent as strings, so a speed of 50 is sent as
     * "50".
     */
    private fun requestRealVoiceData(token: String, dataFetcherTask: DataFetcherTask) {
        if (isSupport(arrayOf<Any>(
                token,
                dataFetcherTask
            ), this, changeQuickRedirect, false, "a64be490919edc7bd15378564d28cebb", 4611686018427387904L, arrayOf<Class<*>>(
                String::class.java,
                DataFetcherTask::class.java
            ), Void.TYPE)) {
            accessDispatch(
                arrayOf<Any>(
                    token,
                    dataFetcherTask
                ),
                this,
                changeQuickRedirect,
                false,
                "a64be490919edc7bd15378564d28cebb",
                arrayOf<Class<*>>(
                    String::class.java,
                    DataFetcherTask::class.java
                ),
                Void.TYPE
            )
            return
        }
        val params = HashMap<String, String>()
        params["token"] = token
        params["session_id"] = dataFetcherTask.text.textId
        params["voice_name"] = dataFetcherTask.config.voiceName
        params["speed"] = dataFetcherTask.config.speed.toString() + ""
        params["volume"] = dataFetcherTask.config.volume.toString() + ""
        params["sample_rate"] = dataFetcherTask.config.sampleRate.toString() + ""
        params["text"] = dataFetcherTask.text.text
        params["stream_codec"] = dataFetcherTask.config.outputAudioFormat
        params["uuid"] = dataFetcherTask.uuid


        val ttsRequest = TTSRequest()
        // The performer receives the open response body, and the reader below is what closes it.
        ttsRequest.request(params, dataFetcherTask, object : IVoiceDataNetPerformer {
            override fun onPerformResponse(task: DataFetcherTask, responseBody: ResponseBody) {
                if (isSupport(arrayOf<Any>(
                        task,
                        responseBody
                    ), this, changeQuickRedirect, false, "f2979ae8d5e0cbdb7140e8659e056623", 4611686018427387904L, arrayOf<Class<*>>(
                        DataFetcherTask::class.java,
                        ResponseBody::class.java
                    ), Void.TYPE)) {
                    accessDispatch(
                        arrayOf<Any>(
                            task,
                            responseBody
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        "f2979ae8d5e0cbdb7140e8659e056623",
                        arrayOf<Class<*>>(
                            DataFetcherTask::class.java,
                            ResponseBody::class.java
                        ),
                        Void.TYPE
                    )
                } else if (!TTSNetHelper.getThreadPool().isShutdown && !task.isDestroy) {
                    // Reading moves onto the shared pool. If the pool is already shut down or the
                    // task was destroyed before the response arrived, this code neither reads the
                    // body nor calls any callback, including complete.
                    TTSNetHelper.getThreadPool().execute(object : Runnable {
                        override fun run() {
                            if (isSupport(emptyArray(), this, changeQuickRedirect, false,
                                    "0bd48c851a19e15c222b9c6eca585fd9", 4611686018427387904L, emptyArray<Class<*>>(), Void.TYPE)) {
                                accessDispatch(
                                    emptyArray(),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    "0bd48c851a19e15c222b9c6eca585fd9",
                                    emptyArray(),
                                    Void.TYPE
                                )
                                return
                            }
                            if (SPLog.isDebug) {
                                SPLog.d(TAG, "onResponse 线程 " + Thread.currentThread().name)
                            }
                            // 读取网络数据
                            val source = responseBody.source()
                            // Buffer reused across reads. A read shorter than its 4096-byte size
                            // is what marks a segment boundary in the timing below.
                            val data = ByteArray(4096)
                            // Index into task.requestDatas of the entry currently being timed.
                            // Entry 0 is the request itself.
                            var contentIndex = 0//网络数据读取index

                            // Bytes counted for the current segment, reset each time a segment
                            // entry is closed.
                            var contentLength = 0//当前分段累计读取的字节数
                            var count: Int
                            try {
                                while (true) {
                                    //read(byte[] sink)
                                    //返回本次读取到的字节数
                                    count = source.read(data)
                                    SPLog.d(TAG, "content-length=$count")
                                    //数据读取完成 count=-1
                                    contentLength += count
                                    // First read while the task holds only its request entry. It
                                    // records the time to first data with dataLength 0 and opens a
                                    // new entry timed from now. contentLength is not reset here,
                                    // so the first read's bytes count toward the next segment.
                                    if (contentIndex == 0 && task.requestDatas.size == 1) { //首包
                                        val requestData = task.requestDatas[contentIndex]
                                        requestData.responseTime =
                                            System.currentTimeMillis() - requestData.requestTime
                                        requestData.dataLength = 0

                                        val requestData1 = RequestData()
                                        requestData1.requestTime = System.currentTimeMillis()
                                        contentIndex++
                                        task.requestDatas.add(requestData1)
                                    } else if (contentIndex > 0 && count < 4096) {
                                        // A later short read closes the current entry. Reads of
                                        // 4096, 4096 and 1000 bytes keep the entry open until the
                                        // 1000-byte read, which stores 9192 plus any bytes carried
                                        // from the first read, then opens the next entry. The
                                        // end-of-stream read, with count -1, also lands here.
                                        val requestData = task.requestDatas[contentIndex]
                                        requestData.responseTime =
                                            System.currentTimeMillis() - requestData.requestTime
                                        requestData.dataLength = contentLength
                                        contentLength = 0

                                        val requestData1 = RequestData()
                                        requestData1.requestTime = System.currentTimeMillis()
                                        contentIndex++
                                        task.requestDatas.add(requestData1)
                                    }

                                    if (count > 0) {
                                        // Copies only the bytes actually read, because data is
                                        // overwritten by the next read. The same copy goes to the
                                        // file and to success.
                                        val copyData = data.copyOfRange(0, count)
                                        if (TTSManager.getInstance().isSavePcmFile) {
                                            // Reading serverTTSDir creates the cache folder on
                                            // first use. Chunks with the same segmentId append to
                                            // one file, and since nothing here truncates it, a
                                            // repeat run for that id appends again.
                                            val file = File(serverTTSDir, "${task.segmentId}.pcm")
                                            file.appendBytes(copyData)
                                        }
                                        task.cacheCallback.success(task,
                                            copyData
                                        )
                                    }

                                    // Checked after the bookkeeping above, so the end-of-stream
                                    // read still closes its timing entry before the loop exits.
                                    if (count < 0) {
                                        break
                                    }

                                    // destroy takes effect only between reads. A blocking read
                                    // must return before the loop can stop, and the chunk it
                                    // returned is still delivered.
                                    if (task.isDestroy) {
                                        break
                                    }
                                }
                            } catch (e: Throwable) {
                                // An error ends the loop and is reported as a failure. The finally
                                // block still reports completion.
                                e.printStackTrace()
                                // The exception message may be null and is passed through
                                // unchanged.
                                task.cacheCallback.failed(task, TTSErrorCode.TTS_REQUEST_FAILED, e.message)
                            } finally {
                                try {
                                    // Errors from closing the source are swallowed so that the
                                    // body close, the list trim and the completion callback below
                                    // still run.
                                    source.close()
                                } catch (e: Throwable) {

                                }
                                responseBody.close()
                                // Drops the trailing entry. After a normal end of stream this is
                                // the entry opened after the last recorded segment, which was
                                // never filled.
                                task.requestDatas.removeAt(task.requestDatas.size - 1)
                                // complete runs after a reported failure as well, so a
                                // cacheCallback can receive failed and then complete for the same
                                // task.
                                task.cacheCallback.complete(task)
                            }
                            if (SPLog.isDebug) {
                                SPLog.d(
                                    TAG,
                                    Thread.currentThread().name + " 请求完成"
                                )
                            }
                        }
                    })
                }
            }
        })
    }

    override fun destroy() {
        if (isSupport(emptyArray(), this, changeQuickRedirect, false,
                "9b242747a804fd2a418b27ede68c953b", 4611686018427387904L, emptyArray<Class<*>>(), Void.TYPE)) {
            accessDispatch(emptyArray(), this, changeQuickRedirect, false,
                "9b242747a804fd2a418b27ede68c953b", emptyArray(), Void.TYPE)
            return
        }
        // Only the most recently requested task is flagged. The auth callbacks do not read this
        // flag, while the response reader checks it before starting and again after each read.
        task?.isDestroy = true
    }

    /**
     * A patch may supply the File. Otherwise reads go through the lazy, so the folder lookup and
     * mkdirs run at most once per instance.
     */
    val serverTTSDir: File
        get() = if (isSupport(emptyArray(), this, changeQuickRedirect, false,
                "6a96c990136f38050920bee0c1c2f318", 4611686018427387904L, emptyArray<Class<*>>(), File::class.java)) {
            accessDispatch(emptyArray(), this, changeQuickRedirect, false,
                "6a96c990136f38050920bee0c1c2f318", emptyArray(), File::class.java) as File
        } else {
            serverTTSDirLazy.value
        }
}
