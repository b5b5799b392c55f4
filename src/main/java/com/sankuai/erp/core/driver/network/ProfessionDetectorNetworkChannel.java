/*
 * Network channel for these printers that reports a connection at once, leaves monitor()
 * unsupported, and turns a four-byte status reply into a DriverStatus by testing bits in bytes 0,
 * 1 and 2.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;

public class ProfessionDetectorNetworkChannel extends DetectorNetworkChannel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 其他错误
     */
    private static final int ERR_OTHER_ERR = 0x08;
    /**
     * 纸仓盖未闭合(panel open)
     */
    private static final int ERR_COVER_OPEN = 0x20;
    /**
     * 无纸(paper empty. Printer keeps the width of the paper when
     * the paper runs out.)
     */
    private static final int ERR_NO_PAGE = 0x0C;
    /**
     * 切刀错误
     */
    private static final int ERR_CUT_ERR = 0x80;

    public ProfessionDetectorNetworkChannel(String puid, ConnectionParameter connectionParameter) {
        super(puid, connectionParameter);
        if (PatchProxy.isSupport(new Object[]{puid, connectionParameter}, this, changeQuickRedirect, false, "e715b8e6079d25996e4d3c0303729a60", 6917529027641081856L, new Class[]{String.class, ConnectionParameter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, connectionParameter}, this, changeQuickRedirect, false, "e715b8e6079d25996e4d3c0303729a60", new Class[]{String.class, ConnectionParameter.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Opens nothing: a non-null listener is told the connect succeeded at once, and a null
     * listener makes the call a no-op.
     */
    @Override
    public synchronized void connect(final Channel.OnConnectListener onConnectListener) {
        if (PatchProxy.isSupport(new Object[]{onConnectListener}, this, changeQuickRedirect, false, "f30e6f865f290e1961d1ce36a8150676", 4611686018427387904L, new Class[]{Channel.OnConnectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onConnectListener}, this, changeQuickRedirect, false, "f30e6f865f290e1961d1ce36a8150676", new Class[]{Channel.OnConnectListener.class}, Void.TYPE);
            return;
        }
        if (onConnectListener == null) {
            return;
        }
        onConnectListener.onConnect(true);
    }

    /**
     * Throws UnsupportedOperationException whenever no patch handles the call; status is obtained
     * here only by parseDriverStatus.
     */
    @Override
    public DriverStatus monitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bb2ec931bf444c5a426bf7c25a2d7b9", 4611686018427387904L, new Class[0], DriverStatus.class)) {
            return (DriverStatus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bb2ec931bf444c5a426bf7c25a2d7b9", new Class[0], DriverStatus.class);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public DriverStatus parseDriverStatus(byte[] buffer) {
        if (PatchProxy.isSupport(new Object[]{buffer}, this, changeQuickRedirect, false, "ad85c6b9e806deb5405f8f6083e74328", 4611686018427387904L, new Class[]{byte[].class}, DriverStatus.class)) {
            return (DriverStatus) PatchProxy.accessDispatch(new Object[]{buffer}, this, changeQuickRedirect, false, "ad85c6b9e806deb5405f8f6083e74328", new Class[]{byte[].class}, DriverStatus.class);
        }
        // Any reply that is null or not exactly four bytes is read as DISCONNECT.
        if (null == buffer || 4 != buffer.length) {
            return DriverStatus.DISCONNECT;
        }
        // Bit 0x08 of byte 0 sets the fallback: clear gives OK, set gives DISCONNECT, used only
        // when none of the checks below fires.
        DriverStatus driverStatus = (buffer[0] & ERR_OTHER_ERR) == 0 ? DriverStatus.OK : DriverStatus.DISCONNECT;
        // Checks run in a fixed order, so a cover-open bit wins over missing paper and cut error;
        // for example byte 0 = 0x28 gives OPEN_BOX even though bit 0x08 is set.
        if ((buffer[0] & ERR_COVER_OPEN) > 0) {
            return DriverStatus.OPEN_BOX;
        }
        // The mask 12 equals ERR_NO_PAGE, so both bits 0x04 and 0x08 of byte 2 must be set; 0x04
        // alone does not count as missing paper.
        if ((buffer[2] & 12) == ERR_NO_PAGE) {
            return DriverStatus.MISS_PAPER;
        }
        // The byte is sign-extended to int, but masking with 0x80 leaves 0x80 when the top bit is
        // set, so the test is positive exactly then.
        if ((buffer[1] & ERR_CUT_ERR) > 0) {
            return DriverStatus.CUT_ERROR;
        }
        return driverStatus;
    }

}
