/*
 * A Task.Job that binds a presenter and a string. Running it returns the result of
 * _lambda$printPrepay$17$PayPresenter for that string as a plain Object.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPresenter$$Lambda$13 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayPresenter arg$1;
    private final String arg$2;

    public PayPresenter$$Lambda$13(PayPresenter payPresenter, String str) {
        this.arg$1 = payPresenter;
        // Captured once, so each execution of this job passes the same string, even if the
        // caller's variable later changes.
        this.arg$2 = str;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // A registered Robust patch replaces the whole execution and supplies the returned object
        // itself.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d218b202f494f67c81cc080ba7702566", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d218b202f494f67c81cc080ba7702566", new Class[0], Object.class);
        }
        return this.arg$1._lambda$printPrepay$17$PayPresenter(this.arg$2);
    }
}
