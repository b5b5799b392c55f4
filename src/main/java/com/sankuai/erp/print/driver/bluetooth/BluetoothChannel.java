/*
 * Wraps an RFCOMM socket to one Bluetooth printer, found by MAC address, so the driver can push
 * raw bytes to it. The device is looked up at construction and again after a failed connect.
 * connect() clears any earlier socket and stream, then opens an insecure socket on a fixed service
 * UUID and reports the outcome to the listener. Both transmit methods write to the stream that
 * connect sets, so a connect must succeed first.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class BluetoothChannel implements Channel {
    private static final Logger LOGGER = LoggerFactory.getLogger("BluetoothChannel");

    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;

    private String mMacAddress;
    private BluetoothDevice mDevice;

    /**
     * A failed lookup leaves mDevice null instead of throwing, so construction always succeeds and
     * connect retries the lookup later.
     */
    public BluetoothChannel(final String address) {
        mMacAddress = address;
        try {
            mDevice = AndroidBluetoothService.getBluetoothDeviceByMac(mMacAddress);
        } catch (BluetoothException e) {
            LOGGER.error("BluetoothChannel error, address is" + mMacAddress, e);
            mDevice = null;
        }
    }

    @Override
    public synchronized void connect(OnConnectListener onConnectListener) {
        // With no listener there is nobody to tell the outcome, so nothing is attempted.
        if (onConnectListener == null) {
            return;
        }

        // The retried lookup only prepares the next call: this attempt still reports failure even
        // if the device is now found.
        if (mDevice == null) {
            LOGGER.error("onConnect() BluetoothDevice is null, address is {}", mMacAddress);
            try {
                mDevice = AndroidBluetoothService.getBluetoothDeviceByMac(mMacAddress);
            } catch (BluetoothException e) {
                LOGGER.error("BluetoothChannel error, address is" + mMacAddress, e);
                mDevice = null;
            }
            onConnectListener.onConnect(false);
            return;
        }

        LOGGER.info("onConnect() Bluetooth name is {}, address is {}", mDevice.getName(), mDevice.getAddress());

        try {
            // Scanning stops before connecting, and any socket and stream from an earlier connect
            // are closed and cleared so each attempt starts on a fresh socket.
            AndroidBluetoothService.stopScanBluetooth();
            if (mSocket != null) {
                LOGGER.info("onConnect() BluetoothSocket is already connected");
                cleanClose(mSocket);
                mSocket = null;
            }
            if (mOutputStream != null) {
                LOGGER.info("onConnect() OutputStream is already connected");
                mOutputStream.close();
                mOutputStream = null;
            }

            mSocket = mDevice.createInsecureRfcommSocketToServiceRecord(PrinterConst.BLUETOOTH_UUID_COM);
            if (mSocket == null) {
                LOGGER.warn("onConnect() BluetoothSocket is null");
                onConnectListener.onConnect(false);
                return;
            }
            // This call blocks until the link is up or throws; the stream is taken only
            // afterwards, and true is reported only when both steps pass.
            mSocket.connect();
            mOutputStream = mSocket.getOutputStream();
            onConnectListener.onConnect(true);
        } catch (Exception e) {
            LOGGER.error("onConnect()", e);
            // Any failure, including from the close calls above, closes whatever was opened and
            // reports false.
            cleanClose(mSocket);
            CloseableUtil.close(mOutputStream);
            onConnectListener.onConnect(false);
        }
    }

    @Override
    public synchronized void release() {
        if (mDevice != null) {
            LOGGER.info("release() Bluetooth name is {}, address is {}", mDevice.getName(), mDevice.getAddress());
        }
        // The socket is closed before its stream, and the socket field is cleared so a later
        // connect does not close it again.
        cleanClose(mSocket);
        CloseableUtil.close(mOutputStream);
        mSocket = null;
    }


    @Override
    public DriverStatus monitor() {
        //do nothing
        return DriverStatus.OK;
    }

    /**
     * 该方法可以蓝牙设备等特殊硬件做流控传输
     *
     * @param data        传入的数据
     * @param chunkSize   数据块大小
     * @param chunkPeriod 数据块发送间隔
     * @throws Exception
     */
    public void transmitWithFlowControl(byte[] data, int chunkSize, int chunkPeriod) throws Exception {
        if (null == data || data.length == 0) {
            return;
        }

        int dataLength = data.length;
        int offset = 0;
        while (dataLength > 0) {
            // Example: 10 bytes with chunkSize 4 go out as 4, 4 and 2 bytes, each flushed; the
            // chunkPeriod pause follows only the two full chunks, not the short tail.
            int len = Math.min(dataLength, chunkSize);
            mOutputStream.write(data, offset, len);

            offset += len;
            dataLength -= len;

            mOutputStream.flush();

            if (len == chunkSize) {
                CommonUtils.quietSleep(chunkPeriod);
            }
        }
        mOutputStream.flush();
    }

    /**
     * Writes the whole buffer at once with no pacing; null or empty data is ignored.
     */
    public void transmit(byte[] data) throws Exception {
        if (null == data || data.length == 0) {
            return;
        }

        mOutputStream.write(data);
        mOutputStream.flush();
    }


    private synchronized void cleanClose(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }

        // From API 17 through API 20 the descriptor is closed first; errors from either step are
        // only logged, so this never throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                closeFD(socket);
            } catch (Exception e) {
                LOGGER.error("cleanClose() close FD", e);
            }
        }

        try {
            socket.close();
        } catch (Exception e) {
            LOGGER.error("cleanClose() close socket", e);
        }
    }

    /**
     * Reads the socket's private mPfd field by reflection, closes that descriptor and sets the
     * field to null; if the field cannot be read nothing is closed, but an IOException from
     * close() reaches cleanClose.
     */
    private void closeFD(BluetoothSocket socket) throws IOException {
        ParcelFileDescriptor mPfd = null;
        Field field = null;

        try {
            field = socket.getClass().getDeclaredField("mPfd");
            field.setAccessible(true);
            mPfd = (ParcelFileDescriptor) field.get(socket);
        } catch (Exception e) {
            LOGGER.error("closeFD() -> Exception getting mPfd in cleanCloseFix(): ", e);
        }

        if (mPfd != null) {
            mPfd.close();

            try {
                field.set(socket, null);
            } catch (Exception e) {
                LOGGER.error("closeFD() -> Exception setting mPfd = null in closeFD", e);
            }
        }
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }
}
