/*
 * Binds four views from an inflated layout onto fields of an ErpCashierActivity, and clears them
 * again on unbind. The one-argument constructor delegates to the two-argument one, using the
 * window's decor view as the lookup root. Each constructor and unbind asks PatchProxy, through the
 * static changeQuickRedirect, whether to dispatch to a replacement.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.zxing.view.ViewfinderView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErpCashierActivity_ViewBinding implements Unbinder {
    /**
     * Static, so it is shared by every instance; each PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ErpCashierActivity target;

    @UiThread
    public ErpCashierActivity_ViewBinding(ErpCashierActivity erpCashierActivity) {
        this(erpCashierActivity, erpCashierActivity.getWindow().getDecorView());
        // This check runs only after this(...) has already bound the views, so a dispatched
        // replacement runs in addition to the binding, not instead of it.
        if (PatchProxy.isSupport(new Object[]{erpCashierActivity}, this, changeQuickRedirect, false, "b5a6555af6a5fe1dcc931d83f12030e4", 6917529027641081856L, new Class[]{ErpCashierActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{erpCashierActivity}, this, changeQuickRedirect, false, "b5a6555af6a5fe1dcc931d83f12030e4", new Class[]{ErpCashierActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ErpCashierActivity_ViewBinding(ErpCashierActivity erpCashierActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{erpCashierActivity, view}, this, changeQuickRedirect, false, "2c86680178e7de77078ef94d767ee3c2", 6917529027641081856L, new Class[]{ErpCashierActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{erpCashierActivity, view}, this, changeQuickRedirect, false, "2c86680178e7de77078ef94d767ee3c2", new Class[]{ErpCashierActivity.class, View.class}, Void.TYPE);
            // Returning here skips the binding and leaves target null, so a later unbind would
            // throw.
            return;
        }
        this.target = erpCashierActivity;
        // camera_change is found by the iv_manage id. findRequiredViewAsType fails, naming the
        // field from the quoted description, if the id is absent or the view has another type.
        erpCashierActivity.camera_change = Utils.findRequiredViewAsType(view, R.id.iv_manage, "field 'camera_change'", ImageView.class);
        erpCashierActivity.iv_return = Utils.findRequiredViewAsType(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
        erpCashierActivity.surfaceView = Utils.findRequiredViewAsType(view, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
        erpCashierActivity.viewfinderView = Utils.findRequiredViewAsType(view, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e50b31585672679ae69b2a01f676a97f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e50b31585672679ae69b2a01f676a97f", new Class[0], Void.TYPE);
            return;
        }
        ErpCashierActivity erpCashierActivity = this.target;
        // A null target means unbind already ran, or binding was skipped by dispatch, so a
        // repeated call fails here.
        if (erpCashierActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields stops the activity from holding these views after unbind.
        erpCashierActivity.camera_change = null;
        erpCashierActivity.iv_return = null;
        erpCashierActivity.surfaceView = null;
        erpCashierActivity.viewfinderView = null;
    }
}
