/*
 * A Task.Job that returns the result of DetailsActivity's
 * _lambda$isCanBillForPrePay$20$DetailsActivity, called with a string and an OrderData captured
 * when the job was built.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.OrderData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$11 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;
    /**
     * Both captured values are final and set only in the constructor, so each call to execute
     * passes the same string and order data.
     */
    private final String arg$2;
    private final OrderData arg$3;

    public DetailsActivity$$Lambda$11(DetailsActivity detailsActivity, String str, OrderData orderData) {
        this.arg$1 = detailsActivity;
        this.arg$2 = str;
        this.arg$3 = orderData;
    }

    /**
     * Returns the patch's dispatched result when PatchProxy.isSupport accepts the call, and
     * otherwise the activity method's result. In both cases it is a plain Object and is not cast
     * here.
     */
    public Object execute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00ef676101e264b9d6366ca7ffbfaa1", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00ef676101e264b9d6366ca7ffbfaa1", new Class[0], Object.class);
        }
        return this.arg$1._lambda$isCanBillForPrePay$20$DetailsActivity(this.arg$2, this.arg$3);
    }
}
