/*
 * Serves as the success callback of the order-submission Task, delivering the result to the
 * captured StayOrderActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$19 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$19(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void callback(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f96cedc02ab41b47423035fb0626ec62", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f96cedc02ab41b47423035fb0626ec62", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Object result is cast to Response. If the job produced any other type, a
            // ClassCastException is thrown here.
            this.arg$1._lambda$toOrder$19$StayOrderActivity((Response) obj);
        }
    }
}
