/*
 * Describes a serial device by brand, model and two free-form strings, with a cash box flag and a
 * list of printer serial port settings. The nested Serial holds one port's settings, and
 * CommonSerialChannel reads its flow size, flow interval, baud rate and crts flag when building a
 * channel. All classes are plain holders with no-argument constructors and unchecked setters,
 * marked to be kept by code shrinking.
 */
package com.sankuai.erp.print.driver.serial;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SerialDevice {

    private String brand;
    private String model;
    private String extra;
    private String content;
    private boolean cashBox;
    private List<Serial> printerSerials;

    /**
     * Leaves every string and printerSerials null and cashBox false.
     */
    public SerialDevice() {
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCashBox() {
        return cashBox;
    }

    public void setCashBox(boolean cashBox) {
        this.cashBox = cashBox;
    }

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public List<Serial> getPrinterSerials() {
        return printerSerials;
    }

    public void setPrinterSerials(List<Serial> printerSerials) {
        this.printerSerials = printerSerials;
    }

    @Keep
    public static class Serial {
        private int port;
        /**
         * A separate flag from port; nothing in this class ties the two together.
         */
        private boolean portValid;
        private int baudRate;
        private String name;
        private boolean cashBox;

        /**
         * 连续传输分包大小
         */
        private int flowSize;

        /**
         * 连续传输，获取buff是否可写的时间间隔
         */
        private int flowInterval;

        /**
         * 是否支持硬件流控
         */
        private boolean crts;

        public Serial() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public boolean isCashBox() {
            return cashBox;
        }

        public void setCashBox(boolean cashBox) {
            this.cashBox = cashBox;
        }

        public boolean isPortValid() {
            return portValid;
        }

        public void setPortValid(boolean portValid) {
            this.portValid = portValid;
        }

        public int getBaudRate() {
            return baudRate;
        }

        public void setBaudRate(int baudRate) {
            this.baudRate = baudRate;
        }

        public int getFlowSize() {
            return flowSize;
        }

        public void setFlowSize(int flowSize) {
            this.flowSize = flowSize;
        }

        public int getFlowInterval() {
            return flowInterval;
        }

        public void setFlowInterval(int flowInterval) {
            this.flowInterval = flowInterval;
        }

        /**
         * Read by CommonSerialChannel to choose between its hardware and software flow control
         * paths.
         */
        public boolean isCrts() {
            return crts;
        }

        public void setCrts(boolean crts) {
            this.crts = crts;
        }
    }

}
