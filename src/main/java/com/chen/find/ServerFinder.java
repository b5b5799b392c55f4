/*
 * Client side of discovery. findServers resolves the hosts and sends getFindData() from one
 * non-blocking DatagramChannel to each host at the port. It then waits about four seconds for
 * replies through a Selector, handing each reply to the subclass's processPacket as a
 * DatagramPacket. findOne counts discovered items and forwards them to the callback; findServers
 * returns that count.
 */
package com.chen.find;

import com.chen.util.Log;
import com.chen.util.TimeTool;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

public abstract class ServerFinder<T> {
    private static final String TAG = "ServerFinder";
    /**
     * Incremented by findOne and returned by processResponse.
     */
    private int count = 0;
    /**
     * Set by findServers and cleared by close. findOne copies it to a local, so a concurrent close
     * cannot clear it between the null check and the call.
     */
    protected FindCallBack<T> callback;

    public ServerFinder() {

    }

    public abstract boolean processPacket(DatagramPacket pack);

    private void regListener(DatagramChannel dc, Selector s, InetAddress[] hosts, int port) throws IOException {
        // Broadcast is enabled so that the hosts may include a broadcast address.
        dc.socket().setBroadcast(true);
        dc.configureBlocking(false);
        dc.register(s, SelectionKey.OP_READ);
        byte[] data = getFindData();
        for (InetAddress inetAddress : hosts) {
            try {
                // A new wrapper is used for every send because send consumes the buffer's
                // remaining bytes. A failure for one host is logged and the remaining hosts are
                // still tried.
                dc.send(ByteBuffer.wrap(data), new InetSocketAddress(inetAddress, port));
            } catch (Exception e) {
                Log.e(TAG, "send udp to " + inetAddress + " fail", e);
            }
        }
    }

    public int findServers(int port, FindCallBack<T> call, String... hosts) {
        InetAddress qhosts[] = new InetAddress[hosts.length];
        try {
            for (int i = 0; i < hosts.length; i++) {
                qhosts[i] = InetAddress.getByName(hosts[i]);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            return 0;
        }
        callback = call;
        try (Selector selector = Selector.open()) {
            try (DatagramChannel dc = DatagramChannel.open()) {
                regListener(dc, selector, qhosts, port);
                return processResponse(selector);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            return 0;
        }
    }

    private int processResponse(Selector selector) throws IOException {
        int blen = getBufSize();
        ByteBuffer data = ByteBuffer.allocate(blen);
        byte bytes[] = new byte[blen];
        long cur = TimeTool.localTime();
        // Deadline four seconds after the start, and each select waits only for the time left.
        // Example: a reply at 1500 ms makes the next select wait at most 2500 ms. The loop also
        // ends when a select times out with no replies.
        long until = cur + 4000;
        while (selector.select(until - cur) > 0) {
            processEvent(selector, data, bytes);
            cur = TimeTool.localTime();
            if (cur >= until) {
                break;
            }
        }
        return count;
    }

    private void processEvent(Selector selector, ByteBuffer data, byte[] a) {
        Iterator<SelectionKey> iter = selector.selectedKeys().iterator();
        while (iter.hasNext()) {
            SelectionKey key = null;
            try {
                key = iter.next();
                iter.remove();
                if (key.isReadable()) {
                    receive(key, data, a);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
                // A key whose handling threw is canceled and its channel closed, so it does not
                // fail again.
                closeKey(key);
            }
        }
    }

    private void closeKey(SelectionKey key) {
        if (key != null) {
            try {
                key.cancel();
                key.channel().close();
            } catch (Exception e1) {
                Log.e(TAG, e1);
            }
        }
    }

    /**
     * Both the buffer and the array are reused for every reply. The packet wraps the array, so
     * processPacket must finish with it before returning, and it does so synchronously on this
     * thread. Replies longer than getBufSize are truncated.
     */
    private void receive(SelectionKey key, ByteBuffer data, byte[] a) {
        if (key == null) {
            return;
        }
        DatagramChannel client = null;
        try {
            client = (DatagramChannel) key.channel();
            ((Buffer) data).clear();
            SocketAddress as = client.receive(data);
            ((Buffer) data).flip();
            int limits = data.limit();
            data.get(a, 0, limits);
            DatagramPacket packet = new DatagramPacket(a, limits, as);
            processPacket(packet);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Only drops the callback. findOne then still counts items but returns true without notifying
     * anyone.
     */
    public void close() {
        callback = null;
    }

    /**
     * Synchronized so that concurrent callers each increment the count and read the callback
     * consistently.
     */
    protected synchronized boolean findOne(T info) {
        count++;
        FindCallBack<T> call = callback;
        if (call != null) {
            return call.onFind(info);
        } else {
            return true;
        }
    }

    /**
     * Sizes both the ByteBuffer and the byte array in processResponse, which must match because
     * receive copies up to the buffer limit into that array.
     */
    public int getBufSize() {
        return 512;
    }

    public abstract byte[] getFindData();

}
