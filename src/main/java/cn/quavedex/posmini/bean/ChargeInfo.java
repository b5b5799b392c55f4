package cn.quavedex.posmini.bean;

import com.px.client.BillCalcResult;
import com.px.order.ServerOrder;

/**
 * Small helpers of the pay screens.
 */
public class ChargeInfo {
    private static final long FAST_CLICK_INTERVAL = 1000L;
    /**
     * Shared by every screen, so a tap on one button blocks a tap on another within a second.
     */
    private static long sLastClickTime;

    /**
     * True when the previous click came less than a second ago, so a double tap acts once.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < FAST_CLICK_INTERVAL;
        // Updated even on a fast click: taps at 0, 0.8 and 1.6 s all count as fast after the
        // first.
        sLastClickTime = now;
        return fast;
    }

    /**
     * What is still to pay, in yuan: the bill after discounts and wipe, less the prepayment.
     */
    public static double getNeedPrice(BillCalcResult result, ServerOrder order) {
        // The wipe result is the bill after discounts and wipe: 98 with 20 prepaid leaves 78.
        return result.getWipe() - order.getPrePayMoney();
    }
}
