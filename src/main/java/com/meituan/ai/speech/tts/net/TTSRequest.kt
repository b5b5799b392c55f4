/*
 * Sends one text-to-speech request asynchronously and routes its outcome to the task. Streamed
 * audio goes to the performer, and every other outcome goes to the task's cacheCallback.failed
 * with a code and message. Each callback first reads the send time from the Request-Time request
 * header, adds it to the task as a RequestData and measures the round trip. It then reports the
 * result code, body length, duration and headers to CatMonitor. Exceptions thrown by CatMonitor
 * are caught and ignored, so monitoring cannot interrupt the task callbacks.
 */
package com.meituan.ai.speech.tts.net

import com.google.gson.Gson
import com.meituan.ai.speech.base.log.CatMonitor
import com.meituan.ai.speech.base.net.data.BaseResult
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.data.DataFetcherTask
import com.meituan.ai.speech.tts.data.IVoiceDataNetPerformer
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.errorcode.TTSErrorCode
import com.meituan.ai.speech.tts.log.SPLog
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Callback
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody

class TTSRequest {
    /**
     * Tag shared by the log lines and the CatMonitor entries of this request.
     */
    private val REQUEST_NAME = "tts-request"

    fun request(params: HashMap<String, String>, task: DataFetcherTask, performer: IVoiceDataNetPerformer) {

        // Builds one key=value line per parameter for the debug dump; the line order follows
        // HashMap iteration order.
        val sb = StringBuffer()
        for (key in params.keys) {
            sb.append("$key=${params[key]}\n")
        }

        if (SPLog.isDebug)
            SPLog.d(REQUEST_NAME, "请求参数\n"+sb.toString())

        // The current time in milliseconds is passed to getStreamVoiceData together with the
        // parameters.
        TTSNetHelper.retrofit.create(TTSService::class.java)
                .getStreamVoiceData(params, System.currentTimeMillis())
                .enqueue(object : Callback<ResponseBody> {
                    // Transport-level failure: the task is told TTS_REQUEST_FAILED before any
                    // timing or header data is collected.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        SPLog.e(REQUEST_NAME, "请求失败" + t?.message)
                        task.cacheCallback.failed(task, TTSErrorCode.TTS_REQUEST_FAILED, t?.message)

                        val currEndTime = System.currentTimeMillis()
                        // Sentinels of -1 mean the body length or send time could not be read from
                        // the request.
                        var length = -1
                        var startTime = -1L
                        val headers = HashMap<String, String>()
                        call?.request()?.run {
                            length = this.body()?.contentLength()?.toInt() ?: -1
                            this.header("Request-Time")?.let {
                                // The header value is parsed as a millisecond timestamp, on the
                                // same scale as System.currentTimeMillis used for currEndTime.
                                startTime = it.toLong()
                                val requestData = RequestData()
                                requestData.requestTime = startTime
                                task.requestDatas.add(requestData)
                            }
                            this.headers().forEach { headers[it.name] = it.value }
                        }

                        // For example, Request-Time 1000 and a callback at 1350 give 350; without
                        // the header the cost is reported as 0 instead of a meaningless
                        // difference.
                        val totalCostTime = if (startTime == -1L) 0 else (currEndTime - startTime).toInt()

                        try {
                            CatMonitor.uploadNetIndicator(
                                    TTSErrorCode.TTS_REQUEST_FAILED, REQUEST_NAME, length, 0, totalCostTime,
                                    call?.request()?.url(), headers, HashMap(), 100, null
                            )
                        } catch (e: Exception) {

                        }
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        val currEndTime = System.currentTimeMillis()
                        var length = -1
                        var startTime = -1L
                        // Request headers are kept apart from the response headers below, because
                        // both maps are sent to monitoring.
                        val requestHeaders = HashMap<String, String>()
                        call?.request()?.run {
                            length = this.body()?.contentLength()?.toInt() ?: -1
                            this.header("Request-Time")?.let {
                                startTime = it.toLong()
                                val requestData = RequestData()
                                requestData.requestTime = startTime
                                task.requestDatas.add(requestData)
                            }
                            this.headers().forEach { requestHeaders[it.name] = it.value }
                        }

                        val totalCostTime = if (startTime == -1L) 0 else (currEndTime - startTime).toInt()
                        val headers = HashMap<String, String>()
                        if (response != null) {
                            response.headers().forEach { headers[it.name] = it.value }
                        }
                        if (response != null && response.code() == 200) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                // Success is decided by the Content-Type header. With no
                                // Content-Type, or one that is neither audio/ nor
                                // application/json, the task is told the request failed.
                                var handled = false
                                // forEach is inline, so this return leaves onResponse itself and
                                // skips the handled check after the loop.
                                response.headers()?.forEach {
                                    if (it.name == "Content-Type") {
                                        if (it.value.startsWith("audio/")) {
                                            SPLog.d(REQUEST_NAME, "请求成功")

                                            try {
                                                // Audio success is reported to monitoring under the
                                                // code 1000, not the HTTP status.
                                                CatMonitor.uploadNetIndicator(1000, REQUEST_NAME, length, 0, totalCostTime, call?.request()?.url(), requestHeaders, headers, 100, null)
                                            } catch (e: Exception) {

                                            }

                                            // The body is handed over unread, so reading and
                                            // closing the audio stream falls to the performer.
                                            performer.onPerformResponse(task, responseBody)

                                            return
                                        } else if (it.value.startsWith("application/json")) {
                                            handled = true
                                            // string() consumes the body; the JSON is then parsed
                                            // into BaseResult for its code and msg.
                                            val body = responseBody.string()
                                            SPLog.e(REQUEST_NAME, "请求失败body=" + body)
                                            val result = Gson().fromJson(body, BaseResult::class.java)
                                            // Auth errors: drop the third cached auth parameter
                                            if (result.code == 400008 || result.code == 400007 || result.code == 400006) {
                                                val parameters =TTSManager.getInstance().getAuthParams(task.clientId)
                                                if (parameters.size > 2)
                                                    parameters.removeAt(2)
                                            }
                                            // The server's own code and message reach the task in
                                            // place of a TTS error code.
                                            task.cacheCallback.failed(task, result.code, result.msg)

                                            try {
                                                CatMonitor.uploadNetIndicator(result.code, REQUEST_NAME, length, 0, totalCostTime, call?.request()?.url(), requestHeaders, headers, 100, null)
                                            } catch (e: Exception) {

                                            }
                                        }
                                    }
                                }
                                if (!handled) {
                                    // Also reached when no Content-Type header exists, in which
                                    // case the logged and reported type is null.
                                    SPLog.e(REQUEST_NAME, "请求失败Content-Type=" + headers["Content-Type"])
                                    task.cacheCallback.failed(task, TTSErrorCode.TTS_REQUEST_FAILED_NO_CONTENT_TYPE, "unsupported Content-Type: " + headers["Content-Type"])

                                    try {
                                        CatMonitor.uploadNetIndicator(TTSErrorCode.TTS_REQUEST_FAILED_NO_CONTENT_TYPE, REQUEST_NAME, length, 0, totalCostTime, call?.request()?.url(), requestHeaders, headers, 100, null)
                                    } catch (e: Exception) {

                                    }
                                }
                            }

                        } else {
                            // With a null response only this log line is written, because the task
                            // callback and the monitoring upload both need a response code.
                            SPLog.e(REQUEST_NAME, "请求失败code=" + response?.code() + "  message=" + response?.message())

                            if (response != null) {
                                // The HTTP status code and reason phrase are passed on as the
                                // failure code and message.
                                task.cacheCallback.failed(task, response.code(), response.message())

                                try {
                                    CatMonitor.uploadNetIndicator(response.code(), REQUEST_NAME, length, 0, totalCostTime, call?.request()?.url(), requestHeaders, headers, 100, null)
                                } catch (e: Exception) {

                                }
                            }

                        }

                    }
                })
    }
}
