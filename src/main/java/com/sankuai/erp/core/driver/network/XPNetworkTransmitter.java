/*
 * Checks a network printer's state by sending detection commands over a NetworkChannel and mapping
 * set bits in the reply bytes to a DriverStatus. detectorDriver walks the parent's detector
 * instructions and reads one reply byte per instruction. queryFeedback instead polls a four-byte
 * status reply until the printing bit clears or the timeout passes, then decodes it through
 * parseDriverStatus and isTransmitSuccess. The methods share only the inherited mPuid, which is
 * used in log lines.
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
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 芯烨打印机
 */
public class XPNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final String TAG = "SPNetworkTransmitter";
    private static final Logger LOGGER = LoggerFactory.getLogger("XPNetworkTransmitter");
    // 检测打印机有无打印检测
    private static byte[] DETECTOR_INSTRUCTIONS = new byte[]{0x1D, 0x61, 0x0F};
    // 检测打印机有无回参
    private static byte[] DETECTOR_RESULT = new byte[]{0x14, 0, 0, (byte) 0xF};
    // 退出禁止打印状态
    private static byte[] EXIT_INSTRUCTIONS = new byte[]{0x1B, 0x41};

    /**
     * Hands every argument to the parent transmitter unchanged and adds no state of its own.
     */
    public XPNetworkTransmitter(String name, DriverRecords records, DriverParameter parameter, JobQueue queue, CommonJobBuilder commonJobBuilder, Channel channel, Notifier notifier, DriverConfigWrapper config) {
        super(name, records, parameter, queue, commonJobBuilder, channel, notifier, config);
    }

    /**
     * Probes each DetectorInstructions constant in declaration order. An empty reply ends the walk
     * with DISCONNECT, and MISS_PAPER or CUT_ERROR also end it at once. FATAL_ERROR is only
     * recorded, so a later probe can still replace it. For example, a PRINTER_STATUS reply with
     * bit 4 set records FATAL_ERROR, and a later PRINTER_PAPER reply with bit 6 set then returns
     * MISS_PAPER.
     */
    @Override
    public DriverStatus detectorDriver(NetworkChannel channel, int timeout) throws Exception {

        DriverStatus result = DriverStatus.OK;
        for (DetectorNetworkTransmitter.DetectorInstructions instruction : DetectorNetworkTransmitter.DetectorInstructions.values()) {
            // Each probe needs one byte, so only rst[0] is read below.
            byte[] rst = new byte[1];
            int len = channel.detector(instruction.data, rst);
            if (len <= 0) {
                return DriverStatus.DISCONNECT;
            }
            switch (instruction) {
                case PRINTER_STATUS: {
                    if (ByteUtil.isBitSet(rst[0], 4)) {
                        result = DriverStatus.FATAL_ERROR;
                    }
                    break;
                }
                case PRINTER_OFFLINE: {
                    if (ByteUtil.isBitSet(rst[0], 6)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    if (ByteUtil.isBitSet(rst[0], 7)) {
                        result = DriverStatus.FATAL_ERROR;
                    }
                    break;
                }
                case PRINTER_FAULT: {
                    if (ByteUtil.isBitSet(rst[0], 4)) {
                        return DriverStatus.CUT_ERROR;
                    }
                    if (ByteUtil.isBitSet(rst[0], 6)) {
                        result = DriverStatus.FATAL_ERROR;
                    }
                    break;
                }
                case PRINTER_PAPER: {
                    if (ByteUtil.isBitSet(rst[0], 6) || ByteUtil.isBitSet(rst[0], 7)) {
                        return DriverStatus.MISS_PAPER;
                    }
                    break;
                }
                // Any constant outside the four handled ones stops the walk and returns whatever
                // status has been gathered so far.
                default:
                    return result;
            }
        }
        return result;
    }

    @Override
    public boolean queryFeedback(NetworkChannel channel, int timeout) throws Exception {
        // The timeout is compared against differences of TimeUtils.getNanoMilliseconds, so both
        // must use that unit.
        final long start = TimeUtils.getNanoMilliseconds();

        while ((TimeUtils.getNanoMilliseconds() - start) <= timeout) {
            byte[] detectorResultBytes = transmitDetector(channel);
            // A failed read returns false at once instead of retrying for the rest of the timeout.
            if (detectorResultBytes == null) {
                return false;
            }
            // 打印机不处于打印中
            if (!ByteUtil.isBitSet(detectorResultBytes[2], 7)) {
                // 正常打印 || 故障状态
                return isTransmitSuccess(detectorResultBytes);
            } else {
                // Bit 7 of byte 2 is still set, so the loop sends a fresh detector query on the
                // next pass.
                LOGGER.debug("芯烨打印机{}: 正在打印", mPuid);
            }
        }

        // Reached only when every reply inside the window kept the printing bit set.
        LOGGER.warn("芯烨打印机{}: 读取打印结果超时", mPuid);
        return false;
    }

    /**
     * 退出禁止打印状态
     */
    private boolean exitPrintDisableState(NetworkChannel channel, int timeout) throws Exception {

        // Uses the same elapsed-time window as queryFeedback and sends EXIT_INSTRUCTIONS again on
        // each pass.
        final long start = TimeUtils.getNanoMilliseconds();

        while ((TimeUtils.getNanoMilliseconds() - start) <= timeout) {
            byte[] rst = new byte[4];
            int len = channel.detector(EXIT_INSTRUCTIONS, rst);
            // Only a length of -1 counts as failure here, so a zero-length read still goes on to
            // test rst[3].
            if (len == -1) {
                return false;
            }
            LOGGER.info("芯烨打印机{}: 退出禁止打印状态{}", mPuid, ByteUtil.assembleBytes2HexStr(rst));
            // 非禁止打印状态
            if (!ByteUtil.isBitSet(rst[3], 7)) {
                return true;
            }
        }

        LOGGER.warn("芯烨打印机{}: 退出禁止打印状态超时", mPuid);
        return false;
    }

    /**
     * 发送打印机检测
     *
     * @param channel 网络
     */
    private byte[] transmitDetector(NetworkChannel channel) throws Exception {

        // Four bytes are needed because parseDriverStatus reads indexes 0 to 2 and queryFeedback
        // reads index 2.
        byte[] rst = new byte[4];

        // Returns null when no reply arrives. Otherwise the caller gets the full 4-byte array,
        // and bytes that were not received stay 0.
        int len = channel.detector(DETECTOR_INSTRUCTIONS, rst);

        // Logging happens before the length check, so failed reads are recorded too.
        LOGGER.info("transmitDetector() -> puid -> {} result -> {}", mPuid,
                ByteUtil.assembleBytes2HexStr(rst, len));

        if (len <= 0) {
            return null;
        }
        return rst;
    }

    /**
     * 判断是否发送成功
     */
    private boolean isTransmitSuccess(byte[] detectorResult) {
        // Any status other than OK counts as failure, including OFFLINE and RECOVERABLE_ERROR.
        boolean isSuccess = true;

        DriverStatus status = parseDriverStatus(detectorResult);

        LOGGER.info("isTransmitSuccess() detector puid: {}, status: {}", mPuid, status.getStatus());

        if (DriverStatus.OK != status) {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 解析打印机状态
     * 打印机，会返回这样的结果
     * <p>
     * - 001 0100 => 0001 0100 => 0x14 => 20 (打印机在线。)
     * - 000 1110 => 0001 1110 => 0x1E => 30 --> (盖子开)
     * - 000 1100 => 0001 1100 => 0x1C => 28 --> (缺纸)
     * <p>
     * - 000 0100 => 0000 0100 => 0x04 => 4  --> (通信异常请重新拔插一下USB线并重启客户端)
     * - 001 1110 => 0001 1110 => 0x1E => 30 --> (盖子开)
     * - 001 1100 => 0001 1100 => 0x1C => 28 --> (缺纸)
     * <p>
     * - -72
     * 解决方案
     * - 打印机缺纸，提示缺纸
     * - 打印机盖子没有盖上，提示
     * - 打印机脱机、故障等，不必检测前端了，检测打印机结果才能解决
     * - 异常状态，1，2 主要匹配下面这个异常
     */
    private DriverStatus parseDriverStatus(byte[] detectorResult) {
        // Order decides precedence. Checks that return stop parsing, while OFFLINE,
        // RECOVERABLE_ERROR and FATAL_ERROR are plain assignments that later checks overwrite. For
        // example, with byte 0 bit 4 and byte 1 bit 7 set, OFFLINE becomes FATAL_ERROR.
        DriverStatus status = DriverStatus.OK;

        // 脱机状态
        if (ByteUtil.isBitSet(detectorResult[0], 4)) {
            status = DriverStatus.OFFLINE;
        }

        // This return overrides an OFFLINE already assigned from bit 4.
        if (ByteUtil.isBitSet(detectorResult[0], 6)) {
            return DriverStatus.OPEN_BOX;
        }

        if (ByteUtil.isBitSet(detectorResult[0], 7)) {
            return DriverStatus.MISS_PAPER;
        }

        if (ByteUtil.isBitSet(detectorResult[1], 4)) {
            return DriverStatus.CUT_ERROR;
        }

        // 可恢复故障
        if (ByteUtil.isBitSet(detectorResult[1], 6)) {
            status = DriverStatus.RECOVERABLE_ERROR;
        }

        // 无法恢复故障
        if (ByteUtil.isBitSet(detectorResult[1], 7)) {
            // When bits 6 and 7 of byte 1 are both set, FATAL_ERROR wins because it is assigned
            // last.
            status = DriverStatus.FATAL_ERROR;
        }

        // 未安装切刀或切刀复位出错
        if (ByteUtil.isBitSet(detectorResult[2], 1) && ByteUtil.isBitSet(detectorResult[2], 2)) {
            return DriverStatus.MISS_PAPER;
        }

        // 卷纸将近
        if (ByteUtil.isBitSet(detectorResult[2], 3) && ByteUtil.isBitSet(detectorResult[2], 4)) {
            return DriverStatus.MISS_PAPER;
        }

        // Reached only when none of the returning checks matched, and it carries the last assigned
        // status, or OK.
        return status;
    }

}
