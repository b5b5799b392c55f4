/*
 * Looks up AboutActivity's views under a root view, stores them in the activity's fields, and
 * sends clicks on the refresh text to the activity's onClick(); unbind() undoes all of it. The
 * one-argument constructor passes the window's decor view to the two-argument one, so it must run
 * after the activity's content view is set. Each method first asks PatchProxy whether a redirect
 * is registered in the static changeQuickRedirect. If one is, the call is handed over and the
 * method's own body is skipped.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AboutActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AboutActivity target;
    /**
     * Keeps the refresh view so that unbind() can remove its click listener.
     */
    private View view2131165950;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Java runs the delegated call first, so the views are already bound before this patch
        // check runs, and there is no return after a dispatch.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "10f70619aa0722ca6f24c1d2ab668d75", 6917529027641081856L, new Class[]{AboutActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "10f70619aa0722ca6f24c1d2ab668d75", new Class[]{AboutActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        // If the call is redirected, target and the activity's fields stay unset, so a later
        // unbind() throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ca081be35de94178528d9ecc5e4bb7fa", 6917529027641081856L, new Class[]{AboutActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ca081be35de94178528d9ecc5e4bb7fa", new Class[]{AboutActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view has another type.
        target.activityHeadView = Utils.findRequiredViewAsType(source, R.id.activityHeadView, "field 'activityHeadView'", ActivityHeadView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
        // The same instance goes to the field and to the listener.
        View view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        view2131165950 = view;
        // Clicks go through Butter Knife's debouncing listener before reaching target.onClick(),
        // which takes no view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "01bfdfb4dcb0abaf3fc407885a4b9119", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "01bfdfb4dcb0abaf3fc407885a4b9119", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9de5ec2ebf379196a109d945a21af29e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9de5ec2ebf379196a109d945a21af29e", new Class[0], Void.TYPE);
            return;
        }
        AboutActivity target = this.target;
        // A null target means unbind() already ran or binding was redirected, so a second call
        // throws.
        if (target != null) {
            this.target = null;
            target.activityHeadView = null;
            target.appName = null;
            target.tvVersion = null;
            target.linearLayout = null;
            target.tvCopyright = null;
            target.tvRefresh = null;
            // The listener is cleared before the reference is dropped, so the view no longer holds
            // the anonymous listener that captures the activity.
            this.view2131165950.setOnClickListener(null);
            this.view2131165950 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
