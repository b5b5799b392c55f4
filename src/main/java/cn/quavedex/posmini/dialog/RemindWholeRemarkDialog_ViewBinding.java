/*
 * Binds a RemindWholeRemarkDialog's close button, content text, cancel text and OK text to its
 * fields, and sends clicks on the three clickable views to the dialog's onClick. The two-argument
 * constructor looks up each view under the given root, and the one-argument form uses the dialog
 * window's decor view. unbind reverses this once by nulling the four fields and removing all three
 * listeners, and it throws on a second call.
 */
package cn.quavedex.posmini.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RemindWholeRemarkDialog_ViewBinding implements Unbinder {
    private RemindWholeRemarkDialog target;

    /**
     * These hold the three clickable views so that unbind can remove their listeners even after
     * the dialog's fields have been cleared.
     */
    private View btnCloseView;
    private View btCancelView;
    private View btOkView;

    @UiThread
    public RemindWholeRemarkDialog_ViewBinding(RemindWholeRemarkDialog target) {
        // this(...) has to come first, so all views are already bound by the other constructor by
        // the time the patch check below is reached.
        this(target, target.getWindow().getDecorView());
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d2d33262efe76acff048c6387c12aa5a", 6917529027641081856L, new Class[]{RemindWholeRemarkDialog.class}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d2d33262efe76acff048c6387c12aa5a", new Class[]{RemindWholeRemarkDialog.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public RemindWholeRemarkDialog_ViewBinding(final RemindWholeRemarkDialog target, View source) {
        // When PatchProxy reports a replacement for this constructor through changeQuickRedirect,
        // the call goes there and nothing below is bound.
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "81da592cd00b7065a25dad40b6591bce", 6917529027641081856L, new Class[]{RemindWholeRemarkDialog.class, View.class}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "81da592cd00b7065a25dad40b6591bce", new Class[]{RemindWholeRemarkDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // The id is bt_dlg_close but the field is btn_close. The description string is what a
        // failed lookup reports, so it carries the field name and the method.
        view = Utils.findRequiredView(source, R.id.bt_dlg_close, "field 'btn_close' and method 'onClick'");
        target.btn_close = Utils.castView(view, R.id.bt_dlg_close, "field 'btn_close'", ImageButton.class);
        btnCloseView = view;
        // It overrides doClick of the debouncing base rather than onClick. Because it captures
        // target, unbind has to detach it to drop that reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (com.meituan.robust.PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "d2c37391c87a51633f1f2483e7ac6453", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    com.meituan.robust.PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "d2c37391c87a51633f1f2483e7ac6453", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All three listeners call the same onClick and pass the clicked view.
                target.onClick(p0);
            }
        });
        // tv_content gets no listener, so no view is saved for it and unbind only nulls its field.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // castView throws with this field name if the view under bt_cancel is not a TextView. The
        // same holds for bt_ok below.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
        target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", TextView.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (com.meituan.robust.PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "0aa9b4055a0c5f475dadcca5f152c071", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    com.meituan.robust.PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "0aa9b4055a0c5f475dadcca5f152c071", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
        target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", TextView.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (com.meituan.robust.PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "0264288f048400e64c0450b8a853220c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    com.meituan.robust.PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "0264288f048400e64c0450b8a853220c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "103c8257f5bab8fdb2c91edfa03a60bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "103c8257f5bab8fdb2c91edfa03a60bd", new Class[0], Void.TYPE);
            return;
        }
        RemindWholeRemarkDialog target = this.target;
        // Once target has been cleared, any later unbind fails here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields and listeners are
        // torn down.
        this.target = null;

        target.btn_close = null;
        target.tv_content = null;
        target.bt_cancel = null;
        target.bt_ok = null;

        // Removing each listener releases the captured dialog, and then the saved view reference
        // is dropped.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }


	/**
	 * Used by the PatchProxy checks in both constructors and in unbind. Each listener class
	 * declares its own field with this name.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
