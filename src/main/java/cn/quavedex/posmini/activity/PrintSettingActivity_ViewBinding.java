/*
 * Binds the activity's header and receipt-list views to their layout ids and clears them again on
 * unbind. Before running its body, every method asks PatchProxy whether a replacement is present,
 * and if so it dispatches the call there and skips its own body.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrintSettingActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect that every PatchProxy check in this class consults, shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PrintSettingActivity target;

    @UiThread
    public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
        // Searches the whole window's decor view for the ids. The patch check runs only after this
        // delegated constructor has already bound the views.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "887cad9a5a027ccb9a3689c8fa261695", 6917529027641081856L, new Class[]{PrintSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "887cad9a5a027ccb9a3689c8fa261695", new Class[]{PrintSettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8cb317792e0a9070ae76dde3b12d1488", 6917529027641081856L, new Class[]{PrintSettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8cb317792e0a9070ae76dde3b12d1488", new Class[]{PrintSettingActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // the wrong type.
        target.headView = Utils.findRequiredViewAsType(source, R.id.print_head_view, "field 'headView'", ActivityHeadView.class);
        target.rvPrintBill = Utils.findRequiredViewAsType(source, R.id.rv_print_bill, "field 'rvPrintBill'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e79ef25adcf0be61f4be1146c2a1a37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e79ef25adcf0be61f4be1146c2a1a37", new Class[0], Void.TYPE);
            return;
        }
        // target is nulled before the fields, so a second unbind throws instead of repeating
        // silently; nulling the fields drops the activity's references to the views.
        PrintSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.headView = null;
            target.rvPrintBill = null;
        }
    }
}
