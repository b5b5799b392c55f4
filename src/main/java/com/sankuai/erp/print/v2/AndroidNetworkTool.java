/*
 * Supplies the network gateway address to the shared NetworkUtils on Android. It asks the platform
 * Wi-Fi service for the current DHCP info and renders its gateway integer as text with
 * NetworkUtils.intToIp. One shared INSTANCE is built when the class loads, and each method first
 * lets an installed Robust patch take the call in place of its own body.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class AndroidNetworkTool implements NetworkUtils.NetworkTool {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // When a patch claims the static initializer, its body runs here, and the field
        // initializers below still run afterwards because there is no early exit.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4549c78afc7060b61b3d373f93981392", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4549c78afc7060b61b3d373f93981392", new Class[0], void.class);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidNetworkTool");

    public static final AndroidNetworkTool INSTANCE = new AndroidNetworkTool();

    public AndroidNetworkTool() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54af3321cbadab7190fe2cf76962d69f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54af3321cbadab7190fe2cf76962d69f", new Class[0], void.class);
            return;
        }
    }

    @Override
    public String getGateWay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64fb08cda073695bb756357985f03402", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64fb08cda073695bb756357985f03402", new Class[0], String.class);
        }
        try {
            // The context comes from AndroidEnvironment; if it is null, getSystemService throws a
            // NullPointerException, which the catch below logs, and the method then yields an
            // empty string.
            WifiManager wifi = (WifiManager) AndroidEnvironment.getContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                return NetworkUtils.intToIp(wifi.getDhcpInfo().gateway);
            }
        } catch (Exception e) {
            LOGGER.error("getGateWay() -> {}", e);
        }
        // An empty string is the result both for a missing Wi-Fi service and for any exception, so
        // callers must test for empty rather than null.
        return "";
    }
}
