/*
 * Forwards a click from a SimpleDialog to the ErpCashierActivity it was built with, passing along
 * the dialog and the clicked view, unless a Robust patch handles the call instead.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionDialogClickListener implements SimpleDialog.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A strong reference: anything holding this listener also keeps the activity reachable.
         */
        private final ErpCashierActivity activity;

        public PermissionDialogClickListener(ErpCashierActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(Dialog dialog, View which) {
            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "a743442e8fe50f510e35f810098e0053", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "a743442e8fe50f510e35f810098e0053", new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }
            // Reached only when no patch took the click.
            activity.onPermissionDialogClick(dialog,which);
        }
    }
