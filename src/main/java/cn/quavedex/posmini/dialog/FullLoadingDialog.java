/*
 * Shows a full-screen loading overlay that the user cannot close. The constructor picks a
 * translucent, title-less theme. onCreate inflates pop_loading, stretches the window to fill the
 * screen both ways, and turns off cancelling, so only a call to dismiss() closes it.
 */
package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullLoadingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FullLoadingDialog(@NonNull Context context) {
        // The theme must reach super before the PatchProxy check, because the super call has to be
        // the first statement.
        super(context, R.style.Translucent_NoTitle);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0fd565fb71d86b0ad0c935299107062e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0fd565fb71d86b0ad0c935299107062e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a37af3b9ab5650724c47e5e448b72783", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a37af3b9ab5650724c47e5e448b72783", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_loading);
        // Done after setContentView so that the window covers the whole screen instead of wrapping
        // the layout's size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key no longer closes the dialog.
        setCancelable(false);
    }
}
