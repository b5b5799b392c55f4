/*
 * Holds a printer driver's check-code settings and a draw-mode flag, which can only be set through
 * the nested Builder or copied from another instance. No setters exist, so a built instance keeps
 * its values. To change one setting, seed a builder from an existing config with
 * newBuilder(config), adjust it, and build a new instance.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * 硬件驱动配置参数信息
 * 包括：
 * 配置是否打印验货码
 */
@KeepThis
public class DriverConfig {

    /**
     * 打印验货码配置状态
     */
    private DriverConfigItemStatus printCodeStatus;

    /**
     * 打印验货码时的起始码格式
     */
    private String startPrintCodeFormat;

    /**
     * 打印验货码时的结束码格式
     */
    private String endPrintCodeFormat;

    /**
     * 是否开启WinDriver数据绘制模式
     */
    private boolean openWinDriverDrawMode;

    /**
     * Takes every value from the builder, so the earlier false assignment is always replaced by
     * the builder's own flag.
     */
    private DriverConfig(Builder builder) {
        this.openWinDriverDrawMode = false;
        this.printCodeStatus = builder.printCodeStatus;
        this.startPrintCodeFormat = builder.startPrintCodeFormat;
        this.endPrintCodeFormat = builder.endPrintCodeFormat;
        this.openWinDriverDrawMode = builder.openWinDriverDrawMode;
    }

    /**
     * Copies field references from other; a null argument gives a config with null status and
     * formats and draw mode false rather than an exception.
     */
    public DriverConfig(DriverConfig other) {
        this.openWinDriverDrawMode = false;
        if (other != null) {
            this.printCodeStatus = other.printCodeStatus;
            this.startPrintCodeFormat = other.startPrintCodeFormat;
            this.endPrintCodeFormat = other.endPrintCodeFormat;
            this.openWinDriverDrawMode = other.openWinDriverDrawMode;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Calls config's getters directly, so config must not be null; the source instance is never
     * changed by later builder calls.
     */
    public static Builder newBuilder(DriverConfig config) {
        Builder builder = new Builder();
        builder.printCodeStatus = config.getPrintCodeStatus();
        builder.startPrintCodeFormat = config.getStartPrintCodeFormat();
        builder.endPrintCodeFormat = config.getEndPrintCodeFormat();
        builder.openWinDriverDrawMode = config.isOpenWinDriverDrawMode();
        return builder;
    }

    public DriverConfigItemStatus getPrintCodeStatus() {
        return printCodeStatus;
    }

    public String getStartPrintCodeFormat() {
        return startPrintCodeFormat;
    }

    public String getEndPrintCodeFormat() {
        return endPrintCodeFormat;
    }

    public boolean isOpenWinDriverDrawMode() {
        return openWinDriverDrawMode;
    }

    @Override
    public String toString() {
        return "DriverConfig{" +
                "printCodeStatus=" + printCodeStatus +
                ", startPrintCodeFormat='" + startPrintCodeFormat + '\'' +
                ", endPrintCodeFormat='" + endPrintCodeFormat + '\'' +
                ", openWinDriverDrawMode=" + openWinDriverDrawMode +
                '}';
    }

    /**
     * Starts with null status and formats and draw mode false; each setter returns this so calls
     * can be chained.
     */
    public static final class Builder {

        /**
         * 打印验货码配置状态
         */
        private DriverConfigItemStatus printCodeStatus;

        /**
         * 打印验货码时的起始码格式
         */
        private String startPrintCodeFormat;

        /**
         * 打印验货码时的结束码格式
         */
        private String endPrintCodeFormat;

        /**
         * 是否开启WinDriver数据绘制模式
         */
        private boolean openWinDriverDrawMode;

        public Builder() {
            this.openWinDriverDrawMode = false;
        }

        public Builder printCodeStatus(DriverConfigItemStatus val) {
            printCodeStatus = val;
            return this;
        }

        public Builder startPrintCodeFormat(String val) {
            startPrintCodeFormat = val;
            return this;
        }

        public Builder endPrintCodeFormat(String val) {
            endPrintCodeFormat = val;
            return this;
        }

        public Builder openWinDriverDrawMode(boolean val) {
            openWinDriverDrawMode = val;
            return this;
        }

        /**
         * Each call creates a separate DriverConfig from the builder's current values, so later
         * setter calls do not affect configs already built.
         */
        public DriverConfig build() {
            return new DriverConfig(this);
        }
    }
}
