/*
 * A Task.Callback that casts a successful result to StringData and hands it to DetailsActivity's
 * _lambda$isCanBillForPrePay$21$DetailsActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.StringData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$12 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$12(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void callback(Object obj) {
        // The Class array names Object, the declared parameter type, so a dispatched patch sees
        // the raw result before any cast.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c652c40631a57bf7ffc8a837ecc6023d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c652c40631a57bf7ffc8a837ecc6023d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A result of any other type throws ClassCastException here, before the activity runs. A
        // null result passes the cast unchanged.
        this.arg$1._lambda$isCanBillForPrePay$21$DetailsActivity((StringData) obj);
    }
}
