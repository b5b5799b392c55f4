/*
 * Shows the dialog_login_success layout and, about one second after show(), calls the registered
 * OnLoginSuccessListener. The constructor creates the Handler that delivers this callback. show()
 * queues a delayed message on it, and handleMessage fires the listener only if both the listener
 * and BaseDialog's context are non-null. The dialog does not dismiss itself here. Closing it is
 * left to the listener or the caller.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.callback.OnLoginSuccessListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginSuccessDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only when the delayed message arrives, so a listener set after show() still fires if it
     * is set within that second.
     */
    private OnLoginSuccessListener onLoginSuccessListener;
    private Handler handler;

    @Override
    public int getRootLayout() {
        return R.layout.dialog_login_success;
    }

    public LoginSuccessDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f7cba28cf4f1d371ae3e5673244c115a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f7cba28cf4f1d371ae3e5673244c115a", new Class[]{Context.class}, Void.TYPE);
        } else {
            // A Handler built with no Looper argument uses the constructing thread's Looper. The
            // dialog must be created on a thread that has one, normally the main thread, and
            // handleMessage runs on that thread.
            handler = new Handler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "a4a1da3abf0bcb89422d1875d45e24f5", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "a4a1da3abf0bcb89422d1875d45e24f5", new Class[]{Message.class}, Void.TYPE);
                        return;
                    }
                    // If the context has been cleared by the time the message arrives, the
                    // callback is skipped.
                    if (onLoginSuccessListener != null && LoginSuccessDialog.this.context != null) {
                        onLoginSuccessListener.onLoginSuccess();
                    }
                }
            };
            setCanceled(false);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a867a1d8322f4c152189c9b61cda60c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a867a1d8322f4c152189c9b61cda60c3", new Class[0], Void.TYPE);
            return;
        }
        setCanceledOnTouch(false);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1615f6dbfcfe51814d57f5c25c651516", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1615f6dbfcfe51814d57f5c25c651516", new Class[0], Void.TYPE);
            return;
        }
        super.show();
        // The message carries what = 0 and a delay of 1000 ms. Each show() queues its own message,
        // so showing twice within a second calls the listener twice.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void setOnLoginSuccessListener(OnLoginSuccessListener listener) {
        // Passing null turns the callback off, because handleMessage checks for null before
        // calling.
        onLoginSuccessListener = listener;
    }
}
