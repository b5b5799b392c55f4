/*
 * Binds CallSettingActivity's four view fields by id and later clears them, as a Butterknife
 * Unbinder. The one-argument constructor delegates to the two-argument one, passing the window's
 * decor view as the root. That constructor records the activity as target and fills each field
 * from a lookup under that root. unbind nulls the fields and the target, so it can succeed only
 * once per binding.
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
import cn.quavedex.posmini.view.SwitchView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CallSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CallSettingActivity target;

    @UiThread
    public CallSettingActivity_ViewBinding(CallSettingActivity callSettingActivity) {
        // The delegated constructor runs first, so the views are already bound when this
        // constructor's own PatchProxy check runs.
        this(callSettingActivity, callSettingActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{callSettingActivity}, this, changeQuickRedirect, false, "1bdaf3dd455645e771c97ee485a5982e", 6917529027641081856L, new Class[]{CallSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callSettingActivity}, this, changeQuickRedirect, false, "1bdaf3dd455645e771c97ee485a5982e", new Class[]{CallSettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public CallSettingActivity_ViewBinding(CallSettingActivity callSettingActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{callSettingActivity, view}, this, changeQuickRedirect, false, "e20257b9e1772e7a0d5131faa26792ed", 6917529027641081856L, new Class[]{CallSettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callSettingActivity, view}, this, changeQuickRedirect, false, "e20257b9e1772e7a0d5131faa26792ed", new Class[]{CallSettingActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = callSettingActivity;
        // findRequiredViewAsType throws when the id is not found under view or the view has
        // another type. The quoted field name only serves that error message.
        callSettingActivity.tableListView = Utils.findRequiredViewAsType(view, R.id.listview, "field 'tableListView'", ListView.class);
        callSettingActivity.activityHeadView = Utils.findRequiredViewAsType(view, R.id.activityHeadView, "field 'activityHeadView'", ActivityHeadView.class);
        callSettingActivity.imgAllSwitch = Utils.findRequiredViewAsType(view, R.id.img_all_switch, "field 'imgAllSwitch'", SwitchView.class);
        callSettingActivity.ll_callsetting_item = Utils.findRequiredViewAsType(view, R.id.ll_callsetting_item, "field 'll_callsetting_item'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9575b81b6e53ca26add95ed4c74825f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9575b81b6e53ca26add95ed4c74825f", new Class[0], Void.TYPE);
            return;
        }
        CallSettingActivity callSettingActivity = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // twice.
        if (callSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes any later unbind hit the check above.
        this.target = null;
        callSettingActivity.tableListView = null;
        callSettingActivity.activityHeadView = null;
        callSettingActivity.imgAllSwitch = null;
        callSettingActivity.ll_callsetting_item = null;
    }
}
