package cn.quavedex.posmini.net;

import com.px.client.AreaClient;
import com.px.client.ClientFactory;
import com.px.client.DisCountClient;
import com.px.client.LoginClient;
import com.px.client.OrderClient;
import com.px.client.PxClient;
import com.px.client.ServiceClient;
import com.px.login.LoginCheckInfo;
import com.px.user.ClientDevUser;

import cn.quavedex.posmini.util.LogUtil;

/**
 * Holds the app's one PxClient, the connection to the paired POS server that every sub-client
 * shares. The connection opens at the first login and re-opens by itself when a request finds it
 * closed. closeAllClients drops the client; after a waiter has logged in, the next client asked for
 * logs in again as that waiter (the push restart after a server upgrade relies on this).
 */
public class ClientDataManager {
    private static final String TAG = "ClientDataManager";

    /**
     * Null until first asked for and again after closeAllClients; it is only read and written
     * inside synchronized methods.
     */
    private static PxClient sPxClient;
    private static LoginCheckInfo sLoginInfo;
    private static ClientDevUser sDevUser;
    private static boolean sIsLogin;

    public static PxClient getPxClient() {
        return getPxClient(true);
    }

    /**
     * @param needLogin false for the login calls themselves: the client is handed out as it is.
     */
    public static synchronized PxClient getPxClient(boolean needLogin) {
        if (sPxClient == null) {
            sPxClient = ClientFactory.newPxClient();
            // A relogin happens only on a freshly made client, and only with needLogin, a
            // logged-in flag and saved info. An existing client is returned as it is.
            if (needLogin && sIsLogin && sLoginInfo != null) {
                LogUtil.logI(TAG, "relogin " + sLoginInfo.getName());
                // The device account saved by setLoginInfo is set first so it goes along with the
                // relogin; it is null if no client existed at that point.
                sPxClient.getLoginClient().setDevUser(sDevUser);
                sPxClient.login(sLoginInfo);
            }
        }
        return sPxClient;
    }

    /**
     * Every sub-client getter goes through getPxClient(true), so it may trigger a relogin and
     * holds the class lock while that runs.
     */
    public static ServiceClient getServiceClient() {
        return getPxClient().getServiceClient();
    }

    public static OrderClient getOrderClient() {
        return getPxClient().getOrderClient();
    }

    public static DisCountClient getDiscountClient() {
        return getPxClient().getDisCountClient();
    }

    public static AreaClient getAreaClient() {
        return getPxClient().getAreaClient();
    }

    public static LoginClient getLoginClient() {
        return getPxClient().getLoginClient();
    }

    /**
     * The waiter's login, kept to log in again on a new client.
     */
    public static synchronized void setLoginInfo(LoginCheckInfo loginInfo) {
        sLoginInfo = loginInfo;
        if (sPxClient != null) {
            // Read from the current client, so call this after that client's login has set the
            // account; with no client the previous sDevUser stays.
            sDevUser = sPxClient.getLoginClient().getDevUser();
        }
    }

    public static synchronized void setIsLogin(boolean isLogin) {
        sIsLogin = isLogin;
    }

    /**
     * Closes the connection and drops the client.
     */
    public static synchronized void closeAllClients() {
        if (sPxClient != null) {
            try {
                sPxClient.close();
            } catch (Exception e) {
                LogUtil.logE(TAG, "close: " + e);
            }
            // Dropped even when close threw, so the next request builds a new client.
            sPxClient = null;
        }
    }
}
