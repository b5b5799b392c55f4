/*
 * Menu-item click adapter that forwards the index chosen in a MenuPop to the activity's
 * bridge$lambda$1$DetailsActivity. It checks for a Robust patch first.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.MenuPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$30 implements MenuPop.OnMenuItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;

    public DetailsActivity$$Lambda$30(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onItemClick(int i) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "09255f02beb1a11ce5523ca6269edf07", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // The int position is passed unchanged and the activity maps it to an action. Boxing
            // into Integer happens only for the patch check and dispatch.
            this.activity.bridge$lambda$1$DetailsActivity(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "09255f02beb1a11ce5523ca6269edf07", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }
}
