/*
 * Forwards list-item clicks from an AdapterView to the captured StayOrderActivity, passing all
 * four standard arguments unchanged.
 */
package cn.quavedex.posmini.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StayOrderActivity$$Lambda$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final StayOrderActivity arg$1;

    public StayOrderActivity$$Lambda$2(StayOrderActivity stayOrderActivity) {
        this.arg$1 = stayOrderActivity;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // For the patch call, the position is boxed as Integer and the row id as Long, each
        // matched by its primitive TYPE in the Class array.
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "452a78550ec7dc3e95077c4260b351d0", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "452a78550ec7dc3e95077c4260b351d0", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // Passes the position and id straight through, so the activity's handler must use the
            // same meaning the AdapterView gives them.
            this.arg$1._lambda$dealLogic$2$StayOrderActivity(adapterView, view, i, j);
        }
    }
}
