/*
 * Shows Android toasts through one private helper. The public methods only choose a duration:
 * showToast, shortToast and showSingleToast use LENGTH_SHORT, and showLongToast uses LENGTH_LONG.
 * The helper logs each message and returns without showing anything when Utils.isEmpty reports the
 * message empty. Otherwise it builds the toast with the application context and passes it to
 * SafeToastHooker.hook before showing it.
 */
package cn.quavedex.posmini.util;

import android.content.Context;
import android.widget.Toast;

import cn.quavedex.posmini.PosMiniApplication;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Toast toast;
    private static final String TAG = "ToastUtil";

    public ToastUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dac05c8d1a5bb3ecd28fa1ece6c38fe1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dac05c8d1a5bb3ecd28fa1ece6c38fe1", new Class[0], Void.TYPE);
        }
    }

    public static void showToast(Context mContext, String msg) {
        if (PatchProxy.isSupport(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "4683325172b525aaa94bc7e838afc6e6", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "4683325172b525aaa94bc7e838afc6e6", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Each call builds and shows a new Toast without cancelling an earlier one, so calls made
        // close together are queued by the system one after another.
        showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(Context mContext, String msg) {
        if (PatchProxy.isSupport(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "70f9f904ef110e68fa6144024b28abdf", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "70f9f904ef110e68fa6144024b28abdf", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context mContext, String msg) {
        if (PatchProxy.isSupport(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "0914cf61cd285a6866af4fc7a15064b3", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "0914cf61cd285a6866af4fc7a15064b3", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        showToast(mContext, msg, Toast.LENGTH_LONG);
    }

    /**
     * type_len goes straight to Toast.makeText as the duration, so callers pass Toast.LENGTH_SHORT
     * or Toast.LENGTH_LONG.
     */
    private static void showToast(Context context, String msg, int type_len) {
        if (PatchProxy.isSupport(new Object[]{context, msg, new Integer(type_len)}, null, changeQuickRedirect, true, "47f046f124a410b83db4fc895e79733e", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, msg, new Integer(type_len)}, null, changeQuickRedirect, true, "47f046f124a410b83db4fc895e79733e", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The message is logged before the empty check, so empty messages are still recorded.
        LogUtil.logI(TAG, "toast:" + msg);
        if (Utils.isEmpty(msg)) {
            return;
        }
        Toast toast = null;
        // The toast is created from the caller's context only when that context is the application
        // itself.
        if (context instanceof PosMiniApplication) {
            toast = Toast.makeText(context, msg, type_len);
        } else {
            // 非Application的context统一改用Application来创建toast
            toast = Toast.makeText(PosMiniApplication.getApplication(), msg, type_len);
        }
        // The toast is passed to SafeToastHooker.hook before show() is called.
        SafeToastHooker.hook(toast);
        toast.show();
    }

    /**
     * Shows a short toast through the same helper as showToast and shortToast.
     */
    public static void showSingleToast(Context mContext, String msg) {
        if (PatchProxy.isSupport(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "d5e5968407da6d3b76ad61acf8ec8899", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext, msg}, null, changeQuickRedirect, true, "d5e5968407da6d3b76ad61acf8ec8899", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        showToast(mContext, msg, Toast.LENGTH_SHORT);
    }
}
