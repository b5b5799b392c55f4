/*
 * A Task.ErrorCallback that forwards an error code and message, in the same order, to
 * PayPresenter's _lambda$onBarcodePay$15$PayPresenter.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPresenter$$Lambda$11 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$11(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.ErrorCallback
    public void callback(int i, String str) {
        // The int is boxed so it fits the Object array, while Integer.TYPE records that the
        // declared parameter is a primitive int. The value array and the type array must stay in
        // step, position by position, for the patch lookup.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "e77eaa226fc70d794f5bb64fc2610fa1", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "e77eaa226fc70d794f5bb64fc2610fa1", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The code and message reach the presenter unchanged, with no filtering of zero, negative
        // or null values.
        this.arg$1._lambda$onBarcodePay$15$PayPresenter(i, str);
    }
}
