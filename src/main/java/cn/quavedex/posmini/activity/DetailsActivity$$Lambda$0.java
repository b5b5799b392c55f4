/*
 * Turns a click on a view into a call to DetailsActivity's _lambda$dealLogic$0$DetailsActivity,
 * after first checking for a patch hook.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$0 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the activity that gets every click. It is fixed in the constructor, so the listener
     * keeps that activity referenced for as long as the listener itself is held.
     */
    private final DetailsActivity arg$1;

    public DetailsActivity$$Lambda$0(DetailsActivity detailsActivity) {
        this.arg$1 = detailsActivity;
    }

    public void onClick(View view) {
        // When PatchProxy.isSupport accepts the call for changeQuickRedirect, accessDispatch
        // handles the click instead and the early return skips the activity method.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "48fdc6a3de9e5231e8750b5b778bddb6", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "48fdc6a3de9e5231e8750b5b778bddb6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$0$DetailsActivity(view);
    }
}
