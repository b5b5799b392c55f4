/*
 * Holds process-wide printing state and defines the platform hooks a concrete environment must
 * supply. The static setters write into the one shared PrinterConfig held in CONFIG, and most of
 * them do nothing while CONFIG is null. Subclasses provide the drivers, services, tools and
 * factories through the abstract getters. Shutdown goes through destroy, which empties the image
 * mapping list before calling the subclass's onDestroy.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.LocalImageMapping;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.DBUtils;
import com.sankuai.erp.core.utils.ImageUtils;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.NetworkMonitorUtil;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.erp.peripheral.monitor.ReporterChannel;

import java.util.List;

@KeepThis
public abstract class Environment {
    public static ReporterChannel REPORTER_CHANNEL;
    public static String SDK_VERSION;

    /**
     * Every static setter and getConfig read this shared instance, so a change made through any
     * setter is seen by all callers.
     */
    public static PrinterConfig CONFIG;

    public Environment() {

    }

    /**
     * 是否打印打印码
     */
    public static void setPrintCode(boolean isNeed) {
        // With no config yet, the flag is dropped rather than stored for later, so this must be
        // called after CONFIG is assigned.
        if (CONFIG == null) {
            return;
        }
        CONFIG.setPrintCode(isNeed);
    }

    /**
     * 设置打印码的结束与起始格式
     */
    public static void setPrintCodeFormat(String endFormat, String startFormat) {
        if (CONFIG == null) {
            return;
        }
        // Both formats are written on each call, so a caller changing only one must pass the
        // current value of the other.
        CONFIG.setEndPrintCodeFormat(endFormat);
        CONFIG.setStartPrintCodeFormat(startFormat);
    }

    /**
     * 离线打印接口
     */
    public static void setOffline(boolean isOffline) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setOffLine(isOffline);
    }

    /**
     * 是否启用Usb标准流控
     */
    public static void setOpenUsbStandardFlowControl(boolean isOpen) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setEnableUsbStandardFlowControl(isOpen);
    }

    /**
     * 是否启用windows 驱动开钱箱能力
     */
    public static void setEnableWinDriverOpenBox(boolean isOpen) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setEnableWinDriverOpenBox(isOpen);
    }

    /**
     * 是否启用usb 驱动打印失败重试机制
     */
    public static void setEnableUsbRetryTransmit(boolean isOpen) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setEnableUsbRetryTransmit(isOpen);
    }

    /**
     * 是否启用 landisdk 打印通道
     */
    public static void setEnableLandiSdkPrint(boolean isOpen) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setEnableLandiSdkPrint(isOpen);
    }

    /**
     * 是否启用windows 驱动程序打印加粗能力
     */
    public static void setEnableWinDriverBoldStroke(boolean isOpen) {
        if (CONFIG == null) {
            return;
        }
        CONFIG.setEnableWinDriverBoldStroke(isOpen);
    }

    /**
     * 设置图片映射
     */
    public static void setLocalImageMapping(List<LocalImageMapping> mappings) {
        // A null or empty list is ignored, so existing mappings stay in place;
        // clearLocalImageMapping is the way to empty them.
        if (CollectionsUtil.isEmpty(mappings)) {
            return;
        }

        CONFIG.setLocalImageMappings(mappings);
    }

    /**
     * 清空图片映射表
     */
    public static void clearLocalImageMapping() {
        // The stored list is emptied in place rather than replaced, and a null list is left null.
        List<LocalImageMapping> mappings = CONFIG.getLocalImageMappings();
        if (mappings != null) {
            mappings.clear();
        }
    }

    public abstract void onInit();

    public abstract void onDestroy();

    /**
     * Mappings are cleared before onDestroy, so the subclass hook already sees an empty mapping
     * list.
     */
    public void destroy() {
        clearLocalImageMapping();
        onDestroy();
    }

    public abstract DBUtils.DBTool getDBTool();

    public abstract ImageUtils.ImageTool getImageTool();

    public abstract NetworkUtils.NetworkTool getNetworkTool();

    public abstract PrinterInfoUtils.PrinterInfoTool getPrinterInfoTool();

    public abstract DriverFactory.IDriverFactory getDriverFactory();

    public abstract DriverManager.IDriverManager getDriverManager();

    public abstract PrinterService.IPrinterService getPrinterService();

    public abstract MeasureToolFactory.ITextMeasurerFactory getMeasureFactory();

    public abstract BitmapFactory.IFactory getBitmapFactory();

    /**
     * A converter is requested per call with the given transform, so each transform can get its
     * own converter.
     */
    public abstract BitmapDataConverter getBitmapDataConverter(ReceiptTransform transform);

    public abstract CashBox.ICashBox getCashBox();

    public abstract NsdManager.INsdManager getNsdManager();

    public abstract SearchCenter.ISearchCenter getSearchCenter();

    public abstract NetworkMonitorUtil.NetworkMonitorTools getNetworkMonitorTools();

    public static PrinterConfig getConfig() {
        return CONFIG;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
