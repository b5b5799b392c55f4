/*
 * Turns the status bytes returned by the printer into one DriverStatus, logging the fault it
 * finds.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class RPNetworkChannel extends DetectorNetworkChannel {

    private final static Logger LOGGER = LoggerFactory.getLogger("RPNetworkChannel");

    public RPNetworkChannel(String puid, ConnectionParameter connectionParameter) {
        super(puid, connectionParameter);
    }

    /**
     * 解析状态字节码
     *
     * @param bytes 返回状态字节
     * @return 打印机状态
     */
    @Override
    public DriverStatus parseDriverStatus(byte[] bytes) {
        // Needs at least three bytes. An open cover and a cutter error return at once; the later
        // checks fall through, so the last match wins. For example, byte 1 with both bits 6 and 7
        // set and byte 2 equal to 3 gives MISS_PAPER, not FATAL_ERROR.
        DriverStatus status = DriverStatus.OK;
        if (ByteUtil.isBitSet(bytes[0], 6)) {
            status = DriverStatus.OPEN_BOX;
            mLogger.error("开盖");
            return status;
        }
        // 切刀错误
        if (ByteUtil.isBitSet(bytes[1], 4)) {
            status = DriverStatus.CUT_ERROR;
            mLogger.error("切刀错误");
            return status;
        }
        // 不可恢复错误
        if (ByteUtil.isBitSet(bytes[1], 6)) {
            status = DriverStatus.FATAL_ERROR;
            mLogger.error("不可恢复的问题");
        }
        // 可恢复错误
        if (ByteUtil.isBitSet(bytes[1], 7)) {
            status = DriverStatus.RECOVERABLE_ERROR;
            mLogger.error("可恢复错误");
        }
        // 缺纸
        if (bytes[2] == 3 || bytes[2] == 12) {
            status = DriverStatus.MISS_PAPER;
            mLogger.error("[2]缺现在就没有了");
        }

        return status;
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
