package com.dianping.nvnetwork;

/**
 * HTTP 请求拦截器
 *
 * @see Request
 * @see Response
 */
@Deprecated
public interface Interceptor {

    /**
     * 请求拦截器触发入口
     *
     * @param chain 拦截器责任链 {@link Chain}
     * @return {@link Response}
     */
    Response intercept(Chain chain);

    /**
     * 拦截器责任链 {@link Interceptor}
     */
    @Deprecated
    interface Chain {

        /**
         * Hands the request on down the chain and returns the response that comes back. An
         * interceptor may pass in a different request than the one it received.
         */
        Response proceed(Request request);

        /**
         * The request as it currently stands at this point in the chain.
         */
        Request request();

    }

}
