/*
 * Receives a category selection from CategoryAdapter as a String and forwards it to
 * bridge$lambda$1$OrderDishesActivity on the activity in arg$1.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.adapter.CategoryAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$12 implements CategoryAdapter.OnClickCategoryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$12(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onClick(String str) {
        // The String goes unchanged to either the patched body or the activity; a null str is
        // passed through as is, since nothing here checks it.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7d3d669fee0ee0bbcf07b294160692e3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7d3d669fee0ee0bbcf07b294160692e3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.arg$1.bridge$lambda$1$OrderDishesActivity(str);
    }
}
