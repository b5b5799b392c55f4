/*
 * Holds two separate voice caches: a cache for tasks that are not played, created once and then
 * reused, and a play cache that is rebuilt for every play task. Each cache takes the callback held
 * when it is created, so setCallback must run first. Reads fall back to
 * PlayerConstants.BUFFER_ALL_END when the matching cache is absent.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TTSTask
import com.meituan.ai.speech.tts.cache.IVoiceCacheManager
import com.meituan.ai.speech.tts.cache.IVoiceCacheManagerCallback
import com.meituan.ai.speech.tts.constant.PlayerConstants
import com.meituan.ai.speech.tts.data.RequestData

class VoiceCacheManager : IVoiceCacheManager {

    private var playVoiceCache: PlayVoiceCache? = null
    private var callback: IVoiceCacheManagerCallback? = null
    private var voiceCache: VoiceCache? = null

    override fun appendTTSTask(task: TTSTask) {
        // The non-play cache is built only when none exists and is reused until clearNoPlayVoice
        // drops it, so a callback set later does not reach it.
        if (voiceCache == null) {
            voiceCache = VoiceCache()
            voiceCache?.callback = callback
        }
        voiceCache?.translateToVoices(task)
    }

    override fun appendPlayTTSTask(task: TTSTask) {
        // A new PlayVoiceCache is built for every play task and replaces any earlier one held in
        // this field.
        playVoiceCache = PlayVoiceCache()
        playVoiceCache?.callback = callback
        playVoiceCache?.translateToVoices(task)
    }

    override fun setCallback(callback: IVoiceCacheManagerCallback) {
        this.callback = callback
    }

    // -2 means there is no cache to read from
    override fun getPlayVoiceData(segmentId: String, buffer: ByteArray): Int {
        return playVoiceCache?.run {
            getVoiceData(segmentId, buffer)
        } ?: PlayerConstants.BUFFER_ALL_END
    }

    override fun getVoiceData(segmentId: String, buffer: ByteArray): Int {
        return voiceCache?.run {
            getVoiceData(segmentId, buffer)
        } ?: PlayerConstants.BUFFER_ALL_END
    }

    override fun clearPlayVoice() {
        playVoiceCache?.destroy()
        playVoiceCache = null
    }

    override fun clearNoPlayVoice() {
        voiceCache?.destroy()
        voiceCache = null
    }

    override fun hasPlayTaskPerforming(): Boolean =
            playVoiceCache?.let {
                // Locks on the play cache object itself, so this check is serialized with any
                // other code synchronized on that same instance.
                synchronized(it) {
                    it.hasTaskPerforming()
                }
            } ?: false

    /**
     * Returns null while no play cache exists; otherwise it returns whatever the cache reports for
     * the segment.
     */
    override fun getPlayRequestState(segmentId: String): Array<List<RequestData>?>? {
        return if (playVoiceCache != null) {
            playVoiceCache?.getRequestState(segmentId)
        } else null
    }
}
