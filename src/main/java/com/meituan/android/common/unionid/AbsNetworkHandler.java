/*
 * Defines the contract for sending a request: a subclass implements sendRequest, which takes a
 * request code and a parameter map and reports completion through an INetworkCallback.
 */
package com.meituan.android.common.unionid;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class AbsNetworkHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface INetworkCallback {
        /**
         * Receives a request code; the interface has no failure method, so it carries only
         * success.
         */
        void success(String requestCode);
    }

    public abstract void sendRequest(String requestCode, Map<String, ? extends Object> requestParams, INetworkCallback callback);

    public AbsNetworkHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cfa4e97af81a7d11cb3902fde0ab2e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cfa4e97af81a7d11cb3902fde0ab2e5", new Class[0], Void.TYPE);
        }
    }
}
