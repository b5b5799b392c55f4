/*
 * Binds BackoutTableActivity's grid, header, confirm button and empty-state image from a root view
 * into the activity's fields, and routes confirm clicks to the activity's onClick(View). The
 * single-argument constructor uses the window's decor view as the root, so it needs the content
 * view already set. Every method checks PatchProxy against the static changeQuickRedirect first
 * and skips its own body when the call is redirected. unbind() needs a prior successful binding
 * and clears the fields and the listener in one pass.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BackoutTableActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BackoutTableActivity target;
    /**
     * Remembers the confirm view so that unbind() can detach its listener.
     */
    private View view2131165919;

    @UiThread
    public BackoutTableActivity_ViewBinding(BackoutTableActivity target) {
        this(target, target.getWindow().getDecorView());
        // This check runs only after this(...) has already bound every view, and a dispatch here
        // does not undo that binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "f60edf2ea9b2986a7077ad74083c497f", 6917529027641081856L, new Class[]{BackoutTableActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "f60edf2ea9b2986a7077ad74083c497f", new Class[]{BackoutTableActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public BackoutTableActivity_ViewBinding(final BackoutTableActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e87fc7cbc468c0e4b354c3dd58ba41d5", 6917529027641081856L, new Class[]{BackoutTableActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e87fc7cbc468c0e4b354c3dd58ba41d5", new Class[]{BackoutTableActivity.class, View.class}, Void.TYPE);
            return;
        }
        // target is set before any lookup, so if a later lookup throws, the fields found so far
        // are already set on the activity.
        this.target = target;
        target.gvTable = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gvTable'", GridView.class);
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131165919 = view;
        // The clicked view is passed on to onClick, so the activity can tell which view fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "605499f7ea0f30828fa0b9ea2f30bcf5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "605499f7ea0f30828fa0b9ea2f30bcf5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(clicked);
            }
        });
        // ivNull is bound after the listener, so if iv_null is missing, tv_ok already has its
        // listener when the exception is thrown.
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f4925e1411ad78831d3cb0d0e94dd55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f4925e1411ad78831d3cb0d0e94dd55", new Class[0], Void.TYPE);
            return;
        }
        BackoutTableActivity target = this.target;
        // A second unbind(), or one after a redirected constructor, finds target null and throws
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.gvTable = null;
            target.headview = null;
            target.tvOk = null;
            target.ivNull = null;
            // The listener is removed before the view reference is dropped, so the button stops
            // pointing at the activity.
            this.view2131165919.setOnClickListener(null);
            this.view2131165919 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
