/*
 * Listener that SocketIOClient notifies when its socket connects or disconnects.
 */
package com.sankuai.erp.print.support.printerapp.socketio;

public interface ConnectionCallback {

    /**
     * socketio 连接建立监听
     */
    void onConnect();

    /**
     * socketio 连接断开回调
     */
    void onDisconnect();
}
