/*
 * Serves as the success callback of the cancel-order Task, passing the result on to the captured
 * StayOrderActivity.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$22 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$22(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void callback(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d6aaf36eec465e5e804d99b186d6ab57", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d6aaf36eec465e5e804d99b186d6ab57", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The result is cast to Response before delivery. A null result passes the cast and
            // reaches the activity as null.
            this.arg$1._lambda$cancelOrder$22$StayOrderActivity((Response) obj);
        }
    }
}
