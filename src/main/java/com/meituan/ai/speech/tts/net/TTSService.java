package com.meituan.ai.speech.tts.net;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

/**
 * The synthesis server: a form of text and voice settings in, a stream of audio out (or a JSON
 * error).
 */
public interface TTSService {
    /**
     * The body is left raw so the caller can tell audio from a JSON error.
     */
    @POST("tts/v1/stream")
    Call<ResponseBody> getStreamVoiceData(@FieldMap Map<String, String> params, @Header("Request-Time") long requestTime);
}
