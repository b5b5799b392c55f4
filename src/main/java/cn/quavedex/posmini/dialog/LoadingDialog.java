/*
 * Shows a non-cancelable loading dialog with the NoBgDialog theme and the dialog_loading layout.
 * show and dismiss wrap the Dialog versions and log any Throwable through LogUtil instead of
 * passing it on. Calling them while the owning window is gone or unusable therefore does not crash
 * the caller. The caller also gets no signal that the step failed.
 */
package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.LogUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";
    /**
     * The state codes form a consecutive run, each one more than the last: DEFAULT 1, LOADING 2,
     * SCANNING 3, PROCESS 4, LINK 5. Inserting a new one in the middle shifts every later value.
     */
    public static final int DEFAULT_STATE = 1;
    public static final int LOADING_STATE = DEFAULT_STATE + 1;
    public static final int SCANNING_STATE = LOADING_STATE + 1;
    public static final int PROCESS_STATE = SCANNING_STATE + 1;
    public static final int LINK_STATE = PROCESS_STATE + 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadingDialog(Context context) {
        super(context, R.style.NoBgDialog);
        // When PatchProxy reports a replacement, the constructor's work is handed to
        // accessDispatch; the theme has already been applied by super.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a6ba040bb98d6c161487bd92d999c87b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a6ba040bb98d6c161487bd92d999c87b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1346fb55bf92adccdeb32caeff99927b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1346fb55bf92adccdeb32caeff99927b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Only dismiss() can close the dialog; the back key does nothing.
        setCancelable(false);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d66eb723ea638c14511b848d3da3b517", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d66eb723ea638c14511b848d3da3b517", new Class[0], Void.TYPE);
            return;
        }
        // Catching Throwable covers failures such as WindowManager.BadTokenException when the
        // owning activity has finished. The dialog then simply does not appear, and only the log
        // shows why.
        try {
            super.show();
        } catch (Throwable throwable) {
            LogUtil.logE(TAG, "show:" + throwable);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe87548204e7b6bfc10d1e1b6e8f8742", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe87548204e7b6bfc10d1e1b6e8f8742", new Class[0], Void.TYPE);
            return;
        }
        // Dismissing after the window has been detached would otherwise throw; here the failure is
        // logged and the call returns normally.
        try {
            super.dismiss();
        } catch (Throwable throwable) {
            LogUtil.logE(TAG, "dismiss:" + throwable);
        }
    }
}
