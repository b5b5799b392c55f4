/*
 * Sends byte payloads to a device over a serial port opened through native code, slicing each
 * payload into blocks of at most mFlowSize bytes. The constructor looks up per-port settings by
 * puid and falls back to fixed defaults. connect must succeed before transmit does anything,
 * because transmit returns silently while the streams are null. Both streams wrap the one
 * descriptor from the native open. With hardware flow control the blocks are written back to back;
 * otherwise a single-thread executor reads one byte between blocks so XOFF/XON replies can pause
 * and resume sending, and release closes the streams, stops the executor and closes the native
 * port.
 */
package com.sankuai.erp.print.driver.serial;

import android.support.annotation.Keep;

import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Keep
public class CommonSerialChannel implements Channel {

    // 串口读写句柄
    private FileDescriptor mFd;
    // 串口输入流
    private FileInputStream mFileInputStream;
    // 串口输出流
    private FileOutputStream mFileOutputStream;

    /**
     * Maximum bytes written per block; both transmit paths slice the payload with it.
     */
    private int mFlowSize;
    /**
     * Milliseconds innerTransmit waits for a flow-control byte after a block before the wait
     * counts as failed.
     */
    private int mFlowInterval;
    private String mSerialPath;
    /**
     * True selects innerCRTSCTSTransmit, and the same value is passed to the native open.
     */
    private boolean mCrts;
    private int mBaudRate;
    /**
     * One worker thread with a queue of two; innerTransmit submits one read task per wait and
     * cancels it afterwards.
     */
    private ThreadPoolExecutor mExecutor;

    private String mPuid;

    private static final Logger LOGGER = LoggerFactory.getLogger("SerialChannel");

    static {
        // A load failure is only logged, so the class still initialises even when the native open
        // and close are unavailable.
        try {
            System.loadLibrary("common_serial_port");
        } catch (UnsatisfiedLinkError error) {
            LOGGER.error("加载动态库失败", error);
        }
    }

