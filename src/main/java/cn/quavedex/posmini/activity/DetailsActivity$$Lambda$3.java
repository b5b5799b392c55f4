/*
 * Click listener that passes the clicked View to the activity's
 * _lambda$initHeadView$3$DetailsActivity handler, unless a Robust patch intercepts the click.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;

    public DetailsActivity$$Lambda$3(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f2cf814146c979740fdf7842381aebf0", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            // The view is passed on as-is, and the activity alone decides what the click does.
            this.activity._lambda$initHeadView$3$DetailsActivity(view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f2cf814146c979740fdf7842381aebf0", new Class[]{View.class}, Void.TYPE);
        }
    }
}
