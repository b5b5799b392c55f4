/*
 * Pairs a PrintJob with a DriverConfig that is built once in the constructor from values read
 * through ConfigUtil. Most methods forward read-only queries to the wrapped job. Because the job
 * is kept by reference, changes made to it after wrapping show through these getters. The last
 * three methods answer print-code questions from the config built at construction.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.ConfigUtil;

public class PrintJobWrapper {
    public PrintJob printJob;
    public DriverConfig driverConfig;
    /**
     * The constructor does not set this field, so it stays 0 until something assigns it directly.
     */
    public long printId;

    /**
     * printJob is not checked. With a null job the constructor still succeeds, but every
     * forwarding getter throws NullPointerException on its first call.
     */
    public PrintJobWrapper(PrintJob printJob, DriverConfigWrapper driverConfigWrapper) {
        this.printJob = printJob;
        // The boolean from ConfigUtil becomes ENABLE or UN_ENABLE here, and isEnablePrintCode
        // turns it back into a boolean.
        this.driverConfig = DriverConfig.newBuilder()
                .printCodeStatus(ConfigUtil.isEnablePrintCode(driverConfigWrapper) ? DriverConfigItemStatus.ENABLE : DriverConfigItemStatus.UN_ENABLE)
                .startPrintCodeFormat(ConfigUtil.getStartPrintCodeFormat(driverConfigWrapper))
                .endPrintCodeFormat(ConfigUtil.getEndPrintCodeFormat(driverConfigWrapper))
                .openWinDriverDrawMode(ConfigUtil.isOpenWinDriverDrawMode(driverConfigWrapper))
                .build();
    }

    public int getFeedLine() {
        return printJob.getFeedLine();
    }

    public Paper getPaper() {
        return printJob.getPaper();
    }

    public String getTemplate() {
        return printJob.getTemplate();
    }

    public boolean isBizz() {
        return printJob.isBizz();
    }

    public boolean isRepeat() {
        return printJob.isRepeat();
    }

    public boolean isCutPaper() {
        return printJob.isCutPaper();
    }

    public String getJobId() {
        return printJob.getJobId();
    }

    public JobStatus getStatus() {
        return printJob.getStatus();
    }

    public int getBeepCount() {
        return printJob.getBeepCount();
    }

    public int getBeepTime() {
        return printJob.getBeepTime();
    }

    public long getTimestamp() {
        return printJob.getTimestamp();
    }

    public String getPuid() {
        return printJob.getPuid();
    }

    public JobType getType() {
        return printJob.getType();
    }

    public byte[] getPrintData() {
        return printJob.getPrintData();
    }

    public boolean isSchdule() {
        return printJob.isSchdule();
    }

    public String getReason() {
        return printJob.getReason();
    }

    public boolean isOpenBox() {
        return printJob.isOpenBox();
    }

    public String getSource() {
        return printJob.getSource();
    }

    /**
     * Forwards the width that PrintJob marks deprecated.
     */
    public int getWidth() {
        return printJob.getWidth();
    }

    public boolean isBitmap() {
        return printJob.isBitmap();
    }

    public boolean isContainsInstructions() {
        return printJob.isContainsInstructions();
    }

    /**
     * Returns true only for ENABLE, so UN_ENABLE or a null status both give false.
     */
    public boolean isEnablePrintCode() {
        return driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.ENABLE;
    }

    public String getStartPrintCodeFormat() {
        return driverConfig.getStartPrintCodeFormat();
    }

    public String getEndPrintCodeFormat() {
        return driverConfig.getEndPrintCodeFormat();
    }
}
