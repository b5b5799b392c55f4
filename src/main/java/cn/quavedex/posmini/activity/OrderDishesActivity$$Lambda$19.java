/*
 * Passes a FoodBean and a float from NormMethodDialog's add-to-cart callback to
 * _lambda$showSpecPracticeSelectDialog$16$OrderDishesActivity on arg$1.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.dialog.NormMethodDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$19 implements NormMethodDialog.OnAddShoppingCartListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$19(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onAddShoppingCart(FoodBean foodBean, float f) {
        // The float is boxed as a Float for the patch call, with Float.TYPE in the Class array.
        // For instance, an f of 2.5 goes to the patch as Float 2.5 and to the activity as the
        // primitive 2.5f.
        if (PatchProxy.isSupport(new Object[]{foodBean, new Float(f)}, this, changeQuickRedirect, false, "1a1d77524117a8d79de2877915d3552f", 4611686018427387904L, new Class[]{FoodBean.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodBean, new Float(f)}, this, changeQuickRedirect, false, "1a1d77524117a8d79de2877915d3552f", new Class[]{FoodBean.class, Float.TYPE}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$showSpecPracticeSelectDialog$16$OrderDishesActivity(foodBean, f);
    }
}
