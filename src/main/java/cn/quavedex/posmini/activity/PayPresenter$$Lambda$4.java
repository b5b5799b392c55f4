package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A Task.Job that runs _lambda$loadOrderInfo$6$PayPresenter on the captured presenter and returns
 * its result, which the task then hands to its callbacks as a plain Object.
 */
public final class PayPresenter$$Lambda$4 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter is the only captured value; any other input the job needs comes from the
     * presenter itself.
     */
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$4(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // If a Robust patch is registered, its returned object is used and the presenter is not
        // called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af35ccf56e8aed4bc87226c316624ec4", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af35ccf56e8aed4bc87226c316624ec4", new Class[0], Object.class);
        }
        return this.arg$1._lambda$loadOrderInfo$6$PayPresenter();
    }
}
