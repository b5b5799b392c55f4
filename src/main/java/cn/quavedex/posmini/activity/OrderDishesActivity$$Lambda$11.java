/*
 * Handles an AdapterView item click by forwarding the adapter view, item view, position and row id
 * to _lambda$dealLogic$10$OrderDishesActivity on arg$1.
 */
package cn.quavedex.posmini.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$11 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$11(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The int position and long id are wrapped as Integer and Long because the patch calls
        // take an Object array. They are paired with a Class array naming the primitive types,
        // which describes the parameters to the patch.
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "22b35a8726e30c8ee3f276b8ac0c2d4c", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "22b35a8726e30c8ee3f276b8ac0c2d4c", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$dealLogic$10$OrderDishesActivity(adapterView, view, i, j);
    }
}
