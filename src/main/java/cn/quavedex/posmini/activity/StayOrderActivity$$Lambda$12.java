/*
 * Receives the remark selection from SingleRemarkDialog and hands it, unchanged, to the
 * StayOrderActivity that built the dialog.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.dialog.SingleRemarkDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class StayOrderActivity$$Lambda$12 implements SingleRemarkDialog.onRemarkListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$12(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    /**
     * The List arrives raw, with no element type, and is passed on unchecked. Its element type is
     * whatever the dialog supplies.
     */
    public void onRemark(List list, FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{list, foodBean}, this, changeQuickRedirect, false, "9016139ad3a4b1165f8da710e4b5e4f7", 4611686018427387904L, new Class[]{List.class, FoodBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, foodBean}, this, changeQuickRedirect, false, "9016139ad3a4b1165f8da710e4b5e4f7", new Class[]{List.class, FoodBean.class}, Void.TYPE);
        } else {
            // Argument order is preserved: the list first, then the FoodBean the remarks apply to.
            this.arg$1._lambda$initRemarkDialog$12$StayOrderActivity(list, foodBean);
        }
    }
}
