package com.dianping.networklog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Classifies the device's active network as wifi, 2G, 3G, 4G or unknown and turns that into a
 * short name, and it offers a static check for whether an active network is available.
 * getNetworkTypeName calls getNetworkType, which asks the ConnectivityManager for the active
 * network and, for mobile links only, asks the TelephonyManager for the radio subtype. Both
 * managers come from the Context given to the constructor; they are fetched on first use and then
 * cached in fields. Failures while querying are caught and reported as unknown or false rather
 * than thrown. Each member first hands the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport is true.
 */
public class NetworkInfoHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Integer codes returned by getNetworkType; getNetworkTypeName maps each to the matching
     * lowercase name below.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    private static final String NETWORK_TYPE_UNKNOWN_STR = "unknown";
    private static final String NETWORK_TYPE_WIFI_STR = "wifi";
    private static final String NETWORK_TYPE_2G_STR = "2g";
    private static final String NETWORK_TYPE_3G_STR = "3g";
    private static final String NETWORK_TYPE_4G_STR = "4g";
    /**
     * Both managers stay null until their accessor first succeeds; a failed lookup leaves them
     * null, so it is tried again on the next call.
     */
    private TelephonyManager teleManager;
    private ConnectivityManager connectivityManager;
    private Context context;

    public NetworkInfoHelper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33cd250797de1f8ca672be07a99225c7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33cd250797de1f8ca672be07a99225c7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Only the context is stored; no system service is looked up until a query needs one.
        this.context = context;
    }

    private int getNetworkType() {
        int radioType;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b74d0129e5ede167063a1d37ddbd92d", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b74d0129e5ede167063a1d37ddbd92d", new Class[0], Integer.TYPE)).intValue();
        }
        ConnectivityManager cm = connectivityManager();
        // A null manager means the lookup failed or returned nothing, so the type is reported as
        // unknown instead of throwing.
        if (cm == null) {
            return NETWORK_TYPE_UNKNOWN;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which is
            // reported as unknown.
            if (info == null) {
                return NETWORK_TYPE_UNKNOWN;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    // If telephonyManager() returned null, this call throws NullPointerException,
                    // which the catch below turns into unknown.
                    radioType = telephonyManager().getNetworkType();
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    return NETWORK_TYPE_WIFI;
                // Any other connection type, such as ethernet or bluetooth, is reported as
                // unknown.
                default:
                    return NETWORK_TYPE_UNKNOWN;
            }
            // Example: an active mobile link with subtype NETWORK_TYPE_HSPA returns 3 and LTE
            // returns 4; any subtype not listed here, including newer radio types, returns 0.
            switch (radioType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_TYPE_4G;
                default:
                    return NETWORK_TYPE_UNKNOWN;
            }
        } catch (Exception e) {
            // Any exception is printed and execution falls through to the unknown result below.
            e.printStackTrace();
        }
        return NETWORK_TYPE_UNKNOWN;
    }

    public static boolean isNetworkConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "46d370d0e6e7817b247262d3f5a66c2e", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "46d370d0e6e7817b247262d3f5a66c2e", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Works apart from any instance and its cached managers: a null context, no active network
        // or any exception all give false; otherwise the active network's isAvailable() decides.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public ConnectivityManager connectivityManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e699b1f05c79c99ffb6eaa8a796fa48", 6917529027641081856L, new Class[0], ConnectivityManager.class)) {
            return (ConnectivityManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e699b1f05c79c99ffb6eaa8a796fa48", new Class[0], ConnectivityManager.class);
        }
        // Looked up once and cached. A null context makes getSystemService throw
        // NullPointerException, which is swallowed, so null is returned and the lookup is tried
        // again on the next call.
        if (this.connectivityManager == null) {
            try {
                this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e) {
            }
        }
        return this.connectivityManager;
    }

    public String getNetworkTypeName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06feddbfb91dffd4b9627231cd1f7fe4", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06feddbfb91dffd4b9627231cd1f7fe4", new Class[0], String.class);
        }
        int netType = getNetworkType();
        switch (netType) {
            case NETWORK_TYPE_UNKNOWN:
                return NETWORK_TYPE_UNKNOWN_STR;
            case NETWORK_TYPE_WIFI:
                return NETWORK_TYPE_WIFI_STR;
            case NETWORK_TYPE_2G:
                return NETWORK_TYPE_2G_STR;
            case NETWORK_TYPE_3G:
                return NETWORK_TYPE_3G_STR;
            case NETWORK_TYPE_4G:
                return NETWORK_TYPE_4G_STR;
            // Codes outside 0 to 4 map to an empty string.
            default:
                return "";
        }
    }

    public TelephonyManager telephonyManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c35950c3cd691703a770744b96ce90c2", 6917529027641081856L, new Class[0], TelephonyManager.class)) {
            return (TelephonyManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c35950c3cd691703a770744b96ce90c2", new Class[0], TelephonyManager.class);
        }
        // Uses the same cached, exception-swallowing lookup as connectivityManager; getNetworkType
        // calls it only on mobile links.
        if (this.teleManager == null) {
            try {
                this.teleManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            } catch (Exception e) {
            }
        }
        return this.teleManager;
    }
}
