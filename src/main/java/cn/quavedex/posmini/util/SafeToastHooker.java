/*
 * Guards Toast display on API 24 and 25 by replacing the handler inside a Toast's private TN
 * object with a wrapper that swallows exceptions raised while its messages are handled. hook
 * checks the API level and calls initVariable, which looks up the private mTN and mHandler fields
 * by reflection and caches them. hootToast then reads the existing handler and writes a
 * SafelyHandlerWrapper around it back into the same field. The two cached Field objects are static
 * state shared by all calls. Any reflection failure is ignored and leaves the Toast with its
 * original handler.
 */
package cn.quavedex.posmini.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public final class SafeToastHooker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SafeToastHooker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cec1941acdf7cb6eb4a8bfb0638a3e3f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cec1941acdf7cb6eb4a8bfb0638a3e3f", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Cached reflective handle to Toast.mTN; if the lookup failed it stays null, hootToast's get
     * then throws, and the exception is ignored.
     */
    private static Field sFieldTn;
    /**
     * Cached handle to mHandler on mTN's declared type; initVariable retries while either field is
     * null, so a failed lookup is tried again on the next hook call.
     */
    private static Field sFieldTnHandler;

    public static void hook(Toast toast) {
        if (PatchProxy.isSupport(new Object[]{toast}, null, changeQuickRedirect, true, "6c6be8afeae4bf1d181ab078d7dc123b", 4611686018427387904L, new Class[]{Toast.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toast}, null, changeQuickRedirect, true, "6c6be8afeae4bf1d181ab078d7dc123b", new Class[]{Toast.class}, Void.TYPE);
            return;
        }
        // SDK_INT 24 or 25 passes while 23 and 26 do not, so on any other version no reflection
        // runs and the Toast is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.e("SafeToastHooker", "ToastHooker");
            // initVariable must run first, because hootToast uses the cached fields without
            // checking them.
            initVariable();
            hootToast(toast);
        }
    }

    private static void hootToast(Toast toast) {
        if (PatchProxy.isSupport(new Object[]{toast}, null, changeQuickRedirect, true, "3d03ee88c40d084d67cc7f895b424152", 4611686018427387904L, new Class[]{Toast.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toast}, null, changeQuickRedirect, true, "3d03ee88c40d084d67cc7f895b424152", new Class[]{Toast.class}, Void.TYPE);
            return;
        }
        // A null cached field, a failed cast, or the wrapper's Handler constructor throwing on a
        // thread without a Looper all land in the catch, and in each case the toast keeps its
        // original handler.
        try {
            //把mTN字段取出来
            Object tn = sFieldTn.get(toast);
            //从mTN字段取出mHandler字段
            Handler preHandler = (Handler) sFieldTnHandler.get(tn);
            //包装自定义的Handler,注意,此处的SafelyHandlerWrapper是自定义类,Handler的派生类,不是现成存在的 .
            //把自定义的SafelyHandlerWrapper塞给拦截mHandler字段.
            sFieldTnHandler.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch (Exception e) {
            /*ignore*/
        }
    }

    private static void initVariable() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9856292df12e287ad17b141d0c058360", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9856292df12e287ad17b141d0c058360", new Class[0], Void.TYPE);
            return;
        }
        // The lookup runs only while a field is missing, so once both fields are cached later
        // calls skip reflection entirely.
        if (sFieldTn == null || sFieldTnHandler == null) {
            try {
                //Toast类里面的mTN字段
                sFieldTn = Toast.class.getDeclaredField("mTN");
                sFieldTn.setAccessible(true);
                //mTN是私有Toast.TN的.mHandler字段
                sFieldTnHandler = sFieldTn.getType().getDeclaredField("mHandler");
                sFieldTnHandler.setAccessible(true);
            } catch (Exception ignore) {
                /* ignore */
            }
        }
    }

    /**
     * Installed in place of TN's handler, it forwards plain messages to the original handler's
     * handleMessage and drops any Exception raised during dispatch. It is built with Handler's
     * no-argument constructor, so it is bound to the Looper of the thread that calls hook.
     */
    public static class SafelyHandlerWrapper extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The original TN handler, which still does the real message handling.
         */
        private Handler impl;

        public SafelyHandlerWrapper(Handler impl) {
            if (PatchProxy.isSupport(new Object[]{impl}, this, changeQuickRedirect, false, "17ccabfdb274f7a390f7010be1295966", 6917529027641081856L, new Class[]{Handler.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{impl}, this, changeQuickRedirect, false, "17ccabfdb274f7a390f7010be1295966", new Class[]{Handler.class}, Void.TYPE);
                return;
            }
            this.impl = impl;
        }

        /*
        ** 重写的Handler方法包含两个,一个是dispatchMessage,
        ** 另外就是handleMessage(msg)方法
        */

        /**
         * Handle system messages here.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "e8a2135c2427b7ed9fb4268499fbf4fd", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "e8a2135c2427b7ed9fb4268499fbf4fd", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            try {
                // Handler.dispatchMessage runs msg.callback if one is set and otherwise this
                // class's handleMessage, which delegates to impl. An Exception from either is
                // caught here and the message is dropped, while an Error still propagates.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                //捕获异常信息
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "22862704b2afacbf09f6019d9abe6eaa", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "22862704b2afacbf09f6019d9abe6eaa", new Class[]{Message.class}, Void.TYPE);
            } else {
                // Calls impl.handleMessage directly, so only the handling step is delegated, not
                // impl's own dispatchMessage.
                impl.handleMessage(msg);
            }

        }
    }
}
