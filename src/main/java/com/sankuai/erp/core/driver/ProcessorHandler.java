/*
 * Builds a chain of job processors from a driver's ESC and TSPL instruction sets and returns the
 * head. Each processor gets one instruction set. All but the cash-box processor also get a receipt
 * handler, looked up by job type and render type, and one parse controller shared by all of them.
 * Callers hold only the head. The order of the addNextProcessor calls therefore fixes where each
 * processor sits in the chain.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.parser.ReceiptHandler;
import com.sankuai.erp.core.parser.ReceiptHandlerRegistry;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.parser.parser.ReceiptXmlParseControllerImpl;
import com.sankuai.erp.core.parser.processor.CashBoxJobProcessor;
import com.sankuai.erp.core.parser.processor.EscBitmapToByteJobProcessor;
import com.sankuai.erp.core.parser.processor.EscInstructionJobProcessor;
import com.sankuai.erp.core.parser.processor.JobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataEscJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataJobProcessor;
import com.sankuai.erp.core.parser.processor.RawDataTsplJobProcessor;
import com.sankuai.erp.core.parser.processor.TsplBitmapJobProcessor;
import com.sankuai.erp.core.parser.processor.TsplInstructionJobProcessor;

public class ProcessorHandler {

    /**
     * New processor objects are built on every call. instructionSet must not be null, because both
     * instruction sets are read from it first.
     */
    public static JobProcessor<CommonJobBuilder.OnCommonBuildListener> createProcessor(DriverInstructionSet instructionSet) {
        EscInstructionSet escInstructionSet = instructionSet.getEscInstructionSet();
        TsplInstructionSet tsplInstructionSet = instructionSet.getTsplInstructionSet();
        // Four handlers are fetched, one for each pairing of ESC or TSPL XML with bitmap or
        // instruction rendering. The raw-data processors later reuse the instruction-rendering
        // handlers rather than fetching their own.
        ReceiptHandler escPathReceiptHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        ReceiptHandler tsplBitmapReceiptPathHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.TSPL_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION);
        ReceiptHandler tsplInstructionHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.TSPL_XML, ReceiptRenderType.INSTRUCTION);
        ReceiptHandler escInstructionHandler = ReceiptHandlerRegistry.getReceiptHandler(JobType.ESC_XML, ReceiptRenderType.INSTRUCTION);
        // This single controller instance is passed to every processor in the chain except the
        // cash-box one.
        ReceiptXmlParseControllerImpl<PrintElement> defaultXmlParserController = new ReceiptXmlParseControllerImpl<>();

        //步骤1：钱箱任务处理。
        CashBoxJobProcessor<EscInstructionSet> checkCashBoxProcessor =
                new CashBoxJobProcessor<>(escInstructionSet);
        //步骤2.1：针对ESC Xml任务。
        EscInstructionJobProcessor<EscInstructionSet> escInstructionProcessor =
                new EscInstructionJobProcessor<>(escInstructionSet, escInstructionHandler, defaultXmlParserController);
        // Uses the same ESC instruction set as the processor above, but with the bitmap-render
        // handler instead of the instruction-render one.
        EscBitmapToByteJobProcessor<EscInstructionSet> escBitmapToByteProcessor =
                new EscBitmapToByteJobProcessor<>(escInstructionSet, escPathReceiptHandler, defaultXmlParserController);
        //步骤2.2：针对TSPL Xml任务。
        TsplInstructionJobProcessor<TsplInstructionSet> tsplInstructionProcessor =
                new TsplInstructionJobProcessor<>(tsplInstructionSet, tsplInstructionHandler, defaultXmlParserController);
        // The TSPL counterpart of the ESC bitmap processor: the TSPL instruction set paired with
        // the TSPL bitmap-render handler.
        TsplBitmapJobProcessor<TsplInstructionSet> tsplBitmapJobProcessor =
                new TsplBitmapJobProcessor<>(tsplInstructionSet, tsplBitmapReceiptPathHandler, defaultXmlParserController);
        //步骤3.1：针对ESC origin Data。
        RawDataEscJobProcessor<EscInstructionSet> escRawDataJobProcessor =
                new RawDataEscJobProcessor<>(escInstructionSet, escInstructionHandler, defaultXmlParserController);
        //步骤3.2：针对origin Data。
        RawDataJobProcessor<EscInstructionSet> rawDataJobProcessor =
                new RawDataJobProcessor<>(escInstructionSet, escInstructionHandler, defaultXmlParserController);
        // The general raw-data processor above is built with the ESC instruction set and ESC
        // handler, while this one uses the TSPL set and the TSPL instruction handler.
        RawDataTsplJobProcessor<TsplInstructionSet> tsplRawDataJobProcessor =
                new RawDataTsplJobProcessor<>(tsplInstructionSet, tsplInstructionHandler, defaultXmlParserController);

        /**
         * 处理链顺序：钱箱 -> ESC指令 -> ESC bitmap转字节 -> TSPL指令 -> TSPL bitmap
         * -> ESC原始数据 -> 原始数据 -> TSPL原始数据
         */
        checkCashBoxProcessor.addNextProcessor(escInstructionProcessor);
        escInstructionProcessor.addNextProcessor(escBitmapToByteProcessor);
        escBitmapToByteProcessor.addNextProcessor(tsplInstructionProcessor);
        tsplInstructionProcessor.addNextProcessor(tsplBitmapJobProcessor);
        tsplBitmapJobProcessor.addNextProcessor(escRawDataJobProcessor);
        escRawDataJobProcessor.addNextProcessor(rawDataJobProcessor);
        // The TSPL raw-data processor gets no successor, so it ends the chain.
        rawDataJobProcessor.addNextProcessor(tsplRawDataJobProcessor);

        // Only the head is returned. Every other processor is reachable only through the links set
        // above.
        return checkCashBoxProcessor;
    }
}
