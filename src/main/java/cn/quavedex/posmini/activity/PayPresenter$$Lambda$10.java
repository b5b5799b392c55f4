/*
 * A Task.Callback that delivers a task result to _lambda$onBarcodePay$14$PayPresenter on the
 * presenter captured at construction.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPresenter$$Lambda$10 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter stays strongly referenced for as long as whatever holds this callback keeps
     * it.
     */
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$10(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.Callback
    public void callback(Object obj) {
        // If a Robust patch is registered, it gets the same argument and handles the call alone,
        // and the early return keeps the presenter from being called as well.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "98c7b61c22e35eac09fe2fc448527d20", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "98c7b61c22e35eac09fe2fc448527d20", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null result passes the cast unchanged, while a value that is not a Response throws
        // ClassCastException before the presenter is reached.
        this.arg$1._lambda$onBarcodePay$14$PayPresenter((Response) obj);
    }
}
