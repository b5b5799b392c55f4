/*
 * Binds the views of a ConfirmVerificationActivity to its fields by looking each one up by
 * resource id in a root view, and clears those fields again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. A binding can be unbound once:
 * unbind nulls the stored target and throws if it is called again. Each method first asks
 * PatchProxy whether a replacement body is registered through changeQuickRedirect and, if so,
 * hands the call to it instead.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfirmVerificationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it is set when binding succeeds and nulled by unbind,
     * and unbind uses a null value here to detect a repeated call.
     */
    private ConfirmVerificationActivity target;
    /**
     * Redirect object passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public ConfirmVerificationActivity_ViewBinding(ConfirmVerificationActivity target) {
        // Java requires this() to come first, so the views are already bound by the two-argument
        // constructor before the PatchProxy check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "b339ec097a1dd8d6b3aaa1a92e2ff77b", 6917529027641081856L, new Class[]{ConfirmVerificationActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "b339ec097a1dd8d6b3aaa1a92e2ff77b", new Class[]{ConfirmVerificationActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ConfirmVerificationActivity_ViewBinding(ConfirmVerificationActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f092b28ae160de98dff706178f08bcb2", 6917529027641081856L, new Class[]{ConfirmVerificationActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f092b28ae160de98dff706178f08bcb2", new Class[]{ConfirmVerificationActivity.class, View.class}, Void.TYPE);
            // Returning here skips all lookups, so target stays null and a later unbind would
            // throw.
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        target.finish_hint = Utils.findRequiredViewAsType(source, R.id.finish_hint, "field 'finish_hint'", TextView.class);
        target.mListvView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListvView'", ListView.class);
        target.but_finish = Utils.findRequiredViewAsType(source, R.id.but_finish, "field 'but_finish'", LinearLayout.class);
        target.but_continue = Utils.findRequiredViewAsType(source, R.id.but_continue, "field 'but_continue'", LinearLayout.class);
        target.paymethodname = Utils.findRequiredViewAsType(source, R.id.paymethodname, "field 'paymethodname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de4528724beb9632a999397fa7c9db0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de4528724beb9632a999397fa7c9db0b", new Class[0], Void.TYPE);
            return;
        }
        ConfirmVerificationActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, or when the binding constructor was redirected before
            // setting target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping each view reference keeps the activity from holding the old view tree after
        // unbinding.
        target.headview = null;
        target.finish_hint = null;
        target.mListvView = null;
        target.but_finish = null;
        target.but_continue = null;
        target.paymethodname = null;
    }
}
