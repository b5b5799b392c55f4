package com.sankuai.erp.core.utils;

/**
 * 网关地址（由平台实现）与整数 IP 的转换。
 */
public final class NetworkUtils {

    private static volatile NetworkTool sTool;

    private NetworkUtils() {
    }

    public interface NetworkTool {
        String getGateWay();
    }

    public static void init(NetworkTool tool) {
        sTool = tool;
    }

    public static String getGateWay() {
        NetworkTool tool = sTool;
        return tool == null ? null : tool.getGateWay();
    }

    /**
     * Android 的 DhcpInfo 中 IP 为小端序整数：低字节是第一段。
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
