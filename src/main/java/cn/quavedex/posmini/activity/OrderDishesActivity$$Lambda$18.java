/*
 * Implements SeasonDialog's confirm callback by forwarding the chosen FoodBean to
 * _lambda$showSeanDialog$15$OrderDishesActivity on the activity held in arg$1.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.dialog.SeasonDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDishesActivity$$Lambda$18 implements SeasonDialog.OnEnsureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and final, so every confirm delivered to this listener reaches
     * the same activity instance.
     */
    private final OrderDishesActivity arg$1;

    public OrderDishesActivity$$Lambda$18(OrderDishesActivity orderDishesActivity) {
        this.arg$1 = orderDishesActivity;
    }

    public void onEnsure(FoodBean foodBean) {
        // A patch, when present, gets the same FoodBean and replaces the forward entirely.
        if (PatchProxy.isSupport(new Object[]{foodBean}, this, changeQuickRedirect, false, "51d3462e6629925f317f14e2a1194604", 4611686018427387904L, new Class[]{FoodBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodBean}, this, changeQuickRedirect, false, "51d3462e6629925f317f14e2a1194604", new Class[]{FoodBean.class}, Void.TYPE);
            return;
        }
        this.arg$1._lambda$showSeanDialog$15$OrderDishesActivity(foodBean);
    }
}
