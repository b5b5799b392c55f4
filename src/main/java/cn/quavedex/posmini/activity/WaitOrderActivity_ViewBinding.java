/*
 * Looks up WaitOrderActivity's header, waiting-food list and OK text by id and stores them in the
 * activity's fields, then clears them on unbind. The one-argument constructor roots the lookup at
 * the window's decor view. Each method first lets PatchProxy run a Robust patch in its place.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitOrderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WaitOrderActivity target;

    @UiThread
    public WaitOrderActivity_ViewBinding(WaitOrderActivity target) {
        // this(...) must come first, so the views are bound before the patch check and nothing
        // here can skip them.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "91b008edad7345a9730cff11691a1b65", 6917529027641081856L, new Class[]{WaitOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "91b008edad7345a9730cff11691a1b65", new Class[]{WaitOrderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public WaitOrderActivity_ViewBinding(WaitOrderActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "75821cef08ab369f1745d09c59d482f1", 6917529027641081856L, new Class[]{WaitOrderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "75821cef08ab369f1745d09c59d482f1", new Class[]{WaitOrderActivity.class, View.class}, Void.TYPE);
            // On a patched path target stays null, so a later unbind throws.
            return;
        }
        this.target = target;
        // A missing id, or a view of another class such as a non-ListView under lv_wait_food,
        // throws IllegalStateException naming the quoted field.
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.lvWaitFood = Utils.findRequiredViewAsType(source, R.id.lv_wait_food, "field 'lvWaitFood'", ListView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6681320898205d956f4fae77d839e4a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6681320898205d956f4fae77d839e4a1", new Class[0], Void.TYPE);
            return;
        }
        WaitOrderActivity target = this.target;
        // A second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first to mark the binding as used; the three fields are then
            // nulled so the activity stops referencing its views.
            this.target = null;
            target.headview = null;
            target.lvWaitFood = null;
            target.tvOk = null;
        }
    }
}
