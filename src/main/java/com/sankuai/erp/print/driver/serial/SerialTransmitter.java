/*
 * Sends print jobs and cash-drawer jobs over a serial channel. Both methods need mChannel to be a
 * CommonSerialChannel. They have the job builder produce byte chunks and write each chunk to the
 * channel as soon as its callback delivers it. They then notify the job as DONE, or as FAULT if an
 * exception escapes. onTransmit also adds each job's sent byte count and reports success or
 * failure to the monitor reporter. onOpenCashBox first checks cash-box support in the ESC
 * instruction set.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AbstractTransmitter;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 串口数据发送类
 */
public class SerialTransmitter extends AbstractTransmitter<CommonJobBuilder> {
    private static final Logger LOGGER = LoggerFactory.getLogger("SerialTransmitter");
    /**
     * Consulted only to decide whether cash-box jobs are sent at all.
     */
    private EscInstructionSet mEscInstructionSet;

    public SerialTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter, JobQueue jobQueue, CommonJobBuilder jobBuilder, Channel channel, Notifier notifier, EscInstructionSet escInstructionSet, DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, driverParameter, jobQueue, jobBuilder, channel, notifier, driverConfigWrapper);
        this.mEscInstructionSet = escInstructionSet;
    }

    @Override
    public boolean onTransmit(final PrintJobWrapper job) {
        // A non-serial channel returns false without any job status notification or monitor
        // report.
        if (!(mChannel instanceof CommonSerialChannel)) {
            return false;
        }

        try {
            final CommonSerialChannel commonSerialChannel = (CommonSerialChannel) mChannel;
            // Writes happen inside the callbacks while the job is being built, so nothing is
            // buffered here; an exception thrown from transmit in either callback leaves build and
            // goes to the catch below.
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    commonSerialChannel.transmit(data);
                    // The size is added only after a chunk is written, so a chunk whose write
                    // throws is not counted; for example, chunks of 100 and 50 bytes give a total
                    // of 150.
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                    commonSerialChannel.transmit(data);
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }
            });
            // Success is reported only after build has returned, once every chunk has been
            // written.
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), true);
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
            return true;
        } catch (Exception e) {
            // On failure the job is logged, reported as not sent, marked FAULT, and false is
            // returned, so the caller sees the same result as for a non-serial channel.
            LOGGER.error("onTransmit() exception", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), false);
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.FAULT);
            return false;
        }
    }

    @Override
    public void onOpenCashBox(PrintJobWrapper wrapper) {
        // When cash boxes are not supported the method returns without notifying, so this wrapper
        // gets neither DONE nor FAULT.
        if (!mEscInstructionSet.isSupportCashBox()) {
            LOGGER.info("onOpenCashBox() is not support");
            return;
        }
        if (!(mChannel instanceof CommonSerialChannel)) {
            return;
        }
        try {
            final CommonSerialChannel commonSerialChannel = (CommonSerialChannel) mChannel;
            mBuilder.build(wrapper, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    // Unlike onTransmit, no byte count and no monitor report are recorded for
                    // cash-box data.
                    commonSerialChannel.transmit(data);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                    commonSerialChannel.transmit(data);
                }
            });
            mNotifier.notifyJobStatus(wrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            mNotifier.notifyJobStatus(wrapper.getJobId(), JobStatus.FAULT);
            LOGGER.error("onOpenCashBox() exception", e);
        }
    }
}
