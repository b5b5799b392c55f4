package cn.quavedex.posmini.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

/**
 * Binds the views of a MicroRestaurantFragment and its four state tabs to onClick, and clears them
 * again in unbind.
 */
public class MicroRestaurantFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws instead of clearing twice.
     */
    private MicroRestaurantFragment target;
    /**
     * The four tab views that got a click listener, kept so unbind can detach each one; null after
     * unbind.
     */
    private View[] tabs;

    @UiThread
    public MicroRestaurantFragment_ViewBinding(final MicroRestaurantFragment target, View source) {
        this.target = target;
        // Each lookup throws if source lacks the id or the view has another type, so a layout
        // missing one of these views fails here rather than later.
        target.ivHorizontalLine = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_line, "field 'ivHorizontalLine'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll' and method 'onClick'", TextView.class);
        target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending' and method 'onClick'", TextView.class);
        target.tvAlreadyCancel = Utils.findRequiredViewAsType(source, R.id.tv_already_cancel, "field 'tvAlreadyCancel' and method 'onClick'", TextView.class);
        target.tvAlreadyToOrder = Utils.findRequiredViewAsType(source, R.id.tv_already_toOrder, "field 'tvAlreadyToOrder' and method 'onClick'", TextView.class);
        target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
        target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
        target.ll_empty_data = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
        // Built after the fields are set, so it holds the found views; order does not matter
        // because all four go to the same onClick.
        tabs = new View[]{target.tvAll, target.tvPending, target.tvAlreadyCancel, target.tvAlreadyToOrder};
        for (View tab : tabs) {
            // A debouncing listener drops a click that comes before the previous click's re-enable
            // has run on the main thread, so a fast double tap switches the tab only once.
            tab.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroRestaurantFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivHorizontalLine = null;
        target.tvAll = null;
        target.tvPending = null;
        target.tvAlreadyCancel = null;
        target.tvAlreadyToOrder = null;
        target.ll_options = null;
        target.lvOrder = null;
        target.ll_empty_data = null;
        // Detached so the views stop holding the listeners, which reference the fragment.
        for (View tab : tabs) {
            tab.setOnClickListener(null);
        }
        tabs = null;
    }
}
