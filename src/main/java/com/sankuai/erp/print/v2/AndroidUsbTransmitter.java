/*
 * Sends print jobs and cash-box jobs over an Android USB channel. Each method acts only when the
 * shared channel is an AndroidUsbChannel, and it hands the builder a listener that writes each
 * byte chunk the builder produces. Control instructions go out in one plain write. Rendered
 * receipt data goes out with flow control, using a buffer and packet interval picked by the bitmap
 * flag and the chunk length. The notifier then gets DONE or FAULT; only print jobs also report to
 * the monitor and count transmitted bytes per job.
 */
package com.sankuai.erp.print.v2;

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
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * android usb transmitter
 */
public class AndroidUsbTransmitter extends AbstractTransmitter<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidUsbTransmitter");

    public AndroidUsbTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter,
                                 JobQueue queue, CommonJobBuilder builder, Channel channel, Notifier notifier,
                                 DriverConfigWrapper driverConfig) {
        super(puid, driverRecords, driverParameter, queue, builder, channel, notifier, driverConfig);
    }

    @Override
    public boolean onTransmit(PrintJobWrapper job) {
        // Any other channel type leaves the job untouched with no status notification, and the
        // false result tells the caller it was not sent.
        if (!(mChannel instanceof AndroidUsbChannel)) {
            return false;
        }

        try {
            final AndroidUsbChannel androidUsbChannel = (AndroidUsbChannel) mChannel;
            // The listener methods declare throws Exception, so a failed write can reach the catch
            // below and mark the job FAULT even if earlier chunks were already sent.
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    androidUsbChannel.transmit(data, mConnectionParameter.getConnectTimeout());
                    // The byte count is added only after the write returns, so a chunk whose write
                    // throws is not counted.
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType renderType) throws Exception {
                    // The buffer and the delay between packets depend on whether this chunk is
                    // bitmap data and, for the delay, on its length.
                    androidUsbChannel.transmitWithFlowControl(data, getBuffer(renderType.isBitmap()),
                            mConnectionParameter.getConnectTimeout(), calculateTransmitPackageInterval(data.length, renderType.isBitmap()));
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }
            });

            // Success is reported only after build returns, that is after every chunk callback has
            // finished without throwing.
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), true);
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("onTransmit() exception", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), false);
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.FAULT);
            // FAULT has already been sent to the notifier, so the caller only needs the false
            // result.
            return false;
        }

        return true;
    }

    @Override
    public void onOpenCashBox(PrintJobWrapper job) {
        // Same channel guard as onTransmit, but a mismatch returns silently, with no status sent.
        if (!(mChannel instanceof AndroidUsbChannel)) {
            return;
        }

        try {
            final AndroidUsbChannel androidUsbChannel = (AndroidUsbChannel) mChannel;
            // Same write path as onTransmit, but without per-job byte counting or monitor reports.
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    androidUsbChannel.transmit(data, mConnectionParameter.getConnectTimeout());
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType renderType) throws Exception {
                    androidUsbChannel.transmitWithFlowControl(data, getBuffer(renderType.isBitmap()),
                            mConnectionParameter.getConnectTimeout(), calculateTransmitPackageInterval(data.length, renderType.isBitmap()));
                }
            });

            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("onOpenCashBox() exception", e);
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.FAULT);
        }
    }

}
