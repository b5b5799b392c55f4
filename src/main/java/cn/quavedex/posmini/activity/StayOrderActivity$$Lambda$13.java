/*
 * Passes the text entered in EditFoodNumberPop to the captured StayOrderActivity once input
 * finishes.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.popup.EditFoodNumberPop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$13 implements EditFoodNumberPop.NumberInputFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$13(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void onFinish(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "98db2ad0ea48c86b7d10a4a1f8027b98", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "98db2ad0ea48c86b7d10a4a1f8027b98", new Class[]{String.class}, Void.TYPE);
        } else {
            // The string is forwarded exactly as entered. Nothing here parses it, trims it or
            // checks it for null or empty input, so the activity method must handle all of those
            // cases.
            this.arg$1._lambda$showNumberEditDialog$13$StayOrderActivity(str);
        }
    }
}
