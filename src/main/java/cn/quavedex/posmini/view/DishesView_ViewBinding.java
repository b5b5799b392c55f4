/*
 * Binds the 21 annotated view fields of DishesView to the views inside it, and clears them again.
 * The constructor looks up each id under the source view and assigns the result straight into the
 * target's fields, so those fields cannot be private. unbind releases the references by nulling
 * the same fields, and it may be called once per binding.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

public class DishesView_ViewBinding implements Unbinder {
    /**
     * Set while bound and null after unbind; the null value also marks that unbinding has
     * happened.
     */
    private DishesView target;

    /**
     * Uses the target itself as the search root. This works for DishesView because its layout
     * child is added before ButterKnife.bind runs.
     */
    @UiThread
    public DishesView_ViewBinding(DishesView target) {
        this(target, target);
    }

    @UiThread
    public DishesView_ViewBinding(DishesView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws at bind time,
        // with the field named in the message. Every id here must therefore exist in the inflated
        // layout.
        target.tvFoodType = Utils.findRequiredViewAsType(source, R.id.tv_food_type, "field 'tvFoodType'", TextView.class);
        target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
        target.bringIcon = Utils.findRequiredViewAsType(source, R.id.bring_icon, "field 'bringIcon'", TextView.class);
        target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", TextView.class);
        target.weightIcon = Utils.findRequiredViewAsType(source, R.id.weight_icon, "field 'weightIcon'", TextView.class);
        target.foodCount = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCount'", FoodNumberView.class);
        target.btNorms = Utils.findRequiredViewAsType(source, R.id.bt_norms, "field 'btNorms'", Button.class);
        target.ivCombofoodAdd = Utils.findRequiredViewAsType(source, R.id.iv_combofood_add, "field 'ivCombofoodAdd'", ImageView.class);
        target.tvSoldoutState = Utils.findRequiredViewAsType(source, R.id.tv_soldout_state, "field 'tvSoldoutState'", TextView.class);
        target.llFoodNumber = Utils.findRequiredViewAsType(source, R.id.ll_food_number, "field 'llFoodNumber'", LinearLayout.class);
        // The ids with a trailing underscore are bound the same way and mirror the first ten views
        // after tvFoodType one for one.
        target.foodName_ = Utils.findRequiredViewAsType(source, R.id.food_name_, "field 'foodName_'", TextView.class);
        target.tvFoodPrice_ = Utils.findRequiredViewAsType(source, R.id.tv_food_price_, "field 'tvFoodPrice_'", TextView.class);
        target.bringIcon_ = Utils.findRequiredViewAsType(source, R.id.bring_icon_, "field 'bringIcon_'", TextView.class);
        target.timeIcon_ = Utils.findRequiredViewAsType(source, R.id.time_icon_, "field 'timeIcon_'", TextView.class);
        target.weightIcon_ = Utils.findRequiredViewAsType(source, R.id.weight_icon_, "field 'weightIcon_'", TextView.class);
        target.foodCount_ = Utils.findRequiredViewAsType(source, R.id.food_count_, "field 'foodCount_'", FoodNumberView.class);
        target.btNorms_ = Utils.findRequiredViewAsType(source, R.id.bt_norms_, "field 'btNorms_'", Button.class);
        target.ivCombofoodAdd_ = Utils.findRequiredViewAsType(source, R.id.iv_combofood_add_, "field 'ivCombofoodAdd_'", ImageView.class);
        target.tvSoldoutState_ = Utils.findRequiredViewAsType(source, R.id.tv_soldout_state_, "field 'tvSoldoutState_'", TextView.class);
        target.llFoodNumber_ = Utils.findRequiredViewAsType(source, R.id.ll_food_number_, "field 'llFoodNumber_'", LinearLayout.class);
    }

    /**
     * A subclass that overrides this must call it through super, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        DishesView target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field first makes any later call fail at the check above.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the view no longer holds its
        // children through them. Using any of these fields afterwards throws NullPointerException.
        target.tvFoodType = null;
        target.foodName = null;
        target.tvFoodPrice = null;
        target.bringIcon = null;
        target.timeIcon = null;
        target.weightIcon = null;
        target.foodCount = null;
        target.btNorms = null;
        target.ivCombofoodAdd = null;
        target.tvSoldoutState = null;
        target.llFoodNumber = null;
        target.foodName_ = null;
        target.tvFoodPrice_ = null;
        target.bringIcon_ = null;
        target.timeIcon_ = null;
        target.weightIcon_ = null;
        target.foodCount_ = null;
        target.btNorms_ = null;
        target.ivCombofoodAdd_ = null;
        target.tvSoldoutState_ = null;
        target.llFoodNumber_ = null;
    }
}
