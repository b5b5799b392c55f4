/*
 * Supplies a Task.Job that fetches remarks through NetService.getRemarks and hands back whatever
 * that call returns. It keeps no reference to the activity, so one shared instance, $instance,
 * serves every caller.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$9 implements Task.Job {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once, when the class is first initialized; it is left null only if the Robust hook
     * takes over that initialization.
     */
    public static final Task.Job $instance;

    static {
        Task.Job instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1a183f6399667cf552fbc037129246a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1a183f6399667cf552fbc037129246a", new Class[0], Void.TYPE);
        } else {
            instance = new StayOrderActivity$$Lambda$9();
        }
        $instance = instance;
    }

    @Override // cn.quavedex.posmini.net.Task.Job
    public Object execute() {
        // Each run issues a fresh getRemarks call; this class stores nothing between runs.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5d681b0a767a0aaed5cc7bc598cfef3", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5d681b0a767a0aaed5cc7bc598cfef3", new Class[0], Object.class) : NetService.getRemarks();
    }
}
