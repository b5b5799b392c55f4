/*
 * Binds CheckConnectActivity's header view and three text views by id, and clears them on unbind,
 * following the Butterknife Unbinder pattern. Building from the activity alone uses its window's
 * decor view as the lookup root. The two-argument constructor stores the activity as target before
 * filling the fields. unbind then nulls the fields and the target, so it succeeds only once.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckConnectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CheckConnectActivity target;

    @UiThread
    public CheckConnectActivity_ViewBinding(CheckConnectActivity checkConnectActivity) {
        // Delegation means the views are bound before this constructor's PatchProxy check is
        // reached, so a dispatch here happens after the binding is done.
        this(checkConnectActivity, checkConnectActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{checkConnectActivity}, this, changeQuickRedirect, false, "7a44c17e5b553625105d3d26a6395d3f", 6917529027641081856L, new Class[]{CheckConnectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkConnectActivity}, this, changeQuickRedirect, false, "7a44c17e5b553625105d3d26a6395d3f", new Class[]{CheckConnectActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public CheckConnectActivity_ViewBinding(CheckConnectActivity checkConnectActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{checkConnectActivity, view}, this, changeQuickRedirect, false, "741780ad0cef3ff7c3f0231306fb8a8e", 6917529027641081856L, new Class[]{CheckConnectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkConnectActivity, view}, this, changeQuickRedirect, false, "741780ad0cef3ff7c3f0231306fb8a8e", new Class[]{CheckConnectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = checkConnectActivity;
        // Each lookup must find a view of the given type under view or findRequiredViewAsType
        // throws. The fields after the failing one are then left unset.
        checkConnectActivity.headview = Utils.findRequiredViewAsType(view, R.id.headview, "field 'headview'", ActivityHeadView.class);
        checkConnectActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        checkConnectActivity.tvIp = Utils.findRequiredViewAsType(view, R.id.tv_ip, "field 'tvIp'", TextView.class);
        checkConnectActivity.tvReSelect = Utils.findRequiredViewAsType(view, R.id.tv_reSelect, "field 'tvReSelect'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2bc3d8838e734ae87d0fb6c521a5f3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2bc3d8838e734ae87d0fb6c521a5f3c", new Class[0], Void.TYPE);
            return;
        }
        CheckConnectActivity checkConnectActivity = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (checkConnectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After the fields are nulled, the activity no longer holds these views, and reading them
        // afterwards gives null.
        checkConnectActivity.headview = null;
        checkConnectActivity.tvName = null;
        checkConnectActivity.tvIp = null;
        checkConnectActivity.tvReSelect = null;
    }
}
