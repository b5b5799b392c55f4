/*
 * Drives a Bluetooth printer through the BluetoothDriver machinery, with a job builder, a channel,
 * a transmitter and a monitor picked for this device. The monitor keeps a single-thread scheduled
 * task that calls connect while the driver status is neither CONNECTING nor OK. It also listens
 * for Bluetooth adapter state changes. When the adapter turns on it reconnects, and in any other
 * state it tries to reopen the adapter and reports BLUETOOTH_OFF.
 */
package com.sankuai.erp.print.v2;

import android.bluetooth.BluetoothAdapter;

import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.driver.Monitor;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.driver.bluetooth.AndroidBluetoothService;
import com.sankuai.erp.print.driver.bluetooth.BluetoothChannel;
import com.sankuai.erp.print.driver.bluetooth.BluetoothDriver;
import com.sankuai.erp.print.driver.bluetooth.BluetoothException;
import com.sankuai.erp.print.driver.bluetooth.LandiBluetoothTransmitter;
import com.sankuai.erp.print.utils.LandiPrinterUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LandiBluetoothDriver extends BluetoothDriver {

    /**
     * 日志记录器，用于记录本类中的日志信息
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("LandiBluetoothDriver");
    /**
     * 蓝牙通道的MAC地址
     */
    private static final String MAC = "00:01:02:03:0A:0B";


    public LandiBluetoothDriver(String puid, DriverParams params, DriverParameter parameter, DriverType type,
                                DriverInstructionSet set) {
        super(puid, params, parameter, type, set);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        // When LandiPrinterUtil.isC9() is true, the parent BluetoothDriver builder is used.
        // Otherwise jobs go through the processor built from the instruction set, as
        // LandiDriver.getBuilder does.
        if (LandiPrinterUtil.isC9()) {
            // C9
            return super.getBuilder();
        }
        return new CommonJobBuilder(mDriverRecords, LandiPrinterUtil.createLandiProcessor(mDriverInstructionSet));
    }

    @Override
    public Monitor getMonitor() {
        // Each call returns a new monitor with its own executor and listener, so start and release
        // must be called on the same instance.
        return new Monitor() {

            private ScheduledThreadPoolExecutor executor;

            private AndroidBluetoothService.OnStateChangeListener onStateChangeListener =
                    new AndroidBluetoothService.OnStateChangeListener() {
                @Override
                public void onBluetoothStateChange(int status) {
                    LOGGER.error("Monitor onBluetoothStateChange: {}", status);
                    if (BluetoothAdapter.STATE_ON == status) {
                        connect();
                    } else {
                        try {
                            AndroidBluetoothService.openBluetooth();
                        } catch (BluetoothException e) {
                            LOGGER.error("Monitor onBluetoothStateChange", e);
                        }
                        notifyDriverStatus(DriverStatus.BLUETOOTH_OFF);
                    }
                }
            };

            private SafeRunnable monitorTask = new SafeRunnable() {

                @Override
                public void safeRun() {
                    // Reconnects only while the status is neither CONNECTING nor OK. Once it
                    // reaches either state, the else branch passes this task to executor.remove.
                    if (DriverStatus.CONNECTING != mStatus && DriverStatus.OK != mStatus) {
                        LOGGER.error("Monitor try connect");
                        connect();
                    } else {
                        executor.remove(this);
                    }
                }
            };

            @Override
            public void start() {
                // If the existing executor is judged valid, start returns early, so a repeated
                // start neither registers the listener twice nor schedules a second task.
                if (CommonUtils.checkExecutorValid(executor)) {
                    return;
                }
                AndroidBluetoothService.registerOnStateChangeListener(onStateChangeListener);
                // Uses one worker thread, and DiscardOldestPolicy drops the oldest queued task
                // when a submission is rejected.
                executor = new ScheduledThreadPoolExecutor(1,
                        new CustomThreadFactory("LandiBluetoothDriverMonitorExecutor"),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
                // The initial delay of 0 runs the first connection check at once. Later runs start
                // monitorInterval milliseconds after the previous run ends.
                executor.scheduleWithFixedDelay(monitorTask, 0,
                        mConnectionParameter.getMonitorInterval(), TimeUnit.MILLISECONDS);
            }

            @Override
            public void release() {
                // The listener is unregistered even if start never ran. shutdownNow interrupts a
                // check already in progress.
                AndroidBluetoothService.unRegisterOnStateChangeListener(onStateChangeListener);
                if (CommonUtils.checkExecutorValid(executor)) {
                    executor.shutdownNow();
                }
            }
        };
    }

    @Override
    public Channel getChannel() {
        // The channel always uses the fixed MAC constant, never an address taken from the driver
        // params.
        return new BluetoothChannel(MAC);
    }

    @Override
    public Transmitter getTransmitter() {
        // The transmitter receives this driver as its status callback, along with the shared
        // queue, builder and channel.
        return new LandiBluetoothTransmitter(mPuid, mDriverRecords, mParameter,
                mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
