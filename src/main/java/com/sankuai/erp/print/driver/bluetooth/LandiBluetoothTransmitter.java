/*
 * Bluetooth transmitter variant that sends a line-spacing instruction before each rendered data
 * chunk of a print job. Bitmap chunks get zero spacing and other chunks get the default spacing.
 * Channel checks, monitor reports and status updates otherwise match the parent. onOpenCashBox is
 * inherited unchanged, so cash-box jobs get no extra spacing command.
 */
package com.sankuai.erp.print.driver.bluetooth;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.parser.instruction.CommonEscInstrutionSet;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 传输给蓝牙打印机，执行传输/buffer计算等逻辑
 * 联迪POS机专门重写此类
 */
public class LandiBluetoothTransmitter extends BluetoothTransmitter {

    /**
     * Separate logger, so errors from this override are tagged apart from the parent's.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("LandiBluetoothTransmitter");

    public LandiBluetoothTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter,
                                     JobQueue jobQueue, CommonJobBuilder jobBuilder, Channel channel,
                                     Notifier notifier, DriverConfigWrapper deviceConfig) {
        super(puid, driverRecords, driverParameter, jobQueue, jobBuilder, channel, notifier, deviceConfig);

    }

    /**
     * 每段数据发送前先发送行间距指令：位图行间距为0，其余使用默认行间距
     */
    @Override
    public boolean onTransmit(final PrintJobWrapper job) {

        // Returns false without notifying any status when the channel is not Bluetooth, as the
        // parent does.
        if (!(mChannel instanceof BluetoothChannel)) {
            return false;
        }
        final BluetoothChannel bluetoothChannel = (BluetoothChannel) mChannel;
        // A new instruction set is created for each job and is used only to produce the spacing
        // bytes.
        final CommonEscInstrutionSet instructionSet = new CommonEscInstrutionSet();
        try {
            mBuilder.build(job, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] data) throws Exception {
                    bluetoothChannel.transmit(data);
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), data.length);
                }

                // Routing the spacing bytes through onControlInstructions sends them without flow
                // control before the chunk. It also adds their length to the job's transmit size,
                // so the reported total exceeds the rendered data by one spacing command per
                // chunk.
                @Override
                public void onBuildData(byte[] datas, ReceiptRenderType renderType) throws Exception {
                    // 分行行间距
                    onControlInstructions(renderType.isBitmap() ? instructionSet.lineSpace(0) :
                            instructionSet.defaultLineSpace());
                    // The chunk itself is then sent with the same buffer and interval rules as in
                    // the parent.
                    bluetoothChannel.transmitWithFlowControl(datas, getBuffer(renderType.isBitmap()),
                            calculateTransmitPackageInterval(datas.length, renderType.isBitmap()));
                    PrinterModuleMDCHelper.addJobTransmitDataSize(job.getJobId(), datas.length);
                }
            });

            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), true);
            // 更新状态
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.DONE);
            return true;
        } catch (Exception e) {
            LOGGER.error("onTransmit() exception", e);
            // Failure handling matches the parent: a false monitor report, then TIMEOUT status and
            // a false return.
            PrinterMonitorReporter.getInstance().reportTransmitJob(job.getPuid(), job.getJobId(), false);
            // 更新状态
            mNotifier.notifyJobStatus(job.getJobId(), JobStatus.TIMEOUT);
            return false;
        }
    }

}
