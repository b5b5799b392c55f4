/*
 * Builds a driver whose parts all route through the printer app: a per-puid
 * PrintAppServiceChannel, a PrintAppTransmitter over that channel, a ChannelMonitor that polls the
 * channel's status, and the single-item diagnosis. The constructor tunes the monitor and transmit
 * intervals. When a status update reports NOT_EXIST, the driver reconnects so the service creates
 * its connection object again.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * printerapp 通道驱动
 */

public class PrintAppServiceDriver extends AbstractDriver<CommonJobBuilder> {

    private static final Logger LOGGER = LoggerFactory.getLogger("PrintAppServiceDriver");

    public PrintAppServiceDriver(String puid, DriverParams driverParams, DriverParameter driverParameter, DriverType driverType, DriverInstructionSet instructionSet) {
        // The driverType argument is ignored; the type is always PRINTER_APP_DRIVER.
        super(puid, driverParams, driverParameter, DriverType.PRINTER_APP_DRIVER, instructionSet);
        // 设置printer app监控间隔
        if (driverParameter.getConnectionParameter() != null) {
            ConnectionParameter connectionParameter = driverParameter.getConnectionParameter();
            // Mutates the passed ConnectionParameter in place, setting monitor interval 500 and
            // transmit interval 1. If it is null, the inherited defaults stay.
            connectionParameter.setMonitorInterval(500);
            connectionParameter.setTransmitJobInterval(1);
        }

    }

    @Override
    public CommonJobBuilder getBuilder() {
        // Creates a new builder on each call, whose processor is chosen from the driver's
        // instruction set.
        return new CommonJobBuilder(mDriverRecords, ProcessorHandler.createProcessor(mDriverInstructionSet));
    }

    @Override
    public Transmitter getTransmitter() {
        return new PrintAppTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        // The polling period comes from the connection parameter's monitor interval.
        return new ChannelMonitor(mChannel, this, mConnectionParameter.getMonitorInterval());
    }

    @Override
    public Channel getChannel() {
        // The channel uses the brand, model and type held by the base driver, with the same puid.
        return new PrintAppServiceChannel(mPuid, mBrand, mModel, mType);
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        return new PrintAppServiceDiagnosis(this);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public void notifyDriverStatus(DriverStatus newStatus) {
        // The base class records and propagates the status first; only then is a reconnect
        // triggered.
        super.notifyDriverStatus(newStatus);
        // 打印机标识不存在状态，调用connect连接打印机，使其在服务里生成对应的连接对象。
        if (DriverStatus.NOT_EXIST == newStatus) {
            connect();
        }

    }
}
