/*
 * Wraps a socket.io connection that exchanges JSON-encoded SocketMessage objects on the "message"
 * event. init creates the socket and attaches connect, disconnect and message listeners, after
 * which connect and disConnect open and tear it down. Each outgoing message carries an action,
 * content and a uuid. The callback variant of sendMessage listens once on an event named by that
 * uuid for the reply. Incoming "message" events are parsed and routed by handleMessage to the
 * ReceiveMessageCallback subscribed for their action, but only for printer-status and
 * print-job-status changes.
 */
package com.sankuai.erp.print.support.printerapp.socketio;

import com.sankuai.data.SocketActionEnum;
import com.sankuai.data.SocketMessage;
import com.sankuai.erp.core.utils.GsonUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SocketIOClient {
    private static final Logger LOGGER = LoggerFactory.getLogger("SocketIOClient");

    private static final String TAG = "SocketIOClient";

    private Socket mSocket;

    /**
     * Holds subscriptions keyed by integer action. The map is only created in init, so
     * subscribeAction must be called after init.
     */
    private Map<Integer, ReceiveMessageCallback> mReceiveMessageCallbacks;

    private ConnectionCallback mConnectionCallback;

    public SocketIOClient() {
    }

    /**
     * 初始化socketio，Socket的响应都在独立的线程中回调
     *
     * @param url wss 连接地址
     */
    public synchronized void init(String url) {
        // A fresh map on each init drops any subscriptions made before it.
        mReceiveMessageCallbacks = new ConcurrentHashMap<>();
        try {
            LOGGER.info("socketio connect to url: " + url);
            mSocket = IO.socket(url);
        } catch (URISyntaxException e) {
            LOGGER.error("socketio init error", e);
            // On a malformed URL no listeners are attached and mSocket keeps its earlier value. On
            // a first call that value is null, which makes connect and both sendMessage methods do
            // nothing.
            return;
        }

        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LOGGER.info("socket onConnect");
                if (mConnectionCallback != null) {
                    mConnectionCallback.onConnect();
                }
            }
        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LOGGER.info(TAG, "socket onDisConnect");
                if (mConnectionCallback != null) {
                    mConnectionCallback.onDisconnect();
                }
            }
        }).on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Ignores events without a payload; the first argument is taken as the JSON text.
                if (args == null || args.length < 1) {
                    return;
                }

                SocketMessage response = GsonUtil.fromJson(args[0].toString(), SocketMessage.class);

                handleMessage(response);
            }
        });
    }

    /**
     * 建立长连接 该方法需要在init（）之后调用
     */
    public void connect() {
        if (mSocket == null) {
            return;
        }

        mSocket.connect();

    }

    public void disConnect() {
        if (mSocket == null) {
            return;
        }

        // off() with no arguments removes every listener, including pending uuid reply listeners
        // and the connect/disconnect ones. So onDisconnect is not reported for this disconnect,
        // and a later connect without a new init delivers no events here.
        mSocket.off();
        if (mReceiveMessageCallbacks != null) {
            mReceiveMessageCallbacks.clear();
        }
        mSocket.disconnect();
    }

    /**
     * socket发送消息 调用此方法会自动生成发送消息的uuid
     *
     * @param action  消息action
     * @param content 消息内容
     */
    public void sendMessage(int action, String content) {
        // When the socket is missing or not connected, the message is dropped silently with no
        // error to the caller.
        if (isSocketValid()) {
            SocketMessage socketMessage = new SocketMessage();
            socketMessage.setAction(action);
            socketMessage.setContent(content);
            socketMessage.setUuid(UUID.randomUUID().toString());
            socketMessage.setSdkVersion("1.6.3.6.4");
            String jsonObj = GsonUtil.toJson(socketMessage);
            mSocket.emit("message", jsonObj);
        }
    }

    /**
     * socket发送消息 使用回调的uuid作为消息uuid，并监听该uuid的一次响应
     *
     * @param action           消息action
     * @param responseCallback 回调消息
     * @param content          消息内容
     */
    public void sendMessage(final int action, String content, final UUIDResponseCallback<String> responseCallback) {
        if (isSocketValid()) {
            SocketMessage socketMessage = new SocketMessage();
            socketMessage.setAction(action);
            socketMessage.setContent(content);
            // The callback's uuid, fixed when it was constructed, serves both as the message id
            // and as the event name the reply is expected on.
            socketMessage.setUuid(responseCallback.getUuid());
            socketMessage.setSdkVersion("1.6.3.6.4");
            String jsonObj = GsonUtil.toJson(socketMessage);

            // Registered before emit so a reply that arrives right after sending is not missed.
            // once() drops it after the first reply; if no reply comes, it stays until disConnect.
            mSocket.once(responseCallback.getUuid(), new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (args == null || args.length < 1) {
                        return;
                    }
                    SocketMessage socketMessage = GsonUtil.fromJson(args[0].toString(), SocketMessage.class);
                    Response<String> response = new Response<String>();
                    response.setAction(socketMessage.getAction());
                    response.setContent(socketMessage.getContent());
                    responseCallback.onResponse(response);
                }
            });
            mSocket.emit("message", jsonObj);
        }
    }


    /***
     *  订阅指定action的通知消息
     * @param action 订阅的action
     * @param callback 接收到通知后的回调
     */
    public void subscribeAction(int action, ReceiveMessageCallback callback) {
        // Only one callback is kept per action; subscribing again for the same action replaces the
        // earlier one.
        mReceiveMessageCallbacks.put(action, callback);
    }

    /***
     * 移除事件监听
     * @param action 要移除监听的事件名
     */
    public void removeEvent(String action) {
        // Removes the socket's listeners for the event with that name. Passing "message" would
        // stop all routing to subscribed callbacks.
        mSocket.off(action);
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        mConnectionCallback = connectionCallback;
    }

    private void handleMessage(SocketMessage smartPayResponse) {
        // Only printer status and print job status changes are dispatched. For example, a message
        // whose action maps to PRINTER_STATUS_CHANGE passes just its content to the callback
        // subscribed under that enum's integer action; any other action is dropped.
        SocketActionEnum socketAction = SocketActionEnum.fromAction(smartPayResponse.getAction());
        switch (socketAction) {
            case PRINTER_STATUS_CHANGE:
            case PRINTJOB_STATUS_CHANGE:
                ReceiveMessageCallback receiveMessageCallback = mReceiveMessageCallbacks.get(socketAction.getAction());
                if (receiveMessageCallback != null) {
                    receiveMessageCallback.onReceiveMessage(smartPayResponse.getContent());
                }
                break;
            default:
                break;
        }
    }

    private boolean isSocketValid() {
        boolean isValid = true;
        // Requires a live connection, not just a socket that init created.
        if (mSocket == null || !mSocket.connected()) {
            isValid = false;
        }

        return isValid;
    }
}
