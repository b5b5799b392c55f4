/*
 * Binds WeightFoodConfirmActivity's layout with ButterKnife. The constructor looks up each
 * required view in the source view and assigns it to the activity's public fields. It attaches
 * debounced click listeners to the four clickable views, all forwarding to target.onClick. The
 * one-argument constructor uses the window's decor view as the source. unbind undoes the work: it
 * clears the fields and listeners and drops the target. A second unbind call throws. Every method
 * first checks the Robust PatchProxy redirect and returns early when a patch handles the call.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeightFoodConfirmActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private WeightFoodConfirmActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners after the target's fields are
     * nulled.
     */
    private View btAddShoppingcartView;

    private View btSubView;

    private View tvCombofoodNumberView;

    private View btAddView;

    @UiThread
    public WeightFoodConfirmActivity_ViewBinding(WeightFoodConfirmActivity target) {
        // Delegation to the two-argument constructor must come first, so the patch check here runs
        // only after binding has already happened.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "71086c554c2593068a804549a20b0d2e", 6917529027641081856L, new Class[]{WeightFoodConfirmActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "71086c554c2593068a804549a20b0d2e", new Class[]{WeightFoodConfirmActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public WeightFoodConfirmActivity_ViewBinding(final WeightFoodConfirmActivity target, View source) {
        // A patched body replaces all binding below, including setting target.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0db710cd8952fbe6317a49aa82a1eb4a", 6917529027641081856L, new Class[]{WeightFoodConfirmActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0db710cd8952fbe6317a49aa82a1eb4a", new Class[]{WeightFoodConfirmActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so layout changes surface at bind time.
        target.activityHeadView = Utils.findRequiredViewAsType(source, R.id.activityHeadView, "field 'activityHeadView'", ActivityHeadView.class);
        target.tvCombofoodText = Utils.findRequiredViewAsType(source, R.id.tv_combofood_text, "field 'tvCombofoodText'", TextView.class);
        // The same view is stored in the field, remembered for unbind and given a click listener.
        view = Utils.findRequiredView(source, R.id.bt_add_shoppingcart, "field 'btAddShoppingcart' and method 'onClick'");
        target.btAddShoppingcart = Utils.castView(view, R.id.bt_add_shoppingcart, "field 'btAddShoppingcart'", Button.class);
        btAddShoppingcartView = view;
        // DebouncingOnClickListener drops repeated clicks until the next frame, so a double tap
        // triggers a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "946a3aeac8d6301ac3e95ad995587c14", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "946a3aeac8d6301ac3e95ad995587c14", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sub, "field 'btSub' and method 'onClick'");
        target.btSub = Utils.castView(view, R.id.bt_sub, "field 'btSub'", ImageView.class);
        btSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "7338f368bed963a473c0d5cf7fa220ec", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "7338f368bed963a473c0d5cf7fa220ec", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_combofood_number, "field 'tvCombofoodNumber' and method 'onClick'");
        target.tvCombofoodNumber = Utils.castView(view, R.id.tv_combofood_number, "field 'tvCombofoodNumber'", TextView.class);
        tvCombofoodNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "7d59ad1191b054ca0745a6682a3c1211", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "7d59ad1191b054ca0745a6682a3c1211", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageView.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "f50ea66da2bf1daab610f4218f5648bc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "f50ea66da2bf1daab610f4218f5648bc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        // These three views get fields only, with no click handling.
        target.llFoodnumber = Utils.findRequiredViewAsType(source, R.id.ll_foodnumber, "field 'llFoodnumber'", LinearLayout.class);
        target.gv_practices = Utils.findRequiredViewAsType(source, R.id.gv_practices, "field 'gv_practices'", GridView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    }

    /**
     * Must be called at most once per binding; subclasses overriding it are expected to call
     * super.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65833f9c609aa7bf7710f07688196256", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65833f9c609aa7bf7710f07688196256", new Class[0], Void.TYPE);
            return;
        }
        WeightFoodConfirmActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call fails the null check above.
        this.target = null;

        target.activityHeadView = null;
        target.tvCombofoodText = null;
        target.btAddShoppingcart = null;
        target.btSub = null;
        target.tvCombofoodNumber = null;
        target.btAdd = null;
        target.llFoodnumber = null;
        target.gv_practices = null;
        target.ll_content = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        btAddShoppingcartView.setOnClickListener(null);
        btAddShoppingcartView = null;
        btSubView.setOnClickListener(null);
        btSubView = null;
        tvCombofoodNumberView.setOnClickListener(null);
        tvCombofoodNumberView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
