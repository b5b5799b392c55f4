package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络打印机的改 IP 与识别。各品牌的改 IP 协议不在本 SDK 中，因此没有可改 IP 的品牌：
 * 改 IP 返回 false，识别返回 null。
 */
public final class PrinterConfigUtils {

    private PrinterConfigUtils() {
    }

    public enum PRINTER_BRAND_ENUM {
        /**
         * There are no constants, so getBrands always returns an empty list.
         */
        ;

        private final String brandKey;
        private final String brandName;

        PRINTER_BRAND_ENUM(String brandKey, String brandName) {
            this.brandKey = brandKey;
            this.brandName = brandName;
        }

        /**
         * Builds a new list on each call, in declaration order.
         */
        public static List<PrinterIpChangeBrand> getBrands() {
            List<PrinterIpChangeBrand> brands = new ArrayList<>();
            for (PRINTER_BRAND_ENUM brand : values()) {
                brands.add(new PrinterIpChangeBrand(brand.brandKey, brand.brandName));
            }
            return brands;
        }
    }

    public static boolean changePrinterIp(String brandKey, String oldIp, String newIp) {
        return false;
    }

    public static PrinterIdentification queryNetworkPrinterIdentification(String ip) {
        return null;
    }
}
