package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.TableAreaView;

/**
 * Binds the change/merge table screen's views into ChangeTableActivity fields and wires its
 * three clicks (quantity minus and plus, confirm) to onClick.
 */
public class ChangeTableActivity_ViewBinding implements Unbinder {
    private ChangeTableActivity target;
    /**
     * The three clickable views are kept so unbind can take their listeners off again.
     */
    private View[] clickViews;

    @UiThread
    public ChangeTableActivity_ViewBinding(ChangeTableActivity target) {
        // Looks the views up from the window's decor view, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTableActivity_ViewBinding(final ChangeTableActivity target, View source) {
        this.target = target;
        // findRequired… throws if the id is missing from the layout. The string names the field in
        // that error.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ActivityHeadView.class);
        target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodNum = Utils.findRequiredViewAsType(source, R.id.tv_food_num, "field 'mFoodNum'", TextView.class);
        target.mLlFoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_food_info, "field 'mLlFoodInfo'", LinearLayout.class);
        target.rvTableGroup = Utils.findRequiredViewAsType(source, R.id.rv_table_group, "field 'rvTableGroup'", RecyclerView.class);
        target.zoneView = Utils.findRequiredViewAsType(source, R.id.zoneView, "field 'zoneView'", TableAreaView.class);
        // Each of these three views is both a field and an onClick source. It is found once and
        // then cast for the field.
        View sub = Utils.findRequiredView(source, R.id.button_sub, "field 'mImgSub' and method 'onClick'");
        target.mImgSub = Utils.castView(sub, R.id.button_sub, "field 'mImgSub'", ImageView.class);
        View add = Utils.findRequiredView(source, R.id.button_add, "field 'mImgAdd' and method 'onClick'");
        target.mImgAdd = Utils.castView(add, R.id.button_add, "field 'mImgAdd'", ImageView.class);
        View ok = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = Utils.castView(ok, R.id.bt_ok, "field 'btOk'", Button.class);
        clickViews = new View[]{sub, add, ok};
        for (View view : clickViews) {
            // The debouncing listener drops a further click that arrives before the first has been
            // dispatched, so a double tap does not run onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeTableActivity target = this.target;
        // unbind works only once. A second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.headView = null;
        target.mFoodName = null;
        target.mFoodNum = null;
        target.mImgSub = null;
        target.mImgAdd = null;
        target.mLlFoodInfo = null;
        target.rvTableGroup = null;
        target.btOk = null;
        target.zoneView = null;
        // Removing the listeners means the views no longer reach the activity through them.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
