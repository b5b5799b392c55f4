/*
 * Fills CouponActivity's header, coupon list, validation view and two amount text views from a
 * root view, and clears them again in unbind(). Unlike the other bindings, it sets up no click
 * listener, so it keeps no view reference beyond target. Each method defers to PatchProxy when a
 * redirect is registered in changeQuickRedirect, and then returns without running its own body.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // The decor view is the root for every lookup, so this constructor only works after
        // setContentView.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "898faa112cef8d17eca95c89e6394049", 6917529027641081856L, new Class[]{CouponActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "898faa112cef8d17eca95c89e6394049", new Class[]{CouponActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        // A redirected call leaves target null, and a later unbind() then throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8196a25f1f515625439e609c004cd985", 6917529027641081856L, new Class[]{CouponActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8196a25f1f515625439e609c004cd985", new Class[]{CouponActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", ActivityHeadView.class);
        // The field named gridview is filled from coupon_list and typed as ListView, so the layout
        // must hold a ListView with that id.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'gridview'", ListView.class);
        // findRequiredView checks only that the view exists, so any View type is accepted here.
        target.mValidateView = Utils.findRequiredView(source, R.id.meituan_coupon, "field 'mValidateView'");
        target.mNeedPayView = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'mNeedPayView'", TextView.class);
        target.mDeductionView = Utils.findRequiredViewAsType(source, R.id.deduction, "field 'mDeductionView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07af2a2fa6b8d4a772d5e6a77a7598d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07af2a2fa6b8d4a772d5e6a77a7598d1", new Class[0], Void.TYPE);
            return;
        }
        CouponActivity target = this.target;
        // With no listener to detach, unbind() only nulls the fields, and it throws if they were
        // already cleared or never bound.
        if (target != null) {
            this.target = null;
            target.headview = null;
            target.gridview = null;
            target.mValidateView = null;
            target.mNeedPayView = null;
            target.mDeductionView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
