/*
 * Describes one print job: paper, job type, render type and printer info, plus the receipt config
 * looked up from PrintReceiptParamsRegistry for that paper and render type. With no setters, these
 * stay fixed after construction. The scale methods turn printer info into X and Y factors against
 * a base of 203. When printerInfo is null, every scale method returns 1.0 and isScale returns
 * false.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.PrintReceiptParamsRegistry;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.PrinterInfoUtils;

@KeepThis
public class PrintReceiptParams {
    /**
     * 打印机器信息，用于获取打印机信息
     **/
    private PrinterInfoUtils.PrinterInfo printerInfo;
    /**
     * 当前打印任务的纸张类型
     **/
    private Paper paper;
    /**
     * 当前的打印任务类型，用于确定打印指令
     **/
    private JobType jobType;
    /**
     * 当前译码的方式，bitmap 还是执行打印指令
     **/
    private ReceiptRenderType receiptRenderType;
    /**
     * 当前打印任务的纸张对应的配置信息
     **/
    private PrintReceiptConfig printReceiptConfig;

    public PrintReceiptParams(Paper paper, JobType jobType, ReceiptRenderType printJobIntent, PrinterInfoUtils.PrinterInfo printerInfo) {
        this.paper = paper;
        this.receiptRenderType = printJobIntent;
        this.jobType = jobType;
        this.printerInfo = printerInfo;
        // Runs after paper and receiptRenderType are assigned, because the lookup reads
        // this.receiptRenderType.
        this.printReceiptConfig = PrintReceiptParamsRegistry.loadConfig(paper, this.receiptRenderType);
    }

    public PrinterInfoUtils.PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public Paper getPaper() {
        return this.paper;
    }

    public PrintReceiptConfig getPrintReceiptConfig() {
        return printReceiptConfig;
    }

    public ReceiptRenderType getReceiptRenderType() {
        return receiptRenderType;
    }

    public JobType getJobType() {
        return jobType;
    }

    public boolean isEsc() {
        return jobType == JobType.ESC_XML;
    }

    /**
     * 适配小票宽度时输出缩放比例scaleX，取 DPI 比例与打印机宽度比例中的较小值。
     */
    public float getScaleX() {
        if (printerInfo == null) {
            return 1.0f;
        }
        int receiptWidth = printReceiptConfig.getReceiptWidth();
        // Example: logPixelSx 300 and horzRes 576 with receiptWidth 384 give min(1.478, 1.5) =
        // 1.478. The float cast keeps the width division from truncating, and a receiptWidth of 0
        // yields Infinity, so the DPI ratio wins.
        return Math.min(printerInfo.logPixelSx / 203f, printerInfo.horzRes / (float) receiptWidth);
    }

    public float getScaleY() {
        if (printerInfo == null) {
            return 1.0f;
        }
        // Multiplies scaleX by the printer's Y-to-X pixel ratio. The float cast avoids integer
        // division, which would turn 200/300 into 0.
        return getScaleX() * ((float) printerInfo.logPixelSy / printerInfo.logPixelSx);
    }

    public float getScaleXByDpi() {
        if (printerInfo == null) {
            return 1.0f;
        }
        return printerInfo.logPixelSx / 203f;
    }

    public float getScaleYByDpi() {
        if (printerInfo == null) {
            return 1.0f;
        }
        return printerInfo.logPixelSy / 203f;
    }

    /**
     * 判断当前使用的打印驱动宽度是否和纸张的实际宽度不一致
     */
    public boolean isScale() {
        if (printerInfo == null) {
            return false;
        }
        return printReceiptConfig.getReceiptWidth() != printerInfo.horzRes;
    }

    public boolean isInstruction() {
        return this.receiptRenderType == ReceiptRenderType.INSTRUCTION;
    }

    public boolean isBitmap() {
        return this.receiptRenderType.isBitmap();
    }


}
