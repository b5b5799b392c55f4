/*
 * Binds the printer selection screen's views to fields of a PrinterSelectActivity and later clears
 * them. The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each view by resource id and writes it straight into the activity's fields.
 * unbind nulls the same fields and may run only once. Every method first asks the Robust
 * PatchProxy whether a hot patch replaces it.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.CustomCheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrinterSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set by the Robust hot-patch framework; while no patch covers a method, PatchProxy.isSupport
     * is false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PrinterSelectActivity target;

    @UiThread
    public PrinterSelectActivity_ViewBinding(PrinterSelectActivity target) {
        // Searching from the decor view covers the whole window's hierarchy.
        this(target, target.getWindow().getDecorView());
        // This check runs only after the delegated constructor has already bound the views, so a
        // patch here cannot prevent that binding.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6bee0fc7d9bea19c00e014c424a6cf01", 6917529027641081856L, new Class[]{PrinterSelectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "6bee0fc7d9bea19c00e014c424a6cf01", new Class[]{PrinterSelectActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PrinterSelectActivity_ViewBinding(PrinterSelectActivity target, View source) {
        // If a patch is installed for this constructor, it runs instead and none of the views
        // below are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8d57d352f5fdd808b1aea7199efb7c7d", 6917529027641081856L, new Class[]{PrinterSelectActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8d57d352f5fdd808b1aea7199efb7c7d", new Class[]{PrinterSelectActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the field from the quoted
        // description, when the id is absent, so a layout missing any of these ids fails here at
        // construction.
        target.headView = Utils.findRequiredViewAsType(source, R.id.print_select_head_view, "field 'headView'", ActivityHeadView.class);
        // Fields bound with findRequiredView stay plain View, so no cast is checked for them.
        target.vSave = Utils.findRequiredView(source, R.id.tv_select_printer_save, "field 'vSave'");
        target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.llLocalPrinter = Utils.findRequiredView(source, R.id.ll_local_printer, "field 'llLocalPrinter'");
        target.llPrinterSelectStatus = Utils.findRequiredView(source, R.id.ll_printer_select_status, "field 'llPrinterSelectStatus'");
        target.cbLocalPrinterStatus = Utils.findRequiredViewAsType(source, R.id.cb_printer_select_status, "field 'cbLocalPrinterStatus'", CustomCheckBox.class);
        target.localPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'localPrinterName'", TextView.class);
        target.localPrinterNo = Utils.findRequiredViewAsType(source, R.id.tv_printer_no, "field 'localPrinterNo'", TextView.class);
        target.localPrinterStatus = Utils.findRequiredViewAsType(source, R.id.tv_printer_local_status, "field 'localPrinterStatus'", TextView.class);
        target.tvPrint = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b776dcf2c6e0f4d33b57da5089c8040", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b776dcf2c6e0f4d33b57da5089c8040", new Class[0], Void.TYPE);
            return;
        }
        PrinterSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding keeps no reference to the activity once
        // unbound.
        this.target = null;
        target.headView = null;
        target.vSave = null;
        target.rvPrinter = null;
        target.tvSubTitle = null;
        target.llLocalPrinter = null;
        target.llPrinterSelectStatus = null;
        target.cbLocalPrinterStatus = null;
        target.localPrinterName = null;
        target.localPrinterNo = null;
        target.localPrinterStatus = null;
        target.tvPrint = null;
    }
}
