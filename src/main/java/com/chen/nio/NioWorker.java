/*
 * Runs one selector thread that serves a share of a server's connections. The accepting thread
 * queues new sockets in preSockets through the public onAccept. The worker loop drains that queue,
 * registers each socket for reads on its own selector, asks the server for a session and attaches
 * it to the key. Readable keys go to the session's processRead along with the server's task pool
 * and a shared buffer; writable keys go to onWrite. close sets a flag and closes the selector,
 * after which run closes queued sockets and every session.
 */
package com.chen.nio;

import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public class NioWorker implements Closeable, Runnable {
    private static final String TAG = "NioWorker";
    /**
     * Sockets accepted but not yet registered; the acceptor thread fills the queue and the worker
     * thread drains it, so additions and draining go through its lock.
     */
    protected final LinkedList<PreSocket> preSockets = new LinkedList<PreSocket>();
    private final NioServer server;
    private final int id;
    private final LinkedList<NioSession> connSockets = new LinkedList<NioSession>();
    private Selector mSelector = null;
    /**
     * Read by run on each loop pass; close sets it from another thread.
     */
    private boolean closed = false;

    public NioWorker(int id, NioServer server) {
        super();
        this.id = id;
        this.server = server;
    }

    /**
     * Called from the accepting thread; the socket is only queued here and is registered later by
     * run.
     */
    public void onAccept(int connId, SocketChannel socket) {
        PreSocket s = new PreSocket(socket, connId);
        synchronized (preSockets) {
            preSockets.add(s);
        }
    }

    @Override
    public void close() {
        closed = true;
        if (mSelector != null) {
            Log.d(TAG, "close Selector %s", mSelector);
            IOTool.safeClose(mSelector);
            mSelector = null;
        }
    }

    @Override
    public void run() {
        closed = false;
        Thread.currentThread().setName(server.getThreadName() + "-nio-" + id);
        Selector selector = null;
        try {
            selector = Selector.open();
            mSelector = selector;
            // One 10 KB buffer is reused for every read on this thread, so its contents are
            // overwritten by the next read.
            ByteBuffer buf = ByteBuffer.allocate(1024 * 10);
            NioSession session;
            while (!closed) {
                try {
                    // The 100 ms timeout lets the loop check the closed flag and the queue even
                    // when no key is ready.
                    if (selector.select(100) > 0) {
                        Iterator<SelectionKey> iter = selector.selectedKeys()
                                .iterator();
                        while (iter.hasNext()) {
                            SelectionKey key = iter.next();
                            // Removing the key from the selected set keeps it from being handled
                            // again after the next select.
                            iter.remove();
                            if (key.isReadable()) {
                                session = (NioSession) key.attachment();
                                session.processRead(server.getTaskThreadPool(),
                                        buf);
                            } else if (key.isWritable()) {
                                session = (NioSession) key.attachment();
                                session.onWrite();
                            }
                        }
                    }
                    // The unlocked size check avoids taking the lock on passes with nothing
                    // queued; draining here registers each socket from the thread that runs this
                    // selector.
                    if (preSockets.size() > 0) {
                        synchronized (preSockets) {
                            PreSocket socket;
                            while ((socket = preSockets.pollFirst()) != null) {
                                onAccept(socket, selector);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Errors in one pass are logged and the loop continues; only the closed flag
                    // ends it.
                    Log.e(TAG, t);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, Thread.currentThread().getName()
                    + " server worker End", e);
        }
        IOTool.safeClose(selector);
        // Sockets still queued were never registered, so only their channels are closed.
        synchronized (preSockets) {
            PreSocket socket;
            while ((socket = preSockets.pollFirst()) != null) {
                IOTool.safeClose(socket.socket);
            }
        }
        NioSession session;
        for (int i = connSockets.size() - 1; i >= 0; i--) {
            try {
                session = connSockets.get(i);
                session.close();
            } catch (Throwable t) {
                Log.e(TAG, t);
            }
        }
        Log.i(TAG, "end " + Thread.currentThread().getName());
    }

    public AsyncWorkerInfo getInfo() {
        AsyncWorkerInfo i = new AsyncWorkerInfo();
        i.setId(id);
        i.setConnNum(connSockets.size());
        i.setPreConnNum(preSockets.size());
        return i;
    }

    public void remove(NioSession session) {
        synchronized (connSockets) {
            connSockets.remove(session);
            session.close();
        }
    }

    /**
     * Queued sockets count toward this worker's load as well, so NioServer.findFreeWorker sees
     * them before they are registered.
     */
    public int getSocketCount() {
        return connSockets.size() + preSockets.size();
    }

    public NioServer getServer() {
        return server;
    }

    private void onAccept(PreSocket pre, Selector selector) {
        SocketChannel sc = pre.socket;
        try {
            // Selectors accept only non-blocking channels; register throws for a blocking one.
            sc.configureBlocking(false);
            SelectionKey sk;
            sk = sc.register(selector, SelectionKey.OP_READ);
            NioSession session = server.newNioSession(this, sc, sk, pre.id);
            synchronized (connSockets) {
                connSockets.add(session);
            }
            // The key carries the session so run can find it when the key becomes readable or
            // writable.
            if (session != null) {
                sk.attach(session);
            }
            server.onAccept(session);
            Log.d(TAG, "onProcess PreSocket %d", pre.id);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Queue entry that pairs an accepted channel with its connection number until the worker
     * registers it.
     */
    protected static class PreSocket {
        private final SocketChannel socket;
        private final int id;

        public PreSocket(SocketChannel socket, int id) {
            super();
            this.socket = socket;
            this.id = id;
        }
    }
}
