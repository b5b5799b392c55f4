/*
 * A static facade around one shared CashBox. Init creates the instance; constructing it first runs
 * CashBox's static initializer, which tries to load the native library. openCashbox and
 * setDuration forward to that instance only when it exists, so calls made before Init do nothing.
 * Calling Init again replaces the instance.
 */
package com.sankuai.mtcashboxsdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTCashboxSdkHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and null until Init runs; the forwarding methods check for null before each use.
     */
    public static CashBox cashBox;

    public MTCashboxSdkHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbf6e2a1c08672d4bb4e2fddf53592f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbf6e2a1c08672d4bb4e2fddf53592f2", new Class[0], Void.TYPE);
        }
    }

    public static void Init() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f2900553c14fc8363bb99b4ae74c220", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f2900553c14fc8363bb99b4ae74c220", new Class[0], Void.TYPE);
        } else {
            cashBox = new CashBox();
        }
    }

    public static void openCashbox() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c597bc72d5d0e08c2b2841a5fc1dc02a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c597bc72d5d0e08c2b2841a5fc1dc02a", new Class[0], Void.TYPE);
        } else if (cashBox != null) {
            cashBox.openCashBox();
        }
    }

    public static void setDuration(int time) {
        // The int is boxed because PatchProxy takes its arguments as an Object array. Without a
        // patch, the value goes unchanged to CashBox.setDuration.
        if (PatchProxy.isSupport(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, "7c78d17451175f68538af64d4d09b673", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, "7c78d17451175f68538af64d4d09b673", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (cashBox != null) {
            cashBox.setDuration(time);
        }
    }
}
