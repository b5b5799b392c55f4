/*
 * Wires the dialog's connect button so that a tap is passed to the dialog's onClick, and detaches
 * that listener on unbind. Unlike the activity bindings, no view is stored in the dialog. The
 * binding keeps the button itself so that unbind can reach it. The constructors and unbind defer
 * to a loaded hot patch when the patch proxy reports one.
 */
package cn.quavedex.posmini.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoWirelessHintDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NoWirelessHintDialog target;

    /**
     * Held only so that unbind can remove the listener; the dialog has no field for this view.
     */
    private View btGoConnect;

    @UiThread
    public NoWirelessHintDialog_ViewBinding(NoWirelessHintDialog target) {
        // The dialog's window decor view serves as the lookup root. Binding happens before the
        // patch check.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c3aa263cb2b6009b7c675d7094ac7d14", 6917529027641081856L, new Class[]{NoWirelessHintDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c3aa263cb2b6009b7c675d7094ac7d14", new Class[]{NoWirelessHintDialog.class}, Void.TYPE);
        }
    }

    /**
     * target is final so the anonymous listener below can capture it.
     */
    @UiThread
    public NoWirelessHintDialog_ViewBinding(final NoWirelessHintDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "58a516c9db6e126b639c732905c2a1da", 6917529027641081856L, new Class[]{NoWirelessHintDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "58a516c9db6e126b639c732905c2a1da", new Class[]{NoWirelessHintDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // This throws IllegalStateException if bt_go_connect is missing; the text names the
        // onClick method that needed it.
        view = Utils.findRequiredView(source, R.id.bt_go_connect, "method 'onClick'");
        btGoConnect = view;
        // DebouncingOnClickListener drops further clicks until the re-enable it posts after a
        // click has run, so a double tap within one frame calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The listener class has its own redirect, so doClick can be patched separately from
            // the binding class.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "ffdf17dfb0255c77b977568c8bebf4bb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "ffdf17dfb0255c77b977568c8bebf4bb", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The clicked view is passed on, so onClick receives the button itself.
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override 
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7661369e2678e2b1ce8212cb3b17398c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7661369e2678e2b1ce8212cb3b17398c", new Class[0], Void.TYPE);
            return;
        }
        // target is cleared before the button, so a second unbind throws here without touching the
        // already-nulled btGoConnect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the listener's captured dialog reference. This must happen
        // before btGoConnect is nulled, because that field is the only handle to the button.
        btGoConnect.setOnClickListener(null);
        btGoConnect = null;
    }
}
