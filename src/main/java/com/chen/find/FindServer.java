/*
 * Listens for multicast discovery packets sent to a group address and port. start runs run through
 * ThreadTool.excute. run starts one FindServerTask on the default interface and, when listening on
 * all networks, one more for each up interface that has an IPv4 address. Each task receives
 * datagrams and calls processPacket. processPacket wraps the bytes in an AccessOut and runs the
 * subclass's processInput on another ThreadTool.excute task. close sets the end flag that every
 * task polls and closes each task's socket.
 */
package com.chen.find;

import com.chen.io.DataInput;
import com.chen.util.AccessOut;
import com.chen.util.Log;
import com.chen.util.thread.ThreadTool;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public abstract class FindServer implements Runnable, Closeable {
    private static final String TAG = "FindServer";
    private final String ip;
    private final int port;
    private final ArrayList<FindServerTask> tasks = new ArrayList<>(4);
    /**
     * Each task loop reads this through end(). close sets it to true and run resets it to false at
     * the start.
     */
    private boolean isend = false;
    /**
     * When false, run starts only the default wildcard task and skips the interface scan.
     */
    private boolean listenerAllNet = true;

    public FindServer(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public FindServer setListenerAllNet(boolean listenerAllNet) {
        this.listenerAllNet = listenerAllNet;
        return this;
    }

    public boolean end() {
        return isend;
    }

    /**
     * Wraps only the first dp.getLength() bytes, so leftovers from a longer earlier datagram are
     * not read. FindServerTask allocates a new buffer after this call, so the next receive does
     * not overwrite the array handed to the asynchronous processInput.
     */
    public void processPacket(MulticastSocket ms, DatagramPacket dp, String name) {
        AccessOut in = new AccessOut(dp.getData(), 0, dp.getLength());
        Log.i("FindServer-excute", "processPacket - processInput");
        ThreadTool.excute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("FindServer processPacket-" + name);
                processInput(ms, in, dp.getAddress(), dp.getPort(), name);
            }
        });
    }

    public abstract void processInput(MulticastSocket ms, DataInput in, InetAddress addr, int port, String name);

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    /**
     * Closing each task's socket makes a receive that is blocked in that task throw, so the task
     * leaves its loop. The list is then emptied, so a later run starts from no tasks.
     */
    public void close() {
        isend = true;
        for (int i = tasks.size() - 1; i >= 0; i--) {
            tasks.get(i).close();
        }
        tasks.clear();
    }

    public void start() {
        Log.i("FindServer-excute", "start - this");
        ThreadTool.excute(this);
    }

    private void addTask(NetworkInterface ni, String name) {
        FindServerTask t = new FindServerTask(this, ni, name);
        tasks.add(t);
        Log.i("FindServer-excute", "addTask - task = " + t);
        ThreadTool.excute(t);
    }

    public void run() {
        isend = false;
        try {
            // A null interface makes the task bind the wildcard address without choosing an
            // interface.
            addTask(null, "default(0.0.0.0)");
            if (!listenerAllNet) {
                return;
            }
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
                        // The break below means each interface gets at most one task, for its
                        // first IPv4 address, even if it has several.
                        addTask(iface, address.getHostAddress() + "(" + iface.getDisplayName() + ")");
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while enumerating interfaces or calling isUp stops the scan, but tasks
            // already started keep running.
            e.printStackTrace(System.out);
        }
    }

    /**
     * Size in bytes of each receive buffer. A longer datagram is truncated to this length when it
     * is received.
     */
    public int getBufSize() {
        return 1024;
    }
}
