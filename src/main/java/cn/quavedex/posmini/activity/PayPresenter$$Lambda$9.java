package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.Job that captures a string, an int and a second string, and when run returns the result
 * of the static _lambda$onBarcodePay$13$PayPresenter called with them in that order.
 */
public final class PayPresenter$$Lambda$9 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String arg$1;
    private final int arg$2;
    /**
     * No presenter is captured, so the job depends only on these three values fixed at
     * construction.
     */
    private final String arg$3;

    public PayPresenter$$Lambda$9(String str, int i, String str2) {
        this.arg$1 = str;
        this.arg$2 = i;
        this.arg$3 = str2;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // If a Robust patch is registered, its returned object replaces the static call below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c17a8aef7d13a745ee200dd73ad76fa", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c17a8aef7d13a745ee200dd73ad76fa", new Class[0], Object.class);
        }
        // The order is first string, int, second string. The two strings share a type, so swapping
        // them would compile unnoticed.
        return PayPresenter._lambda$onBarcodePay$13$PayPresenter(this.arg$1, this.arg$2, this.arg$3);
    }
}
