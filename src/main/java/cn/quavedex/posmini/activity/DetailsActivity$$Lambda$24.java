/*
 * A Task.Callback that casts a successful result to OrderData and passes it, together with a
 * captured DishDiscountDialog, to DetailsActivity's _lambda$null$12$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.dialog.DishDiscountDialog;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.OrderData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$24 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;
    /**
     * The dialog is captured when the callback is built, so the result is delivered alongside that
     * specific dialog instance.
     */
    private final DishDiscountDialog arg$2;

    public DetailsActivity$$Lambda$24(DetailsActivity detailsActivity, DishDiscountDialog dishDiscountDialog) {
        this.arg$1 = detailsActivity;
        this.arg$2 = dishDiscountDialog;
    }

    public void callback(Object obj) {
        // The hook's argument arrays hold only the result. The captured dialog is not passed to a
        // dispatched patch.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "65015bd6baa181fe45ec87794964d177", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "65015bd6baa181fe45ec87794964d177", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The dialog comes first and the result second. A non-OrderData result throws
        // ClassCastException here.
        this.arg$1._lambda$null$12$DetailsActivity(this.arg$2, (OrderData) obj);
    }
}
