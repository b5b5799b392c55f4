/*
 * Discount listener for a DishDiscountDialog. When the dialog reports a SingleDiscount, the
 * activity receives the discount captured at construction, the dialog itself, the order and the
 * newly reported discount. This gives it both the captured discount and the new one in a single
 * call.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.dialog.DishDiscountDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.SingleDiscount;
import com.px.order.SingleOrder;

public final class DetailsActivity$$Lambda$8 implements DishDiscountDialog.OnDiscountListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;
    /**
     * Captured at construction and distinct from the discount delivered to onDiscount; both reach
     * the activity.
     */
    private final SingleDiscount discount;
    /**
     * The dialog that raised the event, passed on so the activity can act on it directly.
     */
    private final DishDiscountDialog dialog;
    private final SingleOrder order;

    public DetailsActivity$$Lambda$8(DetailsActivity detailsActivity, SingleDiscount singleDiscount, DishDiscountDialog dishDiscountDialog, SingleOrder singleOrder) {
        this.activity = detailsActivity;
        this.discount = singleDiscount;
        this.dialog = dishDiscountDialog;
        this.order = singleOrder;
    }

    @Override
    public void onDiscount(SingleDiscount singleDiscount) {
        if (!PatchProxy.isSupport(new Object[]{singleDiscount}, this, changeQuickRedirect, false, "5a97daf490e96dd7e723f7a714cad6f2", 4611686018427387904L, new Class[]{SingleDiscount.class}, Void.TYPE)) {
            // The argument order is captured discount, dialog, order, then new discount, and the
            // activity method's parameter order must match it.
            this.activity._lambda$showDiscountDialog$14$DetailsActivity(this.discount, this.dialog, this.order, singleDiscount);
        } else {
            PatchProxy.accessDispatch(new Object[]{singleDiscount}, this, changeQuickRedirect, false, "5a97daf490e96dd7e723f7a714cad6f2", new Class[]{SingleDiscount.class}, Void.TYPE);
        }
    }
}
