/*
 * Sends discovery data to every host from a MulticastSocket, on a given interface when one is set.
 * It then reads replies on the same socket until four seconds pass without one, passing each reply
 * longer than four bytes to finder.processPacket. The ip field is used only in the thread name and
 * the log.
 */
package com.chen.find;

import com.chen.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class ServerFinderTask<T> implements Runnable {
    private static final String TAG = "ServerFinderTask";
    private final NetworkInterface netWorkInterface;
    private final byte[] data;
    private final int port;
    private final InetAddress[] host;
    private final ServerFinder<T> finder;
    private final String ip;

    public ServerFinderTask(NetworkInterface netWorkInterface, String ip, byte[] data, InetAddress[] host, int port,
                            ServerFinder<T> finder) {
        this.netWorkInterface = netWorkInterface;
        this.host = host;
        this.data = data;
        this.finder = finder;
        this.ip = ip;
        this.port = port;
    }

    public void run() {
        Thread.currentThread().setName("ServerFinderTask-" + ip);
        MulticastSocket socket;

        try {
            // The socket binds an ephemeral port, and hosts reply to that port, which the receive
            // loop below reads.
            socket = new MulticastSocket();
            if (netWorkInterface != null) {
                socket.setNetworkInterface(netWorkInterface);
            }
            Log.i(TAG, "start findTask interface = %s", ip);
            // A send failure for any host aborts the task before it listens for replies.
            for (int i = 0; i < host.length; i++) {
                DatagramPacket p = new DatagramPacket(data, 0, data.length, host[i], port);
                socket.send(p);
            }
        } catch (IOException e) {
            Log.e(TAG, e);
            return;
        }

        byte[] buf = new byte[finder.getBufSize()];
        DatagramPacket pack = new DatagramPacket(buf, buf.length);
        try {
            // The timeout applies to each receive, so every reply restarts the four-second window
            // and the total can run longer.
            socket.setSoTimeout(4000);
        } catch (SocketException e) {
            Log.e(TAG, e);
        }
        while (true) {
            try {
                // Resets the packet length to the full buffer, because a short reply would
                // otherwise reduce the capacity of the next receive. The same array is reused
                // since processPacket runs synchronously.
                pack.setData(buf);
                socket.receive(pack);
                if (pack.getLength() > 4) {
                    finder.processPacket(pack);
                }
            } catch (SocketTimeoutException e) {
                // A timeout is the normal way out of the loop: no reply arrived within four
                // seconds.
                break;
            } catch (Throwable e) {
                Log.e(TAG, e);
                break;
            }
        }

        socket.close();
    }
}
