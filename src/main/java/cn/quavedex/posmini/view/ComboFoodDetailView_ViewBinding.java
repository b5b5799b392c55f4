/*
 * Fills each of ComboFoodDetailView's seven bound fields by looking up a required child view by id
 * under a source view and casting it to the field's type. unbind later clears all of those fields
 * and drops the stored target. A second unbind call throws instead of running again.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

public class ComboFoodDetailView_ViewBinding implements Unbinder {
  private ComboFoodDetailView target;

  @UiThread
  public ComboFoodDetailView_ViewBinding(ComboFoodDetailView target) {
    // Uses the target view itself as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public ComboFoodDetailView_ViewBinding(ComboFoodDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type, so a layout change breaks binding at once.
    target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
    target.foodPrice = Utils.findRequiredViewAsType(source, R.id.food_price, "field 'foodPrice'", TextView.class);
    target.foodCount = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCount'", FoodNumberView.class);
    target.tvNormPractice = Utils.findRequiredViewAsType(source, R.id.tv_norm_practice, "field 'tvNormPractice'", TextView.class);
    target.rcCombofoodDetails = Utils.findRequiredViewAsType(source, R.id.rc_combofood_details, "field 'rcCombofoodDetails'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvFoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_food_number, "field 'tvFoodNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboFoodDetailView target = this.target;
    // Clearing this.target first is what makes a repeated unbind throw "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the child views, and any later use of them in the target
    // would then hit null.
    target.foodName = null;
    target.foodPrice = null;
    target.foodCount = null;
    target.tvNormPractice = null;
    target.rcCombofoodDetails = null;
    target.llRoot = null;
    target.tvFoodNumber = null;
  }
}
