/*
 * Binds the login screen's widgets from a view tree into fields of a LoginActivity and later
 * clears them. The one-argument constructor takes the window's decor view as the root and passes
 * it to the two-argument constructor. That constructor looks up each id and assigns the matching
 * field. unbind reverses this and may run only once, since a second call throws. Each method first
 * asks the Robust PatchProxy whether a hot patch replaces it, and if so runs the patch instead.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook read by every PatchProxy check in this class; in the two-argument constructor and
     * unbind, a supported patch replaces the original body entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Java requires this(...) to come first, so all views are already bound before the patch
        // check below. A patch here can only add work, because there is no return that skips
        // anything.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "55109ad3f4abe2d99556fe35f6f2faea", 6917529027641081856L, new Class[]{LoginActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "55109ad3f4abe2d99556fe35f6f2faea", new Class[]{LoginActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // If a patch handles this constructor, the return leaves target unset and no fields bound,
        // so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5a3e9a7ecd7af4dd98592f4db3258472", 6917529027641081856L, new Class[]{LoginActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5a3e9a7ecd7af4dd98592f4db3258472", new Class[]{LoginActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
        // from source. The AsType variants also throw when the view has a different class; for
        // example, et_username must be an EditText.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.iv_remember = Utils.findRequiredViewAsType(source, R.id.iv_remember, "field 'iv_remember'", CheckBox.class);
        // Plain findRequiredView returns an untyped View, so the fields filled this way only need
        // to accept a View.
        target.btUserHistory = Utils.findRequiredView(source, R.id.ll_user_history, "field 'btUserHistory'");
        target.ivUserHistory = Utils.findRequiredViewAsType(source, R.id.iv_user_history, "field 'ivUserHistory'", ImageView.class);
        target.rvLoginHistory = Utils.findRequiredViewAsType(source, R.id.rv_login_history, "field 'rvLoginHistory'", RecyclerView.class);
        target.vPasswordContainer = Utils.findRequiredView(source, R.id.ll_password, "field 'vPasswordContainer'");
        target.vRememberPasswordContainer = Utils.findRequiredView(source, R.id.ll_remember_pwd, "field 'vRememberPasswordContainer'");
        target.LoginHistoryContainer = Utils.findRequiredView(source, R.id.ll_login_history, "field 'LoginHistoryContainer'");
        target.rlMainContainer = Utils.findRequiredView(source, R.id.rl_main_container, "field 'rlMainContainer'");
        target.tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.settings = Utils.findRequiredView(source, R.id.settings, "field 'settings'");
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fc6ec5488d0f4da6453a1a7a2d7b8a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fc6ec5488d0f4da6453a1a7a2d7b8a8", new Class[0], Void.TYPE);
            return;
        }
        LoginActivity target = this.target;
        // Reached by a second unbind, or by one after a patched constructor that never set target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields so the same binding cannot unbind twice. Nulling
            // each field lets the views be collected even while the activity object survives.
            this.target = null;
            target.etUsername = null;
            target.etPassword = null;
            target.iv_remember = null;
            target.btUserHistory = null;
            target.ivUserHistory = null;
            target.rvLoginHistory = null;
            target.vPasswordContainer = null;
            target.vRememberPasswordContainer = null;
            target.LoginHistoryContainer = null;
            target.rlMainContainer = null;
            target.tvLogin = null;
            target.settings = null;
            target.mVersion = null;
            target.tvHotelName = null;
        }
    }
}
