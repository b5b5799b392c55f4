/*
 * Binds the views of a ComboFoodView layout into the target's fields and wires the title row's
 * click to target.onClick. The two-argument constructor looks up each required view by id in the
 * source view and casts it to the field's type; the one-argument form uses the target itself as
 * the source. The title row is also kept in llCombofoodTitleView so unbind can detach its
 * listener. unbind must follow binding exactly once: it nulls each bound field and the kept view,
 * and a second call throws. Each method first asks PatchProxy whether a patch replaces it; if so,
 * the call is forwarded and the body below is skipped.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComboFoodView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the binding constructor and cleared by unbind; a null here is how unbind detects a
     * repeated call.
     */
    private ComboFoodView target;

    /**
     * Held apart from the target's field so unbind can still remove the click listener after the
     * target's fields are nulled.
     */
    private View llCombofoodTitleView;

    @UiThread
    public ComboFoodView_ViewBinding(ComboFoodView target) {
        // Treats the target as its own root view, so every id below is searched inside the
        // ComboFoodView itself.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3f4b1b7b12d640679c89477039acc999", 6917529027641081856L, new Class[]{ComboFoodView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3f4b1b7b12d640679c89477039acc999", new Class[]{ComboFoodView.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public ComboFoodView_ViewBinding(final ComboFoodView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "652c2a5959787aff224b8dd376ff2005", 6917529027641081856L, new Class[]{ComboFoodView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "652c2a5959787aff224b8dd376ff2005", new Class[]{ComboFoodView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source, so a layout lacking any of these ids fails here rather than later
        // with a null field.
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_food_number, "field 'tvFoodNumber'", TextView.class);

        // One lookup feeds both the kept view and the field; only the field is cast to
        // LinearLayout.
        target.llCombofoodTitle = Utils.castView(llCombofoodTitleView = Utils.findRequiredView(source, R.id.ll_combofood_title, "field 'llCombofoodTitle' and method 'onClick'"), R.id.ll_combofood_title, "field 'llCombofoodTitle'", LinearLayout.class);
        // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
        // quick double tap calls onClick once.
        llCombofoodTitleView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "5b2e856b281d503095d612d461ecae0c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "5b2e856b281d503095d612d461ecae0c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        target.gvReplaceable = Utils.findRequiredViewAsType(source, R.id.gv_replaceable, "field 'gvReplaceable'", ShowAllGridView.class);
        target.llReplaceable = Utils.findRequiredViewAsType(source, R.id.ll_replaceable, "field 'llReplaceable'", LinearLayout.class);
        target.gvPractice = Utils.findRequiredViewAsType(source, R.id.gv_practice, "field 'gvPractice'", ShowAllGridView.class);
        target.llPractice = Utils.findRequiredViewAsType(source, R.id.ll_practice, "field 'llPractice'", LinearLayout.class);
        target.cfnSelect = Utils.findRequiredViewAsType(source, R.id.cfn_select, "field 'cfnSelect'", ComboFoodNumberView.class);
        target.tvFoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_food_title, "field 'tvFoodTitle'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.tvRepetitionText = Utils.findRequiredViewAsType(source, R.id.tv_repetition_text, "field 'tvRepetitionText'", TextView.class);
        target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
        target.rrTypeTitle = Utils.findRequiredViewAsType(source, R.id.rr_type_title, "field 'rrTypeTitle'", RelativeLayout.class);
        target.llFoodItem = Utils.findRequiredViewAsType(source, R.id.ll_food_item, "field 'llFoodItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fb11b9c13a818bc6098f627e9ac2d14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fb11b9c13a818bc6098f627e9ac2d14", new Class[0], Void.TYPE);
            return;
        }
        ComboFoodView target = this.target;
        if (target == null) {
            // Stops a second unbind, which would otherwise find the target and the kept view
            // already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFoodName = null;
        target.tvFoodNumber = null;
        target.llCombofoodTitle = null;
        target.gvReplaceable = null;
        target.llReplaceable = null;
        target.gvPractice = null;
        target.llPractice = null;
        target.cfnSelect = null;
        target.tvFoodTitle = null;
        target.tvSelected = null;
        target.tvRepetitionText = null;
        target.tvNeed = null;
        target.rrTypeTitle = null;
        target.llFoodItem = null;

        // Removing the listener drops the anonymous class's captured reference to target, so the
        // title view no longer keeps the target reachable.
        llCombofoodTitleView.setOnClickListener(null);
        llCombofoodTitleView = null;


    }
}
