/*
 * Binds the order detail screen's header, order summary texts, food list and option bar into
 * MicroRestaurantDetailActivity. It also wires the cancel and to-order buttons so that their
 * clicks reach target.onClick. The two-argument constructor does the lookups and keeps both
 * clickable views in fields, so unbind can later detach their listeners. The one-argument form
 * uses the window decor view as the root. unbind may run once: it clears the fields, then removes
 * both listeners. Every method, including both click handlers, defers to a Robust patch when
 * PatchProxy reports one.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.AlreadyListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MicroRestaurantDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MicroRestaurantDetailActivity target;
    /**
     * Kept only so unbind can remove the click listener; the activity's tvCancel field holds the
     * same view cast to TextView.
     */
    private View tvCancelView;
    private View tvToOrderView;

    @UiThread
    public MicroRestaurantDetailActivity_ViewBinding(MicroRestaurantDetailActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "871602f48daa0a035ac9350f723454c7", 6917529027641081856L, new Class[]{MicroRestaurantDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "871602f48daa0a035ac9350f723454c7", new Class[]{MicroRestaurantDetailActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public MicroRestaurantDetailActivity_ViewBinding(final MicroRestaurantDetailActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ccfed60a30f4caa71736489334c9ce17", 6917529027641081856L, new Class[]{MicroRestaurantDetailActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ccfed60a30f4caa71736489334c9ce17", new Class[]{MicroRestaurantDetailActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.alvFood = Utils.findRequiredViewAsType(source, R.id.alv_food, "field 'alvFood'", AlreadyListView.class);
        target.rl_option = Utils.findRequiredViewAsType(source, R.id.rl_option, "field 'rl_option'", LinearLayout.class);
        // The message names both the field and onClick, so a missing tv_cancel is reported as
        // breaking both.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        // castView throws with this message if the found view is not a TextView.
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.tvCancelView = view;
        // The debouncing base class ignores further clicks, on this or any other debouncing view,
        // until a re-enable it posts to the main thread has run. A fast double tap therefore
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "481f661077bf2391ab9b129119074070", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "481f661077bf2391ab9b129119074070", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Only runs when no patch took the click; the activity receives the clicked
                    // view unchanged.
                    target.onClick(clicked);
                }
            }
        });
        // Same lookup, cast and listener wiring as the cancel button, for tv_toOrder.
        View view2 = Utils.findRequiredView(source, R.id.tv_toOrder, "field 'tvToOrder' and method 'onClick'");
        target.tvToOrder = Utils.castView(view2, R.id.tv_toOrder, "field 'tvToOrder'", TextView.class);
        this.tvToOrderView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "f3cc3c559df0d5bb08f1b7a7b9580a75", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "f3cc3c559df0d5bb08f1b7a7b9580a75", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both buttons go to this single target.onClick, told apart only by the view
                    // passed in.
                    target.onClick(clicked);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7692ea8ff517bd4bdad7c2d1bf1590ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7692ea8ff517bd4bdad7c2d1bf1590ef", new Class[0], Void.TYPE);
            return;
        }
        MicroRestaurantDetailActivity target = this.target;
        // Thrown on a second unbind, before any listener removal is attempted.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.headview = null;
        target.tvTableNo = null;
        target.tvPersonNum = null;
        target.tvPrice = null;
        target.tvOrderTime = null;
        target.alvFood = null;
        target.rl_option = null;
        target.tvCancel = null;
        target.tvToOrder = null;
        // Removing the listeners drops the anonymous classes' captured reference to target, so the
        // views no longer keep the activity reachable through their clicks.
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        this.tvToOrderView.setOnClickListener(null);
        this.tvToOrderView = null;
    }
}
