/*
 * Handles a proxy connection request that arrives as a JSON event. It parses the request, refuses
 * it when the connection type is not CONN_TYPE_PROXY or the service type is not 1 or 2, and
 * otherwise confirms it. Refusals and confirmations each open a fresh cloud client tagged "proxy".
 * After a successful confirmation, that client's socket channel is handed to the context instead
 * of being closed.
 */
package com.cm.process;

import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.cm.event.CmEventProcess;
import com.cm.event.ProxyConnRequest;
import com.cm.pos.CmClient;

import java.nio.channels.SocketChannel;

public class RemoteConnProcess implements CmEventProcess {
    private static final String TAG = "RemoteConnProcess";


    /**
     * Only shared state; it supplies the cloud clients and takes confirmed sockets.
     */
    private final CmEventContext context;

    public RemoteConnProcess(CmEventContext context) {
        this.context = context;
    }

    @Override
    public void processEvent(int eventCode, JsonObject object) {
        ProxyConnRequest request = ProxyConnRequest.READER.readObject(object);
        // An unparseable event is dropped without a reply, since no request uuid is known to
        // answer.
        if (request == null) {
            return;
        }
        if (request.getType() != ProxyConnRequest.CONN_TYPE_PROXY) {
            refuseConn(request, "不支持的连接类型");
            return;
        }

        int serviceType = request.getServiceType();
        // Service types 1 and 2 take the same confirm path; any other value, such as 3, is logged
        // and refused.
        switch (serviceType) {
            case 1:
            case 2:
                confirmConn(request);
                break;
            default:
                Log.d(TAG, "un support service type %d", serviceType);
                refuseConn(request, "不支持的连接事务类型");
                break;
        }
    }

    private void refuseConn(ProxyConnRequest request, String msg) {
        // If no client can be opened, the refusal is not sent. Otherwise the client is used for
        // this one message and then closed.
        CmClient client = context.connCmCloud("proxy");
        if (client != null) {
            client.refuseConn(request.getUuid(), msg);
            client.close();
        }
    }

    private void confirmConn(ProxyConnRequest request) {
        CmClient client = context.connCmCloud("proxy");
        if (client != null) {

            int err = client.confirmConn(request.getUuid());
            // 0 means success. On success the client stays open, because its socket now belongs to
            // the connection given to the context.
            if (err == 0) {
                Log.d(TAG, "confirmConn ok");
                try {
                    // hand the underlying socket of the confirmed connection over to the context
                    context.addRemoteConn((SocketChannel) client.getClient().getMessage().getConnector().getFd());
                } catch (Throwable tr) {
                    Log.e(TAG, tr);
                }

            } else {
                // On a non-zero code the uuid is logged for matching with the request, and the
                // unused client is closed.
                Log.e(TAG, "confirmConn fail err=%d uuid=%s", err, request.getUuid());
                client.close();
            }
        }
    }
}
