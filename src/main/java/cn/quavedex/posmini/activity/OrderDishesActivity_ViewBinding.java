/*
 * Binds and unbinds the views of an OrderDishesActivity. The constructors look up each required
 * view by resource id under a root view and store it in the matching activity field, and unbind
 * later nulls all those fields. The binding remembers its activity in target, which is how unbind
 * detects a second call. Both constructors and unbind first let PatchProxy divert them to a
 * replacement.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderDishesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the two-argument constructor and cleared by unbind; null means no bindings are held.
     */
    private OrderDishesActivity target;

    @UiThread
    public OrderDishesActivity_ViewBinding(OrderDishesActivity orderDishesActivity) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        // Because this(...) must come first, the bindings are already made before the patch check
        // below runs.
        this(orderDishesActivity, orderDishesActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{orderDishesActivity}, this, changeQuickRedirect, false, "39545fd0f3fd0a2483fe957dc4cc2901", 6917529027641081856L, new Class[]{OrderDishesActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishesActivity}, this, changeQuickRedirect, false, "39545fd0f3fd0a2483fe957dc4cc2901", new Class[]{OrderDishesActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OrderDishesActivity_ViewBinding(OrderDishesActivity orderDishesActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{orderDishesActivity, view}, this, changeQuickRedirect, false, "86bb384a70c8a174f2de42955fc6dba3", 6917529027641081856L, new Class[]{OrderDishesActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishesActivity, view}, this, changeQuickRedirect, false, "86bb384a70c8a174f2de42955fc6dba3", new Class[]{OrderDishesActivity.class, View.class}, Void.TYPE);
            // Returning here leaves target null and the fields unset, so a later unbind would
            // throw.
            return;
        }
        this.target = orderDishesActivity;
        // Each lookup fails with an exception naming the quoted field when the id is missing under
        // view or, for the typed variant, when the found view is not of the given class.
        orderDishesActivity.leftFoodType = Utils.findRequiredViewAsType(view, R.id.left_food_type, "field 'leftFoodType'", RecyclerView.class);
        orderDishesActivity.rightFood = Utils.findRequiredViewAsType(view, R.id.right_food, "field 'rightFood'", ListView.class);
        orderDishesActivity.headview = Utils.findRequiredViewAsType(view, R.id.headview, "field 'headview'", ActivityHeadView.class);
        orderDishesActivity.shoppingCart = Utils.findRequiredViewAsType(view, R.id.shopping_cart, "field 'shoppingCart'", TextView.class);
        orderDishesActivity.isOk = Utils.findRequiredViewAsType(view, R.id.is_ok, "field 'isOk'", TextView.class);
        orderDishesActivity.tv_coupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        orderDishesActivity.showShoppingcart = Utils.findRequiredViewAsType(view, R.id.show_shoppingcart, "field 'showShoppingcart'", LinearLayout.class);
        orderDishesActivity.tvShoppingcartFoodSize = Utils.findRequiredViewAsType(view, R.id.tv_shoppingcart_food_size, "field 'tvShoppingcartFoodSize'", TextView.class);
        orderDishesActivity.shoppingCartLayout = Utils.findRequiredViewAsType(view, R.id.shopping_cart_layout, "field 'shoppingCartLayout'", FrameLayout.class);
        orderDishesActivity.etSearchFood = Utils.findRequiredViewAsType(view, R.id.et_search_food, "field 'etSearchFood'", EditText.class);
        // These two use the untyped lookup, so any View subclass at the id is accepted.
        orderDishesActivity.mClearView = Utils.findRequiredView(view, R.id.clear, "field 'mClearView'");
        orderDishesActivity.tvSearchCancel = Utils.findRequiredView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        // Each lookup only reads from view, so the order of these assignments does not affect the
        // result.
        orderDishesActivity.activityOrderDishes = Utils.findRequiredViewAsType(view, R.id.activity_order_dishes, "field 'activityOrderDishes'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9475dfff83a6e4826537e86a6142561", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9475dfff83a6e4826537e86a6142561", new Class[0], Void.TYPE);
            return;
        }
        OrderDishesActivity orderDishesActivity = this.target;
        // A second unbind, or one after a diverted constructor, reaches here with target null and
        // fails.
        if (orderDishesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released; the field resets that follow drop
        // the activity's references to views from this layout.
        this.target = null;
        orderDishesActivity.leftFoodType = null;
        orderDishesActivity.rightFood = null;
        orderDishesActivity.headview = null;
        orderDishesActivity.shoppingCart = null;
        orderDishesActivity.isOk = null;
        orderDishesActivity.tv_coupon = null;
        orderDishesActivity.showShoppingcart = null;
        orderDishesActivity.tvShoppingcartFoodSize = null;
        orderDishesActivity.shoppingCartLayout = null;
        orderDishesActivity.etSearchFood = null;
        orderDishesActivity.mClearView = null;
        orderDishesActivity.tvSearchCancel = null;
        orderDishesActivity.activityOrderDishes = null;
    }
}
