/*
 * Connects StayOrderActivity's view fields to widgets in its layout using Butterknife, and clears
 * them again later. Construction looks up seven views by id and writes them straight into the
 * activity's fields; unbind reverses that. The target field records whether a binding is still
 * live. A binding must be created after the activity's layout is in place and unbound at most
 * once.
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

public class StayOrderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private StayOrderActivity target;

    @UiThread
    public StayOrderActivity_ViewBinding(StayOrderActivity stayOrderActivity) {
        // Java requires this(...) to come first, so the views are bound from the window's decor
        // view before the Robust check below ever runs.
        this(stayOrderActivity, stayOrderActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{stayOrderActivity}, this, changeQuickRedirect, false, "2858b9ff365c83c1463468041b478adc", 6917529027641081856L, new Class[]{StayOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stayOrderActivity}, this, changeQuickRedirect, false, "2858b9ff365c83c1463468041b478adc", new Class[]{StayOrderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public StayOrderActivity_ViewBinding(StayOrderActivity stayOrderActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{stayOrderActivity, view}, this, changeQuickRedirect, false, "d0f423b86d82fadacf41c5f9cb8910ae", 6917529027641081856L, new Class[]{StayOrderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stayOrderActivity, view}, this, changeQuickRedirect, false, "d0f423b86d82fadacf41c5f9cb8910ae", new Class[]{StayOrderActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = stayOrderActivity;
        // Each lookup throws, naming the quoted field, if the id is absent from the view tree; the
        // typed variants also fail when the widget is not of the stated class.
        stayOrderActivity.tvShowfoodSize = Utils.findRequiredViewAsType(view, R.id.tv_showfood_size, "field 'tvShowfoodSize'", TextView.class);
        // llDelete is bound as a plain View, so any widget type is accepted for this id.
        stayOrderActivity.llDelete = Utils.findRequiredView(view, R.id.ll_delete, "field 'llDelete'");
        stayOrderActivity.lvStayFood = Utils.findRequiredViewAsType(view, R.id.lv_stay_food, "field 'lvStayFood'", ListView.class);
        stayOrderActivity.tvTotalprice = Utils.findRequiredViewAsType(view, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        stayOrderActivity.tvWait = Utils.findRequiredViewAsType(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
        stayOrderActivity.tvUpOrder = Utils.findRequiredViewAsType(view, R.id.tv_up_order, "field 'tvUpOrder'", TextView.class);
        stayOrderActivity.headView = Utils.findRequiredViewAsType(view, R.id.headview, "field 'headView'", ActivityHeadView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "581c1f86162ec946a9f57adacf9aa598", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "581c1f86162ec946a9f57adacf9aa598", new Class[0], Void.TYPE);
            return;
        }
        StayOrderActivity stayOrderActivity = this.target;
        // A null target means unbind already ran; throwing keeps a double unbind from passing
        // unnoticed.
        if (stayOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping these references lets the widgets be collected with the layout instead of being
        // kept alive through the activity.
        stayOrderActivity.tvShowfoodSize = null;
        stayOrderActivity.llDelete = null;
        stayOrderActivity.lvStayFood = null;
        stayOrderActivity.tvTotalprice = null;
        stayOrderActivity.tvWait = null;
        stayOrderActivity.tvUpOrder = null;
        stayOrderActivity.headView = null;
    }
}
