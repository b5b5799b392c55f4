/*
 * Serves as the error callback paired with the remark-loading Task. It carries the same FoodBean,
 * int and List snapshot as the success path, so the activity can handle a failure for the same
 * item.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.net.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class StayOrderActivity$$Lambda$11 implements Task.ErrorCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;
    private final FoodBean arg$2;
    private final int arg$3;
    /**
     * Held by reference, like the success callback's list, so both callbacks built from the same
     * call see one list object.
     */
    private final List arg$4;

    public StayOrderActivity$$Lambda$11(StayOrderActivity stayOrderActivity, FoodBean foodBean, int i, List list) {
        this.arg$1 = stayOrderActivity;
        this.arg$2 = foodBean;
        this.arg$3 = i;
        this.arg$4 = list;
    }

    public void callback(int i, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "1926700ad7cb1adcf2e9bd20cadc4941", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "1926700ad7cb1adcf2e9bd20cadc4941", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // The error code and message come after the three captured values, in exactly that
            // order.
            this.arg$1._lambda$showRemarksDialog$11$StayOrderActivity(this.arg$2, this.arg$3, this.arg$4, i, str);
        }
    }
}
