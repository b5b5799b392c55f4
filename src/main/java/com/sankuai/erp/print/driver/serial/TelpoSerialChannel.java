/*
 * Drives a thermal printer through the static ThermalPrinter API, so every instance talks to the
 * same device. connect and monitor open and check the printer, release stops it, and transmit or
 * transmitWithFlowControl send raw command bytes. The printer should be opened through connect
 * before sending; monitor also tries to reopen it when it finds the device closed. Status codes
 * from checkStatus are mapped to DriverStatus by SerialStatusEnum.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;
import com.telpo.tps550.api.DeviceAlreadyOpenException;
import com.telpo.tps550.api.DeviceNotOpenException;
import com.telpo.tps550.api.TelpoException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.util.Arrays;

public class TelpoSerialChannel implements Channel {
    private static final Logger LOGGER = LoggerFactory.getLogger("TelpoSerialChannel");

    private String mPuid;

    public TelpoSerialChannel(String puid){
        this.mPuid=puid;
    }
    @Override
    public void connect(OnConnectListener listener) {
        // A null listener means no connection attempt is made. Otherwise the open runs on the
        // calling thread and its result goes straight to the listener.
        if (listener == null) {
            return;
        }
        //发起连接打印机连接请求，并将监听设备返回结果
        listener.onConnect(onConnect());
    }

    @Override
    public void release() {
        //停止打印机服务
        ThermalPrinter.stop();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // This channel offers no hardware info.
        return null;
    }

    @Override
    public DriverStatus monitor() {
        // Stays DISCONNECT unless checkStatus returns without throwing.
        DriverStatus driverStatus =DriverStatus.DISCONNECT;
        try {
            ThermalPrinter.reset();
            int iCheckStatusResult = ThermalPrinter.checkStatus();
            driverStatus= SerialStatusEnum.convertPrinterStatus(iCheckStatusResult);
        }
        catch (DeviceNotOpenException deviceNotOpenExceptionE)
        {
            // The result of the reopen is ignored, so this call still reports DISCONNECT; the next
            // monitor call sees the new state.
            LOGGER.error("onMonitor() DeviceNotOpenException",deviceNotOpenExceptionE);
            //当设备未被打开，则进行一次打开
            onConnect();
        }
        catch (TelpoException telpoExceptionE)
        {
            LOGGER.error("onMonitor() TelpoException",telpoExceptionE);
        }

        return driverStatus;
    }

    /**
     * 打开打印机
     */
    private boolean onConnect() {
        // Stopping first lets start succeed even if an earlier open was never closed. Only a
        // status equal to SerialStatusEnum.OK counts as connected.
        try {
            //如果设备还是打开状态，需要进行禁用
            ThermalPrinter.stop();
            //启动打印机设备
            ThermalPrinter.start();
            //重置打印机设备
            ThermalPrinter.reset();
            int checkResult = ThermalPrinter.checkStatus();
            if (SerialStatusEnum.OK.status == checkResult) {
                return true;
            }

            return false;
        }
        catch (DeviceAlreadyOpenException deviceAlreadyOpenExceptionE)
        {
            // In this recovery branch, a successful restart and reset returns true without
            // checking the status again.
            LOGGER.error("onConnect() DeviceAlreadyOpenException",deviceAlreadyOpenExceptionE);
            //关闭打印机设备
            ThermalPrinter.stop();
            try
            {
                //重新打开打印机设备
                ThermalPrinter.start();
                //重置打印机设备
                ThermalPrinter.reset();
                return true;
            }
            catch (TelpoException telpoExceptionE)
            {
                LOGGER.error("re-onConnect() TelpoException ",telpoExceptionE);
                //关闭打印机设备
                ThermalPrinter.stop();
                //打开打印机设备失败失败
                return false;
            }

        }
        catch (TelpoException telpoExceptionE)
        {
            //打开打印机失败
            LOGGER.error("onConnect() TelpoException",telpoExceptionE);
            return false;
        }
    }

    /**
     * 请求打印机进行 重置设备或取消错误等恢复异常状态的操作
     */
    public void reset()throws Exception
    {
        //重置打印机
        ThermalPrinter.reset();
    }

    /**
     * 带流量控制的数据传输：将整个buffer按flowSize分块发送，每块之间等待flowInterval毫秒
     */
    public void transmitWithFlowControl(byte[] buffer, int flowSize, int flowInterval) throws Exception {
        // Example: 600 bytes with flowSize 256 go out as 256, 256 and 88 bytes, with a pause of
        // flowInterval after each chunk, the last included.
        if (buffer == null || buffer.length == 0) {
            return;
        }
        //控制流量
        int remaining = buffer.length;
        int start = 0;
        //当所有字节没有传输完毕时
        while (remaining > 0){
            //控制流量大小 size
            int currLength = remaining > flowSize ? flowSize : remaining;
            ThermalPrinter.sendCommand(Arrays.copyOfRange(buffer, start, start + currLength),currLength);
            //传输完成一部分就，剩余的字节数减少一部分
            remaining -= currLength;
            //开始位移增加
            start += currLength;
            //每发送一块后等待一段时间
            try {
                // An interrupt during the pause is logged, and sending goes on with the next
                // chunk.
                Thread.sleep(flowInterval);
            } catch (InterruptedException e) {
                LOGGER.error("onTransmit() InterruptedException",e);
            }

        }

    }

    /**
     * 传输数据至打印机
     */
    public void transmit(byte[] buffer) throws Exception {
        // Sends the whole buffer in one call, with no chunking or pause.
        if (buffer == null || buffer.length == 0) {
            return;
        }
        //将所有的字节传输给设备
        ThermalPrinter.sendCommand(buffer,buffer.length);
    }
}
