/*
 * Checks an SNBC network printer's state over a NetworkChannel by sending short byte commands and
 * decoding the four-byte replies. detectorDriver and queryFeedback both get raw replies from
 * transmitDetector and judge them with isTransmitSuccess, which maps a reply through
 * parseDriverStatus. detectorDriver then also runs exitPrintDisableState. Each polling loop
 * measures elapsed time from its own start with TimeUtils.getNanoMilliseconds and compares it with
 * the timeout passed in, so that timeout must be in the same unit.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Arrays;

/**
 * 新北洋网口打印机传输器
 */
public class SNBCNetworkTransmitter extends DetectorNetworkTransmitter {

    /**
     * log实例
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SNBCNetworkTransmitter.class.getSimpleName());

    /**
     * log tag
     */
    private static final String TAG = SNBCNetworkTransmitter.class.getSimpleName();

    /**
     * 状态查询指令
     */
    private static byte[] DETECTOR_INSTRUCTIONS = new byte[]{0x1d, 0x61, 0x0f};

    /**
     * 默认状态
     */
    private static byte[] DETECTOR_RESULT = new byte[]{0x14, 0x00, 0x00, 0x0f};

    /**
     * 退出打印被禁止状态指令
     */
    private static byte[] EXIT_INSTRUCTIONS = new byte[]{0x1b, 0x41};

