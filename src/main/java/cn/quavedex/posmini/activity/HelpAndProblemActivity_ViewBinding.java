/*
 * Looks up the help screen's header and list views in a root view and assigns them to the
 * activity's fields; unbind nulls them again. No listeners are set, so unbinding only clears
 * references.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

public class HelpAndProblemActivity_ViewBinding implements Unbinder {
  private HelpAndProblemActivity target;

  @UiThread
  public HelpAndProblemActivity_ViewBinding(HelpAndProblemActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndProblemActivity_ViewBinding(HelpAndProblemActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.help_problem_head_view, "field 'headView'", ActivityHeadView.class);
    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rvProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndProblemActivity target = this.target;
    // Fails on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.rvProblem = null;
  }
}
