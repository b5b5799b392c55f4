package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrinterConst;

import java.util.regex.Pattern;

/**
 * puid（打印机唯一标识）的组成与解析：
 * 内置打印机为 DriverType 的 prefix；网络打印机为 ip[:port]；USB 为 USB/vendorId/productId[/serial]；
 * 串口为 SERIAL-...；蓝牙为 BLUETOOTH[-]MAC 或 MAC；其余为 NSD 服务名。
 */
public final class PuidUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

    private PuidUtils() {
    }

    public static DriverType parseDeviceType(String puid) {
        if (StringUtil.isEmpty(puid)) {
            // An empty or null puid is treated as a network printer.
            return DriverType.NETWORK;
        }
        // Built-in printers must equal their prefix exactly. They are checked before the prefix
        // rules below.
        for (DriverType type : DriverType.values()) {
            if (type.localDriver && type.getPrefix().equals(puid)) {
                return type;
            }
        }
        // The '/' stops a puid that merely begins with the USB prefix text from counting as USB.
        if (puid.startsWith(DriverType.USB.getPrefix() + "/")) {
            return DriverType.USB;
        }
        if (puid.startsWith(PrinterConst.SERIAL_DRIVER_PREFIX)) {
            return DriverType.SERIAL;
        }
        // Matches the prefix or a bare MAC such as "00:11:22:33:44:55". This comes before the IP
        // test, whose split at ':' would otherwise send a bare MAC to NSD.
        if (puid.startsWith(PrinterConst.BLUETOOTH_DRIVER_PREFIX) || MAC.matcher(puid).matches()) {
            return DriverType.BLUETOOTH;
        }
        if (puid.startsWith(DriverType.PRINTER_APP_DRIVER.getPrefix())) {
            return DriverType.PRINTER_APP_DRIVER;
        }
        if (IPV4.matcher(parseIpFromPuid(puid, "")).matches()) {
            return DriverType.NETWORK;
        }
        return DriverType.NSD_DRIVER;
    }

    public static String buildIpPuid(String ip, int port) {
        // No validation. The format is the one parseIpFromPuid and parsePortFromPuid split back
        // apart.
        return ip + ":" + port;
    }

    public static String buildUsbPuid(int vendorId, int productId, String serial) {
        // Ids are written in decimal. An empty or null serial drops the last segment.
        String puid = DriverType.USB.getPrefix() + "/" + vendorId + "/" + productId;
        return StringUtil.isEmpty(serial) ? puid : puid + "/" + serial;
    }

    /**
     * ip[:port] 中的 ip；puid 为空时为默认值。
     */
    public static String parseIpFromPuid(String puid, String defaultIp) {
        if (StringUtil.isEmpty(puid)) {
            return defaultIp;
        }
        int index = puid.indexOf(':');
        // Without ':' the whole puid is returned, so a non-network puid comes back unchanged.
        return index < 0 ? puid : puid.substring(0, index);
    }

    /**
     * ip:port 中的端口；没有或不是数字时为默认值。
     */
    public static int parsePortFromPuid(String puid, int defaultPort) {
        if (StringUtil.isEmpty(puid)) {
            return defaultPort;
        }
        int index = puid.indexOf(':');
        return index < 0 ? defaultPort : StringUtil.safeToInt(puid.substring(index + 1), defaultPort);
    }

    /**
     * 蓝牙 puid 中的 MAC 地址。
     */
    public static String getBluetoothMac(String puid) {
        if (puid == null) {
            return null;
        }
        String mac = puid;
        if (mac.startsWith(PrinterConst.BLUETOOTH_DRIVER_PREFIX)) {
            mac = mac.substring(PrinterConst.BLUETOOTH_DRIVER_PREFIX.length());
        }
        // Removes any run of separators left after the prefix. A puid without the prefix only
        // loses its leading separators.
        while (mac.startsWith("-") || mac.startsWith("_") || mac.startsWith("/")) {
            mac = mac.substring(1);
        }
        return mac;
    }
}
