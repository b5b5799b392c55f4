/*
 * Error callback bound to a captured string. It passes that string, followed by the error code and
 * message, to _lambda$initData$6$DetailsActivity, so the activity knows which input the failure
 * belongs to.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$5 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    /**
     * Captured when the callback is created and passed first, ahead of the code and message, on
     * every error.
     */
    private final String text;

    public DetailsActivity$$Lambda$5(DetailsActivity detailsActivity, String str) {
        this.activity = detailsActivity;
        this.text = str;
    }

    @Override
    public void callback(int i, String str) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "a558a0ae5c287f7f86f024bd6f426ada", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            // The code and message arrive from the Task and are forwarded without inspection.
            this.activity._lambda$initData$6$DetailsActivity(this.text, i, str);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "a558a0ae5c287f7f86f024bd6f426ada", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        }
    }
}
