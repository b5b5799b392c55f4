/*
 * Sends print jobs over a Bluetooth channel. Each method hands the job to the shared job builder,
 * which calls back with two kinds of bytes. Control instruction bytes are sent directly. Rendered
 * data is sent with flow control, using a buffer size and packet interval chosen by whether the
 * content is a bitmap. The result is then pushed to the notifier as a job status.
 */
package com.sankuai.erp.print.driver.bluetooth;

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
 * 传输给蓝牙打印机，执行传输/buffer计算等逻辑
 *
 */
public class BluetoothTransmitter extends AbstractTransmitter<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("BluetoothTransmitter");

    /**
     * Passes every collaborator to the base class unchanged. This class keeps no state of its own,
     * so mChannel, mBuilder and mNotifier below are the inherited fields.
     */
    public BluetoothTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter,
                                JobQueue jobQueue, CommonJobBuilder jobBuilder, Channel channel,
                                Notifier notifier, DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, driverParameter, jobQueue, jobBuilder,
                channel, notifier, driverConfigWrapper);

    }

    /**
     * Returns true only when build finishes without an exception, and the job is then marked DONE.
     * A channel that is not Bluetooth returns false before any status is sent. Any exception from
     * build marks the job TIMEOUT, even if part of the data was already written.
     */
    @Override
    public boolean onTransmit(final PrintJobWrapper job) {

        if (!(mChannel instanceof BluetoothChannel)) {
            return false;
        }
        final BluetoothChannel bluetoothChannel = (BluetoothChannel) mChannel;
        try {
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    bluetoothChannel.transmit(data);
                    // Both callbacks add the sent byte count to the job's transmit size, so the
                    // total covers control bytes as well as data bytes.
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType renderType) throws Exception {
                    // Buffer and packet interval are chosen per chunk, and the interval also
                    // depends on the chunk length. A bitmap chunk and a text chunk of equal length
                    // can therefore get different values.
                    bluetoothChannel.transmitWithFlowControl(data, getBuffer(renderType.isBitmap()),
                            calculateTransmitPackageInterval(data.length, renderType.isBitmap()));
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }
            });

            // The monitor is told of success before the notifier marks the job done.
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), true);
            // 更新状态
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
            return true;
        } catch (Exception e) {
            LOGGER.error("onTransmit() exception", e);
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), false);
            // Transmit failures are reported as TIMEOUT, whereas cash-box failures below use
            // FAULT.
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.TIMEOUT);
            return false;
        }
    }

    /**
     * Sends a cash-box job the same way as onTransmit, but records no transmit size, makes no
     * monitor report and returns nothing. A channel that is not Bluetooth does nothing and
     * notifies no status. A failure marks the job FAULT.
     */
    @Override
    public void onOpenCashBox(final PrintJobWrapper job) {

        if (!(mChannel instanceof BluetoothChannel)) {
            return;
        }

        final BluetoothChannel bluetoothChannel = (BluetoothChannel) mChannel;
        try {
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    bluetoothChannel.transmit(data);
                }

                @Override
                public void onBuildData(byte[] data, ReceiptRenderType renderType) throws Exception {
                    bluetoothChannel.transmitWithFlowControl(data, getBuffer(renderType.isBitmap()),
                            calculateTransmitPackageInterval(data.length, renderType.isBitmap()));
                }
            });
            // 更新状态
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            LOGGER.error("onOpenCashBox() exception", e);

            // 更新状态
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.FAULT);
        }
    }
}
