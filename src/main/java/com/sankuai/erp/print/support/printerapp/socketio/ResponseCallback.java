package com.sankuai.erp.print.support.printerapp.socketio;

/**
 * Invoked at most once per request when paired with a UUID listener.
 */
public interface ResponseCallback<T> {

    /***
     * 响应消息回调接口
     * @param response 回调消息内容
     */
    void onResponse(Response<T> response);
}
