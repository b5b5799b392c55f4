/*
 * Reads a network printer's status through its separate detector port. Each query opens a new
 * socket using the parent NetworkChannel's IP and connection parameters, sends a fixed two-byte
 * request and reads up to four reply bytes. The first three bytes are mapped to a DriverStatus.
 * The streams and socket are closed on every exit, and any exception, or a read that returns
 * nothing, yields DISCONNECT.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DetectorNetworkChannel extends NetworkChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(DetectorNetworkChannel.class.getSimpleName());

    /**
     * Request sent unchanged on every status query.
     */
    private static final byte[] ESC_REAL_TIME_4000 = new byte[]{0x1b, 0x76};

    public DetectorNetworkChannel(String puid, ConnectionParameter parameter) {
        super(puid, parameter);
    }

    @Override
    public DriverStatus queryDriverStatus() {
        if (!isParamValid()) {
            return DriverStatus.DISCONNECT;
        }

        Socket socket = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        DriverStatus status;
        try {
            socket = new Socket();
            // The connect timeout bounds the handshake. The read timeout set below makes a silent
            // printer raise an exception, which ends as DISCONNECT instead of blocking.
            socket.connect(new InetSocketAddress(mIp, mParameter.getDetectorPort()), mParameter.getConnectTimeout());
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            socket.setSoTimeout(mParameter.getMonitorReadTimeout());
            outputStream.write(ESC_REAL_TIME_4000);
            outputStream.flush();

            byte[] bytes = new byte[4];
            // One read may return fewer than four bytes. Unfilled slots stay zero and parse as
            // clear bits. A result of 0, or -1 at end of stream, is treated as DISCONNECT.
            int actualLength = inputStream.read(bytes, 0, bytes.length);
            if (actualLength <= 0) {
                mLogger.error("{} queryDriverStatus() -> error -> bytes {}", mPuid, ByteUtil.assembleBytes2HexStr(bytes));
                status = DriverStatus.DISCONNECT;
            } else {
                status = parseDriverStatus(bytes);
                if (status != DriverStatus.OK) {
                    mLogger.error("queryDriverStatus() puid: {} status: {}", mPuid, status.getStatus());
                } else {
                    status = DriverStatus.OK;
                }
            }
        } catch (Exception e) {
            mLogger.error("onConnect() -> exception", e);
            status = DriverStatus.DISCONNECT;
        } finally {
            CloseableUtil.close(inputStream);
            CloseableUtil.close(outputStream);
            CloseableUtil.close(socket);
        }
        return status;
    }

    /**
     * Needs at least three bytes. Open-box, paper-out in byte 0 and cut error return at once,
     * checked in that order. The remaining checks only overwrite the result, so a later match
     * wins. For example, bit 4 of byte 0 plus bit 7 of byte 1 gives FATAL_ERROR, not OFFLINE. Bits
     * 4 and 6 of byte 0 together give OPEN_BOX.
     */
    public DriverStatus parseDriverStatus(byte[] status) {
        DriverStatus error = DriverStatus.OK;

        // 00010000 -> p1#端打印机联机状态
        if (ByteUtil.isBitSet(status[0], 4)) {
            error = DriverStatus.OFFLINE;
        }

        // 01000000 -> p1#端打印机开盖状态
        if (ByteUtil.isBitSet(status[0], 6)) {
            return DriverStatus.OPEN_BOX;
        }

        // 10000000 -> p1#端打印机缺纸状态
        if (ByteUtil.isBitSet(status[0], 7)) {
            return DriverStatus.MISS_PAPER;
        }

        // 00010000 -> p2#端用于指示是否能够进行切纸
        if (ByteUtil.isBitSet(status[1], 4)) {
            return DriverStatus.CUT_ERROR;
        }

        // 01000000 -> p2#端用于指示是否发生可恢复错误
        if (ByteUtil.isBitSet(status[1], 6)) {
            error = DriverStatus.RECOVERABLE_ERROR;
        }

        // 10000000 -> p2#端用于指示是否发生不可恢复错误
        if (ByteUtil.isBitSet(status[1], 7)) {
            error = DriverStatus.FATAL_ERROR;
        }

        // 00000110 -> p3#端指示是否缺纸，且缺纸传感器开机未检测到纸
        if (ByteUtil.isBitSet(status[2], 1) && ByteUtil.isBitSet(status[2], 2)) {
            // Both bits must be set. Either one alone leaves the earlier result in place.
            error = DriverStatus.MISS_PAPER;
        }

        // 00011000 -> p3#端因缺纸传感器已经停止打印
        if (ByteUtil.isBitSet(status[2], 3) && ByteUtil.isBitSet(status[2], 4)) {
            error = DriverStatus.MISS_PAPER;
        }

        return error;
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

}
