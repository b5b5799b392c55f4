/*
 * Wraps a captured string as a Task.Job, so that running the job calls the static
 * PayPresenter._lambda$init$0$PayPresenter with that string and returns its result as a plain
 * Object.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPresenter$$Lambda$0 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once at construction and passed unchanged on every execute call, so running the same job
     * twice uses the same string.
     */
    private final String arg$1;

    public PayPresenter$$Lambda$0(String str) {
        this.arg$1 = str;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // This is the Robust hot-fix hook: when a patch is registered in changeQuickRedirect for
        // this method, the patched body's result is returned and the forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a6640c96ee5e8a044084200755e1d5e", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a6640c96ee5e8a044084200755e1d5e", new Class[0], Object.class);
        }
        return PayPresenter._lambda$init$0$PayPresenter(this.arg$1);
    }
}