    /**
     * @param puid                设备Puid
     * @param driverRecords       打印任务记录器
     * @param driverParamter      打印机参数
     * @param jobQueue            打印任务队列
     * @param jobBuilder          打印任务生成工具
     * @param channel             通道
     * @param notifier            驱动状态通知器
     * @param driverConfigWrapper 驱动配置
     */
    public SNBCNetworkTransmitter(String puid,
                                  DriverRecords driverRecords,
                                  DriverParameter driverParamter,
                                  JobQueue jobQueue,
                                  CommonJobBuilder jobBuilder,
                                  Channel channel,
                                  Notifier notifier,
                                  DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, driverParamter,
                jobQueue, jobBuilder, channel, notifier, driverConfigWrapper);
    }

    /**
     * 新北洋检测打印机状态：
     * <p>
     * 0.发指令{0x1d,0x61,0x0f}读取结果，四个Byte
     * 1.检测是默认状态直接成功
     * 2.状态解析为异常时循环等待，超过超时时长返回断开
     * 3.发送退出打印禁止状态指令{0x1b,0x41}，失败返回断开
     * 4.否则返回正常
     *
     * @param networkChannel 通道
     * @param timeout        检测的超时时长
     * @return 检测出的打印机状态
     * @throws Exception 异常
     */
    @Override
    public DriverStatus detectorDriver(NetworkChannel networkChannel, int timeout) throws Exception {
        byte[] detectorResult = transmitDetector(networkChannel);
        // The reply must equal all four bytes of DETECTOR_RESULT to count as OK here. A null reply
        // never matches, and any other reply goes to the polling loop, even one that would parse
        // as OK.
        if (Arrays.equals(detectorResult, DETECTOR_RESULT)) {
            return DriverStatus.OK;
        }

        // The first reply is not reused. The loop sends a fresh query each round, and any reply
        // that does not parse as OK, including a failed read, keeps it going.
        final long startTime = TimeUtils.getNanoMilliseconds();
        /* 每两个状态反馈命令之间的间隔暂定 */
        while (!isTransmitSuccess(transmitDetector(networkChannel))) {
            LOGGER.debug("新北洋打印机{}: 设备处于错误状态 等待打印机恢复", mPuid);
            final long durationTime = TimeUtils.getNanoMilliseconds() - startTime;
            // The timeout is checked only after a reply fails. A printer still in error once it
            // has passed is reported as DISCONNECT rather than as its parsed error.
            if (durationTime > timeout) {
                LOGGER.warn("新北洋打印机{}: 设备处于错误状态 等待打印机恢复 超时", mPuid);
                return DriverStatus.DISCONNECT;
            }
            // Waits the configured transmit-job interval between queries.
            CommonUtils.quietSleep(mConnectionParameter.getTransmitJobInterval());
        }

        // Reaching here means a reply parsed as OK. The exit command gets the full timeout again
        // from its own start, so the whole call can last roughly twice the timeout.
        if (exitPrintDisableState(networkChannel, timeout)) {
            return DriverStatus.OK;
        } else {
            return DriverStatus.DISCONNECT;
        }
    }

    @Override
    public boolean queryFeedback(NetworkChannel networkChannel, int timeout) throws Exception {
        final long startTime = TimeUtils.getNanoMilliseconds();
        // Unlike detectorDriver, this loop sends queries with no sleep between them while bit 7 of
        // byte 2 stays set.
        while (TimeUtils.getNanoMilliseconds() - startTime <= timeout) {
            final byte[] status = transmitDetector(networkChannel);
            // Polling ends on a null reply or when bit 7 of byte 2 is clear. The result is true
            // only if the reply parses as OK, so null gives false through DISCONNECT.
            if (status == null || !ByteUtil.isBitSet(status[2], 7)) {
                return isTransmitSuccess(status);
            }
            LOGGER.debug("新北洋打印机{}: 正在打印", mPuid);
        }
        LOGGER.warn("新北洋打印机{}: 读取打印结果超时", mPuid);
        // Reached only when bit 7 of byte 2 stayed set for the whole timeout.
        return false;
    }

    /**
     * 发送检测打印机状态指令;
     * <p>
     * 1.发指令{0x1d,0x61,0x0f}读取结果，四个Byte
     * 2.返回读取的结果
     *
     * @param networkChannel 通道
     * @return 查询结果数据，byte数组
     * @throws Exception 异常
     */
    private byte[] transmitDetector(NetworkChannel networkChannel) throws Exception {
        // The buffer is always 4 bytes; a failed read (no bytes) returns null so that zeroed bytes
        // are not parsed as clear bits.
        byte[] detectorResult = new byte[4];
        // The return value is used both as the count of bytes to log and as the failure test
        // below.
        int result = networkChannel.detector(DETECTOR_INSTRUCTIONS, detectorResult);
        LOGGER.info("transmitDetector() -> puid: {} result: {} ", mPuid, ByteUtil.assembleBytes2HexStr(detectorResult, result));
        if (result <= 0) {
            return null;
        }
        return detectorResult;
    }

    /**
     * 退出打印禁止状态：
     * <p>
     * 0. 发送退出打印禁止状态指令{0x1b,0x41}，读取四个Byte[0-3]
     * 1. 发送失败返回false
     * 2. 整个过程时长不能大于超时时间，否则返回false
     * 3. Byte3 bit7为1时重复发送，直到为0
     * 4. 返回true
     *
     * @param networkChannel 网络通道
     * @param timeout        检测的超时时长
     * @return 是否成功退出打印禁止状态
     * @throws Exception IO异常
     */
    private boolean exitPrintDisableState(NetworkChannel networkChannel, int timeout) throws Exception {
        final long startTime = TimeUtils.getNanoMilliseconds();
        while (true) {
            // The timeout is checked before each send, so with a non-negative timeout the command
            // is sent at least once. Retries stop once the elapsed time exceeds the timeout.
            final long durationTime = TimeUtils.getNanoMilliseconds() - startTime;
            if (durationTime > timeout) {
                LOGGER.warn("新北洋打印机{}: 退出禁止打印状态超时", mPuid);
                return false;
            }

            byte[] detectorResult = new byte[4];
            int result = networkChannel.detector(EXIT_INSTRUCTIONS, detectorResult);
            // Only a result of -1 ends the attempt with false; other results go on to inspect byte
            // 3.
            if (result == -1) {
                return false;
            }

            LOGGER.warn("新北洋打印机{}: 退出禁止打印状态 {} ", mPuid, ByteUtil.assembleBytes2HexStr(detectorResult));
            // If bit 7 of byte 3 is still set, the loop resends at once with a fresh buffer and no
            // sleep.
            if (!ByteUtil.isBitSet(detectorResult[3], 7)) {
                return true;
            }
        }
    }

    /**
     * 解析打印机状态结果是否为成功
     *
     * @param detectorResult 状态查询指令的返回结果
     * @return true：没有错误状态返回；返回false则表示还有异常
     */
    private boolean isTransmitSuccess(byte[] detectorResult) {
        /* 打印状态，任务状态 */
        final DriverStatus driverStatus = parseDriverStatus(detectorResult);
        LOGGER.info("isTransmitSuccess() detector puid: {}, status: {}", mPuid, driverStatus.getStatus());
        // Only OK counts as success. Every other status returns false, including DISCONNECT for a
        // null reply.
        return DriverStatus.OK == driverStatus;
    }

    /**
     * 从返回的状态中解析打印机状态
     *
     * @param detectorResult 查询后，返回的结果数组
     * @return 解析出的打印机状态
     */
    private DriverStatus parseDriverStatus(byte[] detectorResult) {
        // Uses the same decoding as SNBCDetectorNetworkChannel.parseDriverStatus. Later flags
        // overwrite earlier ones unless a check returns early, so OFFLINE from byte 0 bit 4
        // survives only when no later flag is set.
        DriverStatus driverStatus = DriverStatus.OK;

        if (detectorResult == null) {
            driverStatus = DriverStatus.DISCONNECT;
            return driverStatus;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[0], 4)) {
            driverStatus = DriverStatus.OFFLINE;
        }

        if (ByteUtil.isBitSet(detectorResult[0], 6)) {
            driverStatus = DriverStatus.OPEN_BOX;
            return driverStatus;
        }

        if (ByteUtil.isBitSet(detectorResult[0], 7)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[1], 4)) {
            driverStatus = DriverStatus.CUT_ERROR;
            return driverStatus;
        }

        if (ByteUtil.isBitSet(detectorResult[1], 6)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        if (ByteUtil.isBitSet(detectorResult[1], 7)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[2], 3) && ByteUtil.isBitSet(detectorResult[2], 4)) {
            // Both bits 3 and 4 of byte 2 must be set to report MISS_PAPER.
            driverStatus = DriverStatus.MISS_PAPER;
            return driverStatus;
        }

        return driverStatus;
    }
}
