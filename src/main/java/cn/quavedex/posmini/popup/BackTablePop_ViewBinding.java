/*
 * Binds BackTablePop's two RelativeLayout fields to views found in a source view, and unbind
 * clears those fields again.
 */
package cn.quavedex.posmini.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

public class BackTablePop_ViewBinding implements Unbinder {
  private BackTablePop target;

  @UiThread
  public BackTablePop_ViewBinding(BackTablePop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not a RelativeLayout.
    target.rlBackTable = Utils.findRequiredViewAsType(source, R.id.rl_back_table, "field 'rlBackTable'", RelativeLayout.class);
    target.rlPopBackground = Utils.findRequiredViewAsType(source, R.id.rl_pop_background, "field 'rlPopBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackTablePop target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackTable = null;
    target.rlPopBackground = null;
  }
}
