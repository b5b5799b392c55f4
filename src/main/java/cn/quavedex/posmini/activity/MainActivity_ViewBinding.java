/*
 * Connects MainActivity's header, bottom tab bar, content frame and root layout to the activity's
 * fields and unhooks them in unbind. The views are looked up by id, either in the window's decor
 * view or in a given root. Every method checks PatchProxy for a Robust hot patch before its own
 * body. unbind throws if it runs a second time.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.BottomTabView;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Delegation must come first, so binding is finished before this patch check, and a patch
        // cannot prevent it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d8018ab163016238b76450c356874965", 6917529027641081856L, new Class[]{MainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d8018ab163016238b76450c356874965", new Class[]{MainActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // A patched constructor returns without setting target, so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "867e942ac5cf6aa2cf397303f23fe9cd", 6917529027641081856L, new Class[]{MainActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "867e942ac5cf6aa2cf397303f23fe9cd", new Class[]{MainActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Custom view classes such as FragmentHeadView are type-checked. A layout that places a
        // different class under this id makes the lookup throw, naming the field.
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", FragmentHeadView.class);
        target.bv_menu = Utils.findRequiredViewAsType(source, R.id.bv_menu, "field 'bv_menu'", BottomTabView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c24b79a6a12b1de7089ccaf8e733fc82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c24b79a6a12b1de7089ccaf8e733fc82", new Class[0], Void.TYPE);
            return;
        }
        MainActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first to mark the binding as used. Nulling the four fields means
            // the activity no longer references its views after unbinding.
            this.target = null;
            target.headview = null;
            target.bv_menu = null;
            target.flContent = null;
            target.llRoot = null;
        }
    }
}
