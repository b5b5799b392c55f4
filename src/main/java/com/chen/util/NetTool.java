package com.chen.util;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Enumeration;

/**
 * 网络工具
 */
public class NetTool {

    private static final String TAG = "NetTool";

    /**
     * 连接 ip:port, 失败返回 null
     *
     * @param timeout 连接超时 (毫秒), 也作为读超时
     */
    public static Socket connect(String ip, int port, int timeout) {
        // Created outside the try so the catch can close it; the socket is closed on any failure,
        // even when it never connected.
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), timeout);
            // Set after connect. A timeout of 0 means waiting without limit, both for the connect
            // and for each read.
            s.setSoTimeout(timeout);
            // Turns off Nagle's algorithm so small messages are sent at once.
            s.setTcpNoDelay(true);
            return s;
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, because InetSocketAddress throws
            // IllegalArgumentException for a null host or a port outside 0..65535.
            Log.e(TAG, "connect %s:%d fail %s", ip, port, e);
            IOTool.safeClose(s);
            return null;
        }
    }

    /**
     * 本机的 IPv4 地址 (不含回环地址), 以 ',' 分隔
     */
    public static String getIps() {
        StringBuilder str = new StringBuilder();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the machine has no interfaces.
            while (nis != null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> addrs = ni.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress a = addrs.nextElement();
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        if (str.length() > 0) {
                            str.append(',');
                        }
                        str.append(a.getHostAddress());
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return str.toString();
    }

    /**
     * 本机名
     */
    public static String getPcName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 当前系统用户名
     */
    public static String getPcUser() {
        String u = System.getProperty("user.name");
        return u == null ? "" : u;
    }
}
