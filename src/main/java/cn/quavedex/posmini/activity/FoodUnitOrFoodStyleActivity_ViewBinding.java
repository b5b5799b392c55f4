/*
 * Binds the picker's header, grid and OK button from a root view and sends OK clicks to the
 * activity's onClick through a debouncing listener. unbind reverses this once; a second call
 * throws.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

public class FoodUnitOrFoodStyleActivity_ViewBinding implements Unbinder {
  private FoodUnitOrFoodStyleActivity target;

  private View viewButtonOk;

  @UiThread
  public FoodUnitOrFoodStyleActivity_ViewBinding(FoodUnitOrFoodStyleActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodUnitOrFoodStyleActivity_ViewBinding(final FoodUnitOrFoodStyleActivity target,
      View source) {
    this.target = target;

    View view;
    target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    // The button is looked up once and serves as both the okButton field and the click source; it
    // is kept in viewButtonOk so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onClick'");
    target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", TextView.class);
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodUnitOrFoodStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.headview = null;
    target.gridView = null;
    target.okButton = null;

    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
