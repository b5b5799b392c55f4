/*
 * Keeps one socket.io connection to the print app's local service and sends action-tagged string
 * messages over it. initWebSocketClient creates and connects the client only when
 * isSupportWebSocketRawData passes for the installed print app. sendData requires that
 * initialization first and throws if it has not happened. disconnect closes the connection when a
 * client exists. The client is held in a static volatile field, so all instances share it.
 */
package com.sankuai.erp.print.support.printerapp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.data.SocketActionEnum;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.support.printerapp.socketio.SocketIOClient;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import okhttp3.HttpUrl;

public final class WebSocketClient {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each initWebSocketClient call that passes the version check assigns a new client here.
     * disconnect does not clear it.
     */
    private volatile static SocketIOClient socketIOClient;
    private static Logger LOGGER;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c7558859b0289fdd1821484f16f88cfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c7558859b0289fdd1821484f16f88cfe", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("WebSocketClient");
        }
    }

    public WebSocketClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f393786f3e2be69b34a723366e6ff8d8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f393786f3e2be69b34a723366e6ff8d8", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 初始化WebSocketClient及连接
     * 需要先做打印APP版本校验，通不过不初始化
     */
    public void initWebSocketClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "957e75e7cd2ae531c32a7d42f67b6cf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "957e75e7cd2ae531c32a7d42f67b6cf1", new Class[0], Void.TYPE);
            return;
        }
        boolean supportWebSocketRawData = PrintAppSupportHelper.isSupportWebSocketRawData(AndroidEnvironment.getContext());
        if (supportWebSocketRawData) {
            socketIOClient = new SocketIOClient();
            HttpUrl httpUrl = new HttpUrl.Builder().scheme("http").host("127.0.0.1").port(9103).build();
            // 初始化WebSocketClient并连接到打印服务服务端
            socketIOClient.init(httpUrl.toString());
            socketIOClient.connect();
        } else {
            // No client is created on this path, so a later sendData call throws
            // IllegalStateException.
            LOGGER.warn("打印APP版本不支持Websocket传输");
        }
    }

    /**
     * @param data            发送数据
     * @param socketActionEnum websocket发送消息action
     */
    public void sendData(String data, SocketActionEnum socketActionEnum) {
        if (PatchProxy.isSupport(new Object[]{data, socketActionEnum}, this, changeQuickRedirect, false, "8c2e30697116b185aca37e3832607da9", 4611686018427387904L, new Class[]{String.class, SocketActionEnum.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, socketActionEnum}, this, changeQuickRedirect, false, "8c2e30697116b185aca37e3832607da9", new Class[]{String.class, SocketActionEnum.class}, Void.TYPE);
            return;
        }
        // Empty data or a null action is logged and dropped without an exception. This check runs
        // before the initialization check.
        if (StringUtil.isEmpty(data) || socketActionEnum == null) {
            LOGGER.warn("数据参数异常WebSocketClient->sendData,data ={},socketActionEnum={}", data, socketActionEnum);
            return;
        }
        if (socketIOClient == null) {
            throw new IllegalStateException("未出初始化WebSocketClient：WebSocketClient->initWebSocketClient");
        }
        // The action string from the enum is used as the socket event name, and data is sent as
        // the payload.
        socketIOClient.sendMessage(socketActionEnum.getAction(), data);
    }

    /**
     * 断开通知消息socket管理和连接
     */
    public void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ae785f286c48f71f64c2932bae8f9c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ae785f286c48f71f64c2932bae8f9c7", new Class[0], Void.TYPE);
            return;
        }
        // This does nothing if init never created a client. The field keeps the disconnected
        // client, so sendData still reaches it afterwards.
        if (socketIOClient != null) {
            socketIOClient.disConnect();
        }
    }

}
