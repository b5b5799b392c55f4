/*
 * Binds the views of a ComboFoodSingleRemarkDialog layout to the dialog's fields and sends clicks
 * on the close button and the OK text to the dialog's onClick. The two-argument constructor does
 * every lookup under a given root view, and the one-argument form passes the dialog window's decor
 * view. unbind undoes this once by nulling each bound field and detaching both listeners; a second
 * call throws.
 */
package cn.quavedex.posmini.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComboFoodSingleRemarkDialog_ViewBinding implements Unbinder {
    private ComboFoodSingleRemarkDialog target;

    /**
     * Kept apart from the dialog's fields so that unbind can still reach these views to remove
     * their listeners after those fields are nulled.
     */
    private View btPopCloseView;
    private View tvOkView;

    @UiThread
    public ComboFoodSingleRemarkDialog_ViewBinding(ComboFoodSingleRemarkDialog target) {
        // this(...) must be the first statement, so the two-argument constructor has already bound
        // every view before the patch check below runs.
        this(target, target.getWindow().getDecorView());
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "f2357b7e19dab26016786b96d38a0610", 6917529027641081856L, new Class[]{ComboFoodSingleRemarkDialog.class}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "f2357b7e19dab26016786b96d38a0610", new Class[]{ComboFoodSingleRemarkDialog.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public ComboFoodSingleRemarkDialog_ViewBinding(final ComboFoodSingleRemarkDialog target, View source) {
        // If PatchProxy supplies a replacement for this constructor, the call is dispatched there
        // and none of the lookups or listener setups below run.
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "744193c53031f81fc26c8b7b9e1769e7", 6917529027641081856L, new Class[]{ComboFoodSingleRemarkDialog.class, View.class}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "744193c53031f81fc26c8b7b9e1769e7", new Class[]{ComboFoodSingleRemarkDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // A findRequired lookup throws with this field description if the id is missing under
        // source, so a layout without one of these views stops binding at that point.
        target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
        View view;
        // The description names both the field and onClick because this one view fills both roles;
        // castView then requires it to be an ImageButton.
        view = Utils.findRequiredView(source, R.id.bt_pop_close, "field 'btPopClose' and method 'onClick'");
        target.btPopClose = Utils.castView(view, R.id.bt_pop_close, "field 'btPopClose'", ImageButton.class);
        btPopCloseView = view;
        // The listener extends the debouncing base, so it overrides doClick. It captures target,
        // which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each listener class has its own changeQuickRedirect, and it hides the outer class's
            // field inside doClick.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (com.meituan.robust.PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "b76c7a01a438ce47ac194a22842076dc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    com.meituan.robust.PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "b76c7a01a438ce47ac194a22842076dc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both listeners call the same onClick and pass the view that was clicked.
                target.onClick(p0);
            }
        });
        target.tvRemarkNull = Utils.findRequiredViewAsType(source, R.id.tv_remark_null, "field 'tvRemarkNull'", TextView.class);
        target.gvRemark = Utils.findRequiredViewAsType(source, R.id.gv_remark, "field 'gvRemark'", GridView.class);
        target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (com.meituan.robust.PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "65e82efd8319482aad2c59721eb76367", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    com.meituan.robust.PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "65e82efd8319482aad2c59721eb76367", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(p0);
            }
        });
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "001dc7e8750e79b8b1c091ddd38d9883", 4611686018427387904L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "001dc7e8750e79b8b1c091ddd38d9883", new Class[0], Void.TYPE);
            return;
        }
        ComboFoodSingleRemarkDialog target = this.target;
        // A second unbind fails here before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopTitle = null;
        target.btPopClose = null;
        target.tvRemarkNull = null;
        target.gvRemark = null;
        target.ivRemark = null;
        target.edRemark = null;
        target.tvOk = null;
        target.llRemark = null;

        // Detaching the listeners drops their hold on the captured dialog, and then the saved
        // views are released.
        btPopCloseView.setOnClickListener(null);
        btPopCloseView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }


	/**
	 * Read by the PatchProxy checks in the constructors and in unbind.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
