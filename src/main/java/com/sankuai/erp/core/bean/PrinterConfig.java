/*
 * Holds the printer feature switches, the local image list and the two print code format strings
 * in one mutable bean. Values arrive in two ways. The bean's public setters log each new value
 * through LOGGER before storing it. The nested Builder writes the fields directly, without
 * logging, and build() returns its single instance. Both paths start from the no-argument
 * constructor's defaults, and nothing is validated, so null strings or lists are stored as given.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every holder of a reference shares one set of values, so one setter call changes the
 * configuration for all of them; no field is volatile and no method synchronizes.
 */
@KeepThis
public class PrinterConfig {
    /**
     * One logger named "PrinterConfig" is shared by all instances and used only by the bean's own
     * setters, so values set through the Builder never reach the log.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("PrinterConfig");
    /**
     * 是否打印打印流水号
     */
    private boolean printCode;

    /**
     * 是否脱机打印
     */
    private boolean offLine;
    /**
     * 是否启用nsd打印服务
     */
    private boolean enableNsdPrinter;
    /**
     * 是否启用usb通用的软流控
     */
    private boolean enableUsbStandardFlowControl;
    /**
     * 是否启用USB低速设备简单重试传输
     */
    private boolean enableUsbRetryTransmit;
    /**
     * 是否启用LandiSDK
     */
    private boolean enableLandiSdkPrint;
    /**
     * 开启不带初始命令的绝对区域打印
     */
    private boolean enableAbsoluteAreaPrint;
    /**
     * 是否启用windows驱动开钱箱
     */
    private boolean enableWinDriverOpenBox;
    /**
     * 是否启用Win驱动粗体打印 默认false
     */
    private boolean enableWinDriverBoldStroke;

    /**
     * 是否启用驱动打印错误状态检测
     */
    private boolean enablePrintWithDriverErrorStatus;

    /**
     * 本地图片打印列表
     */
    private List<LocalImageMapping> localImageMappings;

    /**
     * 打印流水号起始格式，默认"%d"
     */
    private String startPrintCodeFormat;

    /**
     * 打印流水号结束格式，默认"%d"
     */
    private String endPrintCodeFormat;


    /**
     * Defaults shared by both construction paths: every flag is false except
     * enableUsbRetryTransmit, which starts true, and both print code formats are "%d";
     * enablePrintWithDriverErrorStatus is not assigned here and keeps Java's default of false.
     */
    public PrinterConfig() {
        this.printCode = false;
        this.offLine = false;
        this.enableNsdPrinter = false;
        this.enableUsbStandardFlowControl = false;
        this.enableUsbRetryTransmit = true;
        this.enableLandiSdkPrint = false;
        this.enableAbsoluteAreaPrint = false;
        this.enableWinDriverOpenBox = false;
        this.enableWinDriverBoldStroke = false;
        this.startPrintCodeFormat = "%d";
        this.endPrintCodeFormat = "%d";
        // With a CopyOnWriteArrayList, readers iterate a snapshot while another thread adds
        // entries, without a ConcurrentModificationException; either setLocalImageMappings
        // replaces this list with the caller's own.
        this.localImageMappings = new CopyOnWriteArrayList<>();
    }

    public boolean isEnableAbsoluteAreaPrint() {
        return enableAbsoluteAreaPrint;
    }

    public void setEnableAbsoluteAreaPrint(boolean enableAbsoluteAreaPrint) {
        LOGGER.info("setEnableAbsoluteAreaPrint -> param:{}", enableAbsoluteAreaPrint);
        this.enableAbsoluteAreaPrint = enableAbsoluteAreaPrint;
    }

    public boolean isPrintCode() {
        return printCode;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        LOGGER.info("setOffLine -> param:{}", offLine);
        this.offLine = offLine;
    }

    public String getEndPrintCodeFormat() {
        return endPrintCodeFormat;
    }

    /**
     * Stored unchecked, so null or a string with no conversion is accepted; the Builder fills this
     * same field through setPreviousPrintCodeFormat.
     */
    public void setEndPrintCodeFormat(String endPrintCodeFormat) {
        LOGGER.info("setEndPrintCodeFormat -> param:{}", endPrintCodeFormat);
        this.endPrintCodeFormat = endPrintCodeFormat;
    }

    public void setPrintCode(boolean printCode) {
        LOGGER.info("setPrintCode -> param:{}", printCode);
        this.printCode = printCode;
    }

    public String getStartPrintCodeFormat() {
        return startPrintCodeFormat;
    }

    /**
     * The Builder's setCurrentPrintCodeFormat writes this same field, without logging.
     */
    public void setStartPrintCodeFormat(String startPrintCodeFormat) {
        LOGGER.info("setStartPrintCodeFormat -> param:{}", startPrintCodeFormat);
        this.startPrintCodeFormat = startPrintCodeFormat;
    }

