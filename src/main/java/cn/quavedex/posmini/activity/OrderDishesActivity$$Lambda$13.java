/*
 * Relays a number edit from an OnEditNumberListener source (the view, an int and two flags) to
 * _lambda$dealLogic$11$OrderDishesActivity on arg$1.
 */
package cn.quavedex.posmini.activity;

import android.view.View;

import cn.quavedex.posmini.adapter.OnEditNumberListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$13 implements OnEditNumberListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$13(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onEdit(View view, int i, boolean z, boolean z2) {
        // For the patch call each boolean is encoded as a Byte holding 1 for true and 0 for false,
        // while the Class array still declares Boolean.TYPE. For example, z true and z2 false
        // become Byte 1 and Byte 0.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "120a5919a855cfaa1adf890531a61078", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "120a5919a855cfaa1adf890531a61078", new Class[]{View.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$11$OrderDishesActivity(view, i, z, z2);
    }
}
