package cn.quavedex.posmini.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the phone's network. The app talks to the POS on the shop's LAN, so it needs Wi-Fi.
 */
public class NetUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, every check below is false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checks only the type; a Wi-Fi network that is still connecting counts too.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether the active network is connected and can carry data.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Whether the phone has a network at all (connected or connecting).
     */
    public static boolean isNetDeviceAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike isNetworkAvailable, this is also true while the network is still connecting.
        return info != null && info.isConnectedOrConnecting();
    }
}