    public boolean isEnableWinDriverBoldStroke() {
        return enableWinDriverBoldStroke;
    }

    public void setEnableWinDriverBoldStroke(boolean enableWinDriverBoldStroke) {
        LOGGER.info("setEnableWinDriverBoldStroke -> param:{}", enableWinDriverBoldStroke);
        this.enableWinDriverBoldStroke = enableWinDriverBoldStroke;
    }

    public boolean isEnableNsdPrinter() {
        return enableNsdPrinter;
    }

    public void setEnableNsdPrinter(boolean enableNsdPrinter) {
        LOGGER.info("setEnableNsdPrinter -> param:{}", enableNsdPrinter);
        this.enableNsdPrinter = enableNsdPrinter;
    }

    public boolean isEnableLandiSdkPrint() {
        return enableLandiSdkPrint;
    }

    public void setEnableLandiSdkPrint(boolean enableLandiSdkPrint) {
        LOGGER.info("setEnableLandiSdkPrint -> param:{}", enableLandiSdkPrint);
        this.enableLandiSdkPrint = enableLandiSdkPrint;
    }

    public boolean isEnableUsbStandardFlowControl() {
        return enableUsbStandardFlowControl;
    }

    public void setEnableUsbStandardFlowControl(boolean enableUsbStandardFlowControl) {
        LOGGER.info("setEnableUsbStandardFlowControl -> param:{}", enableUsbStandardFlowControl);
        this.enableUsbStandardFlowControl = enableUsbStandardFlowControl;
    }

    public boolean isEnableUsbRetryTransmit() {
        return enableUsbRetryTransmit;
    }

