/*
 * Delivers a Task's success result to StayOrderActivity, narrowing the untyped callback value to a
 * Response on the way.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$8 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$8(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f7798481bdce260980adf80e011aa148", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f7798481bdce260980adf80e011aa148", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the paired job produced a Response or null; any other type throws
            // ClassCastException here, before the activity ever sees it.
            this.arg$1._lambda$checkFoodsOfOrder$9$StayOrderActivity((Response) obj);
        }
    }
}
