/*
 * Fills two labels from cached strings and handles taps on the rows of a menu page: opening order,
 * server-lookup and system-settings screens, showing a QR download dialog, and logging out.
 * dealLogic builds the SpCache and copies the values under keys "o" and "p" into the username and
 * hotel-name views. onClick dispatches on the tapped view's id. Logging out first turns off
 * auto-login on the most recent history user and closes client and push connections, then starts
 * the login screen and calls finish. Most methods first let a Robust patch take over their body.
 */
package cn.quavedex.posmini.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.AlreadyOrderActivity;
import cn.quavedex.posmini.activity.FindServerActivity;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.activity.SystemSettingActivity;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseFragment;
import cn.quavedex.posmini.bean.LoginHistoryUser;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.PosPushManager;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.view.FragmentHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ContentView(R.layout.fragment_more)
public class MoreFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_hotel_name)
    public TextView tvHotelName;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;
    @BindView(R.id.ll_already_order)
    public LinearLayout llAlreadyOrder;
    @BindView(R.id.ll_server)
    public LinearLayout llServer;
    @BindView(R.id.ll_system_setting)
    public LinearLayout llSystemSetting;

    /**
     * Created in dealLogic, so it stays null until dealLogic runs with a non-null context.
     */
    private SpCache mSpCache;

    public MoreFragment() {
        // A patch may run here, and the body is otherwise empty, so construction does the same
        // work either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604686272c480e51a41de64f02798dff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604686272c480e51a41de64f02798dff", new Class[0], Void.TYPE);
        }
    }

    /**
     * Left empty, so this fragment changes nothing on the head view.
     */
    @Override // cn.quavedex.posmini.base.BaseFragment
    public void setHeadStatus(FragmentHeadView fragmentHeadView) {
    }

    @Override // cn.quavedex.posmini.base.BaseFragment
    public void dealLogic() {
        // A patched dealLogic skips the context check and the label setup.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cad96171daec0ea2b94a7325b43e69ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cad96171daec0ea2b94a7325b43e69ab", new Class[0], Void.TYPE);
        } else if (getContext() == null) {
        } else {
            // With no context the cache is never built and both labels keep their layout text.
            this.mSpCache = new SpCache(getContext());
            this.tvUsername.setText(this.mSpCache.get("o", ""));
            this.tvHotelName.setText(this.mSpCache.get("p", ""));
        }
    }

    @Override // cn.quavedex.posmini.base.BaseFragment
    public String getCid() {
        return "c_eco_wixr0g48";
    }

    @Override // cn.quavedex.posmini.base.BaseFragment
    public String getHeadTitleText() {
        // Returns an empty title, which matches setHeadStatus leaving the head view untouched.
        return "";
    }

    /**
     * The ids listed here have to stay in step with the case labels below. A view listed here with no
     * case is ignored by default.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_already_order, R.id.ll_server, R.id.ll_system_setting, R.id.tv_logout, R.id.ll_recommend_qr})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b4b82871d6eeef98c1f2cf7ec66d19dd", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b4b82871d6eeef98c1f2cf7ec66d19dd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Three paths report an event string first: order and settings report here, and the QR
        // path reports inside showQRDialog; the server row opens its screen without reporting.
        switch (view.getId()) {
            case R.id.ll_already_order:
                report("b_eco_hb8r2q4b_mc");
                startActivity(AlreadyOrderActivity.class);
                return;
            case R.id.ll_recommend_qr:
                showQRDialog();
                return;
            case R.id.ll_server:
                startActivity(FindServerActivity.class);
                return;
            case R.id.ll_system_setting:
                report("b_eco_58v33stj_mc");
                startActivity(SystemSettingActivity.class);
                return;
            case R.id.tv_logout:
                // Order matters: saved login state is changed and connections closed before the
                // login screen starts, and finish is called last.
                setNotLogin();
                startActivity(new Intent(getContext(), LoginActivity.class));
                finish();
                return;
            default:
                return;
        }
    }

    private void showQRDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99ca0bef8ab0ff9309d271fcf0de65f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99ca0bef8ab0ff9309d271fcf0de65f3", new Class[0], Void.TYPE);
            return;
        }
        report("b_eco_66v4d6mr_mc");
        // The dialog is 75% of the width and wraps its content in height. Outside taps do not
        // close it, so the close view is its in-dialog way out, and the method reference receives
        // the dialog and the tapped view.
        SimpleDialog.newBuilder(getContext()).layout(R.layout.dialog_qr_download).widthPercent(0.75f).height(ViewGroup.LayoutParams.WRAP_CONTENT).canceledOnTouchOutside(false).setListener(R.id.close, MoreFragment::dismissQRDialog).show();
    }

    /**
     * Static so it can serve as the listener reference; it ignores the view and only dismisses the
     * dialog. Its patch check passes null and true where the instance methods pass this and false.
     */
    public static final void dismissQRDialog(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, null, changeQuickRedirect, true, "6fbe27072bfe63d16dbbe9fe287ff7ee", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, null, changeQuickRedirect, true, "6fbe27072bfe63d16dbbe9fe287ff7ee", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
    }

    private void setNotLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf50637cd14929379bd1f4987f26ee4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf50637cd14929379bd1f4987f26ee4d", new Class[0], Void.TYPE);
            return;
        }
        // Only the most recent history entry is changed; with no entry nothing is saved, but both
        // connections below still close.
        LoginHistoryUser recentUserFromHistory = LoginHistoryUserUtil.getRecentUserFromHistory(getContext());
        if (recentUserFromHistory != null) {
            // The flag is turned off and written back through saveUserToHistory so the change is
            // not confined to this object.
            recentUserFromHistory.setAutoLogin(false);
            LoginHistoryUserUtil.saveUserToHistory(getContext(), recentUserFromHistory);
        }
        // These closes run whether or not a history user was found.
        ClientDataManager.closeAllClients();
        PosPushManager.close();
    }
}
