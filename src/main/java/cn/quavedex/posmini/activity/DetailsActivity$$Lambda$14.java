/*
 * A Task.Job that returns the result of the static
 * DetailsActivity._lambda$isCanBillForGoPay$23$DetailsActivity for one captured string.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$14 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The job holds only this string and no activity instance, which matches the static call
     * below.
     */
    private final String arg$1;

    public DetailsActivity$$Lambda$14(String str) {
        this.arg$1 = str;
    }

    public Object execute() {
        // When the hook accepts the call, the dispatched value is returned and the static method
        // is never reached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3516b2c5b8bb6b9d035560119ff312af", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3516b2c5b8bb6b9d035560119ff312af", new Class[0], Object.class);
        }
        return DetailsActivity._lambda$isCanBillForGoPay$23$DetailsActivity(this.arg$1);
    }
}
