/*
 * Bridges the driver framework's asynchronous channel contract to the static ACR2Service printer
 * API, holding no state of its own. connect initialises the printer and reports the connection
 * state, the transmit methods hand byte arrays to ACR2Service.print, and monitor and
 * queryDriverHardWareInfo read status and hardware details from the same service. Every method
 * first gives an installed hot patch the chance to handle the call, and falls through to its own
 * body only when no patch is registered.
 */
package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.AsyncChannel;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.Channel;

import java.util.Arrays;

public class ACR2Channel implements AsyncChannel {
    /**
     * Patch hook consulted by each PatchProxy.isSupport check in this class; when a patch covers a
     * method, accessDispatch runs it in place of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ACR2Channel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "75c8f705e2222a9f834e02976d3c23fb", 6917529027641081856L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "75c8f705e2222a9f834e02976d3c23fb", new Class[0], void.class);
        }
    }

    @Override
    public void connect(Channel.OnConnectListener callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false,
                "c6bed31a557d0a5518921578ff5a4570", 4611686018427387904L,
                new Class[]{Channel.OnConnectListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false,
                    "c6bed31a557d0a5518921578ff5a4570", new Class[]{Channel.OnConnectListener.class}, void.class);
            return;
        }
        // The boolean returned by initPrinter is not used; the callback receives whatever
        // isConnect reports after initialisation.
        ACR2Service.initPrinter();
        callback.onConnect(ACR2Service.isConnect());
    }

    @Override
    public void asyncTransmit(byte[] data, AsyncTransmitter.OnJobStatusListener listener) {
        if (PatchProxy.isSupport(new Object[]{data, listener}, this, changeQuickRedirect, false,
                "28fc818a38b58581db70032df073e3c9", 4611686018427387904L,
                new Class[]{byte[].class, AsyncTransmitter.OnJobStatusListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data, listener}, this, changeQuickRedirect, false,
                    "28fc818a38b58581db70032df073e3c9", new Class[]{byte[].class, AsyncTransmitter.OnJobStatusListener.class}, void.class);
            return;
        }
        // Null or empty data returns without calling print, so the listener receives no job status
        // for it.
        if (data == null || data.length == 0) {
            return;
        }
        ACR2Service.print(data, listener);
    }

    @Override
    public void asyncTransmitWithFlowControl(byte[] data, int chunkSize, int delay, AsyncTransmitter.OnJobStatusListener listener) {
        Object[] objArr = {data, new Integer(chunkSize), new Integer(delay), listener};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "b9830fa10f61f8c12ea78c6fac4520fc", 4611686018427387904L,
                new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, AsyncTransmitter.OnJobStatusListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(chunkSize), new Integer(delay), listener}, this, changeQuickRedirect, false,
                    "b9830fa10f61f8c12ea78c6fac4520fc", new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, AsyncTransmitter.OnJobStatusListener.class}, void.class);
            return;
        }
        if (data == null || data.length == 0) {
            return;
        }
        // Splits data into consecutive slices of chunkSize bytes; for example, 10 bytes with
        // chunkSize 4 gives [0,4), [4,8) and [8,10). chunkSize must be positive, otherwise
        // startPos never advances.
        int startPos = 0;
        int endPos;
        //分块传输
        while (startPos != data.length) {
            endPos = startPos + chunkSize;
            // Clamps the final slice so that copyOfRange never reads past the end of data.
            if (endPos >= data.length) {
                endPos = data.length;
            }
            // Each slice is printed as a separate copied array, and the same listener receives the
            // status of every slice.
            ACR2Service.print(Arrays.copyOfRange(data, startPos, endPos), listener);
            startPos = endPos;
        }
    }

    /**
     * Nothing is released here because the printer state lives in ACR2Service rather than in this
     * channel.
     */
    @Override
    public void release() {

    }

    @Override
    public DriverStatus monitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "18d7f99615268f3cdb3ebe37a4507348", 4611686018427387904L,
                new Class[0], DriverStatus.class)) {
            return (DriverStatus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "18d7f99615268f3cdb3ebe37a4507348", new Class[0], DriverStatus.class);
        }
        // Reads the status fresh from ACR2Service on every call, which makes this method suitable
        // for periodic polling.
        return ACR2Service.getDriverStatus();
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0277d8ca7e79f3c14b9fc5047611fbd0", 4611686018427387904L,
                new Class[0], DriverHardWareInfo.class)) {
            return (DriverHardWareInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0277d8ca7e79f3c14b9fc5047611fbd0", new Class[0], DriverHardWareInfo.class);
        }
        return ACR2Service.getHardwareInfo();
    }
}
