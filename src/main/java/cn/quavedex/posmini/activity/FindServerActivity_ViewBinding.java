/*
 * Binds the two views a FindServerActivity needs from its layout into that activity's fields, and
 * clears them again on unbind. Each constructor and unbind first ask the patch proxy whether a
 * loaded hot patch replaces them, and if so the patch runs instead. An instance holds its target
 * from construction until the first unbind, and unbind may succeed only once.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.FindServerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindServerActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect that the patch runtime sets when a patch for this class is loaded; while it
     * is null, the isSupport checks below report no patch and the code runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FindServerActivity target;

    @UiThread
    public FindServerActivity_ViewBinding(FindServerActivity target) {
        // The window's decor view is the root, so the lookups search the whole activity hierarchy.
        // The delegated constructor runs, and binds, before the patch check below, so a patch of
        // this constructor runs after the binding rather than instead of it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "fb83ac10ac38b9dc83f1520302852fa4", 6917529027641081856L, new Class[]{FindServerActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "fb83ac10ac38b9dc83f1520302852fa4", new Class[]{FindServerActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FindServerActivity_ViewBinding(FindServerActivity target, View source) {
        // When a patch handles this constructor, it returns before target is set, so unbind would
        // then find target null and throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f1844b5d8240f3b744ed227f55caae65", 6917529027641081856L, new Class[]{FindServerActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f1844b5d8240f3b744ed227f55caae65", new Class[]{FindServerActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view is not of the given class; the quoted text names the field in that message.
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.viewFindServer = Utils.findRequiredViewAsType(source, R.id.viewFindServer, "field 'viewFindServer'", FindServerView.class);
    }

    @CallSuper
    @Override 
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9313e8baff3d59056917c5945f47b2c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9313e8baff3d59056917c5945f47b2c5", new Class[0], Void.TYPE);
            return;
        }
        FindServerActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Every field set in the
        // constructor must also be cleared here.
        target.headview = null;
        target.viewFindServer = null;
    }
}
