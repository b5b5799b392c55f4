/*
 * Looks up the list, empty-state layout and header views of AlreadyOrderActivity by id and stores
 * them into its fields, then clears those fields on unbind. Each method first asks PatchProxy
 * whether a patch handles the call. If one does, the call is passed to PatchProxy.accessDispatch
 * and the method returns without doing its own work.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlreadyOrderActivity_ViewBinding implements Unbinder {
   
    /**
     * Static hook that PatchProxy.isSupport receives at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  private AlreadyOrderActivity target;

  @UiThread
  public AlreadyOrderActivity_ViewBinding(AlreadyOrderActivity target) {
    // Uses the window's decor view as the root for the lookups, so the binding is already done
    // through the two-argument constructor before the patch check below runs.
    this(target, target.getWindow().getDecorView());
      if(PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "767cbb1f8bc7ff814d9b2997f7cd33b2", 6917529027641081856L, new Class[]{AlreadyOrderActivity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "767cbb1f8bc7ff814d9b2997f7cd33b2", new Class[]{AlreadyOrderActivity.class}, Void.TYPE);
         return;
     }
  }

  @UiThread
  public AlreadyOrderActivity_ViewBinding(AlreadyOrderActivity target, View source) {
      if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "43ff6a4a690452e3ff62da8a1784c7ab", 6917529027641081856L, new Class[]{AlreadyOrderActivity.class, View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "43ff6a4a690452e3ff62da8a1784c7ab", new Class[]{AlreadyOrderActivity.class, View.class}, Void.TYPE);
          return;
      }
      this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name appears in that failure message.
    target.mNull_Icon = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'mNull_Icon'", LinearLayout.class);
    target.mLv_Already = Utils.findRequiredViewAsType(source, R.id.lv_already, "field 'mLv_Already'", ListView.class);
    target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4f9ebb8212fd247472ae39be60dd001", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4f9ebb8212fd247472ae39be60dd001", new Class[0], Void.TYPE);
          return;
      }
      AlreadyOrderActivity target = this.target;
    // target is set to null just below, so a second unbind call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so that they are not used after unbinding.
    target.mNull_Icon = null;
    target.mLv_Already = null;
    target.headview = null;
  }
}
