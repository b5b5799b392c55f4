/*
 * Links FindServerView's six public view fields to the child views with matching ids, and clears
 * them again. When FindServerView.init calls ButterKnife.bind(this), the library creates this
 * binding with the view itself as both target and source. unbind detaches the target, nulls every
 * bound field and may be called only once.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindServerView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FindServerView target;

    @UiThread
    public FindServerView_ViewBinding(FindServerView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "914eadb50c0112fdc3f2c0d0fc6de94a", 6917529027641081856L, new Class[]{FindServerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "914eadb50c0112fdc3f2c0d0fc6de94a", new Class[]{FindServerView.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public FindServerView_ViewBinding(FindServerView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bd8a5e88664f10848b3714efb7e4ecdc", 6917529027641081856L, new Class[]{FindServerView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bd8a5e88664f10848b3714efb7e4ecdc", new Class[]{FindServerView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup fails at once if its id is absent or, for the typed calls, if the view has
        // another type. bt_refind is found untyped because the field is a plain View.
        target.lv_server = Utils.findRequiredViewAsType(source, R.id.lv_server, "field 'lv_server'", ListView.class);
        target.tv_ipNum = Utils.findRequiredViewAsType(source, R.id.tv_ipNum, "field 'tv_ipNum'", TextView.class);
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.ll_not_found = Utils.findRequiredViewAsType(source, R.id.ll_not_found, "field 'll_not_found'", LinearLayout.class);
        target.bt_refind = Utils.findRequiredView(source, R.id.bt_refind, "field 'bt_refind'");
        target.tvHandleLink = Utils.findRequiredViewAsType(source, R.id.tv_handle_link, "field 'tvHandleLink'", TextView.class);
    }

    @CallSuper

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "489f7068ea9ec8a3b40dc1ddb6f3a62b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "489f7068ea9ec8a3b40dc1ddb6f3a62b", new Class[0], Void.TYPE);
            return;
        }
        FindServerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_server = null;
        target.tv_ipNum = null;
        target.ll_result = null;
        target.ll_not_found = null;
        target.bt_refind = null;
        target.tvHandleLink = null;
    }
}
