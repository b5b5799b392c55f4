/*
 * Retry hook that reruns a DetailsActivity step with the string captured at creation. It checks
 * for a Robust patch first.
 */
package cn.quavedex.posmini.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$29 implements RetryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    /**
     * Passed back on every retry, so repeated retries all reuse the same value.
     */
    private final String text;

    public DetailsActivity$$Lambda$29(DetailsActivity detailsActivity, String str) {
        this.activity = detailsActivity;
        this.text = str;
    }

    @Override
    public void onRetry() {
        // No arguments reach the patch check because the captured field supplies the only input.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82e38344b49cc7ddb272955480f0b87e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.activity._lambda$null$5$DetailsActivity(this.text);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82e38344b49cc7ddb272955480f0b87e", new Class[0], Void.TYPE);
        }
    }
}
