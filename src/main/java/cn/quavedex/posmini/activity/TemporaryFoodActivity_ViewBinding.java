/*
 * Binds the views of TemporaryFoodActivity's layout to the activity's fields, wires five clickable
 * views to the activity's onClick, and undoes all of it in unbind. The two-argument constructor
 * does the work, and the one-argument form passes the window's decor view as the root to search.
 * Each lookup fails at bind time if its id is missing or the view has the wrong class, so the
 * layout and the fields must change together. Views that carry listeners are kept in fields so
 * that unbind can detach them, and unbind may run only once per binding.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.ShowAllGridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TemporaryFoodActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect passed to every PatchProxy guard in this class, including the guards inside
     * the anonymous listeners, which each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private TemporaryFoodActivity target;
    /**
     * This field and the four below hold the clickable views only so that unbind can remove their
     * listeners.
     */
    private View view2131165515;
    private View view2131165513;
    private View view2131165493;
    private View view2131165268;
    private View view2131165270;

    /**
     * Searches the whole window, starting at its decor view, for the bound ids.
     */
    @UiThread
    public TemporaryFoodActivity_ViewBinding(TemporaryFoodActivity target) {
        this(target, target.getWindow().getDecorView());
        // This guard runs after the delegating call, so binding has already happened when it is
        // checked, and it has no body left to skip.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "bea00416a0aee419e178c32088597628", 6917529027641081856L, new Class[]{TemporaryFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "bea00416a0aee419e178c32088597628", new Class[]{TemporaryFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public TemporaryFoodActivity_ViewBinding(final TemporaryFoodActivity target, View source) {
        // When PatchProxy.isSupport is true, accessDispatch handles the call and the return skips
        // all binding, leaving target and every field unset; each method below opens with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b12ee7a5a342ec0042f3d37b8a6892c7", 6917529027641081856L, new Class[]{TemporaryFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b12ee7a5a342ec0042f3d37b8a6892c7", new Class[]{TemporaryFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before any lookup so unbind can later reach the activity's fields.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class, and the quoted description names the field in that error.
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.mTvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'mTvFoodUnit'", TextView.class);
        target.mTvFoodtype = Utils.findRequiredViewAsType(source, R.id.tv_food_type, "field 'mTvFoodtype'", TextView.class);
        target.mEdFoodName = Utils.findRequiredViewAsType(source, R.id.ed_food_name, "field 'mEdFoodName'", EditText.class);
        target.mEdFoodPrice = Utils.findRequiredViewAsType(source, R.id.ed_food_price, "field 'mEdFoodPrice'", EditText.class);
        target.mEdFoodNum = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'mEdFoodNum'", EditText.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ShowAllGridView.class);
        // Clickable views are looked up without a type because only setOnClickListener is needed;
        // the description names the method for the error.
        view2131165515 = Utils.findRequiredView(source, R.id.ll_food_unit, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick. Each
        // of the five listeners forwards the clicked view to the same onClick, so that method
        // tells the buttons apart by the view it receives.
        view2131165515.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4458cac30fc0d146600d876dae360751", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4458cac30fc0d146600d876dae360751", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        view2131165513 = Utils.findRequiredView(source, R.id.ll_food_style, "method 'onClick'");
        view2131165513.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "112b19e1deb038597ad4595f78ad98e2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "112b19e1deb038597ad4595f78ad98e2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        view2131165493 = Utils.findRequiredView(source, R.id.ll_button_addcar, "method 'onClick'");
        view2131165493.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5bd033407f5d05308ac4de6d1f9f7a27", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5bd033407f5d05308ac4de6d1f9f7a27", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        // The add and subtract buttons are wired the same way, with no extra argument, so any
        // count logic lives in the activity's onClick.
        view2131165268 = Utils.findRequiredView(source, R.id.button_add, "method 'onClick'");
        view2131165268.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5b8e2afb082f1360cd791bb4036b42a2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5b8e2afb082f1360cd791bb4036b42a2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        view2131165270 = Utils.findRequiredView(source, R.id.button_sub, "method 'onClick'");
        view2131165270.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ac0b9cbfceee00590686fbc85a7caf8d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ac0b9cbfceee00590686fbc85a7caf8d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c46015b58e1f3008733dd6725c4b21c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c46015b58e1f3008733dd6725c4b21c", new Class[0], Void.TYPE);
            return;
        }
        TemporaryFoodActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above fires on any later call.
        this.target = null;

        // After this the activity's view fields are null, so activity code that touches them after
        // unbind gets a NullPointerException.
        target.headview = null;
        target.mTvFoodUnit = null;
        target.mTvFoodtype = null;
        target.mEdFoodName = null;
        target.mEdFoodPrice = null;
        target.mEdFoodNum = null;
        target.gridview = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view field itself is cleared.
        view2131165515.setOnClickListener(null);
        view2131165515 = null;
        view2131165513.setOnClickListener(null);
        view2131165513 = null;
        view2131165493.setOnClickListener(null);
        view2131165493 = null;
        view2131165268.setOnClickListener(null);
        view2131165268 = null;
        view2131165270.setOnClickListener(null);
        view2131165270 = null;
    }
}
