/*
 * Plugs Bluetooth parts into the shared AbstractDriver: a job builder from the instruction set, a
 * BluetoothTransmitter, a BluetoothChannel for the MAC taken from the puid, and a monitor. The
 * monitor turns adapter and device events into driver status changes and runs a periodic task that
 * calls connect while the driver is neither CONNECTING nor OK. Its release unregisters the
 * listeners and stops the executor.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.sankuai.erp.core.AbstractDriver;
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
import com.sankuai.erp.core.driver.ProcessorHandler;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BluetoothDriver extends AbstractDriver<CommonJobBuilder> {
    private static final Logger LOGGER = LoggerFactory.getLogger("BluetoothDriver");
        
    public BluetoothDriver(String puid, DriverParams driverParams, DriverParameter parameter, DriverType options, DriverInstructionSet driverInstructionSet) {
        super(puid, driverParams, parameter, options, driverInstructionSet);
    }

    @Override
    public CommonJobBuilder getBuilder() {
        // A new builder is made on each call, with a processor created from this driver's
        // instruction set.
        return new CommonJobBuilder(mDriverRecords, ProcessorHandler.createProcessor(mDriverInstructionSet));
    }

    @Override
    public Transmitter getTransmitter() {
        // The transmitter receives the inherited queue, builder and channel, plus this driver
        // itself.
        return new BluetoothTransmitter(mPuid, mDriverRecords, mParameter, mQueue, mBuilder, mChannel, this, mDriverConfigWrapper);
    }

    @Override
    public Monitor getMonitor() {
        return new Monitor() {
            /**
             * 连接状态监听
             */
            private SafeRunnable monitorTask = new SafeRunnable() {
                @Override
                public void safeRun() {
                    //当前没有在连接的情况，才有必要发起连接。
                    if (mStatus != DriverStatus.CONNECTING && mStatus != DriverStatus.OK) {
                        connect();
                    } else {
                        // When the driver is CONNECTING or OK, the task asks the executor to
                        // remove it instead of connecting.
                        executor.remove(this);
                    }
                }
            };

            private ScheduledThreadPoolExecutor executor;

            private AndroidBluetoothService.OnStateChangeListener onStateChangeListener = new AndroidBluetoothService.OnStateChangeListener() {
                @Override
                public void onBluetoothStateChange(int state) {
                    // Only STATE_ON triggers an immediate connect; every other adapter state,
                    // including turning on or off, is reported as BLUETOOTH_OFF.
                    if (BluetoothAdapter.STATE_ON == state) {
                        BluetoothDriver.this.connect();
                    } else {
                        notifyDriverStatus(DriverStatus.BLUETOOTH_OFF);
                    }
                }

            };


            /**
             * 设备连接状态监听
             */
            private AndroidBluetoothService.OnDeviceStateListener onDeviceStateListener = new AndroidBluetoothService.OnDeviceStateListener() {
                @Override
                public void onDeviceConnected(BluetoothDevice device) {
                    // 如果设备重连成功，取消重连定时任务
                    if (TextUtils.equals(PuidUtils.getBluetoothMac(BluetoothDriver.this.mPuid), device.getAddress())) {
                        // Only this driver's device, matched by the MAC taken from its puid,
                        // removes the reconnect task; the executor is still null before start.
                        if (executor != null) {
                            executor.remove(monitorTask);
                        }
                    }
                }

                @Override
                public void onDeviceDisconnected(BluetoothDevice device) {
                    // A disconnect is reported only for this driver's MAC and only when no connect
                    // is in progress.
                    if (TextUtils.equals(PuidUtils.getBluetoothMac(BluetoothDriver.this.mPuid), device.getAddress())
                            && mStatus != DriverStatus.CONNECTING) {
                        //通知更新驱动状态
                        notifyDriverStatus(DriverStatus.DISCONNECT);
                    }
                }

                @Override
                public void onDeviceBondStateChange(BluetoothDevice device) {
                    // Any bond-state change of this device, whichever way it goes, is reported as
                    // DISCONNECT.
                    if (TextUtils.equals(PuidUtils.getBluetoothMac(BluetoothDriver.this.mPuid), device.getAddress())) {
                        notifyDriverStatus(DriverStatus.DISCONNECT);
                    }
                }
            };

            @Override
            public void start() {
                // Returns early when checkExecutorValid accepts the current executor, so a
                // repeated start does not register listeners twice or schedule a second task.
                if (CommonUtils.checkExecutorValid(executor)) {
                    return;
                }

                AndroidBluetoothService.registerOnStateChangeListener(onStateChangeListener);
                AndroidBluetoothService.registerOnDeviceStateListener(onDeviceStateListener);
                // One worker thread; DiscardOldestPolicy drops the oldest queued task when a
                // submission is rejected.
                executor = new ScheduledThreadPoolExecutor(1,
                        new CustomThreadFactory("BluetoothDriverMonitorExecutor"),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
                // The first check runs at once, then each run waits the monitor interval, in
                // milliseconds, after the previous one ends.
                executor.scheduleWithFixedDelay(monitorTask, 0, mConnectionParameter.getMonitorInterval(), TimeUnit.MILLISECONDS);
            }

            @Override
            public void release() {
                // Listeners are unregistered even if start never ran; shutdownNow cancels the
                // pending check and tries to interrupt a running one.
                AndroidBluetoothService.unRegisterOnStateChangeListener(onStateChangeListener);
                AndroidBluetoothService.unRegisterOnDeviceStateListener(onDeviceStateListener);
                if (CommonUtils.checkExecutorValid(executor)) {
                    executor.shutdownNow();
                }
            }
        };
    }

    @Override
    public Channel getChannel() {
        // Each call makes a new channel for the MAC taken from the puid.
        return new BluetoothChannel(PuidUtils.getBluetoothMac(mPuid));
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

}
