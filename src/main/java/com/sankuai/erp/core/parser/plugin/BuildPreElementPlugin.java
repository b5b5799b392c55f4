/*
 * Prepends header elements to a print receipt. In offline mode these are a job id line and a
 * driver type line, and there is also a reprint notice when the job wrapper marks the job as a
 * repeat. Every insertion goes to index 0, so later insertions end up above earlier ones. TSPL_XML
 * jobs get no header at all.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.bean.DriverTO;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.ReceiptUitl;

import java.util.ArrayList;
import java.util.List;

public class BuildPreElementPlugin implements ConverterPlugin<PrintReceiptData<PrintElement>> {

    protected static final int FIRST_INDEX = 0;

    /**
     * Supplies the puid, job id and repeat flag that decide the header content.
     */
    protected PrintJobWrapper mPrintJobWrapper;

    public BuildPreElementPlugin(PrintJobWrapper printJobWrapper) {
        mPrintJobWrapper = printJobWrapper;
    }

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData,
                      PrintReceiptParams printReceiptParams) throws Exception {
        if (printReceiptData == null) {
            throw new NullPointerException("BuildPreElementPlugin -> receiptData is null");
        }
        List<PrintElement> printElements = printReceiptData.getElements();
        if (printElements == null) {
            throw new NullPointerException("BuildPreElementPlugin -> No element");
        }

        // printReceiptParams must be non-null, because its job type is read directly.
        buildPreElement(printElements, printReceiptParams.getJobType());
    }


    public void buildPreElement(List<PrintElement> printElements, JobType jobType) throws PrinterException {
        if (JobType.TSPL_XML == jobType) {
            return;
        }
        if (Environment.CONFIG.isOffLine()) {
            // 离线模式下打印jobId
            List<DriverTO> driverTOList = PrinterSdk.getDriverTO();
            DriverType type = null;
            // Takes the type of the first driver whose puid equals the job's puid. With no match,
            // the fallback unknown-type label is printed.
            for (DriverTO driverTO : driverTOList) {
                if (CommonUtils.safeEquals(driverTO.getPuid(), mPrintJobWrapper.getPuid())) {
                    type = driverTO.getType();
                    break;
                }
            }
            String driverMagic = "驱动类型:";
            // The driver type is inserted before the job id, so after both inserts the job id line
            // sits above it.
            printElements.add(FIRST_INDEX,
                    ReceiptUitl.buildPrintElement(driverMagic + (type != null ? type.getPrefix() : "未知类型")));
            printElements.add(FIRST_INDEX, ReceiptUitl.buildPrintElement("jobId:" + mPrintJobWrapper.getJobId()));
        }

        if (mPrintJobWrapper.isRepeat()) { // 重复打印标志为true时，需要打印“补打”文字
            // Inserted last, so the reprint block comes first, ahead of any offline lines.
            printElements.add(FIRST_INDEX, buildRepeatElement());
        }
    }


    /**
     * Builds a flex-layout container holding two flex-item text children, the marker first and the
     * hint text second. The container gets a new ReceiptLayout and no text of its own.
     */
    private PrintElement buildRepeatElement() {
        PrintElement detailElement = ReceiptUitl.buildPrintElement("请与上一张单据核对是否重复");
        detailElement.elementId = "flex-item";
        PrintElement magicElement = ReceiptUitl.buildPrintElement("*补打*", true, true);
        magicElement.elementId = "flex-item";
        List<PrintElement> printElementList = new ArrayList<>();
        printElementList.add(magicElement);
        printElementList.add(detailElement);
        PrintElement printElement = new PrintElement();
        printElement.childElements = printElementList;
        printElement.elementId = "flex-layout";
        printElement.receiptLayout = new ReceiptLayout();
        return printElement;
    }
}
