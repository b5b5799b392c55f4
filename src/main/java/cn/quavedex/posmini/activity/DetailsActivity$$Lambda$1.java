/*
 * Forwards a view click to DetailsActivity's _lambda$dealLogic$1$DetailsActivity, with the
 * PatchProxy hook checked first.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The target activity is set once in the constructor and never changed, so every click goes to
     * the same instance.
     */
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$1(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void onClick(View view) {
        // When the hook accepts the call, accessDispatch receives the same view in a one-element
        // array, and the activity method is not run for this click.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "97cf73f2359e7d0e9e2b17e95a720db4", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "97cf73f2359e7d0e9e2b17e95a720db4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$1$DetailsActivity(view);
    }
}
