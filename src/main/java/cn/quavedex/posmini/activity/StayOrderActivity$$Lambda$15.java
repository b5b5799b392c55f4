/*
 * Routes a SimpleDialog button click in the can't-sell prompt to an instance method of the
 * captured StayOrderActivity, passing the Dialog and View unchanged.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.dialog.SimpleDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$15 implements SimpleDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$15(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "65581a4348d492610b6bd06f2359f691", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "65581a4348d492610b6bd06f2359f691", new Class[]{Dialog.class, View.class}, Void.TYPE);
        } else {
            // Unlike the other two can't-sell listeners, this one needs the activity instance, so
            // it is built per activity rather than shared.
            this.arg$1._lambda$showCanNotSaleDialog$15$StayOrderActivity(dialog, view);
        }
    }
}
