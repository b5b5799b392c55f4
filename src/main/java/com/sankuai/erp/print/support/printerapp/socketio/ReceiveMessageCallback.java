package com.sankuai.erp.print.support.printerapp.socketio;

/**
 * Called on the socket thread with the raw content of a subscribed action.
 */
public interface ReceiveMessageCallback {

    /***
     * 接收到socketio系统通知消息
     * @param message 回调消息
     */
    void onReceiveMessage(String message);
}
