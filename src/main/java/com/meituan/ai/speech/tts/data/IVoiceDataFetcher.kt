/*
 * Contract for starting voice requests for a DataFetcherTask and releasing the fetcher.
 */
package com.meituan.ai.speech.tts.data

interface IVoiceDataFetcher {

    fun requestVoices(task: DataFetcherTask)

    fun destroy()

}
