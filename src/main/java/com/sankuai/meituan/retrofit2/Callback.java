package com.sankuai.meituan.retrofit2;

/**
 * Hears the end of an enqueued call, on the network library's worker thread: a response for
 * anything the server answered, a failure when no answer came.
 */
public interface Callback<T> {
    /**
     * Any status counts as an answer here, including 4xx and 5xx.
     */
    void onResponse(Call<T> call, Response<T> response);

    /**
     * Also gets errors thrown while converting a successful body.
     */
    void onFailure(Call<T> call, Throwable t);
}
