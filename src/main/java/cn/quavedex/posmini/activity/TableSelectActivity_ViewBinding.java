/*
 * Binds TableSelectActivity's header view, area tab view and table list to their layout views by
 * id, and clears them again on unbind. Each method first asks the patch proxy whether a
 * replacement is installed in changeQuickRedirect. If one is, the call is handed to it instead of
 * running the method's own body.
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
import cn.quavedex.posmini.view.TableAreaView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TableSelectActivity_ViewBinding implements Unbinder {
  /**
   * Static hook for the patch proxy; while it holds no replacement the methods run their own
   * bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private TableSelectActivity target;

  @UiThread
    public TableSelectActivity_ViewBinding(TableSelectActivity target) {
        // Uses the window's decor view as the root to search, so the views must be part of the
        // activity's content.
        this(target, target.getWindow().getDecorView());
        // This check runs only after the delegated constructor has already bound the views.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "5afd45354e526ff09c8395e4cba67ddd", 6917529027641081856L, new Class[]{TableSelectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "5afd45354e526ff09c8395e4cba67ddd", new Class[]{TableSelectActivity.class}, Void.TYPE);
        }
    }

  @UiThread
    public TableSelectActivity_ViewBinding(TableSelectActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "76d561f9df2c774d03e45f3a0cca1fe5", 6917529027641081856L, new Class[]{TableSelectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "76d561f9df2c774d03e45f3a0cca1fe5", new Class[]{TableSelectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout lacking
    // any of these three views fails here rather than later through a null field.
    target.activityHeadView = Utils.findRequiredViewAsType(source, R.id.activityHeadView, "field 'activityHeadView'", ActivityHeadView.class);
    target.mTableArea = Utils.findRequiredViewAsType(source, R.id.table_area, "field 'mTableArea'", TableAreaView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b58686affa6578aa38f1fa0ac12f29e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b58686affa6578aa38f1fa0ac12f29e", new Class[0], Void.TYPE);
            return;
        }
    TableSelectActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
    target.activityHeadView = null;
    target.mTableArea = null;
    target.mRecyclerView = null;
  }
}
