/*
 * Sends one print job to a network printer and reports how it went, checking printer status before
 * and after the data goes out. onTransmit opens the channel, sets a read timeout that depends on
 * whether the job is a bitmap, and stops early if the first status query is not OK. Otherwise the
 * job builder streams control instructions and content through the listener callbacks to the
 * channel. After a short wait the status is queried again, and once more if needed, before the job
 * is marked DONE or TIMEOUT. Exceptions become FAULT or TIMEOUT depending on whether the build
 * finished, and the channel is closed on every path once it has been reached.
 */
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
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * @Description : 专有协议 网口打印机 控制指令发送器
 * <p>
 * 状态查询策略
 * <p>
 * 1. 传输打印数据后延时查询状态(1秒后), 状态异常时再查询一次确认
 * <p/>
 */
public class ProfessionNetworkTransmitter extends NetworkTransmitter {

    /**
     * 发送打印任务后, 延迟发送查询状态指令间隔
     */
    public static final int QUERY_WAIT_TIME = 1000;

    /**
     * 首次状态查询失败后, 通知状态前的等待时间
     */
    public static final int FAIL_WAIT_TIME = 3000;

    private static final Logger LOGGER = LoggerFactory.getLogger("ProfessionNetworkTransmitter");
    private EscInstructionSet mEscInstructionSet;

    public ProfessionNetworkTransmitter(String puid, DriverRecords driverRecords, DriverParameter driverParameter,
                                        JobQueue jobQueue, CommonJobBuilder builder, Channel channel,
                                        Notifier notifier, EscInstructionSet escInstructionSet,
                                        DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, driverParameter, jobQueue, builder, channel, notifier,
                driverConfigWrapper);
        this.mEscInstructionSet = escInstructionSet;
    }

    /**
     * Returns true only when the job was confirmed DONE; every failure path returns false after
     * notifying the job status, except a wrong channel type, which returns false with no
     * notification.
     */
    @Override
    public boolean onTransmit(PrintJobWrapper jobWrapper) {
        // 检查通道是否符合要求
        if (!(mChannel instanceof NetworkChannel)) {
            return false;
        }

        NetworkChannel chn = (NetworkChannel) mChannel;
        boolean result = true;
        // 打印任务 数据传输超时等待时间
        int timeout = getTransmitReadTimeout(jobWrapper.isBitmap());
        boolean isTransmitStarted = false;
        try {
            // 打开连接
            chn.open(mConnectionParameter.getConnectTimeout());

            // The socket read timeout comes from getTransmitReadTimeout, so bitmap and non-bitmap
            // jobs can wait differently for replies.
            chn.setSoTimeout(timeout);
            // 查询首次状态
            DriverStatus status = chn.queryDriverStatus();

            if (!DriverStatus.OK.equals(status)) {
                LOGGER.error("onTransmit() puid: {} detector jobId: {} failed, status: {}",
                        mPuid, jobWrapper.getJobId(), status.getStatus());
                // The pause comes before the notifications, so listeners hear of the failure about
                // FAIL_WAIT_TIME ms later; this path returns without a monitor report, and the
                // finally block still closes the channel.
                CommonUtils.quietSleep(FAIL_WAIT_TIME);
                mNotifier.notifyDriverStatus(status);
                mNotifier.notifyJobStatus(jobWrapper.getJobId(), CommonUtils.explicitJobStatus(status));
                return false;
            }

            // 构建并分包传输打印任务数据
            mBuilder.build(jobWrapper, new CommonJobBuilder.OnCommonBuildListener() {
                @Override
                public void onControlInstructions(byte[] instruction) throws Exception {
                    chn.transmit(instruction);
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(),instruction.length);
                }

                @Override
                public void onBuildData(byte[] content, ReceiptRenderType type) throws Exception {
                    // Bitmap and instruction content use separate buffer sizes and package
                    // intervals, so flow control paces each render type with its own parameters.
                    int buf = type.isBitmap()
                            ? getBuffer(true) : getBuffer(false);
                    int interval = type.isBitmap()
                            ? mBitmapParameter.getTransmitPackageInterval()
                            : mInstructionParameter.getTransmitPackageInterval();
                    chn.transmitWithFlowControl(content, buf, interval);
                    PrinterModuleMDCHelper.addJobTransmitDataSize(jobWrapper.getJobId(),content.length);
                }
            });

            // The flag is set only after build returns, so an exception thrown while sending data
            // is still reported as FAULT; only failures after this point map to TIMEOUT.
            isTransmitStarted = true;
            // 延迟 代表 发送至 打印机接受打印数据时间
            CommonUtils.quietSleep(QUERY_WAIT_TIME);
            // A single non-OK reply triggers one immediate re-query; only two failures in a row
            // mark the job TIMEOUT.
            status = chn.queryDriverStatus();
            if (!CommonUtils.safeEquals(status, DriverStatus.OK)) {
                // 状态异常，进行二次确认
                status = chn.queryDriverStatus();
            }

            // 二次确认仍异常
            if (!CommonUtils.safeEquals(status, DriverStatus.OK)) {
                mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.TIMEOUT);
                PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(),jobWrapper.getJobId(),false);
                return false;
            }

            // 尝试执行清空字体相关样式指令，不需要关注是否执行成功
            try {
                // Resets bold/underline-style font flags for the next job; a failure here is only
                // logged and does not change the DONE result.
                chn.transmit(mEscInstructionSet.font(false, false, false));
            } catch (Exception e) {
                LOGGER.error("onTransmit() font clear exception", e);
            }
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(),jobWrapper.getJobId(),true);
            mNotifier.notifyJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
        } catch (Exception e) {
            result = false;
            LOGGER.error("onTransmit() exception", e);
            //上报打印任务异常
            PrinterMonitorReporter.getInstance().reportTransmitJob(jobWrapper.getPuid(),jobWrapper.getJobId(),false);
            // Distinguishes a failure during connect, first query or data send (FAULT) from one
            // after the whole job was sent (TIMEOUT).
            mNotifier.notifyJobStatus(jobWrapper.getJobId(),
                    isTransmitStarted ? JobStatus.TIMEOUT : JobStatus.FAULT);
        } finally {
            chn.close();
        }

        return result;
    }
}
