/*
 * Adapts the static LandiService calls to the AsyncChannel interface. connect initializes the
 * printer and reports whether it is connected, and monitor reads the driver status from
 * LandiService. Both transmit methods hand bytes to LandiService.print together with the job
 * listener. The class holds no per-instance state: release does nothing and
 * queryDriverHardWareInfo returns null.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AsyncChannel;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;

import java.util.Arrays;

/**
 * <p>
 * 文件描述: 联迪打印机通道，通过 LandiService 连接和打印
 */
public class LandiChannel implements AsyncChannel {

    private static final String TAG = "LandiChannel";

    /**
     * 连接
     *
     * @param listener 链接监听器
     */
    @Override
    public synchronized void connect(Channel.OnConnectListener listener) {
        // initPrinter runs before isConnect, so the listener sees the state after initialization.
        // synchronized keeps two connect calls on this instance from interleaving.
        LandiService.initPrinter();
        listener.onConnect(LandiService.isConnect());
    }

    @Override
    public DriverStatus monitor() {
        return LandiService.getDriverStatus();
    }

    @Override
    public void asyncTransmitWithFlowControl(byte[] data, int chunkSize, int delayMs,
                                             final AsyncTransmitter.OnJobStatusListener listener) {

        // Null or empty data returns without touching the listener, so no job status callback
        // comes from this call.
        if (data == null || data.length == 0) {
            return;
        }
        int startIndex = 0;
        int endIndex = 0;
        // Splits data into chunks of chunkSize bytes, e.g. 10 bytes with chunkSize 4 print as 4,
        // 4, 2. The loop needs chunkSize > 0; with 0 it never advances. delayMs is not used.
        while (true) {
            if (endIndex == data.length) {
                break;
            }
            endIndex = startIndex + chunkSize;
            if (endIndex >= data.length) {
                endIndex = data.length;
            }
            // Every chunk is a fresh copy, and all chunks are passed the same listener in order.
            LandiService.print(Arrays.copyOfRange(data, startIndex, endIndex), listener);
            startIndex = endIndex;
        }
    }

    @Override
    public void asyncTransmit(byte[] data, AsyncTransmitter.OnJobStatusListener listener) {

        // Has the same empty-input guard as the chunked path, but sends the whole array in one
        // print call.
        if (data == null || data.length == 0) {
            return;
        }
        LandiService.print(data, listener);
    }

    @Override
    public void release() {

    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // Callers get null here, so they must not dereference the result.
        return null;
    }
}
