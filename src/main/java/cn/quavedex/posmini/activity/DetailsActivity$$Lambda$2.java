/*
 * Routes a view click to DetailsActivity's _lambda$dealLogic$2$DetailsActivity, after giving the
 * PatchProxy hook the first chance to handle it.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity is bound once in the constructor, so this listener always calls back into that
     * one instance.
     */
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$2(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void onClick(View view) {
        // If the hook accepts the call for changeQuickRedirect, accessDispatch takes the view and
        // returns early. The activity handler is then not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e7afe389d3af4a771c479bb18a17e68d", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e7afe389d3af4a771c479bb18a17e68d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$2$DetailsActivity(view);
    }
}
