/*
 * Binds the NumberKeyBoardView with id numberkey from a view tree into the numberkey field of an
 * EditFoodNumberDialog, and clears that field again on unbind. The binder must be built after the
 * dialog's content holds the keyboard. unbind may be called only once per binder.
 */
package cn.quavedex.posmini.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.NumberKeyBoardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditFoodNumberDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private EditFoodNumberDialog target;

    @UiThread
    public EditFoodNumberDialog_ViewBinding(EditFoodNumberDialog target) {
        // Uses the dialog window's decor view as the search root, so the keyboard must already be
        // in the dialog's content when this runs, or the required lookup fails.
        this(target, target.getWindow().getDecorView());
        // This check runs after the delegated constructor has already bound the view, so a
        // redirect here adds work but cannot undo the binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "216e239f990196d78094c0fdec403ef3", 6917529027641081856L, new Class[]{EditFoodNumberDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "216e239f990196d78094c0fdec403ef3", new Class[]{EditFoodNumberDialog.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public EditFoodNumberDialog_ViewBinding(EditFoodNumberDialog target, View source) {
        // When PatchProxy reports a replacement, the call goes to accessDispatch and the return
        // skips the lookup, leaving target and numberkey unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ef28733700e5b7342e178cff490eaf23", 6917529027641081856L, new Class[]{EditFoodNumberDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ef28733700e5b7342e178cff490eaf23", new Class[]{EditFoodNumberDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Throws if no view has this id or if the view is not a NumberKeyBoardView; the quoted
        // text names the field in that error.
        target.numberkey = Utils.findRequiredViewAsType(source, R.id.numberkey, "field 'numberkey'", NumberKeyBoardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "807b3282eef64a52f93bf94063be5da1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "807b3282eef64a52f93bf94063be5da1", new Class[0], Void.TYPE);
            return;
        }
        EditFoodNumberDialog target = this.target;
        // A second unbind on the same binder lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing both references drops the binder's hold on the dialog and the dialog's hold on
        // the keyboard view.
        this.target = null;
        target.numberkey = null;
    }
}
