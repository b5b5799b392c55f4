/*
 * Connects an ActivityHeadView to the child views found under a source view. Each required child
 * is looked up by id, cast to its widget type and stored in a field of the target. Five of these
 * children also get click listeners, and all five forward to the target's single onClick. The
 * binding keeps its own references to those five clickable views so that unbind can detach their
 * listeners later. Each method first asks the Robust PatchProxy whether a patch replaces it; if
 * one does, the call is dispatched there and the body is skipped.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityHeadView_ViewBinding implements Unbinder {
    /**
     * Hot-patch redirect consulted by every PatchProxy check in this class; the anonymous
     * listeners below each carry their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View whose fields are filled in. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private ActivityHeadView target;
    /**
     * Held only so unbind can remove the click listener set on this view; the four View fields
     * below serve the same purpose for their own views.
     */
    private View ivReturnView;
    private View ivManageView;
    private View tvHandleView;
    private View rlSelectView;
    private View llTitleView;

    /**
     * Uses the target itself as the source view, so every id must be found among the target's own
     * descendants. The delegated constructor does the full binding first, and the patch check
     * after it has no return, so a patch here runs in addition to that binding.
     */
    @UiThread
    public ActivityHeadView_ViewBinding(ActivityHeadView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3b53a478aaf31e9dd2c8773fabd0e7a4", 6917529027641081856L, new Class[]{ActivityHeadView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3b53a478aaf31e9dd2c8773fabd0e7a4", new Class[]{ActivityHeadView.class}, Void.TYPE);
        }
    }

    /**
     * Must run on the UI thread. Utils.findRequiredView throws if an id is absent and castView
     * throws if the view has another type, with the quoted description in the message. A layout
     * that drops or retypes any of these ids therefore fails here rather than at first use.
     */
    @UiThread
    public ActivityHeadView_ViewBinding(final ActivityHeadView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9546baf62fac5fbe04f6e47f9348a052", 6917529027641081856L, new Class[]{ActivityHeadView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9546baf62fac5fbe04f6e47f9348a052", new Class[]{ActivityHeadView.class, View.class}, Void.TYPE);
            return;
        }
        // Stored first; unbind depends on this being non-null to tell a live binding from a
        // cleared one.
        this.target = target;
        // The view is looked up once and used both as the field value and as the click source, so
        // the field and the listener always refer to the same widget.
        View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        this.ivReturnView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The anonymous
        // class captures target, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "38f0cf7e4695a7dc31e5eea50207a6fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "38f0cf7e4695a7dc31e5eea50207a6fd", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All five clickable views call this same target.onClick and pass the clicked
                // view, which is the only thing that tells the routes apart in the handler.
                target.onClick(p0);
            }
        });
        // tvTitle, rlHeadview, ivSelect and ivDown are bound as fields only and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_manage, "field 'ivManage' and method 'onClick'");
        target.ivManage = Utils.castView(view2, R.id.iv_manage, "field 'ivManage'", ImageView.class);
        this.ivManageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "971624e98794c5f3037bff18249cbdb8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "971624e98794c5f3037bff18249cbdb8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        target.rlHeadview = Utils.findRequiredViewAsType(source, R.id.rl_headview, "field 'rlHeadview'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onClick'");
        target.tvHandle = Utils.castView(view3, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        this.tvHandleView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "2c41ec5b339e7f7734587a1f195214e7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "2c41ec5b339e7f7734587a1f195214e7", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
        target.rlSelect = Utils.castView(view4, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        this.rlSelectView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "71a1e7437074cdc7216fe717a022dcef", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "71a1e7437074cdc7216fe717a022dcef", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onClick'");
        target.llTitle = Utils.castView(view5, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        this.llTitleView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "f42ca08a4afec7106107dcd60915b29f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "f42ca08a4afec7106107dcd60915b29f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    }

    /**
     * Throws IllegalStateException on a second call, because the first call clears target. It then
     * nulls every view field on the target and detaches every listener. The stored clickable views
     * are dereferenced without null checks, so this relies on the constructor having finished its
     * binding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd48212f3358c4a0510e88d85e027d57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd48212f3358c4a0510e88d85e027d57", new Class[0], Void.TYPE);
            return;
        }
        ActivityHeadView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the check above even if a later step
        // throws.
        this.target = null;
        target.ivReturn = null;
        target.tvTitle = null;
        target.ivManage = null;
        target.rlHeadview = null;
        target.tvHandle = null;
        target.rlSelect = null;
        target.ivSelect = null;
        target.llTitle = null;
        target.ivDown = null;
        // Detaching the listener drops the anonymous object that holds target before the view
        // reference itself is released.
        this.ivReturnView.setOnClickListener(null);
        this.ivReturnView = null;
        this.ivManageView.setOnClickListener(null);
        this.ivManageView = null;
        this.tvHandleView.setOnClickListener(null);
        this.tvHandleView = null;
        this.rlSelectView.setOnClickListener(null);
        this.rlSelectView = null;
        this.llTitleView.setOnClickListener(null);
        this.llTitleView = null;
    }
}
