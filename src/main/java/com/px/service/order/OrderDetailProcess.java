/*
 * Dispatches an order-detail id to the matching detail inside a ServerOrder and lets a subclass
 * act on it through three hooks. processOrder picks the lookup from the id's form, calls at most
 * one hook, and returns that hook's code or PxErrCode.DETAIL_ID_NOT_FOUND.
 */
package com.px.service.order;

import com.px.PxErrCode;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

public abstract class OrderDetailProcess {
    private static final String TAG = "OrderDetailProcess";

    /**
     * Each hook returns 0 unless overridden, so a subclass overrides only the kinds of detail it
     * handles.
     */
    protected int onFindComboOrder(ServerOrder order, ComboOrder first) {
        return 0;
    }

    protected int onFindComboSingleOrder(ServerOrder order, SingleOrder pair2) {
        return 0;
    }

    protected int onFindSingleOrder(ServerOrder order, SingleOrder pair) {
        return 0;
    }

    /**
     * Final, so subclasses keep this lookup order and change only the hooks. The orderId must be
     * non-null because startsWith is called on it directly.
     */
    public final int processOrder(ServerOrder copyOrder, String orderId) {
        int result = PxErrCode.DETAIL_ID_NOT_FOUND;
        String orderDetailId;
        if (orderId.startsWith("combo")) {
            // Strips the five-character "combo" prefix, so "combo42" is looked up as combo detail
            // "42".
            orderDetailId = orderId.substring(5);
            ComboOrder order = copyOrder.findComboOrderDetail(orderDetailId);
            if (order != null) {
                result = onFindComboOrder(copyOrder, order);
            }
        } else {
            SingleOrder order = copyOrder.findSingleOrderDetail(orderId);
            if (order == null) {
                 // Plain ids are looked up as standalone singles first, and as singles inside
                 // combos only when that lookup fails.
                 order = copyOrder.findComboSingleOrderDetail(orderId);
                if (order != null) {
                    result = onFindComboSingleOrder(copyOrder, order);
                }
            } else {
                result = onFindSingleOrder(copyOrder, order);
            }
        }
        return result;
    }
}
