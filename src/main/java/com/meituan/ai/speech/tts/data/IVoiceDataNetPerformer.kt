/*
 * Handles the retrofit2 ResponseBody that a network request returns for a DataFetcherTask.
 */
package com.meituan.ai.speech.tts.data

import com.sankuai.meituan.retrofit2.ResponseBody

interface IVoiceDataNetPerformer {

    fun onPerformResponse(task: DataFetcherTask, responseBody: ResponseBody)

}
