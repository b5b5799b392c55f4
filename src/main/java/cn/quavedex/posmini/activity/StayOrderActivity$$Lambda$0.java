/*
 * Forwards each combo-item click from StayOrderAdapter to the StayOrderActivity given at
 * construction, passing the clicked FoodBean and int unchanged.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.adapter.StayOrderAdapter;
import cn.quavedex.posmini.bean.FoodBean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$0 implements StayOrderAdapter.OnComboItemClickListener {
    /**
     * Static and not assigned in the shown code. While it is null, Robust's PatchProxy.isSupport
     * reports no patch, so every call runs the normal branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$0(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void onComboItemClick(FoodBean foodBean, int i) {
        // When a patch claims this method, the arguments are boxed into an Object array and the
        // patch runs instead of the activity. The activity call is then skipped entirely.
        if (PatchProxy.isSupport(new Object[]{foodBean, new Integer(i)}, this, changeQuickRedirect, false, "59b1b8a5961944b9f241413004413acd", 4611686018427387904L, new Class[]{FoodBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodBean, new Integer(i)}, this, changeQuickRedirect, false, "59b1b8a5961944b9f241413004413acd", new Class[]{FoodBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.arg$1._lambda$dealLogic$0$StayOrderActivity(foodBean, i);
        }
    }
}
