/*
 * Sends one print job over the Telpo serial channel. The whole job is first rendered into an
 * in-memory buffer through the builder's callbacks. The buffer is then written in flow-controlled
 * packages, using the driver parameter's buffer value and a package interval computed from the
 * total size and the bitmap flag. Success reports a successful transmit and marks the job DONE.
 * Any exception reports failure, marks the job TIMEOUT and returns false.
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
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;

/**
 * Telpo 串口打印传输层
 */
public class TelpoSerialTransmitter extends AbstractTransmitter<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("TelpoSerialTransmitter");

    public TelpoSerialTransmitter(String puid,
                                  DriverRecords driverRecords,
                                  DriverParameter mInstructionParameter,
                                  JobQueue mQueue, CommonJobBuilder mBuilder,
                                  Channel mChannel,
                                  Notifier mNotifier,
                                  DriverConfigWrapper mDriverConfigWrapper) {
        super(puid, driverRecords, mInstructionParameter, mQueue,
                mBuilder, mChannel, mNotifier, mDriverConfigWrapper);
    }

    @Override
    public boolean onTransmit(final PrintJobWrapper jobWrapper) {
        // For any other channel type the method returns false without reporting or notifying a job
        // status.
        if (!(mChannel instanceof TelpoSerialChannel)) {
            return false;
        }
        final TelpoSerialChannel channel = (TelpoSerialChannel) mChannel;
        // The job is collected completely before sending, because the total size is needed for the
        // data-size record and the interval calculation.
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // The reset sits inside the try, so a reset failure is treated like any other transmit
            // failure and ends as TIMEOUT.
            channel.reset();
            // Control instructions and render data are appended in the order the builder emits
            // them. The render type is ignored, so text and bitmap data end up in one byte stream.
            mBuilder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] controlInstructions) throws Exception {
                    outputStream.write(controlInstructions);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType receiptRenderType) throws Exception {
                    outputStream.write(data);
                }
            });

            // The size is taken before transmitting, so it is recorded even if the transmit fails
            // later.
            PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), outputStream.size());
            // The interval depends on both the byte count and whether the job is a bitmap, so the
            // same size can get a different pause for image jobs.
            channel.transmitWithFlowControl(outputStream.toByteArray(), mInstructionParameter.getBuffer(),
                    calculateTransmitPackageInterval(outputStream.size(), jobWrapper.isBitmap()));
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), true);
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("onTransmit() exception", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), false);
            // Every exception maps to TIMEOUT, including errors raised while building the job
            // rather than sending it.
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.TIMEOUT);
            return false;
        } finally {
            // This runs on both the success and failure paths.
            CloseableUtil.close(outputStream);
        }
        return true;
    }
}