    public void setEnableUsbRetryTransmit(boolean enableUsbRetryTransmit) {
        LOGGER.info("setEnableUsbRetryTransmit -> param:{}", enableUsbRetryTransmit);
        this.enableUsbRetryTransmit = enableUsbRetryTransmit;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this config without passing through a setter or the log.
     */
    public List<LocalImageMapping> getLocalImageMappings() {
        return localImageMappings;
    }

    public void setLocalImageMappings(List<LocalImageMapping> localImageMappings) {
        // The list is logged through its own toString, and then the caller's reference is kept, so
        // later changes the caller makes to that list show up here.
        LOGGER.info("setLocalImageMappings -> param:{}", localImageMappings);
        this.localImageMappings = localImageMappings;
    }

    public boolean isEnableWinDriverOpenBox() {
        return enableWinDriverOpenBox;
    }

    public void setEnableWinDriverOpenBox(boolean enableWinDriverOpenBox) {
        LOGGER.info("setEnableWinDriverOpenBox -> param:{}", enableWinDriverOpenBox);
        this.enableWinDriverOpenBox = enableWinDriverOpenBox;
    }

    public boolean isEnablePrintWithDriverErrorStatus() {
        return enablePrintWithDriverErrorStatus;
    }

    public void setEnablePrintWithDriverErrorStatus(boolean enablePrintWithDriverErrorStatus) {
        LOGGER.info("setEnablePrintWithDriverErrorStatus -> param:{}", enablePrintWithDriverErrorStatus);
        this.enablePrintWithDriverErrorStatus = enablePrintWithDriverErrorStatus;
    }

    @Override
    public String toString() {
        // Covers every field, including the unset-by-constructor enablePrintWithDriverErrorStatus;
        // a null list or format renders as the text null, and with defaults the formats appear as
        // startPrintCodeFormat='%d'.
        return "PrinterConfig{" +
                "printCode=" + printCode +
                ", offLine=" + offLine +
                ", enableNsdPrinter=" + enableNsdPrinter +
                ", enableUsbStandardFlowControl=" + enableUsbStandardFlowControl +
                ", enableUsbRetryTransmit=" + enableUsbRetryTransmit +
                ", enableLandiSdkPrint=" + enableLandiSdkPrint +
                ", enableAbsoluteAreaPrint=" + enableAbsoluteAreaPrint +
                ", enableWinDriverOpenBox=" + enableWinDriverOpenBox +
                ", enableWinDriverBoldStroke=" + enableWinDriverBoldStroke +
                ", enablePrintWithDriverErrorStatus=" + enablePrintWithDriverErrorStatus +
                ", localImageMappings=" + localImageMappings +
                ", startPrintCodeFormat='" + startPrintCodeFormat + '\'' +
                ", endPrintCodeFormat='" + endPrintCodeFormat + '\'' +
                '}';
    }

    /**
     * Each method assigns one field of the wrapped config and returns this so calls chain; for
     * example, new Builder().setPrintCode(true).setOffLine(true).build() gives a config with those
     * two flags true and everything else at the constructor defaults.
     */
    public static class Builder {
        /**
         * Created once in the Builder constructor and never replaced, so every setter and build()
         * act on this same object.
         */
        private PrinterConfig config;


        public Builder() {
            config = new PrinterConfig();
        }

        /**
         * 是否进行打印流水号设置
         *
         * @param printCode 是否打印流水号
         */
        public Builder setPrintCode(boolean printCode) {
            // Direct field write from the nested class, skipping the bean setter and its log line.
            config.printCode = printCode;
            return this;
        }

        /**
         * 是否脱机打印
         *
         * @param offLine 是否脱机
         */
        public Builder setOffLine(boolean offLine) {
            config.offLine = offLine;
            return this;
        }

        /**
         * 开启不带初始命令的绝对区域定位打印
         */
        public Builder setEnableAbsoluteAreaPrint(boolean enableAbsoluteAreaPrint) {
            config.enableAbsoluteAreaPrint = enableAbsoluteAreaPrint;
            return this;
        }

        /**
         * 启用Windows驱动粗体打印
         */
        public Builder setEnableWinDriverBoldStroke(boolean enableWinDriverBoldStroke) {
            config.enableWinDriverBoldStroke = enableWinDriverBoldStroke;
            return this;
        }

        /**
         * 设置上一个打印流水号格式
         *
         * @param format 格式，例如：SN%d
         */
        public Builder setPreviousPrintCodeFormat(String format) {
            // The "previous" print code format is stored in endPrintCodeFormat, the value
            // getEndPrintCodeFormat returns.
            config.endPrintCodeFormat = format;
            return this;
        }

        /**
         * 设置当前打印流水号格式
         *
         * @param format 格式，例如：%dSN
         */
        public Builder setCurrentPrintCodeFormat(String format) {
            // The "current" format is stored in startPrintCodeFormat; passing "%dSN" here leaves
            // endPrintCodeFormat at its "%d" default unless setPreviousPrintCodeFormat is also
            // called.
            config.startPrintCodeFormat = format;
            return this;
        }

        /**
         * 启用NSD打印服务
         *
         * @param enableNsdPrinter 是否启用
         */
        public Builder setEnableNsdPrinter(boolean enableNsdPrinter) {
            config.enableNsdPrinter = enableNsdPrinter;
            return this;
        }

        /**
         * 启用usb通用的软流控
         *
         * @param enableUsbStandardFlowControl 是否启用
         */
        public Builder setEnableUsbStandardFlowControl(boolean enableUsbStandardFlowControl) {
            config.enableUsbStandardFlowControl = enableUsbStandardFlowControl;
            return this;
        }

        /**
         * 启用LandiSdk
         *
         * @param enableLandiSdkPrint 是否启用
         */
        public Builder setEnableLandiSdkPrint(boolean enableLandiSdkPrint) {
            config.enableLandiSdkPrint = enableLandiSdkPrint;
            return this;
        }

        /**
         * 启用USB低速设备简单重试传输
         *
         * @param enableUsbRetryTransmit 是否启用
         */
        public Builder setEnableUsbRetryTransmit(boolean enableUsbRetryTransmit) {
            config.enableUsbRetryTransmit = enableUsbRetryTransmit;
            return this;
        }

        /**
         * 设置本地图片打印列表
         *
         * @param localImageMappings 本地图片打印列表
         */
        public Builder setLocalImageMappings(List<LocalImageMapping> localImageMappings) {
            // Keeps the caller's reference in place of the default CopyOnWriteArrayList; passing
            // null leaves a null list that getLocalImageMappings then returns.
            config.localImageMappings = localImageMappings;
            return this;
        }

        /**
         * 启用windows驱动开钱箱
         *
         * @param enableWinDriverOpenBox 是否启用
         */
        public Builder setEnableWinDriverOpenBox(boolean enableWinDriverOpenBox) {
            config.enableWinDriverOpenBox = enableWinDriverOpenBox;
            return this;
        }

        /**
         * 启用驱动打印错误状态检测
         *
         * @param enablePrintWithDriverErrorStatus 是否启用
         */
        public Builder setEnablePrintWithDriverErrorStatus(boolean enablePrintWithDriverErrorStatus) {
            config.enablePrintWithDriverErrorStatus = enablePrintWithDriverErrorStatus;
            return this;
        }

        /**
         * 创建PrinterConfig对象
         */
        public PrinterConfig build() {
            // Hands out the builder's own instance rather than a new one, so two build() calls
            // return the same object, and any Builder setter called afterwards changes the config
            // already returned.
            return config;
        }


    }
}
