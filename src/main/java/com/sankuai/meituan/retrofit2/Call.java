package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * One invocation of a service method, sent once by execute or enqueue.
 */
public interface Call<T> {
    /**
     * Built once when the call is made; a later send uses this request unchanged.
     */
    Request request();

    /**
     * Blocks the calling thread. A non-2xx status comes back as a response, not as an exception.
     */
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);
}
