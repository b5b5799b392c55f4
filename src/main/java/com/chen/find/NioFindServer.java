/*
 * Non-blocking counterpart of FindServer that uses one thread. run opens one IPv4 DatagramChannel
 * bound to the port with address reuse, and joins the group on each up interface that has an IPv4
 * address. It then polls a Selector until close sets the end flag. Each readable event copies the
 * datagram into a new array and calls processPacket and processInput on the same thread. The
 * selector and channel are closed in finally when the loop ends.
 */
package com.chen.find;

import com.chen.io.DataInput;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.ThreadTool;

import java.io.Closeable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.StandardProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Enumeration;
import java.util.Iterator;

public abstract class NioFindServer implements Runnable, Closeable {
    private static final String TAG = "NioFindServer";
    private final String ip;
    private final int port;
    /**
     * Read by the select loop. close sets it to true and run resets it to false on entry.
     */
    private boolean isend = false;

    public NioFindServer(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public boolean end() {
        return isend;
    }


    public abstract void processInput(DatagramChannel client, DataInput in, SocketAddress addr, String name);

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * Only sets the flag. run notices it after the current select returns, which is within five
     * seconds.
     */
    public void close() {
        isend = true;
    }

    public void start() {
        Log.i("NioFindServer-excute", "start - this");
        ThreadTool.excute(this);
    }

    @Override
    public void run() {
        Thread.currentThread().setName("服务发现线程");
        isend = false;
        try {
            Selector selector = Selector.open();
            DatagramChannel channel = null;
            try {
                channel = DatagramChannel.open(StandardProtocolFamily.INET);
                channel.configureBlocking(false);
                // Address reuse is set before bind so other sockets can bind the same port.
                channel.setOption(StandardSocketOptions.SO_REUSEADDR, true).bind(new InetSocketAddress(port));
                InetAddress group = InetAddress.getByName(ip);
                Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();

                while (ifaces.hasMoreElements()) {
                    NetworkInterface iface = ifaces.nextElement();
                    if (!iface.isUp()) {
                        continue;
                    }
                    Enumeration<InetAddress> addresses = iface.getInetAddresses();
                    if (addresses != null) {
                        while (addresses.hasMoreElements()) {
                            InetAddress address = addresses.nextElement();
                            if (!(address instanceof Inet4Address)) {
                                continue;
                            }
                            // One join attempt per interface, using the first IPv4 address found.
                            // The break runs whether the join succeeds or fails, and a failure is
                            // logged without stopping the scan of other interfaces.
                            try {
                                channel.join(group, iface);
                                break;
                            } catch (Throwable e) {
                                Log.e(TAG, "jonin group %s %s fail", address.getHostAddress(), iface.getDisplayName());
                                Log.e(TAG, e);
                                break;
                            }

                        }
                    }
                }


                channel.register(selector, SelectionKey.OP_READ);
                // One buffer serves every receive, because reveice copies each datagram out before
                // the next one arrives.
                ByteBuffer data = ByteBuffer.allocate(getBufSize());
                while (!isend) {
                    // The five-second timeout bounds how long a close call waits to be noticed. A
                    // result of zero just loops back to check the flag.
                    int n = selector.select(5000);
                    if (isend) {
                        break;
                    }
                    if (n < 0) {
                        break;
                    }
                    if (n == 0) {
                        continue;
                    }
                    Iterator<SelectionKey> iter = selector.selectedKeys().iterator();
                    while (iter.hasNext()) {
                        SelectionKey key = null;
                        try {
                            key = iter.next();
                            // The key is removed from the selected set, otherwise the next select
                            // would report it again.
                            iter.remove();
                            if (key.isReadable()) {
                                reveice(key, data);
                            }
                        } catch (Throwable e) {
                            Log.e(TAG, e);
                            // After a failure the key is canceled and the channel closed. Because
                            // this is the only channel, later selects find nothing until close
                            // ends the loop.
                            if (key != null) {
                                try {
                                    key.cancel();
                                    key.channel().close();
                                } catch (Throwable e1) {
                                    Log.e(TAG, e1);
                                }
                            }
                        }
                    }
                }
            } finally {
                try {
                    selector.close();
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
                IOTool.safeClose(channel);
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        Log.i(TAG, "服务发现线程结束");
    }

    /**
     * Example: a 300-byte datagram leaves the position at 300; flip sets the limit to 300, so a
     * 300-byte array is handed on. A datagram larger than getBufSize is truncated to the buffer
     * size. If no datagram is waiting, receive returns null and the array is empty.
     */
    private void reveice(SelectionKey key, ByteBuffer data) {
        if (key == null) {
            return;
        }
        DatagramChannel client = null;
        try {
            client = (DatagramChannel) key.channel();
            ((Buffer) data).clear();
            SocketAddress a = client.receive(data);
            ((Buffer) data).flip();
            int limits = data.limit();
            byte bytes[] = new byte[limits];
            data.get(bytes, 0, limits);
            // The name is always empty here, because this class has a single channel rather than
            // one per interface.
            processPacket(client, bytes, a, "");
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Unlike FindServer, processInput runs on the selector thread. A slow handler delays receiving
     * the next datagram.
     */
    public void processPacket(DatagramChannel ms, byte[] d, SocketAddress a, String name) {
        AccessOut in = new AccessOut(d);
        processInput(ms, in, a, name);
    }

    /**
     * Capacity of the shared receive buffer allocated in run.
     */
    public int getBufSize() {
        return 1024;
    }
}
