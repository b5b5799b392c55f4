/*
 * Passes a raw TSPL job straight through: the job's print data bytes go unchanged to the build
 * listener with the job's render type, and the byte count is returned, so the instruction set,
 * handler and parser handed to the superclass go unused here.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseController;

public class RawDataTsplJobProcessor<E extends TsplInstructionSet> extends TsplInstructionJobProcessor<E> {

    public RawDataTsplJobProcessor(E instructionSet, ReceiptHandler receiptHandler, ReceiptXmlParseController<PrintElement> xmlParseProxy) {
        super(instructionSet, receiptHandler, xmlParseProxy);
    }

    @Override
    public int realProcess(PrintJobWrapper job, DriverRecords records, CommonJobBuilder.OnCommonBuildListener listener) throws Exception {
        int totalSize = 0;

        byte[] rawData = job.getPrintData();
        listener.onBuildData(rawData, ReceiptRenderType.getType(job));
        // The returned size is exactly the raw payload length, e.g. a 512-byte job returns 512.
        totalSize += rawData.length;

        return totalSize;
    }

    @Override
    public boolean isExecuteCurrent(PrintJobWrapper job) {
        return job.getType() == JobType.RAW_DATA_TSPL;
    }
}
