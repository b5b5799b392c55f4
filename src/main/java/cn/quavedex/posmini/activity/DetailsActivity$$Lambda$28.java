/*
 * Forwards a successful Task result to DetailsActivity together with the order and float value
 * captured at construction. This lets the activity finish handling that specific order once the
 * Response arrives. A Robust patch, if present, replaces the forwarding.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.SingleOrder;

public final class DetailsActivity$$Lambda$28 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    /**
     * Captured once and passed unchanged to the single callback, tying the result to the order and
     * amount it belongs to.
     */
    private final SingleOrder order;
    private final float value;

    public DetailsActivity$$Lambda$28(DetailsActivity detailsActivity, SingleOrder singleOrder, float f) {
        this.activity = detailsActivity;
        this.order = singleOrder;
        this.value = f;
    }

    @Override
    public void callback(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d96278c65c2a035ee1ed6f7cc85fee81", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The raw result is cast to Response, so a result of any other non-null type throws
            // ClassCastException here.
            this.activity._lambda$null$9$DetailsActivity(this.order, this.value, (Response) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d96278c65c2a035ee1ed6f7cc85fee81", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
