/*
 * Routes a Task's error report, an int code plus a String message, to one StayOrderActivity method
 * so the activity can react to a failed request.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$7 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$7(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.ErrorCallback
    public void callback(int i, String str) {
        // The int is boxed because the Robust hook takes its arguments as an Object array, and
        // Integer.TYPE records that the real parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "590439b98535c5c9055f4b32093c4556", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "590439b98535c5c9055f4b32093c4556", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Without a patch, the code and the message reach the activity in their original
            // order.
            this.arg$1._lambda$checkFoodsOfOrder$8$StayOrderActivity(i, str);
        }
    }
}
