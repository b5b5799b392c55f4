package com.meituan.ai.speech.tts;

/**
 * Hears a translateToVoice request by its segment id. success is called for each chunk of PCM
 * audio with its length in data (data is reused, so copy it at once); a length of -1 means no
 * more audio for now and -2 that the segment is complete. failed carries an error code.
 */
public interface TTSCallback {
    /**
     * Only the first length bytes of data are audio; negative lengths bring none.
     */
    void success(String segmentId, int length, byte[] data);

    void failed(String segmentId, int code, String message);
}
