/*
 * Holds a device connection configuration: one entry each for cash box, USB customer display, bank
 * card reader and keyboard, plus lists of serial printers, serial customer displays and serial
 * scales. Every class here is a plain holder with private fields, a public no-argument constructor
 * and accessors, and none of the setters validate their input. The Keep annotations mark each
 * class to be kept by code shrinking. Because the support, crtscts and cash box flags are ints, an
 * unset flag reads 0, which the field comments define as not supported.
 */
package com.sankuai.erp.print.driver.serial;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Desc 设备连接配置
 */
@Keep
public class SaBaoDeviceConfig {

    /**
     * 现金箱
     */
    private CashBoxBean cashBox;
    /**
     * 客显
     */
    private UsbCustomerShowBean usbCustomerShow;

    /**
     * 银行卡阅读器
     */
    private CardReaderBean cardReader;

    /**
     * 键盘
     */
    private KeyboardBean keyboard;

    /**
     * 串口打印机
     */
    private List<SerialPrinterBean> serialPrinter;

    /**
     * 串口客显
     */
    private List<SerialBean> serialCustomerShow;

    /**
     * 串口称
     */
    private List<SerialBean> serialWeight;

    /**
     * Leaves every section and list null, so a reader must handle a missing entry rather than an
     * empty one.
     */
    public SaBaoDeviceConfig() {
    }

    /**
     * Returns the stored reference, null when the section was never set.
     */
    public CashBoxBean getCashBox() {
        return cashBox;
    }

    public void setCashBox(CashBoxBean cashBox) {
        this.cashBox = cashBox;
    }

    public UsbCustomerShowBean getUsbCustomerShow() {
        return usbCustomerShow;
    }

    public void setUsbCustomerShow(UsbCustomerShowBean usbCustomerShow) {
        this.usbCustomerShow = usbCustomerShow;
    }

    public CardReaderBean getCardReader() {
        return cardReader;
    }

    public void setCardReader(CardReaderBean cardReader) {
        this.cardReader = cardReader;
    }

    public KeyboardBean getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(KeyboardBean keyboard) {
        this.keyboard = keyboard;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this config.
     */
    public List<SerialPrinterBean> getSerialPrinter() {
        return serialPrinter;
    }

    public void setSerialPrinter(List<SerialPrinterBean> serialPrinter) {
        this.serialPrinter = serialPrinter;
    }

    /**
     * Customer displays and scales share SerialBean, which has no crtscts or cash box fields,
     * unlike SerialPrinterBean.
     */
    public List<SerialBean> getSerialCustomerShow() {
        return serialCustomerShow;
    }

    public void setSerialCustomerShow(List<SerialBean> serialCustomerShow) {
        this.serialCustomerShow = serialCustomerShow;
    }

    public List<SerialBean> getSerialWeight() {
        return serialWeight;
    }

    public void setSerialWeight(List<SerialBean> serialWeight) {
        this.serialWeight = serialWeight;
    }

    @Keep
    public static class CashBoxBean {
        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;

        public CashBoxBean() {
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }
    }

    @Keep
    public static class UsbCustomerShowBean {

        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;
        /**
         * 设备PID
         */
        private int PID;
        /**
         * 设备VID
         */
        private int VID;

        public UsbCustomerShowBean() {
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getVID() {
            return VID;
        }

        public void setVID(int VID) {
            this.VID = VID;
        }
    }

    @Keep
    public static class CardReaderBean {

        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;
        /**
         * 设备PID
         */
        private int PID;
        /**
         * 设备VID
         */
        private int VID;

        public CardReaderBean() {
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getVID() {
            return VID;
        }

        public void setVID(int VID) {
            this.VID = VID;
        }

    }

    @Keep
    public static class KeyboardBean {

        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;
        /**
         * 设备PID
         */
        private int PID;
        /**
         * 设备VID
         */
        private int VID;

        public KeyboardBean() {
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getVID() {
            return VID;
        }

        public void setVID(int VID) {
            this.VID = VID;
        }

    }

    @Keep
    public static class SerialPrinterBean {
        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;
        /**
         * 串口路径
         */
        private String serialPort;
        /**
         * 波特率
         */
        private int baudRate;
        /**
         * crtscts 1:支持 0:不支持
         */
        private int crtscts;
        /**
         * 钱箱配置 1:支持 0:不支持
         */
        private int cashBox;

        public SerialPrinterBean() {
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public String getSerialPort() {
            return serialPort;
        }

        public void setSerialPort(String serialPort) {
            this.serialPort = serialPort;
        }

        public int getBaudRate() {
            return baudRate;
        }

        /**
         * Stores into baudRate, the field that getBaudRate returns.
         */
        public void setBaunRate(int baudRate) {
            this.baudRate = baudRate;
        }

        public int getCrtscts() {
            return crtscts;
        }

        public void setCrtscts(int crtscts) {
            this.crtscts = crtscts;
        }

        public int getCashBox() {
            return cashBox;
        }

        public void setCashBox(int cashBox) {
            this.cashBox = cashBox;
        }
    }

    @Keep
    public static class SerialBean {
        /**
         * 是否支持 1:支持 0:不支持
         */
        private int support;
        /**
         * 串口路径
         */
        private String serialPort;
        /**
         * 波特率
         */
        private int baudRate;

        public SerialBean() {
        }

        /**
         * Reads 1 for supported and 0 otherwise, 0 also when never set.
         */
        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public int getBaudRate() {
            return baudRate;
        }

        public void setBaudRate(int baudRate) {
            this.baudRate = baudRate;
        }

        /**
         * Null until set; nothing here checks the path.
         */
        public String getSerialPort() {
            return serialPort;
        }

        public void setSerialPort(String serialPort) {
            this.serialPort = serialPort;
        }
    }

}
