/*
 * Network driver for SPRT printers that sends jobs through a DetectorNetworkTransmitter and reads
 * hardware details over HTTP. Its channel subclass overrides the hardware query. When the driver
 * already holds hardware info or no IP is known, the query returns the driver's
 * mDriverHardWareInfo field. Otherwise it fetches the printer's favicon.ico path and pulls the
 * FactorID, ModelID and Mainver values out of the response text.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.HttpUtils;
import com.sankuai.erp.core.utils.PrinterBrandUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * <pre>
 * SPRT 打印机 驱动
 * </pre>
 */

public class SPRTNetworkDriver extends NetworkDriver {

    private static final Logger LOGGER = LoggerFactory.getLogger("SPRTNetworkDriver");

    public SPRTNetworkDriver(String puid, DriverParams driverConfig, DriverParameter parameter, DriverType driverType, DriverInstructionSet driverInstructionSet) {
        super(puid, driverConfig, parameter, driverType, driverInstructionSet);
    }

    @Override
    public Transmitter getTransmitter() {
        // A fresh transmitter is built on each call from the driver's shared puid, records,
        // parameter, queue, builder, channel and config wrapper, plus the driver itself.
        return new DetectorNetworkTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Channel getChannel() {
        return new DetectorNetworkChannel(mPuid, mConnectionParameter) {
            @Override
            public DriverHardWareInfo queryDriverHardWareInfo() {
                // 已有硬件信息或没有 IP 时直接返回缓存结果
                if (StringUtil.isEmpty(mIp) || SPRTNetworkDriver.this.getDriverHardWareInfo() != null) {
                    // This returns the field rather than the getter result, so with an empty IP
                    // and no cached info the answer is null.
                    return SPRTNetworkDriver.this.mDriverHardWareInfo;
                }
                // The body is handled as plain text and searched by key patterns; an empty
                // response ends the lookup with null.
                String s = HttpUtils.httpGet("http://" + mIp + "/favicon.ico");
                if (StringUtil.isEmpty(s)) {
                    return null;
                }
                DriverHardWareInfo driverHardWareInfo = new DriverHardWareInfo();
                String facId = PrinterBrandUtils.getPrinterInfoByKeyRex(s, "FactorID");
                driverHardWareInfo.setPuid(mPuid);
                driverHardWareInfo.setBrandName(facId);
                // The custom brand name comes from the driver's configured brand, not from the
                // printer response.
                driverHardWareInfo.setCustomBrandName(SPRTNetworkDriver.this.getBrand().getBrand());
                String modelId = PrinterBrandUtils.getPrinterInfoByKeyRex(s, "ModelID");
                driverHardWareInfo.setModelId(modelId);
                // ModelID is required: without it the partly filled object is dropped and null is
                // returned, even if FactorID was found.
                if (StringUtil.isEmpty(modelId)) {
                    return null;
                }
                String mainver = PrinterBrandUtils.getPrinterInfoByKeyRex(s, "Mainver");
                driverHardWareInfo.setModelVersion(mainver);
                return driverHardWareInfo;
            }
        };
    }

    @Override
    public boolean isCheckDriverStatusTransmit() {
        // This driver always returns true, so any base-class logic gated on this flag is enabled
        // here.
        return true;
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
