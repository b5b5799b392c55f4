/*
 * Receives multicast datagrams for one FindServer on one network interface, or on the default one
 * when the interface is null. run binds a reusable-address socket to the server's port and joins
 * the server's group. It then receives until the server's end flag is set or receive fails.
 * Packets longer than four bytes go to FindServer.processPacket. close, called from another
 * thread, closes the socket so a blocked receive returns.
 */
package com.chen.find;

import com.chen.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

public class FindServerTask implements Runnable {
    private static final String TAG = "FindServerTask";
    private final NetworkInterface netWorkInterface;
    private final FindServer fs;
    private final String name;
    private MulticastSocket ds;

    public FindServerTask(FindServer fs, NetworkInterface netWorkInterface, String name) {
        this.fs = fs;
        this.netWorkInterface = netWorkInterface;
        this.name = name;
    }

    public void run() {
        Thread.currentThread().setName("FindServerTask-" + name);
        String ip = fs.getIp();
        int port = fs.getPort();
        DatagramPacket p;
        try {
            // Creating the socket unbound lets SO_REUSEADDR be set before bind, so several tasks
            // can share the same port.
            ds = new MulticastSocket(null);

            ds.setReuseAddress(true);

            if (netWorkInterface != null)
                ds.setNetworkInterface(netWorkInterface);
            ds.bind(new InetSocketAddress(port));
            ds.joinGroup(InetAddress.getByName(ip));
            ds.setBroadcast(true);
        } catch (Throwable e) {
            Log.e(TAG, "ip=%s", ip);
            Log.e(TAG, e);
            return;
        }
        byte[] data = new byte[fs.getBufSize()];
        while (!fs.end()) {
            // setData below resets the packet length to the whole buffer, which replaces the zero
            // length given here.
            p = new DatagramPacket(data, 0);
            try {
                p.setData(data);
                ds.receive(p);
            } catch (IOException e) {
                if (ds.isClosed()) {
                    break;
                } else {
                    Log.e(TAG, e);
                }
                break;
            }
            // Checked again after receive so that a packet arriving as the server closes is not
            // processed.
            if (fs.end())
                break;
            // Datagrams of four bytes or fewer are dropped. For example, a 4-byte packet is
            // ignored and a 5-byte one is passed on.
            if (p.getLength() > 4) {
                fs.processPacket(ds, p, name);
                data = new byte[fs.getBufSize()];
            }
        }
        if (!ds.isClosed())
            ds.close();
        ds = null;
    }

    public void close() {
        if (ds != null && !ds.isClosed()) {
            ds.close();
        }
    }
}
