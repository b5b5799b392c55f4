package com.sankuai.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetWorkUtils {
    public static final int TYPE_UNKNOWN = -2;
    public static final int TYPE_NONE = -1;
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_WAP = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;

    private NetWorkUtils() {
    }

    /**
     * The kind of the active network: TYPE_NONE when there is none, TYPE_UNKNOWN when it can't be
     * told; a mobile network by its generation.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager counts as no network, the same as a disconnected one.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return TYPE_NONE;
            }
            // Ethernet is reported as TYPE_WIFI.
            if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return TYPE_WIFI;
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return TYPE_UNKNOWN;
            }
            String extra = info.getExtraInfo();
            // This is checked before the subtype. A mobile network whose extra info contains "wap"
            // in any case is TYPE_WAP, whatever its generation.
            if (extra != null && extra.toLowerCase().contains("wap")) {
                return TYPE_WAP;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return TYPE_4G;
                // Any subtype not listed, including unknown and newer ones, counts as 3G.
                default:
                    return TYPE_3G;
            }
        } catch (Exception e) {
            return TYPE_UNKNOWN;
        }
    }
}
