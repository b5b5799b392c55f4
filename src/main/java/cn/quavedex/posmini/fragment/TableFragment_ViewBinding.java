/*
 * Connects a TableFragment to eight views of its layout by id and clears them again in unbind, in
 * the same way as the out-order binding. Fields of a concrete type are looked up with
 * findRequiredViewAsType. Four containers are stored as plain View through findRequiredView, which
 * only checks that the id exists.
 */
package cn.quavedex.posmini.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.TableAreaView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TableFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from the constructor until unbind. A second unbind finds it null and throws
     * IllegalStateException.
     */
    private TableFragment target;

    @UiThread
    public TableFragment_ViewBinding(TableFragment tableFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{tableFragment, view}, this, changeQuickRedirect, false, "d2e4f8d77201e06de74b50d1f2b92797", 6917529027641081856L, new Class[]{TableFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableFragment, view}, this, changeQuickRedirect, false, "d2e4f8d77201e06de74b50d1f2b92797", new Class[]{TableFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = tableFragment;
        // tableArea is cast to TableAreaView, so the element with id table_area must be that class
        // or a subclass, or the lookup throws.
        tableFragment.tableArea = Utils.findRequiredViewAsType(view, R.id.table_area, "field 'tableArea'", TableAreaView.class);
        tableFragment.rvTable = Utils.findRequiredViewAsType(view, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
        tableFragment.rvTableFilterStatus = Utils.findRequiredViewAsType(view, R.id.rv_table_filter_status, "field 'rvTableFilterStatus'", RecyclerView.class);
        // No cast is made for these View fields, so the layout may use any view class for them.
        // Only a missing id throws.
        tableFragment.rlTableFilterContainer = Utils.findRequiredView(view, R.id.rl_table_filter_container, "field 'rlTableFilterContainer'");
        tableFragment.llStatusHeader = Utils.findRequiredView(view, R.id.ll_status_header, "field 'llStatusHeader'");
        tableFragment.tvStatusHeader = Utils.findRequiredViewAsType(view, R.id.tv_status_header, "field 'tvStatusHeader'", TextView.class);
        tableFragment.llStatusClose = Utils.findRequiredView(view, R.id.ll_status_close, "field 'llStatusClose'");
        tableFragment.llStatusList = Utils.findRequiredView(view, R.id.ll_status_list, "field 'llStatusList'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29d1f791f369e6e868d3a1dcab494689", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29d1f791f369e6e868d3a1dcab494689", new Class[0], Void.TYPE);
            return;
        }
        TableFragment tableFragment = this.target;
        if (tableFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are cleared in the same order they were bound. A field added to the constructor
        // needs a matching null here, or the fragment keeps that view after unbinding.
        this.target = null;
        tableFragment.tableArea = null;
        tableFragment.rvTable = null;
        tableFragment.rvTableFilterStatus = null;
        tableFragment.rlTableFilterContainer = null;
        tableFragment.llStatusHeader = null;
        tableFragment.tvStatusHeader = null;
        tableFragment.llStatusClose = null;
        tableFragment.llStatusList = null;
    }
}
