/*
 * Butter Knife binding for DetailsActivity. The constructor finds the header, order list, price
 * labels, table and waiter labels, time labels, action buttons and the guide view in a root view
 * and stores them in the activity's fields, and unbind clears them again. Binding must happen
 * after the activity's layout is set, because every lookup is required and throws if its id is
 * missing. Each constructor and unbind also asks PatchProxy whether a Robust patch replaces it.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    private DetailsActivity target;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity detailsActivity) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        // Because Java requires this(...) to come first, the patch check that follows runs only
        // after the two-argument constructor has already bound the views.
        this(detailsActivity, detailsActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{detailsActivity}, this, changeQuickRedirect, false, "679dd1269e38dbdba02dbf10cf8423c3", 6917529027641081856L, new Class[]{DetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailsActivity}, this, changeQuickRedirect, false, "679dd1269e38dbdba02dbf10cf8423c3", new Class[]{DetailsActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity detailsActivity, View view) {
        // If a patch takes over, nothing is bound and target stays null, so an unpatched unbind
        // would later throw.
        if (PatchProxy.isSupport(new Object[]{detailsActivity, view}, this, changeQuickRedirect, false, "c148297374a6dcdc8e84d2a04929d7ed", 6917529027641081856L, new Class[]{DetailsActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailsActivity, view}, this, changeQuickRedirect, false, "c148297374a6dcdc8e84d2a04929d7ed", new Class[]{DetailsActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = detailsActivity;
        // Each lookup throws IllegalStateException naming the field when the id is absent or the
        // view has the wrong type. A layout change therefore fails at bind time rather than as a
        // null later.
        detailsActivity.mHeadView = Utils.findRequiredViewAsType(view, R.id.headview, "field 'mHeadView'", ActivityHeadView.class);
        detailsActivity.mLv_Details = Utils.findRequiredViewAsType(view, R.id.detail_item, "field 'mLv_Details'", ListView.class);
        detailsActivity.mTv_totalPrice = Utils.findRequiredViewAsType(view, R.id.tv_totalprice, "field 'mTv_totalPrice'", TextView.class);
        detailsActivity.mTv_original_price = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'mTv_original_price'", TextView.class);
        detailsActivity.btPay = Utils.findRequiredViewAsType(view, R.id.bt_pay, "field 'btPay'", Button.class);
        detailsActivity.mTableNum = Utils.findRequiredViewAsType(view, R.id.num, "field 'mTableNum'", TextView.class);
        detailsActivity.mWaiter = Utils.findRequiredViewAsType(view, R.id.waiter, "field 'mWaiter'", TextView.class);
        detailsActivity.mTv_openTableTime = Utils.findRequiredViewAsType(view, R.id.open_table_time, "field 'mTv_openTableTime'", TextView.class);
        detailsActivity.mOrderTime = Utils.findRequiredViewAsType(view, R.id.order_time, "field 'mOrderTime'", TextView.class);
        detailsActivity.btAddFood = Utils.findRequiredViewAsType(view, R.id.bt_add_food, "field 'btAddFood'", Button.class);
        detailsActivity.btPrePay = Utils.findRequiredViewAsType(view, R.id.bt_pre_pay, "field 'btPrePay'", Button.class);
        // Bound as a plain View with no type check, so any kind of view may carry this id.
        detailsActivity.tvFoodOperateGuide = Utils.findRequiredView(view, R.id.tv_food_operate_guide, "field 'tvFoodOperateGuide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the first unbind succeeds: a second call finds target null and throws.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f725f873b058ab6d7bb29062f0a313b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            DetailsActivity detailsActivity = this.target;
            if (detailsActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Nulling target and every field drops the activity's references to the views, so
            // those fields must not be read after this point.
            this.target = null;
            detailsActivity.mHeadView = null;
            detailsActivity.mLv_Details = null;
            detailsActivity.mTv_totalPrice = null;
            detailsActivity.mTv_original_price = null;
            detailsActivity.btPay = null;
            detailsActivity.mTableNum = null;
            detailsActivity.mWaiter = null;
            detailsActivity.mTv_openTableTime = null;
            detailsActivity.mOrderTime = null;
            detailsActivity.btAddFood = null;
            detailsActivity.btPrePay = null;
            detailsActivity.tvFoodOperateGuide = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f725f873b058ab6d7bb29062f0a313b5", new Class[0], Void.TYPE);
    }
}
