/*
 * Connects a BottomView to views found under a source view. Six icon and count views are stored in
 * fields of the target, and four container views get click listeners that forward to the target's
 * onClick without being stored on the target. The binding keeps those four containers itself so
 * that unbind can detach their listeners. A Robust patch check at the start of each method can
 * redirect the call and skip the body.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomView_ViewBinding implements Unbinder {
    /**
     * Hot-patch redirect read by the PatchProxy checks in this class; each anonymous listener has
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BottomView target;
    /**
     * This and the three fields below exist only for unbind, since the target has no field for
     * these containers.
     */
    private View rlTableView;
    private View rlOrderView;
    private View rlMoreView;
    private View rlCallView;

    /**
     * Binds against the target's own descendants. The delegated constructor has already done all
     * the binding before the patch check, which has no return.
     */
    @UiThread
    public BottomView_ViewBinding(BottomView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3c8f6357e57ffad6d2ef4b1e88305b03", 6917529027641081856L, new Class[]{BottomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3c8f6357e57ffad6d2ef4b1e88305b03", new Class[]{BottomView.class}, Void.TYPE);
        }
    }

    /**
     * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong
     * type throws, with the quoted description in the message, so the layout must contain all ten
     * ids.
     */
    @UiThread
    public BottomView_ViewBinding(final BottomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ecebd85cf5208a60cf552f93127672a2", 6917529027641081856L, new Class[]{BottomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ecebd85cf5208a60cf552f93127672a2", new Class[]{BottomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.ivTableIcon = Utils.findRequiredViewAsType(source, R.id.iv_table_icon, "field 'ivTableIcon'", ImageView.class);
        target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", ImageView.class);
        target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
        target.ivCallIcon = Utils.findRequiredViewAsType(source, R.id.iv_call_icon, "field 'ivCallIcon'", ImageView.class);
        target.tv_newmsg_count = Utils.findRequiredViewAsType(source, R.id.tv_newmsg_count, "field 'tv_newmsg_count'", TextView.class);
        // The field name differs from the id it is bound to, R.id.tv_call_count, so renaming
        // either one means updating this line.
        target.tv_undeal_call_count = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tv_undeal_call_count'", TextView.class);
        // The description names only the method, because this container is not stored on the
        // target; it shows up only in the exception message when the id is missing.
        View view = Utils.findRequiredView(source, R.id.rl_table, "method 'onClick'");
        this.rlTableView = view;
        // The four listeners differ only in their patch hooks. Each debounces rapid repeat clicks
        // and captures target, which unbind has to release.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "6527845911fe08fc0d5c9d01b8a4df39", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "6527845911fe08fc0d5c9d01b8a4df39", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the clicked container so the single handler can tell table, order, more
                // and call apart.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
        this.rlOrderView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "9df76b58e8ece2248e83d67abf70e80f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "9df76b58e8ece2248e83d67abf70e80f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_more, "method 'onClick'");
        this.rlMoreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "9055bb05e3caf0e6694cc2e7480997c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "9055bb05e3caf0e6694cc2e7480997c6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_call, "method 'onClick'");
        this.rlCallView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "bdcfd10ba8d3adfe896b4caca144d4d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "bdcfd10ba8d3adfe896b4caca144d4d4", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException if bindings were already cleared, because target is nulled on
     * the first call. It then nulls the six view fields and detaches the four listeners. It
     * assumes the constructor finished, since the container fields are used without null checks.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a7389bd432aec4662aa7682d8e01f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a7389bd432aec4662aa7682d8e01f8", new Class[0], Void.TYPE);
            return;
        }
        BottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call fails at the check above.
        this.target = null;
        target.ivTableIcon = null;
        target.ivOrderIcon = null;
        target.ivMoreIcon = null;
        target.ivCallIcon = null;
        target.tv_newmsg_count = null;
        target.tv_undeal_call_count = null;
        // Removing the listener first releases the anonymous object that captures target; only
        // then is the binding's own reference to the view dropped.
        this.rlTableView.setOnClickListener(null);
        this.rlTableView = null;
        this.rlOrderView.setOnClickListener(null);
        this.rlOrderView = null;
        this.rlMoreView.setOnClickListener(null);
        this.rlMoreView = null;
        this.rlCallView.setOnClickListener(null);
        this.rlCallView = null;
    }
}
