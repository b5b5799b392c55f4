package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.ErrorCallback routing an error code and message to _lambda$printPrepay$19$PayPresenter on
 * the presenter captured at construction.
 */
public final class PayPresenter$$Lambda$15 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$15(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.ErrorCallback
    public void callback(int i, String str) {
        // The primitive code is boxed into an Integer for the patch argument array, and
        // Integer.TYPE marks its declared type as int, so a patch can match the exact signature.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "0b61a67bef1c769ca7d19ea88a0485a0", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "0b61a67bef1c769ca7d19ea88a0485a0", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Both values are forwarded in their original order, with no check on the code or on a
        // null message.
        this.arg$1._lambda$printPrepay$19$PayPresenter(i, str);
    }
}