    public CommonSerialChannel(String puid) {
        // The fallbacks apply only when no Serial is found for the puid: 512-byte blocks, 500 ms
        // interval, 9600 baud and no hardware flow control.
        mPuid = puid;
        final SerialDevice.Serial serial = SerialService.getSerial(mPuid);
        mFlowSize = serial != null ? serial.getFlowSize() : 512;
        mFlowInterval = serial != null ? serial.getFlowInterval() : 500;
        mSerialPath = SerialUtils.getSerialFileName(serial);
        mCrts = serial != null && serial.isCrts();
        mBaudRate = serial != null ? serial.getBaudRate() : 9600;
        // Core and maximum pool size are both 1, so submitted read tasks run one at a time in
        // submission order.
        mExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES,
                new LinkedBlockingDeque<Runnable>(2), new CustomThreadFactory("SerialChannelExecutor"));
    }

    private native FileDescriptor open(String portPath, int baudrate, boolean isCrtscts);

    private native void close();

    @Override
    public synchronized void connect(OnConnectListener listener) {
        // A null listener returns before anything is opened, since there would be nowhere to
        // report the result.
        if (listener == null) {
            return;
        }
        LOGGER.info("CommonSerialChannel onConnect()");
        // Checks run in order (device file exists, permission acquired, native descriptor
        // non-null), and the first failure reports false and returns before any stream is created.
        try {
            File file = new File(mSerialPath);
            if (!file.exists()) {
                listener.onConnect(false);
                return;
            }

            boolean permission = SerialUtils.acquirePermission(file);
            if (!permission) {
                LOGGER.error("onConnect() error -> acquire permission -> {}", file.getAbsolutePath());
                listener.onConnect(false);
                return;
            }

            mFd = open(file.getAbsolutePath(), mBaudRate, mCrts);
            if (mFd == null) {
                LOGGER.error("onConnect() error -> fileDescriptor is null -> {}", file.getAbsolutePath());
                listener.onConnect(false);
                return;
            }

            // Input and output share the one descriptor, so reads and writes go to the same port.
            mFileInputStream = new FileInputStream(mFd);
            mFileOutputStream = new FileOutputStream(mFd);

            listener.onConnect(true);
        } catch (Exception e) {
            // Closes whatever streams were created before the failure, then reports false.
            LOGGER.error("onConnect() Exception", e);
            CloseableUtil.close(mFileInputStream);
            CloseableUtil.close(mFileOutputStream);
            listener.onConnect(false);
        }
    }

    @Override
    public synchronized void release() {
        // Streams are closed before the native port, and the native close runs only when a
        // descriptor was obtained.
        CloseableUtil.close(mFileInputStream);
        CloseableUtil.close(mFileOutputStream);
        // shutdownNow attempts to interrupt a read task still waiting in innerTransmit, and the
        // executor rejects any later submit.
        mExecutor.shutdownNow();
        try {
            if (mFd != null) {
                close();
            }
        } catch (Exception e) {
            LOGGER.error("onRelease() Exception", e);
        }
    }

    @Override
    public DriverStatus monitor() {
        // Always OK; the port is not queried.
        return DriverStatus.OK;
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // Returns null; no hardware information is read from the port.
        return null;
    }

    public void transmit(byte[] content) throws Exception {
        // Null or empty content, or a channel that was never connected, returns without writing or
        // throwing.
        if (content == null || content.length == 0 || mFileInputStream == null || mFileOutputStream == null) {
            return;
        }
        if (mCrts) {
            // 硬件流控只负责分包，写入的时候串口本身会自动处理
            innerCRTSCTSTransmit(content);
        } else {
            // 软件流控，需要在分包的基础上确认写入
            innerTransmit(content);
        }
    }


    /**
     * Software flow control. Example with 1200 bytes and mFlowSize 512: blocks of 512, 512 and 176
     * are written, and after each block that leaves data remaining a task reads one byte and the
     * loop waits up to mFlowInterval ms for it. While paused, passes write nothing and only wait
     * again, so the loop stays on the same offset until sending resumes or a wait fails.
     */
    private void innerTransmit(byte[] content) throws Exception {
        int remain = content.length;
        boolean canSendData = true;
        boolean timeout = false;
        final byte[] inBuff = new byte[1];
        // Offset of the next unsent byte in content; it advances only when a block is actually
        // written.
        int resetLen = 0;
        while (remain > 0) {
            int blockLen;
            if (remain > mFlowSize) {
                blockLen = mFlowSize;
            } else {
                blockLen = remain;
            }
            // Clears the one-byte buffer shared with the read task before each pass.
            Arrays.fill(inBuff, (byte) 0);
            if (canSendData) {
                // 不能超过流量限制
                mFileOutputStream.write(Arrays.copyOfRange(content, resetLen, resetLen + blockLen));
                remain = remain - blockLen;
                resetLen = resetLen + blockLen;
            }
            // No wait follows the last block, and none happens at all once a wait has failed.
            if (remain > 0 && !timeout) {
                Future<Boolean> future = null;
                try {
                    future = mExecutor.submit(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            boolean canSend = true;
                            // 0x13 (XOFF) 暂停发送，0x11 (XON) 恢复发送
                            if (1 == mFileInputStream.read(inBuff, 0, 1)) {
                                if (0x13 == inBuff[0]) {
                                    canSend = false;
                                } else if (0x11 == inBuff[0]) {
                                    canSend = true;
                                }
                            }
                            return canSend;
                        }
                    });
                    // Because && short-circuits, get is called once per pass: while sending, only
                    // an XOFF result pauses; while paused, any other result, including a read that
                    // returned no byte, resumes.
                    if (canSendData && !future.get(mFlowInterval, TimeUnit.MILLISECONDS)) {
                        canSendData = false;
                    } else if (!canSendData && future.get(mFlowInterval, TimeUnit.MILLISECONDS)) {
                        canSendData = true;
                    }
                } catch (Exception e) {
                    // A timeout, a failed read or a rejected submit ends flow control for the rest
                    // of this payload: sending is forced on and the remaining blocks go out
                    // without waiting.
                    timeout = true;
                    canSendData = true;
                    LOGGER.error("innerTransmit() Exception", e);
                } finally {
                    if (future != null) {
                        // Runs on every path; cancelling a future that already completed has no
                        // effect.
                        future.cancel(true);
                    }
                }
            }
        }

        // Flushes once after all blocks, whichever way the loop ended.
        mFileOutputStream.flush();
    }

    /**
     * Hardware flow control: the same slicing as innerTransmit (1200 bytes at 512 gives 512, 512,
     * 176), but blocks are written back to back with no read between them, leaving the pacing to
     * the port.
     */
    private void innerCRTSCTSTransmit(byte[] content) throws Exception {
        int remain = content.length;
        int resetLen = 0;
        while (remain > 0) {
            int blockLen;
            if (remain > mFlowSize) {
                blockLen = mFlowSize;
            } else {
                blockLen = remain;
            }
            mFileOutputStream.write(Arrays.copyOfRange(content, resetLen, resetLen + blockLen));
            remain = remain - blockLen;
            resetLen = resetLen + blockLen;
        }
        mFileOutputStream.flush();
    }
}
