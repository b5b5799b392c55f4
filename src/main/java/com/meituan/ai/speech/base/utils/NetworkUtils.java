/*
 * Static helpers that ask Android's ConnectivityManager about the active network, and
 * LocationManager about GPS, and turn the answer into a boolean or an int code. Every method, and
 * the constructor, first asks PatchProxy.isSupport whether changeQuickRedirect covers it. If it
 * does, the value from PatchProxy.accessDispatch is returned and the body is skipped. Otherwise
 * each network method reads getActiveNetworkInfo once and reports false, -1 or 0 when there is no
 * active network. The class keeps no state besides the shared changeQuickRedirect field.
 */
package com.meituan.ai.speech.base.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Keep;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class NetworkUtils {
    /**
     * Read by all seven PatchProxy checks below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static boolean isNetworkConnected(Context context) {
        // When the redirect applies, the same argument array, parameter types and Boolean return
        // type go to accessDispatch, and its Boolean is unboxed; every method below repeats this
        // pattern.
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "6d84cc8ca7c8a8576e01aac0106feac1", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "6d84cc8ca7c8a8576e01aac0106feac1", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // A null context and a missing active network both give false; otherwise the answer is
        // isAvailable of the active network, whatever its type.
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Keep
    public static boolean isWifiConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "ddff14896ba5a1b6a553f8ea28d8e595", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "ddff14896ba5a1b6a553f8ea28d8e595", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Only TYPE_WIFI is matched here; other active types give false even when available.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Keep
    public static boolean isMobileConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "435a12b7f7dd19660ad51a48ea029b59", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "435a12b7f7dd19660ad51a48ea029b59", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Only TYPE_MOBILE is matched here; any other type gives false.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Keep
    public static int getConnectedType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "31be9ed1a96669342ceb8f19e33111c1", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "31be9ed1a96669342ceb8f19e33111c1", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Returns the raw ConnectivityManager type only when the active network is available:
        // TYPE_WIFI (1) for Wi-Fi, TYPE_MOBILE (0) for mobile. The value -1 covers a null context,
        // no network and an unavailable network. Here 0 means mobile, whereas getAPNType uses 0
        // for no network.
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return activeNetworkInfo.getType();
            }
        }
        return -1;
    }

    @Keep
    public static int getAPNType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "c8f2a438b87693f1088eba1340966051", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "c8f2a438b87693f1088eba1340966051", new Class[]{Context.class}, Integer.TYPE)).intValue();
        } else {
            // Maps the active network onto codes 0 to 4, the same values as NetConstants
            // STATE_NO_NET, STATE_WIFI, STATE_2G, STATE_3G and STATE_4G.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return 0;
            } else {
                int type = activeNetworkInfo.getType();
                // defaults to 2G for mobile subtypes not matched below
                int apnType = 2;
                if (type == ConnectivityManager.TYPE_WIFI) {
                    apnType = 1;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Traces: LTE while not roaming gives 4. UMTS or HSDPA gives 3 whether roaming
                    // or not, and EVDO_0 gives 3 only when not roaming. LTE or EVDO_0 while
                    // roaming, GPRS, EDGE, CDMA and any other subtype leave the value at 2.
                    int subtype = activeNetworkInfo.getSubtype();
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                        apnType = 4;
                    } else if (subtype != TelephonyManager.NETWORK_TYPE_UMTS && subtype != TelephonyManager.NETWORK_TYPE_HSDPA && (subtype != TelephonyManager.NETWORK_TYPE_EVDO_0 || telephonyManager.isNetworkRoaming())) {
                        if (subtype != TelephonyManager.NETWORK_TYPE_GPRS && subtype != TelephonyManager.NETWORK_TYPE_EDGE && subtype == TelephonyManager.NETWORK_TYPE_CDMA) {
                            telephonyManager.isNetworkRoaming();
                        }
                    } else {
                        apnType = 3;
                    }
                } else {
                    // Types other than Wi-Fi and mobile, such as Ethernet, are reported as 0, the
                    // same code as no network.
                    apnType = 0;
                }

                return apnType;
            }
        }
    }

    @Keep
    public static boolean isGPSEnabled(Context context) {
        // Reads the "gps" provider from the "location" system service, the literal values of
        // LocationManager.GPS_PROVIDER and Context.LOCATION_SERVICE. True means the provider is
        // switched on, not that a position fix exists.
        return PatchProxy.isSupport(new Object[]{context}, (Object) null, changeQuickRedirect, true, "894136f5707bcdc5e4706423482099a6", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, changeQuickRedirect, true, "894136f5707bcdc5e4706423482099a6", new Class[]{Context.class}, Boolean.TYPE)).booleanValue() : ((LocationManager) context.getSystemService("location")).isProviderEnabled("gps");
    }

    public NetworkUtils() {
        // Instances hold nothing; the constructor only offers its call to the redirect and has no
        // result to return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5490d18212a650cce7bfc41d3772a19f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5490d18212a650cce7bfc41d3772a19f", new Class[0], Void.TYPE);
        }
    }
}
