package cn.quavedex.posmini.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

/**
 * Binds the views and click handlers of a MoreFragment (its @BindView fields and the six views of
 * its @OnClick), and clears them again in unbind.
 */
public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws.
     */
    private MoreFragment target;
    /**
     * One field per view given the shared listener, kept so unbind can detach each one.
     */
    private View view2131165449;
    private View view2131165491;
    private View view2131165559;
    private View view2131165578;
    private View view2131165894;
    private View view2131165551;

    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;
        // One listener serves all six views; the view passed to onClick is the one tapped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // findRequiredView throws if the id is absent, and castView then throws if the view is not
        // the field's type. The view is looked up once because it serves both the field and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        this.view2131165449 = view;
        view.setOnClickListener(click);
        // These two are only displayed: they get no listener, so unbind only clears their fields.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        this.view2131165894 = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_already_order, "field 'llAlreadyOrder' and method 'onClick'");
        target.llAlreadyOrder = Utils.castView(view, R.id.ll_already_order, "field 'llAlreadyOrder'", LinearLayout.class);
        this.view2131165491 = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onClick'");
        target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
        this.view2131165559 = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_system_setting, "field 'llSystemSetting' and method 'onClick'");
        target.llSystemSetting = Utils.castView(view, R.id.ll_system_setting, "field 'llSystemSetting'", LinearLayout.class);
        this.view2131165578 = view;
        view.setOnClickListener(click);
        // This view only gets the listener and target has no field for it, so unbind clears just
        // the reference kept here.
        view = Utils.findRequiredView(source, R.id.ll_recommend_qr, "method 'onClick'");
        this.view2131165551 = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call fails the check above while the local still
        // finishes this one.
        this.target = null;
        target.ivAvatar = null;
        target.tvUsername = null;
        target.tvHotelName = null;
        target.tvLogout = null;
        target.llAlreadyOrder = null;
        target.llServer = null;
        target.llSystemSetting = null;
        // Each listener is removed before its reference is dropped; a view that outlives the
        // fragment would otherwise keep the fragment alive through the listener.
        this.view2131165449.setOnClickListener(null);
        this.view2131165449 = null;
        this.view2131165491.setOnClickListener(null);
        this.view2131165491 = null;
        this.view2131165559.setOnClickListener(null);
        this.view2131165559 = null;
        this.view2131165578.setOnClickListener(null);
        this.view2131165578 = null;
        this.view2131165894.setOnClickListener(null);
        this.view2131165894 = null;
        this.view2131165551.setOnClickListener(null);
        this.view2131165551 = null;
    }
}
