package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.DriverRecords;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Notifier;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 容大网络打印机：检测式发送，另可查询固件版本（GS I 65）。
 */
public class RPDetectorNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final Logger LOGGER = LoggerFactory.getLogger("RPDetectorNetworkTransmitter");

    /**
     * GS I 65 asks for the firmware version text.
     */
    private static final byte[] QUERY_VERSION = new byte[]{0x1D, 0x49, 0x41};

    /**
     * 版本查询的结果：VERSION_DEFAULT 为没有读到版本，VERSION_READ 为回参中有版本文本。
     */
    public enum Version {
        VERSION_DEFAULT,
        VERSION_READ
    }

    public RPDetectorNetworkTransmitter(String puid, DriverRecords driverRecords, DriverParameter parameter,
                                        JobQueue queue, CommonJobBuilder builder, Channel channel, Notifier notifier,
                                        DriverConfigWrapper driverConfigWrapper) {
        super(puid, driverRecords, parameter, queue, builder, channel, notifier, driverConfigWrapper);
    }

    /**
     * 向打印机查询固件版本，回参写入 buff。
     */
    public Version queryVersion(NetworkChannel channel, byte[] buff) {
        try {
            channel.open(mConnectionParameter.getConnectTimeout());
            channel.setSoTimeout(mConnectionParameter.getMonitorReadTimeout());
            int len = channel.detector(QUERY_VERSION, buff);
            return len > 0 ? Version.VERSION_READ : Version.VERSION_DEFAULT;
        } catch (Exception e) {
            LOGGER.error("queryVersion() -> puid: {}", mPuid, e);
            return Version.VERSION_DEFAULT;
        } finally {
            channel.close();
        }
    }
}
