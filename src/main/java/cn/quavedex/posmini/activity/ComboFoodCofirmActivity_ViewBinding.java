/*
 * Binds five views from a layout onto fields of a ComboFoodCofirmActivity and later clears them.
 * The one-argument constructor uses the activity's window decor view as the root and hands it to
 * the two-argument constructor, which looks each view up by id and stores it on the activity.
 * unbind may succeed only once per binding. Each method first asks the Robust hook whether a patch
 * replaces it, and returns early if so.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NumberEditView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComboFoodCofirmActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances; when a patch is present, PatchProxy routes the guarded methods
     * through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the bound activity until unbind runs, and doubles as the marker of whether bindings
     * are still live.
     */
    private ComboFoodCofirmActivity target;

    @UiThread
    public ComboFoodCofirmActivity_ViewBinding(ComboFoodCofirmActivity target) {
        // Because this(...) must come first, the views are already bound before the patch check
        // below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "18065ce4a513f8fcdfab9821792e5f56", 6917529027641081856L, new Class[]{ComboFoodCofirmActivity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "18065ce4a513f8fcdfab9821792e5f56", new Class[]{ComboFoodCofirmActivity.class}, void.class);
            return;
        }
    }

    @UiThread
    public ComboFoodCofirmActivity_ViewBinding(ComboFoodCofirmActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bb651dbdbf08d631dd08ce9b75b60523", 6917529027641081856L, new Class[]{ComboFoodCofirmActivity.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bb651dbdbf08d631dd08ce9b75b60523", new Class[]{ComboFoodCofirmActivity.class, View.class}, void.class);
            return;
        }
        this.target = target;

        // Throws if a view is missing or has the wrong type, so the layout must contain all five
        // ids.
        target.activityHeadView = Utils.findRequiredViewAsType(source, R.id.activityHeadView, "field 'activityHeadView'", ActivityHeadView.class);
        target.tvCombofoodText = Utils.findRequiredViewAsType(source, R.id.tv_combofood_text, "field 'tvCombofoodText'", TextView.class);
        target.btAddShoppingcart = Utils.findRequiredViewAsType(source, R.id.bt_add_shoppingcart, "field 'btAddShoppingcart'", Button.class);
        target.mNumberEditView = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'mNumberEditView'", NumberEditView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2534fbce64364d1c4a31d530fc866b3a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2534fbce64364d1c4a31d530fc866b3a", new Class[0], void.class);
            return;
        }

        ComboFoodCofirmActivity target = this.target;
        // A second unbind call lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so the activity no longer holds the old view tree.
        target.activityHeadView = null;
        target.tvCombofoodText = null;
        target.btAddShoppingcart = null;
        target.mNumberEditView = null;
        target.mListView = null;
    }
}
