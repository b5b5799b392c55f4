/*
 * Network driver that wires the SNBC transmitter and detector channel together and exposes the
 * channel's address through the INsdPrinter callbacks. getTransmitter hands the transmitter this
 * driver's shared fields, including mChannel, so the transmitter talks through the same channel
 * object whose ip and port onAddressChange rewrites. Address reads and writes both lock on the
 * driver instance, so getAddress and onAddressChange cannot interleave.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.INsdPrinter;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 新北洋网口打印机驱动
 */
public class SNBCNetworkDriver extends NetworkDriver implements INsdPrinter {

    /**
     * log实例
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SNBCNetworkDriver.class.getSimpleName());

    /**
     * @param puid              设备Puid
     * @param innerDriverParams 驱动配置参数
     * @param driverParameter   打印驱动参数
     * @param driverType        驱动类型
     * @param driverInstruction 打印机指令
     */
    public SNBCNetworkDriver(String puid, DriverParams innerDriverParams,
                             DriverParameter driverParameter, DriverType driverType,
                             DriverInstructionSet driverInstruction) {
        super(puid, innerDriverParams, driverParameter, driverType, driverInstruction);
    }

    /**
     * 返回传输器实例
     *
     * @return 传输器实例
     */
    @Override
    public Transmitter getTransmitter() {
        // Builds a new transmitter on every call, passing this driver as the Notifier argument.
        return new SNBCNetworkTransmitter(mPuid, mDriverRecords,
                mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    /**
     * 返回通道实例
     *
     * @return 通道实例
     */
    @Override
    public Channel getChannel() {
        // Creates a new channel from the current connection parameters on each call. The object
        // that onAddressChange later casts and updates is whatever mChannel holds.
        return new SNBCDetectorNetworkChannel(mPuid, mConnectionParameter);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * 回调接口 ip地址变化时更新通道的ip和端口号
     *
     * @param ip   ip
     * @param port 端口号
     */
    @Override
    public void onAddressChange(String ip, int port) {
        synchronized (this) {
            LOGGER.info("onAddressChange() -> ip={},port={}", ip, port);
            /* 此处转换类型为子类对象 */
            NetworkChannel networkChannel = (NetworkChannel) mChannel;
            // Ip and port are written together and only when the ip differs. An event with the
            // same ip and a new port leaves the stored port as it was.
            if (!CommonUtils.safeEquals(networkChannel.mIp, ip)) {
                networkChannel.mIp = ip;
                networkChannel.mPort = port;
            }
        }
    }

    /**
     * 返回通道的地址信息
     *
     * @return 通道的地址，ip为空或端口为0时返回空字符串
     */
    @Override
    public String getAddress() {
        synchronized (this) {
            /* 此处转换类型为子类对象 */
            NetworkChannel networkChannel = (NetworkChannel) mChannel;
            // An empty ip or a port of 0 counts as no usable address yet. This returns an empty
            // string instead of building a puid from partial data.
            if (StringUtil.isEmpty(networkChannel.mIp) || networkChannel.mPort == 0) {
                return "";
            }
            return PuidUtils.buildIpPuid(networkChannel.mIp, networkChannel.mPort);
        }
    }
}
