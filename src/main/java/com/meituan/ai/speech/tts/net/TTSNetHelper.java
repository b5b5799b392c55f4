package com.meituan.ai.speech.tts.net;

import com.meituan.ai.speech.tts.constant.NetConstants;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * The synthesis server's client and the pool on which streamed audio is read.
 */
public class TTSNetHelper {
    /**
     * A stream that yields nothing for 30 s fails with a read timeout.
     */
    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(NetConstants.TTS_DOMAIN)
            .client(client)
            .build();

    private static ExecutorService threadPool;

    public static synchronized ExecutorService getThreadPool() {
        // Rebuilt after a shutdown, so shutting the pool down is not final.
        if (threadPool == null || threadPool.isShutdown()) {
            // At most three streams are read at once; further work queues.
            threadPool = Executors.newFixedThreadPool(3);
        }
        return threadPool;
    }
}
