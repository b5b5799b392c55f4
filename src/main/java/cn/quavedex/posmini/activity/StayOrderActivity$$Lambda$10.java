/*
 * Serves as the success callback of the remark-loading Task started in showRemarksDialog. It holds
 * the FoodBean, int and List supplied when it was created and replays them alongside the fetched
 * RemarkData.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.RemarkData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class StayOrderActivity$$Lambda$10 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;
    private final FoodBean arg$2;
    private final int arg$3;
    /**
     * Stored by reference, not copied, so any change made to the list before the callback fires is
     * visible to the activity.
     */
    private final List arg$4;

    public StayOrderActivity$$Lambda$10(StayOrderActivity stayOrderActivity, FoodBean foodBean, int i, List list) {
        this.arg$1 = stayOrderActivity;
        this.arg$2 = foodBean;
        this.arg$3 = i;
        this.arg$4 = list;
    }

    public void callback(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c2953c632024d28d7ff307dbc08fe83f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c2953c632024d28d7ff307dbc08fe83f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The result arrives as Object and is cast to RemarkData here. Any other result type
            // throws ClassCastException before the activity is reached.
            this.arg$1._lambda$showRemarksDialog$10$StayOrderActivity(this.arg$2, this.arg$3, this.arg$4, (RemarkData) obj);
        }
    }
}
