/*
 * Adapts SunmiService to the AsyncChannel interface. connect turns the printer init result into a
 * connection result, and both transmit methods pass bytes to SunmiService.print with the caller's
 * status listener. Hardware info is null, monitor reports OK, and release does nothing.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AsyncChannel;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;

import java.util.Arrays;

public class SunmiChannel implements AsyncChannel {

    private static final String TAG = "SunmiChannel";

    @Override
    public void connect(final Channel.OnConnectListener onConnectListener) {
        // Connection is reported with the printer init result, except while the service bind is
        // still pending: initPrinter then answers false at once, and the status broadcasts report
        // the printer's state later.
        SunmiService.initPrinter(new SunmiService.OnInitPrinterListener() {
            @Override
            public void onInitResult(boolean result) {
                onConnectListener.onConnect(result || !SunmiService.isConnect());
            }
        });
    }
    @Override
    public void release() {

    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    @Override
    public DriverStatus monitor() {
        return DriverStatus.OK;
    }

    @Override
    public void asyncTransmitWithFlowControl(byte[] pushBytes, int chunkSize, int delay, AsyncTransmitter.OnJobStatusListener listener) {
        // Empty or null input returns without calling SunmiService, so the listener receives no
        // status.
        if (pushBytes == null || pushBytes.length == 0) {
            return;
        }
        byte[] chunkBytes;
        int startPos = 0;
        int endPos;

        // Ten bytes with chunkSize 4 give [0,4), [4,8) and [8,10): three print calls, each with
        // the same listener.
        while (startPos != pushBytes.length) {
            endPos = startPos + chunkSize;
            // Clamps the last chunk to the array end so the loop stops exactly at its length.
            if (endPos >= pushBytes.length) {
                endPos = pushBytes.length;
            }
            chunkBytes = Arrays.copyOfRange(pushBytes, startPos, endPos);
            SunmiService.print(chunkBytes, listener);
            startPos = endPos;
        }

    }

    @Override
    public void asyncTransmit(byte[] pushBytes, AsyncTransmitter.OnJobStatusListener listener) {
        if (pushBytes == null || pushBytes.length == 0) {
            return;
        }
        // The whole array goes to SunmiService in a single call.
        SunmiService.print(pushBytes, listener);
    }
}
