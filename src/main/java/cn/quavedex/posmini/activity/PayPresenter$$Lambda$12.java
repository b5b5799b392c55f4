/*
 * A Task.Job that captures a presenter and a BillArg. Running it returns whatever
 * _lambda$ensureDiscount$16$PayPresenter yields for that BillArg.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.BillArg;

public final class PayPresenter$$Lambda$12 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    /**
     * Only the reference is stored, so the job sees any later changes made to that same BillArg
     * object. It cannot be reassigned to a different one.
     */
    private final BillArg arg$2;

    public PayPresenter$$Lambda$12(PayPresenter payPresenter, BillArg billArg) {
        this.arg$1 = payPresenter;
        this.arg$2 = billArg;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // With a Robust patch registered, the patched result is returned directly and the
        // presenter method never runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffb5f1d2c7b42d44cdd32a791ae1182d", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffb5f1d2c7b42d44cdd32a791ae1182d", new Class[0], Object.class);
        }
        // Whatever the presenter returns, including null, is handed back to whatever runs the job.
        return this.arg$1._lambda$ensureDiscount$16$PayPresenter(this.arg$2);
    }
}
