/*
 * Acts as the network-printer factory for AbstractDriver: each getter builds a fresh component
 * from state the base class holds, such as the puid, records, parameters, queue, builder and
 * channel. getChannel creates a NetworkChannel, while getTransmitter, getMonitor and
 * getDiagnosticable are all handed the stored mChannel, so they share one channel object.
 * isCheckDriverStatusTransmit turns off the status check before transmitting when the global
 * config allows printing despite a driver error status.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractDriver;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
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
 * 类描述 ： 以太网驱动类
 */
public class NetworkDriver extends AbstractDriver<CommonJobBuilder> {
    /**
     * Static redirect hook read by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 日志控制器
     */
    private static Logger LOGGER;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1bd245384d8770a267e83dae14856774", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, null, redirect, true, "1bd245384d8770a267e83dae14856774", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("NetworkDriver");
        }
    }

    public NetworkDriver(String puid, DriverParams params, DriverParameter parameter, DriverType driverType, DriverInstructionSet driverInstructionSet) {
        // Java requires super to run first, so the base-class setup always happens before the
        // redirect check, even when the redirect replaces the rest.
        super(puid, params, parameter, driverType, driverInstructionSet);
        if (PatchProxy.isSupport(new Object[]{puid, params, parameter, driverType, driverInstructionSet}, this, changeQuickRedirect, false, "4e0511933fe8fa278bf3ed2b60763c10", 6917529027641081856L, new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE)) {
            Object[] args = {puid, params, parameter, driverType, driverInstructionSet};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "4e0511933fe8fa278bf3ed2b60763c10", new Class[]{String.class, DriverParams.class, DriverParameter.class, DriverType.class, DriverInstructionSet.class}, Void.TYPE);
        }
    }

    @Override
    public CommonJobBuilder getBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15178b63ddbf94a50bd54d3ae7ce5022", 4611686018427387904L, new Class[0], CommonJobBuilder.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (CommonJobBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "15178b63ddbf94a50bd54d3ae7ce5022", new Class[0], CommonJobBuilder.class);
        }
        // Each call builds a new builder whose processor is derived from this driver's instruction
        // set.
        return new CommonJobBuilder(this.mDriverRecords, ProcessorHandler.createProcessor(this.mDriverInstructionSet));
    }

    @Override
    public Transmitter getTransmitter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e9f37a873b4792b7a186ca2b8f60cb7", 4611686018427387904L, new Class[0], Transmitter.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (Transmitter) PatchProxy.accessDispatch(args, this, redirect, false, "3e9f37a873b4792b7a186ca2b8f60cb7", new Class[0], Transmitter.class);
        }
        // The transmitter gets the shared queue, builder and channel, plus this driver, so it
        // works on the same objects the monitor and diagnosis see.
        return new NetworkTransmitter(this.mPuid, this.mDriverRecords, this.mParameter, this.mQueue, this.mBuilder, this.mChannel, this, this.mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d6a18f1d600cc62e6bcd00e4c0cde0f", 4611686018427387904L, new Class[0], Monitor.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (Monitor) PatchProxy.accessDispatch(args, this, redirect, false, "9d6a18f1d600cc62e6bcd00e4c0cde0f", new Class[0], Monitor.class);
        }
        // ChannelMonitor polls mChannel at the configured monitor interval; for a NetworkChannel,
        // each poll runs a fresh ping through monitor().
        return new ChannelMonitor(this.mChannel, this, this.mConnectionParameter.getMonitorInterval());
    }

    @Override
    public Channel getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90eeae3714028e3cb47b4f82db25541c", 4611686018427387904L, new Class[0], Channel.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (Channel) PatchProxy.accessDispatch(args, this, redirect, false, "90eeae3714028e3cb47b4f82db25541c", new Class[0], Channel.class);
        }
        // The new channel takes its IP and port from the puid and its timeouts from the connection
        // parameters.
        return new NetworkChannel(this.mPuid, this.mConnectionParameter);
    }

    @Override
    public Diagnosticable getDiagnosticable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "110e902adf87b0b50db55b35b3da1ea4", 4611686018427387904L, new Class[0], Diagnosticable.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (Diagnosticable) PatchProxy.accessDispatch(args, this, redirect, false, "110e902adf87b0b50db55b35b3da1ea4", new Class[0], Diagnosticable.class);
        }
        // Diagnosis receives the shared mChannel; its probes run only when that object is a
        // NetworkChannel.
        return new NetworkDriverDiagnosis(this, this.mConnectionParameter, this.mChannel);
    }

    @Override
    public boolean isCheckDriverStatusTransmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb10f9639c9278f3b8ec4df93fbaa5c7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "bb10f9639c9278f3b8ec4df93fbaa5c7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The flag is inverted: if the config enables printing with an error status (true), this
        // returns false and the status check before transmitting is skipped.
        return !Environment.CONFIG.isEnablePrintWithDriverErrorStatus();
    }

    @Override
    public Logger getLogger() {
        // Returns the static logger directly, without a redirect check.
        return LOGGER;
    }
}
