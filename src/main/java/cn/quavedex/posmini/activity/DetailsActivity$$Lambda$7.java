/*
 * Receives the number typed into an EditFoodNumberPop and forwards it, still as a string, to
 * _lambda$showModifyWeightDialog$10$DetailsActivity. It also passes the order and food item
 * captured at construction.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.popup.EditFoodNumberPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.SingleOrder;

public final class DetailsActivity$$Lambda$7 implements EditFoodNumberPop.NumberInputFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    /**
     * Order and food the edited value applies to; both stay fixed for this listener's lifetime.
     */
    private final SingleOrder order;
    private final FoodBean food;

    public DetailsActivity$$Lambda$7(DetailsActivity detailsActivity, SingleOrder singleOrder, FoodBean foodBean) {
        this.activity = detailsActivity;
        this.order = singleOrder;
        this.food = foodBean;
    }

    @Override
    public void onFinish(String str) {
        if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ae9cc31187004c3790fd4064109da158", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            // No parsing happens here, so an empty or non-numeric input reaches the activity
            // unchanged and the activity must validate it.
            this.activity._lambda$showModifyWeightDialog$10$DetailsActivity(this.order, this.food, str);
        } else {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ae9cc31187004c3790fd4064109da158", new Class[]{String.class}, Void.TYPE);
        }
    }
}
