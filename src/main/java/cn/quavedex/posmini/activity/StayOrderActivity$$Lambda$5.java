/*
 * Forwards a View click to a third StayOrderActivity handler, so each clickable view gets its own
 * small listener object bound to the same activity.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$5(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When the hook claims this method, the activity handler is skipped entirely; otherwise it
        // receives the same view that was clicked.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7424f1107270d3930e9b0614e9a7c6d6", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7424f1107270d3930e9b0614e9a7c6d6", new Class[]{View.class}, Void.TYPE);
        } else {
            this.arg$1._lambda$dealLogic$5$StayOrderActivity(view);
        }
    }
}
