/*
 * Drives one USB printer, found by its puid through AndroidUsbService, as a Channel. connect
 * releases any earlier connection, checks permission, claims the first printer-class interface,
 * picks its bulk endpoints and then sends ESC @ to the printer. The connection, interface and
 * endpoint fields set there are what transmit and transmitWithFlowControl write through, so
 * connect must succeed before either is called. Both send methods push data in chunks with
 * bulkTransfer. When a transfer fails they check the shared release flag, whether the device is
 * still present, its permission and the interface claim before resending the same chunk. connect
 * and release are synchronized; the send methods are not.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Build;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.monitor.PrinterModuleMDCHelper;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidUsbChannel implements Channel {

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidUsbChannel");

    private UsbDevice mUsbDevice;
    private UsbInterface mUsbInterface;
    /**
     * Set by connect and cleared by release; protected, so subclasses can use it together with the
     * two endpoints.
     */
    protected UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Bulk IN endpoint; connect only logs a warning when none is found, so it can be null while
     * the channel still reports a successful connect.
     */
    protected UsbEndpoint mInUsbEndpoint;
    /**
     * Bulk OUT endpoint that every write goes through; connect reports failure when none is found.
     */
    protected UsbEndpoint mOutUsbEndpoint;

    private String mPuid;

    /**
     * Flag handed in by the owner; when it is true, a failed transfer ends the send with an
     * exception instead of a retry.
     */
    private AtomicBoolean mReleaseChannel;

    /**
     * 打印机初始化指令 ESC @
     */
    private static final byte[] INIT = {0x1B, 0x40};

    /**
     * Timeout in milliseconds for the single ESC @ transfer in connect.
     */
    private static final int USB_INIT_TIMEOUT = 3000;

    /**
     * Retry limit for failed transfers; at Integer.MAX_VALUE it is not reached in practice, so
     * retrying stops only when the retry config is off or one of the earlier checks throws.
     */
    protected static final int USB_TIMEOUT_COUNT = Integer.MAX_VALUE;

    /**
     * The puid is used to look the device up in AndroidUsbService on every connect and on every
     * failed transfer.
     */
    public AndroidUsbChannel(String puid, AtomicBoolean releaseChannel) {
        mPuid = puid;
        mReleaseChannel = releaseChannel;
    }

    /**
     * 连接USB
     *
     * @param onConnectListener 连接监听
     */
    @Override
    public synchronized void connect(OnConnectListener onConnectListener) {
        // With no listener the method returns before release, so the existing connection is kept
        // as it is.
        if (null == onConnectListener) {
            return;
        }

        // 释放旧资源
        release();

        // The device is looked up again on each call rather than taken from mUsbDevice.
        UsbDevice usbDevice = AndroidUsbService.getUsbDevice(mPuid);
        if (null == usbDevice) {
            onConnectListener.onConnect(false);
            return;
        }

        if (!AndroidUsbService.hasPermission(usbDevice)) {
            // 未授权
            LOGGER.warn("onConnect() -> usbDevice has no permission -> {}", usbDevice.getDeviceName());
            // The permission request is not awaited; this attempt reports failure, and connect has
            // to be called again once permission is granted.
            AndroidUsbService.requestUsbPermission(usbDevice);
            onConnectListener.onConnect(false);
            return;
        }

        // 查找可用接口
        mUsbInterface = null;
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            // Only the first interface whose class is printer is used, even when the device has
            // several.
            if (UsbConstants.USB_CLASS_PRINTER == usbDevice.getInterface(i).getInterfaceClass()) {
                mUsbInterface = usbDevice.getInterface(i);
                break;
            }
        }
        if (null == mUsbInterface) {
            // not found printer interface device
            LOGGER.error("onConnect() -> usbDevice.getInterface false -> {}", usbDevice.getDeviceName());
            onConnectListener.onConnect(false);
            return;
        }

        mUsbDeviceConnection = AndroidUsbService.openConnection(usbDevice);
        if (mUsbDeviceConnection == null) {
            onConnectListener.onConnect(false);
            return;
        }
        // Passing true forces a kernel driver off the interface so this connection can claim it.
        if (!mUsbDeviceConnection.claimInterface(mUsbInterface, true)) {
            // 声明独占接口
            // cannot claim interface
            LOGGER.error("onConnect() -> usbDeviceConnection.claimInterface false -> {}", usbDevice.getDeviceName());
            mUsbDeviceConnection.releaseInterface(mUsbInterface);
            mUsbDeviceConnection.close();
            onConnectListener.onConnect(false);
            return;
        }

        if (mUsbInterface.getEndpointCount() <= 0) {
            // no endpoints
            LOGGER.error("onConnect() -> usbInterface.getEndpointCount false -> {}", usbDevice.getDeviceName());
            mUsbDeviceConnection.releaseInterface(mUsbInterface);
            mUsbDeviceConnection.close();
            onConnectListener.onConnect(false);
            return;
        }

        mOutUsbEndpoint = null;
        //遍历找出out端点和in端点
        for (int i = 0; i < mUsbInterface.getEndpointCount(); i++) {
            UsbEndpoint usbEndpoint = mUsbInterface.getEndpoint(i);
            // Only bulk endpoints are considered, and the loop stops as soon as one IN and one OUT
            // endpoint are both found.
            if (UsbConstants.USB_ENDPOINT_XFER_BULK == usbEndpoint.getType()) {
                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mOutUsbEndpoint = usbEndpoint;
                }
                if (UsbConstants.USB_DIR_IN == usbEndpoint.getDirection()) {
                    mInUsbEndpoint = usbEndpoint;
                }
                if (mOutUsbEndpoint != null && mInUsbEndpoint != null) {
                    //已找到入口和出口
                    break;
                }
            }
        }
        if (null == mInUsbEndpoint) {
            LOGGER.warn("onConnect() -> usbInterface.inUsbEndpoint false -> {}", usbDevice.getDeviceName());
        }
        if (null == mOutUsbEndpoint) {
            // not found endpoints
            // 打印机端找不到数据流出口
            LOGGER.error("onConnect() -> usbInterface.outUsbEndpoint false -> {}", usbDevice.getDeviceName());
            onConnectListener.onConnect(false);
            return;
        }
        // The device is stored only after every check passes; the send methods use it for their
        // permission check.
        mUsbDevice = usbDevice;

        // getProductName and getManufacturerName exist only from API 21, so older systems record
        // no hardware info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PrinterModuleMDCHelper.addDriverHardware(mPuid, mUsbDevice.getProductName(), mUsbDevice.getManufacturerName());
        }

        //找到USB端口，尝试连接
        try {
            // ESC @ resets the printer; a negative result or an exception is only logged, and
            // connect still reports success.
            int result = mUsbDeviceConnection.bulkTransfer(mOutUsbEndpoint, INIT, INIT.length, USB_INIT_TIMEOUT);
            if (result < 0) {
                LOGGER.error("onConnect() -> usb connect fail -> result: {}", result);
            }
        } catch (Exception e) {
            LOGGER.error("onConnect() -> usb connect fail -> Exception: ", e);
        }


        onConnectListener.onConnect(true);
    }

    /**
     * 断开连接
     */
    @Override
    public synchronized void release() {
        // A second call finds the connection already null and only clears the device field.
        if (null != mUsbDeviceConnection) {

            if (null != mUsbInterface) {
                mUsbDeviceConnection.releaseInterface(mUsbInterface);
                mUsbInterface = null;
            }

            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
        }

        mUsbDevice = null;
    }

    @Override
    public DriverStatus monitor() {
        throw new UnsupportedOperationException("usb channel should not monitor");
    }

    /**
     * Sends data in pieces of chunkSize bytes, passing packetWait to CommonUtils.quietSleep
     * between pieces but not after the last one; timeout applies to each bulkTransfer. Null or
     * empty data returns at once.
     */
    public void transmitWithFlowControl(byte[] data, int chunkSize, int timeout, int packetWait) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }

        //如果开启了USB标准流控则用自带的最大包大小来发送
        if (Environment.CONFIG.isEnableUsbStandardFlowControl()) {
            // With standard flow control on, the caller's chunkSize and packetWait are ignored.
            // Each piece is one max packet of the OUT endpoint, for example 64 bytes, and pieces
            // are sent back to back.
            chunkSize = mOutUsbEndpoint.getMaxPacketSize();
            packetWait = 0;
        }


        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);

        int retryTimes = 0;

        // Allocated once. The last chunk may fill only part of it, and size then carries the count
        // that is actually sent.
        byte[] dataHolder = new byte[chunkSize];
        int size;

        while (inputStream.available() > 0) {
            // 将buffer内的数据重置为0
            Arrays.fill(dataHolder, (byte) 0);

            // For a ByteArrayInputStream the mark ignores its limit and records the chunk start,
            // so reset returns there whether the chunk is resent or partly skipped.
            inputStream.mark(0);
            size = inputStream.read(dataHolder, 0, dataHolder.length);
            int result = mUsbDeviceConnection.bulkTransfer(mOutUsbEndpoint, dataHolder, size, timeout);
            // The failure checks run in this order, and any of the first four throws instead of
            // retrying: channel released, device gone, permission revoked (a new request is made
            // first), interface cannot be claimed again.
            if (result <= 0) {
                //发送失败状态
                if (mReleaseChannel.get()) {
                    //通道已被释放
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbchannel release");
                }
                if (null == AndroidUsbService.getUsbDevice(mPuid)) {
                    //usb断开了
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbDeviceConnection is Detach");
                }

                if (!AndroidUsbService.hasPermission(mUsbDevice)) {
                    //授权被收回了，要重新申请
                    CloseableUtil.close(inputStream);
                    AndroidUsbService.requestUsbPermission(mUsbDevice);
                    throw new Exception("usbDevice has no permission");
                }

                if (!mUsbDeviceConnection.claimInterface(mUsbInterface, true)) {
                    //声明独占失败
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbDeviceConnection.claimInterface false");
                }

                // With retry disabled, the first failed transfer ends the send.
                if (retryTimes >= USB_TIMEOUT_COUNT || !Environment.CONFIG.isEnableUsbRetryTransmit()) {
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbDeviceConnection bulkTransfer timeout");
                }

                //发送失败,流没问题，只需要重新发送就行
                LOGGER.error("transmitWithFlowControl() -> puid :{} result <= 0", mPuid);
                // Rewinds to the chunk start so the same bytes are read and sent again.
                inputStream.reset();
                retryTimes++;

            } else if (result < size) {
                //部分发送,和正常发送不要写在一起，以免阅读遗漏
                inputStream.reset();
                // Moves past the bytes the device accepted. For example, a 64-byte chunk with
                // result 40 rewinds to its start and skips 40, so the next read begins with the 24
                // unsent bytes followed by new data.
                long s = inputStream.skip(result);
                LOGGER.error("transmitWithFlowControl() -> puid :{} skip size: {}", mPuid, s);
                // Any transfer that makes progress resets the count, so the limit applies only to
                // consecutive failures.
                retryTimes = 0;
            } else if (result == size) {
                //正常发送，不处理，走默认流程
                retryTimes = 0;
            }

            // 给每次发送增加间隔
            if (inputStream.available() > 0) {
                CommonUtils.quietSleep(packetWait);
            }
        }
        LOGGER.info("transmitWithFlowControl() -> transfer completed,data.size():{}", data.length);
        CloseableUtil.close(inputStream);
    }

    public void transmit(byte[] data, int timeout) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }

        // The whole array is one chunk with no pause, so a short count from bulkTransfer goes
        // through the partial branch, and the rest is sent on the next pass.
        int chunkSize = data.length;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);

        int retryTimes = 0;

        byte[] dataHolder = new byte[chunkSize];
        int size;

        while (inputStream.available() > 0) {
            // 将buffer内的数据重置为0
            Arrays.fill(dataHolder, (byte) 0);

            inputStream.mark(0);
            size = inputStream.read(dataHolder, 0, dataHolder.length);
            int result = mUsbDeviceConnection.bulkTransfer(mOutUsbEndpoint, dataHolder, size, timeout);
            if (result <= 0) {
                //发送失败状态
                if (mReleaseChannel.get()) {
                    //通道已被释放
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbchannel release");
                }

                if (null == AndroidUsbService.getUsbDevice(mPuid)) {
                    //usb断开了
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbDeviceConnection is Detach");
                }

                if (!AndroidUsbService.hasPermission(mUsbDevice)) {
                    //授权被收回了，要重新申请
                    CloseableUtil.close(inputStream);
                    AndroidUsbService.requestUsbPermission(mUsbDevice);
                    throw new Exception("usbDevice has no permission");
                }

                if (!mUsbDeviceConnection.claimInterface(mUsbInterface, true)) {
                    //声明独占失败
                    CloseableUtil.close(inputStream);
                    throw new Exception("usbDeviceConnection.claimInterface false");
                }

                // This retry uses continue, and any other case falls through to the throw below;
                // the condition is the inverse of the one in transmitWithFlowControl.
                if (retryTimes < USB_TIMEOUT_COUNT && Environment.CONFIG.isEnableUsbRetryTransmit()) {
                    //发送失败,流没问题，只需要重新发送就行
                    LOGGER.error("transmit() -> puid :{} result <= 0", mPuid);
                    inputStream.reset();
                    retryTimes++;
                    continue;
                }

                CloseableUtil.close(inputStream);
                throw new Exception("usbDeviceConnection bulkTransfer timeout");

            } else if (result < size) {
                //部分发送,和正常发送不要写在一起，以免阅读遗漏
                inputStream.reset();
                long s = inputStream.skip(result);
                LOGGER.error("transmit() -> puid :{} skip size: {}", mPuid, s);
                retryTimes = 0;
            } else if (result == size) {
                //正常发送，不处理，走默认流程
                retryTimes = 0;
            }
        }
        LOGGER.info("transmit() -> transfer completed,data.size:{}", data.length);
        CloseableUtil.close(inputStream);

    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // No hardware info is returned here; connect records the product and manufacturer names
        // separately through PrinterModuleMDCHelper.
        return null;
    }
}
