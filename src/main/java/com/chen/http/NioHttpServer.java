/*
 * Specializes the NIO server for HTTP: each accepted channel is wrapped in an HttpSession, handed
 * to the callback's onAccept, then returned to the base server. Parsed requests come back through
 * doHttpRequest and go to the same callback.
 */
package com.chen.http;

import com.chen.nio.NioServer;
import com.chen.nio.NioSession;
import com.chen.nio.NioWorker;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class NioHttpServer extends NioServer {
    private static final String TAG = "NioHttpServer";

    protected final HttpServerCallback callback;

    public NioHttpServer(HttpServerCallback c, int timeout, String ip, int port) {
        super(c, timeout, ip, port);
        callback = c;
    }

    /**
     * Does nothing, since newNioSession already reports each new session to the callback.
     */
    @Override
    public void onAccept(NioSession session) {
    }

    @Override
    public NioSession newNioSession(NioWorker worker, SocketChannel channel, SelectionKey key, int id) {
        HttpSession session = new HttpSession(this, worker, channel, key, id);
        callback.onAccept(session);
        return session;
    }

    public void doHttpRequest(HttpRequest request, HttpResponse response) {
        callback.doHttpRequest(request, response);
    }

}
