/*
 * Turns a number-edit event from StayOrderAdapter into a call on the captured StayOrderActivity,
 * passing the int and both flags in their original order.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.adapter.StayOrderAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$1 implements StayOrderAdapter.OnNumberEditListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$1(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void onEdit(int i, boolean z, boolean z2) {
        // Robust's patch path receives the booleans as Byte values, 1 for true and 0 for false,
        // while the Class array still declares Boolean.TYPE. For example, onEdit(3, true, false)
        // hands the patch {3, 1, 0}.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "2789cf68c94c93953cc91ec1d84b71b3", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "2789cf68c94c93953cc91ec1d84b71b3", new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // The unpatched path passes the primitives straight through, with no boxing.
            this.arg$1._lambda$dealLogic$1$StayOrderActivity(i, z, z2);
        }
    }
}
