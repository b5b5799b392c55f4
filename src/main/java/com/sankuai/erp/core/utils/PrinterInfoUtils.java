package com.sankuai.erp.core.utils;

/**
 * 打印机的分辨率信息（由平台按 puid 提供，没有时为 null）。
 */
public final class PrinterInfoUtils {

    /**
     * volatile. It is set by init and cleared by destroy, after which lookups return null.
     */
    private static volatile PrinterInfoTool sTool;

    private PrinterInfoUtils() {
    }

    /**
     * 打印机每英寸点数（横、纵）与可打印宽度（点）。
     */
    public static class PrinterInfo {
        public int logPixelSx;
        public int logPixelSy;
        public int horzRes;
    }

    public interface PrinterInfoTool {
        PrinterInfo getPrinterInfoByPuid(String puid);
    }

    public static void init(PrinterInfoTool tool) {
        sTool = tool;
    }

    public static void destroy() {
        sTool = null;
    }

    /**
     * Null when no tool is installed or the tool returns null for this puid.
     */
    public static PrinterInfo getPrinterInfoByPuid(String puid) {
        PrinterInfoTool tool = sTool;
        return tool == null ? null : tool.getPrinterInfoByPuid(puid);
    }
}
