/*
 * Butter Knife binding for EntercodeActivity. It finds the header, code display, hint text, number
 * keyboard and verify button in a root view, writes them into the activity's fields, and unbind
 * sets them back to null. The one-argument constructor uses the window decor view as the root.
 * Both constructors and unbind are guarded by a Robust PatchProxy check.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NumberKeyBoardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EntercodeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between binding and unbind; unbind relies on this to reject a repeated call.
     */
    private EntercodeActivity target;

    @UiThread
    public EntercodeActivity_ViewBinding(EntercodeActivity entercodeActivity) {
        // The patch check follows the delegated constructor, so by then all five views are already
        // bound.
        this(entercodeActivity, entercodeActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{entercodeActivity}, this, changeQuickRedirect, false, "73d80dee73b22cd03f1006762018d8cd", 6917529027641081856L, new Class[]{EntercodeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entercodeActivity}, this, changeQuickRedirect, false, "73d80dee73b22cd03f1006762018d8cd", new Class[]{EntercodeActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EntercodeActivity_ViewBinding(EntercodeActivity entercodeActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{entercodeActivity, view}, this, changeQuickRedirect, false, "8d3594d1d44f3cfb3f0d033028f45bfb", 6917529027641081856L, new Class[]{EntercodeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entercodeActivity, view}, this, changeQuickRedirect, false, "8d3594d1d44f3cfb3f0d033028f45bfb", new Class[]{EntercodeActivity.class, View.class}, Void.TYPE);
            // Returning here skips all binding and leaves target null.
            return;
        }
        this.target = entercodeActivity;
        // Every lookup is required and throws IllegalStateException when the id is missing or the
        // view has the wrong type.
        entercodeActivity.headview = Utils.findRequiredViewAsType(view, R.id.headview, "field 'headview'", ActivityHeadView.class);
        // Bound as a TextView, so the layout may use any TextView subclass, EditText included, for
        // this id.
        entercodeActivity.ed_code = Utils.findRequiredViewAsType(view, R.id.ed_code, "field 'ed_code'", TextView.class);
        entercodeActivity.tv_hint = Utils.findRequiredViewAsType(view, R.id.tv_enter_code_hint, "field 'tv_hint'", TextView.class);
        entercodeActivity.numberkey = Utils.findRequiredViewAsType(view, R.id.numberkey, "field 'numberkey'", NumberKeyBoardView.class);
        entercodeActivity.btn_verify = Utils.findRequiredViewAsType(view, R.id.btn_verify, "field 'btn_verify'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unless patched, a null target means unbind already ran, and the method throws instead of
        // clearing twice.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "979d9d60c29efbc7383e84dfed1f137f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            EntercodeActivity entercodeActivity = this.target;
            if (entercodeActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing target and the five fields releases the views held by the activity.
            this.target = null;
            entercodeActivity.headview = null;
            entercodeActivity.ed_code = null;
            entercodeActivity.tv_hint = null;
            entercodeActivity.numberkey = null;
            entercodeActivity.btn_verify = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "979d9d60c29efbc7383e84dfed1f137f", new Class[0], Void.TYPE);
    }
}
