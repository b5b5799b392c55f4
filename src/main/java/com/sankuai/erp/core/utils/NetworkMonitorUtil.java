package com.sankuai.erp.core.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 网络探测：TCP 端口探测、ICMP ping（由平台实现）、本机 IPv4 地址、IP 格式校验。
 */
public final class NetworkMonitorUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private static volatile NetworkMonitorTools sTools;

    private NetworkMonitorUtil() {
    }

    public interface NetworkMonitorTools {
        boolean ICMPPing(String host);
    }

    public static void init(NetworkMonitorTools tools) {
        sTools = tools;
    }

    public static boolean ICMPPing(String host) {
        NetworkMonitorTools tools = sTools;
        // Reports unreachable when no tool is installed.
        return tools != null && tools.ICMPPing(host);
    }

    /**
     * 能在 timeout 毫秒内连上 ip:port 即为可达。
     */
    public static boolean TCPPing(String ip, int port, int timeout) {
        // timeout is in milliseconds. Per Socket.connect, 0 means wait without limit.
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), timeout);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The socket is closed whether or not the connect succeeded; only reachability is
            // tested.
            CloseableUtil.close(socket);
        }
    }

    public static boolean verifyInputIp(String ip) {
        // Must be a full match, so surrounding spaces or a ":port" suffix fail.
        return ip != null && IPV4.matcher(ip).matches();
    }

    /**
     * 本机所有非回环的 IPv4 地址。
     */
    public static List<String> getAlLAvailableLocalIpAddress() {
        List<String> ips = new ArrayList<>();
        try {
            // If enumeration fails part way, the addresses collected so far are returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        ips.add(address.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces
        }
        return ips;
    }

    public static String getLocalIpAddress() {
        List<String> ips = getAlLAvailableLocalIpAddress();
        // Gives the first address in interface enumeration order, or null when there is none.
        return ips.isEmpty() ? null : ips.get(0);
    }
}
