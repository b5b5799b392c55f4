/*
 * Listens for the end of number input in EditFoodNumberPop and forwards the entered String to
 * bridge$lambda$2$OrderDishesActivity on the activity kept in arg$1.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.EditFoodNumberPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$17 implements EditFoodNumberPop.NumberInputFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$17(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onFinish(String str) {
        // The text arrives as a String and is forwarded without parsing, so no number conversion
        // or validation happens in this listener.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4fe6dced837c083b947e51a170aa5ced", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4fe6dced837c083b947e51a170aa5ced", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.arg$1.bridge$lambda$2$OrderDishesActivity(str);
    }
}
