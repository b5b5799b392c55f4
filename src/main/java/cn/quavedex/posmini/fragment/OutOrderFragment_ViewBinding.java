/*
 * Connects an OutOrderFragment to the views in its inflated layout and later disconnects them. The
 * constructor looks up each view by id under the given root and stores it in the fragment's
 * matching public field. unbind sets those fields and its own target back to null. The ids match
 * the @BindView annotations on the fragment's fields, so a view added to one must be added to the
 * other.
 */
package cn.quavedex.posmini.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OutOrderFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment bound by the constructor. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private OutOrderFragment target;

    @UiThread
    public OutOrderFragment_ViewBinding(OutOrderFragment outOrderFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{outOrderFragment, view}, this, changeQuickRedirect, false, "45adc5b4402932fd2b9278834f159c72", 6917529027641081856L, new Class[]{OutOrderFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outOrderFragment, view}, this, changeQuickRedirect, false, "45adc5b4402932fd2b9278834f159c72", new Class[]{OutOrderFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = outOrderFragment;
        // Each lookup throws IllegalStateException when the id is missing from the layout or the
        // view is not of the given class. The quoted text names the field in that error message.
        outOrderFragment.lvOutOrder = Utils.findRequiredViewAsType(view, R.id.lv_order, "field 'lvOutOrder'", ListView.class);
        outOrderFragment.llEmptyData = Utils.findRequiredViewAsType(view, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
        outOrderFragment.tvPending = Utils.findRequiredViewAsType(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
        outOrderFragment.tvAlreadyBook = Utils.findRequiredViewAsType(view, R.id.tv_already_toOrder, "field 'tvAlreadyBook'", TextView.class);
        outOrderFragment.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_already_cancel, "field 'tvCancel'", TextView.class);
        outOrderFragment.tvAll = Utils.findRequiredViewAsType(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        outOrderFragment.tvAlreadySend = Utils.findRequiredViewAsType(view, R.id.tv_already_send, "field 'tvAlreadySend'", TextView.class);
        outOrderFragment.tvAlreadyDeal = Utils.findRequiredViewAsType(view, R.id.tv_already_deal, "field 'tvAlreadyDeal'", TextView.class);
        outOrderFragment.ivHorizontalLine = Utils.findRequiredViewAsType(view, R.id.iv_horizontal_line, "field 'ivHorizontalLine'", ImageView.class);
        outOrderFragment.ll_options = Utils.findRequiredViewAsType(view, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patched unbind skips all of the clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51a9898c7c3b94d867718c888f4e22f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51a9898c7c3b94d867718c888f4e22f6", new Class[0], Void.TYPE);
            return;
        }
        OutOrderFragment outOrderFragment = this.target;
        if (outOrderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call fails at the check above. Then every view
        // field is set to null so the fragment keeps no views from this layout.
        this.target = null;
        outOrderFragment.lvOutOrder = null;
        outOrderFragment.llEmptyData = null;
        outOrderFragment.tvPending = null;
        outOrderFragment.tvAlreadyBook = null;
        outOrderFragment.tvCancel = null;
        outOrderFragment.tvAll = null;
        outOrderFragment.tvAlreadySend = null;
        outOrderFragment.tvAlreadyDeal = null;
        outOrderFragment.ivHorizontalLine = null;
        outOrderFragment.ll_options = null;
    }
}
