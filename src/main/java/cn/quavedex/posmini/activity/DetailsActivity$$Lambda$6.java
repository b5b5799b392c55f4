/*
 * Success callback that casts a Task result to OrderData and hands it to
 * bridge$lambda$0$DetailsActivity, unless a Robust patch handles it.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.OrderData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailsActivity$$Lambda$6 implements Task.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DetailsActivity activity;

    public DetailsActivity$$Lambda$6(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void callback(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4de19e64cd200b812e23bb7830e0aa8c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A null result passes the cast and reaches the activity as null, while a result of
            // any other type throws ClassCastException.
            this.activity.bridge$lambda$0$DetailsActivity((OrderData) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4de19e64cd200b812e23bb7830e0aa8c", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
