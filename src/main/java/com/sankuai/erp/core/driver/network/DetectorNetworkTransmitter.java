package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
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
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 网络打印机的检测式发送：发送前查询打印机实时状态（DLE EOT n），不正常则不发送；
 * 发送后等待打印机的回执（queryFeedback），确认打印完成。各品牌按各自的回参覆盖两个检测方法。
 */
public class DetectorNetworkTransmitter extends NetworkTransmitter {

    private static final Logger LOGGER = LoggerFactory.getLogger("DetectorNetworkTransmitter");

    /**
     * 实时状态查询 DLE EOT n：打印机状态、脱机状态、错误状态、纸传感器状态，各回一个状态字节。
     */
    public enum DetectorInstructions {
        /**
         * detectorDriver sends these in declaration order and returns the first fault it finds, so
         * reordering changes which status wins.
         */
        PRINTER_STATUS(new byte[]{0x10, 0x04, 0x01}),
        PRINTER_OFFLINE(new byte[]{0x10, 0x04, 0x02}),
        PRINTER_FAULT(new byte[]{0x10, 0x04, 0x03}),
        PRINTER_PAPER(new byte[]{0x10, 0x04, 0x04});

        public final byte[] data;

        DetectorInstructions(byte[] data) {
            this.data = data;
        }
    }

    public DetectorNetworkTransmitter(String puid, DriverRecords driverRecords, DriverParameter parameter, JobQueue queue,
                                      CommonJobBuilder builder, Channel channel, Notifier notifier,
                                      DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, parameter, queue, builder, channel, notifier, driverConfigWrapper);
    }

    @Override
    public boolean onTransmit(final PrintJobWrapper jobWrapper) {
        // Only a NetworkChannel can answer status queries. Otherwise the job fails without a
        // status notification.
        if (!(mChannel instanceof NetworkChannel)) {
            return false;
        }
        final NetworkChannel networkChannel = (NetworkChannel) mChannel;
        boolean success = false;
        try {
            networkChannel.open(mConnectionParameter.getConnectTimeout());
            // The short monitor timeout lets a silent printer fail the status check quickly.
            networkChannel.setSoTimeout(mConnectionParameter.getMonitorReadTimeout());
            DriverStatus status = detectorDriver(networkChannel, mConnectionParameter.getMonitorReadTimeout());
            // Nothing has been sent yet. success stays false, so the finally block reports a
            // failed job.
            if (DriverStatus.OK != status) {
                LOGGER.warn("onTransmit() -> puid: {} printer not ready: {}", mPuid, status);
                mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.FAULT);
                return false;
            }
            // The data phase needs its own read timeout, which may differ for bitmap jobs.
            networkChannel.setSoTimeout(getTransmitReadTimeout(jobWrapper.isBitmap()));
            mBuilder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] buffer) throws Exception {
                    // Control instructions are small and go out without flow control.
                    networkChannel.transmit(buffer);
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                }

                @Override
                public void onBuildData(byte[] buffer, ReceiptRenderType renderType) throws Exception {
                    // Data is split into packets of getBuffer bytes, with the calculated pause
                    // between packets.
                    networkChannel.transmitWithFlowControl(buffer, getBuffer(renderType.isBitmap()),
                            calculateTransmitPackageInterval(buffer.length, renderType.isBitmap()));
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                }
            });
            // The completion reply can take longer than a status reply, so the feedback timeout
            // replaces the data timeout.
            int feedbackTimeout = mConnectionParameter.getQueryFeedBackTimeout();
            networkChannel.setSoTimeout(feedbackTimeout);
            success = queryFeedback(networkChannel, feedbackTimeout);
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), success ? JobStatus.DONE : JobStatus.FAULT);
        } catch (Exception e) {
            LOGGER.error("onTransmit() exception", e);
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.TIMEOUT);
        } finally {
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(), jobWrapper.getJobId(), success);
            networkChannel.close();
        }
        return success;
    }

    /**
     * 按 DLE EOT 1~4 的标准位判断：无回参为未连接；脱机（状态位 3）、开盖（脱机位 2）、
     * 缺纸（脱机位 5 或纸传感器位 5、6）、切刀错误（错误位 3）、不可恢复错误（错误位 5）、可恢复错误（错误位 6）。
     */
    public DriverStatus detectorDriver(NetworkChannel channel, int timeout) throws Exception {
        for (DetectorInstructions instruction : DetectorInstructions.values()) {
            byte[] rst = new byte[1];
            // A reply of zero or fewer bytes means the printer did not answer.
            if (channel.detector(instruction.data, rst) <= 0) {
                return DriverStatus.DISCONNECT;
            }
            switch (instruction) {
                case PRINTER_STATUS:
                    if (ByteUtil.isBitSet(rst[0], 3)) {
                        return DriverStatus.OFFLINE;
                    }
                    break;
                case PRINTER_OFFLINE:
                    if (ByteUtil.isBitSet(rst[0], 2)) {
                        return DriverStatus.OPEN_BOX;
                    }
                    if (ByteUtil.isBitSet(rst[0], 5)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                case PRINTER_FAULT:
                    if (ByteUtil.isBitSet(rst[0], 3)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(rst[0], 5)) {
                        return DriverStatus.FATAL_ERROR;
                    }
                    if (ByteUtil.isBitSet(rst[0], 6)) {
                        return DriverStatus.RECOVERABLE_ERROR;
                    }
                    break;
                // This branch is PRINTER_PAPER. Bit 5 or 6 of the paper sensor byte means paper
                // out.
                default:
                    if (ByteUtil.isBitSet(rst[0], 5) || ByteUtil.isBitSet(rst[0], 6)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
            }
        }
        return DriverStatus.OK;
    }

    /**
     * 打印机按顺序处理指令，数据之后的状态查询有回参即表示数据已处理完；在 timeout 毫秒内等到回参且未脱机为成功。
     */
    public boolean queryFeedback(NetworkChannel channel, int timeout) throws Exception {
        // The loop does not sleep. Each detector call blocks for up to the socket timeout set by
        // the caller, so one late reply can push past timeout.
        long start = TimeUtils.getNanoMilliseconds();
        while (TimeUtils.getNanoMilliseconds() - start <= timeout) {
            byte[] rst = new byte[1];
            if (channel.detector(DetectorInstructions.PRINTER_STATUS.data, rst) > 0) {
                // The first reply decides: offline bit 3 set means failure even though the data
                // was processed.
                return !ByteUtil.isBitSet(rst[0], 3);
            }
        }
        // No reply within timeout counts as failure, and the caller marks the job FAULT.
        return false;
    }
}
